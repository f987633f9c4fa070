/*
 * Shows the discover disclaimer and decides, from the counter-list response, whether to stay on it
 * or move on to the list. initVariables sets the toolbar title, sends the counter-list request and
 * reads the arguments that control the buttons. The reply comes back through sendQuoteRequest,
 * which either fills in the disclaimer text or navigates away with the response as JSON. Accepting
 * stores the agreement, then navigates through the parent DiscoverNestedFragment when nested, or
 * through the activity otherwise. receivedArgs is shared between initVariables and
 * sendQuoteRequest.
 */
package common.features.stockdiscover;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import ui.MSFButton;

import utils.AppCache;
import utils.Constants;

/**
 * Shows the discover disclaimer, or skips straight to the discover list when the counter-list
 * response says no disclaimer is needed and the disclaimer was not opened from the list to be read.
 */
public class StockDiscoverDisclaimerFragment extends CommonFragment implements IDiscoverRequesterResponse {

    @BindView(R.id.rlStockDiscoverDisclaimerTopLayout)
    PercentRelativeLayout idRlStockDiscoverDisclaimerTopLayout;
    @BindView(R.id.tvStockDiscoverDisclaimerContent)
    TextView tvStockDiscoverDisclaimerContent;
    @BindView(R.id.btnStockDiscoverCancel)
    MSFButton mBtnStockDiscoverCancel;
    @BindView(R.id.btnStockDiscoverIAgree)
    MSFButton mBtnStockDiscoverIAgree;
    /**
     * Stays null when the host activity is not a MainMobileActivity, and
     * updateToolBarContentWhileLeavingScreen checks for that.
     */
    private ToolBarHolder toolBarHolder;
    /**
     * Set in initVariables and read again in sendQuoteRequest, where it separates a read-only
     * opening from the list from the normal flow.
     */
    Bundle receivedArgs;

    @Override
    protected int setContentViewLayout() {
        return R.layout.stockdiscover_disclaimer;
    }


    @Override
    protected void initVariables(View view) {
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_DISCOVER));
        DiscoverRequester discoverRequester = new DiscoverRequester(getActivity(), this, this);
        // The reply is handled by sendQuoteRequest, the IDiscoverRequesterResponse callback this
        // fragment implements.
        discoverRequester.sendStockDiscoverCounterListRequest();

        receivedArgs = getArguments();
        // The buttons are changed only when the key is present; without it they keep the
        // visibility the layout gives them.
        if (receivedArgs != null && receivedArgs.containsKey("IS_SHOW_DISCLAIMER_BUTTON")) {
            showOrHideBothButton(receivedArgs);
        }
        // The cache key works as a one-shot flag: its presence alone hides Cancel. It is removed
        // so that later openings are unaffected unless it is set again.
        if (AppCache.getInstance(getActivity()).contains("DISCOVER_IS_CANCEL_REQUIRED")) {
            mBtnStockDiscoverCancel.setVisibility(View.GONE);
            AppCache.getInstance(getActivity()).removeKey("DISCOVER_IS_CANCEL_REQUIRED");
        }
    }

    private void hideAgreeButton() {
        mBtnStockDiscoverCancel.setVisibility(View.GONE);
        mBtnStockDiscoverIAgree.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The isFragmentAvailable guard keeps a detached fragment from driving the loader. The
        // host must be a CommonActivity for the cast to hold.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_DISCOVER));
        if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).showToolBarTitle();
        }
    }

    @Override
    public void onFragmentPause() {
        updateToolBarContentWhileLeavingScreen();
    }


    private void updateToolBarContentWhileLeavingScreen() {
        // Runs on pause to make the toolbar header visible again as this screen is left.
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnStockDiscoverCancel, R.id.btnStockDiscoverIAgree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStockDiscoverCancel:
                // On tablets Cancel does nothing here; on phones it removes this fragment.
                if (!PoemsMobileUtils.isTablet(getActivity()))
                    removeFragment();
                break;
            case R.id.btnStockDiscoverIAgree:
                // Agreement is stored before navigating. The empty Bundle means the next screen
                // gets no preloaded response, unlike the path in sendQuoteRequest.
                storeAgreed();
                moveToDiscoverFragmentWithoutAgreeForTablet(new Bundle());
                break;
            default:
                break;
        }
    }

    private void moveToDiscoverFragmentWithoutAgreeForTablet(Bundle extras) {
        // When nested, the cast requires the parent to be a DiscoverNestedFragment.
        if (getParentFragment() != null) {
            ((DiscoverNestedFragment) getParentFragment()).loadAgreedFragment(extras);
        } else {
            ((CommonActivity) getActivity()).moveToDiscoverFragmentWithoutAgree(extras, R.id.fl_contentLayout, true, true, 5);
        }
    }

    @Override
    public String getToolBarComponent() {
        // Yields the tab-title constant followed by a hyphen with nothing after it.
        return Constants.TAB_TOOLBAR_TITLE + "-" + "";
    }

    /**
     * Holds views of the activity toolbar, not of this fragment's layout; ButterKnife.bind fills
     * its fields in the constructor.
     */
    static class ToolBarHolder {

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_DISCOVER));
    }


    private void storeAgreed() {
        StockDiscoverUtil.storeStockDiscoverAgreed(getContext(), true);
    }

    private void showOrHideBothButton(Bundle receivedIntent) {
        if (mBtnStockDiscoverCancel != null) {
            // Both buttons follow the same value: true shows them, and false sets them to GONE so
            // they take no space.
            mBtnStockDiscoverCancel.setVisibility(receivedIntent.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", false) ? View.VISIBLE : View.GONE);
        }
        if (mBtnStockDiscoverIAgree != null) {
            mBtnStockDiscoverIAgree.setVisibility(receivedIntent.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", false) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void sendQuoteRequest(StockDiscoverCounterListResponse quoteResponseModel) {
        // A null needDisclaimer is treated as false, so the screen moves on to the list, unless it
        // was opened from the list to read the disclaimer (IS_SHOW_DISCLAIMER_BUTTON false).
        if ((quoteResponseModel.getNeedDisclaimer() != null && quoteResponseModel.getNeedDisclaimer())
                || (receivedArgs != null && !receivedArgs.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", true))) {//if needDisclaimer = true, show disclaimer in this page.
            // Skips the UI update once the fragment is detached, since getString needs an attached
            // fragment.
            if (getActivity() != null) {
                setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_DISCOVER));
                // Only the first disclaimer entry is shown, and its toString() becomes the text.
                tvStockDiscoverDisclaimerContent.setText(quoteResponseModel.getDisclaimers().get(0).toString());
            }
        } else {// move to stock discover page
            // Example: needDisclaimer is false and no IS_SHOW_DISCLAIMER_BUTTON argument was
            // given. getBoolean then defaults to true, so the second test is false, and the whole
            // response is passed on as JSON under "Discover".
            Bundle bList = new Bundle();
            bList.putString("Discover", new Gson().toJson(quoteResponseModel));
            moveToDiscoverFragmentWithoutAgreeForTablet(bList);
        }
    }
}
