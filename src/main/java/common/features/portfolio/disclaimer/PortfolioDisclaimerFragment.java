/*
 * Shows a disclaimer text with cancel and agree buttons, and picks from the fragment arguments
 * which disclaimer to show and where agree leads. initVariables reads the arguments once into
 * receivedArgs. The outstanding-payments payload, the FX disclaimer and the FX terms are shown
 * read-only; the realized P/L key shows cached text; otherwise an equity balance request is sent.
 * Its reply comes back through sendEquityBalanceResponse, which either fills the text and keeps
 * the reply in data or moves straight to the portfolio screen. Agree records consent and
 * navigates, while onResume and the resume and pause hooks set the toolbar title and toggle its
 * header.
 */
package common.features.portfolio.disclaimer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.pricealerts.PriceAlertsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.common.PortfolioRequester;
import common.features.portfolio.portfoliodetail.IPortfolioRequesterResponse;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;

import ui.MSFButton;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class PortfolioDisclaimerFragment extends CommonFragment implements IPortfolioRequesterResponse {

    @BindView(R.id.rlPortfolioDisclaimerTopLayout)
    PercentRelativeLayout idRlPortfolioDisclaimerTopLayout;
    @BindView(R.id.tvPortfolioDisclaimerContent)
    TextView tvPortfolioDisclaimerContent;
    @BindView(R.id.btnPortfolioCancel)
    MSFButton mBtnPortfolioCancel;
    @BindView(R.id.btnPortfolioIAgree)
    MSFButton mBtnPortfolioIAgree;
    /**
     * Filled in initVariables; when the fragment has no arguments this stays null and every
     * isKeyExistInBundle check returns false.
     */
    Bundle receivedArgs;

    /**
     * The last balance reply that asked for a disclaimer; agree can only move on to the portfolio
     * while this is non-null.
     */
    private PortfolioUniqueBalanceResponse data;
    /**
     * Created only when hosted by MainMobileActivity; otherwise it stays null and both toolbar
     * header updates do nothing.
     */
    private ToolBarHolder toolBarHolder;


    @Override
    protected void initVariables(View view) {
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        receivedArgs = getArguments();


        // Outstanding-payments case: the key is only tested for presence, the disclaimer JSON is
        // read from "data_pdf", and both buttons are hidden.
        if (receivedArgs != null && receivedArgs.containsKey("https://www.poems.com.sg/outstandingpyamentsdisclaimer")) {
            DisclaimerResponse disclaimerResponse = new Gson().fromJson(receivedArgs.getString("data_pdf"), DisclaimerResponse.class);
            hideAgreeButton();
            // The parsed reply goes through the same path as a network reply; a missing "data_pdf"
            // string parses to null, which that method ignores.
            sendPortfolioDisclaimerResponse(disclaimerResponse);

        } else if (receivedArgs != null && receivedArgs.containsKey("FX_DISCLAIMER")) {
            String disclaimer = receivedArgs.getString("FX_DISCLAIMER");
            hideAgreeButton();
            setToolBarTitle(getString(com.brivibex.core.R.string.FXINVEST_DISCLAIMER));

            // FX disclaimer and FX terms are passed in as HTML strings and shown with no buttons
            // and a fixed title.
            tvPortfolioDisclaimerContent.setText(PoemsUtils.fromHTMLTag(disclaimer));


        } else if (receivedArgs != null && receivedArgs.containsKey("FXINVEST_TERMS")) {
            String disclaimer = receivedArgs.getString("FXINVEST_TERMS");

            hideAgreeButton();

            setToolBarTitle(getString(com.brivibex.core.R.string.TERMS_AND_CONDITION));
            tvPortfolioDisclaimerContent.setText(PoemsUtils.fromHTMLTag(disclaimer));

        } else {
            // Built for both remaining branches, but only the plain portfolio branch below sends a
            // request with it.
            PortfolioRequester portfolioRequester = new PortfolioRequester(getActivity(), this, this);
            portfolioRequester.setWaitForOtherRequestToComplete(false);

           // Realized P/L case: both buttons start hidden. The value under
           // PORTFOLIO_DISCLAIMER_CONTENT is used as an AppCache key, and the text is set only if
           // the cache holds that key.
           if (receivedArgs != null && receivedArgs.containsKey("PORTFOLIO_IS_DISABLE_AGREE_CANCEL")) {
                showOrHideBothButton(View.GONE);
                setToolBarTitle(getString(com.brivibex.core.R.string.PORTFOLIO_DISCLAIMER_REALIZED_PL));
                if (receivedArgs.containsKey("PORTFOLIO_DISCLAIMER_CONTENT")) {
                    if (AppCache.getInstance(getActivity()).contains(receivedArgs.getString("PORTFOLIO_DISCLAIMER_CONTENT"))) {
                        String disclaimerContent = (String) AppCache.getInstance(getActivity()).get(receivedArgs.getString("PORTFOLIO_DISCLAIMER_CONTENT"));
                        tvPortfolioDisclaimerContent.setText(PoemsUtils.fromHTML(disclaimerContent));
                    }
                    if (isKeyExistInBundle("PORTFOLIO_DISCLAIMER_CONTENT_TYPE")) {
                        // When a content type is also present, this flag decides the buttons:
                        // true, or a non-boolean value that yields the default true, keeps them
                        // hidden, and false shows both.
                        if (receivedArgs.getBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL",true)) {
                            showOrHideBothButton(View.GONE);
                        } else {
                            showOrHideBothButton(View.VISIBLE);
                        }
                    }
                } else {
                    // Without a content key there is nothing to show, so an alert reports that no
                    // data is available.
                    MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getString(R.string.POEMS_NO_DATA_AVAILABLE), "Ok");
                }

            } else {
                // Plain portfolio case: the balance request is sent while waiting is off, and only
                // then is waiting turned on. The top layout is hidden here and onFragmentResume
                // makes it visible again.
                portfolioRequester.sendEquityBalanceRequest();
                portfolioRequester.setWaitForOtherRequestToComplete(true);
                idRlPortfolioDisclaimerTopLayout.setVisibility(View.GONE);
                setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_PORTFOLIO));
                // One-shot cache flag: when present, cancel is hidden and the flag is removed, so
                // the next opening shows cancel unless the flag is set again.
                if (AppCache.getInstance(getActivity()).contains("PORTFOLIO_IS_CANCEL_REQUIRED")) {
                    mBtnPortfolioCancel.setVisibility(View.GONE);
                    AppCache.getInstance(getActivity()).removeKey("PORTFOLIO_IS_CANCEL_REQUIRED");
                    // Stretch the agree button to the full width once cancel is hidden
                    ((PercentRelativeLayout.LayoutParams) mBtnPortfolioIAgree.getLayoutParams()).getPercentLayoutInfo().widthPercent = 1.0f;
                    // Changing the percent info does not remeasure the button by itself, so a new
                    // layout pass is requested to apply the full width.
                    mBtnPortfolioIAgree.requestLayout();
                }
            }
        }

        // On tablets, outside the realized P/L flow, the listener bound to cancel is removed, so
        // tapping cancel does nothing.
        if (!isKeyExistInBundle("PORTFOLIO_DISCLAIMER_CONTENT_TYPE")) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                mBtnPortfolioCancel.setOnClickListener(null);
            }
        }


    }

    /**
     * Hides both cancel and agree, as the read-only disclaimer cases need.
     */
    private void hideAgreeButton() {
        mBtnPortfolioCancel.setVisibility(View.GONE);
        mBtnPortfolioIAgree.setVisibility(View.GONE);
    }

    @Override
    protected int setContentViewLayout() {

        return R.layout.portfolio_disclaimer;
    }

    @Override
    public void showProgress() {
        // The host activity must be a CommonActivity, and the cast runs only while
        // isFragmentAvailable holds.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    @Override
    public void onFragmentResume() {
        // Undoes the hiding done in the plain portfolio branch of initVariables.
        idRlPortfolioDisclaimerTopLayout.setVisibility(View.VISIBLE);
        if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).showToolBarTitle();
            updateToolBarContentWhileIntoScreen();
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(getActivity());
            try {
                // When the shortcut preference is 0, the first PriceAlertsFragment under the first
                // AlertsBasefragment is asked to check its popup. Both loops stop at their first
                // match, and any exception is logged so the resume completes.
                if (appPreferenceGetData.getShortcutPrefer() == 0) {
                    List<Fragment> frags = getFragmentManager().getFragments();
                    for (int i = 0; i < frags.size(); i++) {
                        Fragment frag = frags.get(i);
                        if (frag instanceof AlertsBasefragment) {
                            List<Fragment> childFrag = frag.getChildFragmentManager().getFragments();
                            for (int j = 0; j < childFrag.size(); j++) {
                                Fragment childfraggg = childFrag.get(j);
                                if (childfraggg instanceof PriceAlertsFragment) {
                                    ((PriceAlertsFragment) childfraggg).checkPopupIsOpen();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }

        }

    }

    @Override
    public void onFragmentPause() {
        updateToolBarContentWhileLeavingScreen();
    }


    /**
     * Hides the header block while this screen is shown; the leaving counterpart called on pause
     * shows it again.
     */
    private void updateToolBarContentWhileIntoScreen() {
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
        }
    }

    private void updateToolBarContentWhileLeavingScreen() {
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnPortfolioCancel, R.id.btnPortfolioIAgree})
    public void onClick(View view) {
        // Cancel closes the fragment. In the realized P/L flow agree stores that consent and
        // closes. Otherwise agree needs the balance reply: it stores portfolio consent, serialises
        // the reply under "Portfolio" and navigates, and without the reply it shows a no-data
        // alert.
        switch (view.getId()) {
            case R.id.btnPortfolioCancel:
                removeFragment();
                break;
            case R.id.btnPortfolioIAgree:

                if (isKeyExistInBundle("PORTFOLIO_DISCLAIMER_CONTENT_TYPE")) {
                    storeAgreedForRealizedPL();
                    removeFragment();
                } else {
                    if (data != null) {
                        PortfolioUtil.storePortfolioAgreed(getActivity(), true);
                        Bundle bundle = new Bundle();
                        bundle.putString("Portfolio", PortfolioUniqueBalanceResponse.convertToGsonString(data));
                        moveToPortfolioFragmentWithoutAgreeForTablet(bundle);
                    } else {
                        MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(R.string.POEMS_NO_DATA_AVAILABLE), "Ok");
                    }
                }
                break;
        }

    }

    /**
     * Inside a parent fragment, that parent must be a PortfolioNestedFragment; without a parent,
     * the activity swaps fl_contentLayout to the portfolio screen.
     */
    private void moveToPortfolioFragmentWithoutAgreeForTablet(Bundle bundle) {
        if (getParentFragment() != null) {
            ((PortfolioNestedFragment) getParentFragment()).loadAgreedFragment(bundle);
        } else {
            ((CommonActivity) getActivity()).moveToPortfolioFragmentWithoutAgree(bundle, R.id.fl_contentLayout, true, true);
        }
    }

    /**
     * Reply to the balance request. A reply that needs a disclaimer fills the text (only while
     * attached) and is kept for agree; otherwise, while attached, the portfolio opens at once with
     * the reply and no agree step.
     */
    @Override
    public void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse data) {

        // A null flag counts as false, so such a reply goes straight to the portfolio.
        if (data.getNeedDisclaimer() != null && data.getNeedDisclaimer()) {
            if (getActivity() != null) {
                handleDisclaimerContent(data.getDisclaimers());
            }
            this.data = data;
        } else if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Portfolio", PortfolioUniqueBalanceResponse.convertToGsonString(data));
            moveToPortfolioFragmentWithoutAgreeForTablet(bundle);

        }

    }

    /**
     * This screen uses only the balance and disclaimer replies, so the remaining interface
     * callbacks from here on do nothing.
     */
    @Override
    public void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse data) {

    }

    @Override
    public void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse data) {

    }

    @Override
    public void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse data) {

    }

    @Override
    public void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse data) {

    }

    @Override
    public void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse data) {

    }

    @Override
    public void sendSBPAccountDetailsResponse(SBPAccountDetailResponse data) {

    }

    @Override
    public void sendSBPHoldingRequest(SBPPortfolioHoldingResponse data) {

    }

    @Override
    public void sendCFDPortfolioPositionsResponse() {

    }

    @Override
    public void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse data) {

    }

    @Override
    public void updateDataToUT(String data) {

    }

    @Override
    public void updateDataTo(String data) {

    }

    @Override
    public void showErrorScreen(String text, String error) {

    }

    @Override
    public void sendFUTFXPositionRequest(FuturesHoldingResponse data) {

    }

    @Override
    public void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse data) {

    }

    @Override
    public void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse data) {

    }

    @Override
    public void sendPortfolioDisclaimerResponse(DisclaimerResponse data) {
        // The disclaimer parts are preferred, joined as plain text, while the fragment is attached
        // and the text view is bound. Otherwise getData is shown as HTML, and with neither the
        // text is left unchanged.
        if (isFragmentAvailable() && tvPortfolioDisclaimerContent != null && data != null && data.getDisclaimerContent() != null) {
            handleDisclaimerContent(data.getDisclaimerContent());
        } else if (data != null && data.getData() != null) {
            if (isFragmentAvailable()) {
                tvPortfolioDisclaimerContent.setText(PoemsUtils.fromHTML(data.getData()));
            }
        }
    }

    /**
     * Parts are joined with no separator, so {"A", "B"} becomes "AB". An empty array, or parts
     * that are all empty strings, leaves the current text as it is.
     */
    private void handleDisclaimerContent(String[] contentArray) {
        StringBuilder disclaimerBuilder = new StringBuilder();
        for (int index = 0; index < contentArray.length; index++) {
            disclaimerBuilder.append(contentArray[index]);
        }
        if (disclaimerBuilder.length() > 0) {
            tvPortfolioDisclaimerContent.setText(disclaimerBuilder);
        }
    }

    /**
     * Same join as the array version, for list input; an empty list leaves the text unchanged.
     */
    private void handleDisclaimerContent(List<String> contentList) {
        StringBuilder disclaimerBuilder = new StringBuilder();
        for (int index = 0; index < contentList.size(); index++) {
            disclaimerBuilder.append(contentList.get(index));
        }

        if (disclaimerBuilder.length() > 0) {
            tvPortfolioDisclaimerContent.setText(disclaimerBuilder);
        }
    }

    @Override
    public String getToolBarComponent() {
        // The component string is the tab toolbar title constant followed by "-".
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }

    /**
     * Holds views of the activity's toolbar. The constructor binds them right away, so the view
     * passed in must contain every bound id.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;

        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        @BindView(R.id.toolbarProductIcon)
        TextView mToolbarProductIcon;
        @BindView(R.id.Group_spinner_toolbar_font)
        TextView mGroupSpinnerToolbarFont;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            // The title order is: realized P/L content type with type "RealizePL" (any case), then
            // the content key equal to "RealizedProfitOrLossFragment", then a general disclaimer
            // by language unless an FX key is present. With no arguments the title is not set here.
            if (getArguments().containsKey("PORTFOLIO_DISCLAIMER_CONTENT_TYPE") && getArguments().containsKey("PORTFOLIO_DISCLAIMER_TYPE") && getArguments().getString("PORTFOLIO_DISCLAIMER_TYPE").equalsIgnoreCase("RealizePL")) {
                setToolBarTitle(getString(com.brivibex.core.R.string.PORTFOLIO_DISCLAIMER_REALIZED_PL));
            } else if (getArguments().containsKey("PORTFOLIO_DISCLAIMER_CONTENT") && getArguments().getString("PORTFOLIO_DISCLAIMER_CONTENT").equalsIgnoreCase("RealizedProfitOrLossFragment")) {
                setToolBarTitle(getString(com.brivibex.core.R.string.PORTFOLIO_DISCLAIMER_REALIZED_PL));
            } else if (!getArguments().containsKey("FX_DISCLAIMER") && !getArguments().containsKey("FXINVEST_TERMS")) {
                // JP language gets its own title resource; every other language gets the shared
                // one.
                if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE) {
                    setToolBarTitle(getString(R.string.JP_PORTFOLIO_DISCLAIMER));
                } else {
                    setToolBarTitle(getString(com.brivibex.core.R.string.PORTFOLIO_DISCLAIMER));
                }
            }
        }
    }

    private void storeAgreedForRealizedPL() {
        // Repeats the content-type check already made in onClick, so the realized P/L consent is
        // written only in that flow.
        if (isKeyExistInBundle("PORTFOLIO_DISCLAIMER_CONTENT_TYPE")) {
            PortfolioUtil.storePortfolioRealizedPLAgreed(getContext(), true);
        }
    }

    /**
     * True only when arguments exist and hold the key; the value is never examined, so a key
     * stored with a null value still counts.
     */
    private boolean isKeyExistInBundle(String key) {
        if (receivedArgs != null) {
            if (receivedArgs.containsKey(key)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Takes a View visibility constant, and the null checks let it run before the buttons are
     * bound.
     */
    private void showOrHideBothButton(int view) {
        if (mBtnPortfolioCancel != null) {
            mBtnPortfolioCancel.setVisibility(view);
        }

        if (mBtnPortfolioIAgree != null) {
            mBtnPortfolioIAgree.setVisibility(view);
        }

    }
}
