/*
 * Builds the portfolio screen for one product account: the tabbed view pager, the product selector
 * spinner, the toolbar header and the last-updated footer, all handed to an
 * IPortfolioViewPresenter. handleInputData is the entry point; it parses the "Portfolio" JSON from
 * the bundle, picks the BalanceInfo row at PORTFOLIO_INDEX_POSITION, sets headers, then calls
 * createAdapter and createGroupAdapter. onProductGroupChange rebuilds headers and, optionally,
 * tabs when the user picks another product. The live-cash tab depends on isShowLiveLedger, which
 * is set asynchronously by a global-menu request. That request must complete before createAdapter
 * runs for the tab to appear.
 */
package common.features.portfolio.portfoliodetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.globalmenu.GlobalMenuRequest;
import com.brivibex.poems.globalmenu.GlobalMenuResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.cfdaccountdetail.PortfolioCFDAccountDetailFragment;
import common.features.portfolio.holdings.PortfolioHoldingsFragment;
import common.features.portfolio.livecashbalance.PortfolioLiveCashBalanceFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBackEvenForError;

import requests.GlobalMenuRequestImpl;
import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class PortfolioModel extends BaseModel implements IPortfolioModelPresenter {
    /**
     * Used both as a resource source and, in the spinner row binder, cast to CommonActivity, so it
     * must be that activity.
     */
    private Context mContext;
    private IPortfolioViewPresenter mPortfolioPresenter;
    private String mDisclaimerType = "Portfolio";
    /**
     * Stays false until the global-menu callback reports a non-empty menu; createAdapter reads it
     * when building tabs.
     */
    private boolean isShowLiveLedger = false;
    /**
     * Set by createAdapter; getProduct returns null before the first tab build.
     */
    private String mProduct;
    /**
     * Account type from the parsed balance response; "T" switches stock products to the scrap-book
     * and foreign-holdings layout.
     */
    private String mAccountType;
    private String isGBOImplemented;

    public PortfolioModel(Context context, IPortfolioViewPresenter presenter) {
        this.mContext = context;
        this.mPortfolioPresenter = presenter;
    }

    @Override
    public void createAdapter(Bundle extraBundle, final String type) {
        // Tab order is decided here. A stock product with account type "T" gets scrap book,
        // foreign holdings, then realized P/L. Other products get account details, optional live
        // cash, the CFD account detail tab for CFD/DMA only, then holdings. For example, CFD with
        // the live ledger on yields four tabs: summary, live cash, account detail, positions.
        mProduct = type;
        MSFCommonViewPagerAdapter mAdapter = new MSFCommonViewPagerAdapter(mPortfolioPresenter.getChildFragmentManagerFromFragment());
        String accountDetailsTitle = getTitleValueForAccount(type);
        String liveCashBalanceTitle = getTitleValueForLiveCash(type);
        String holdingsTitle = getTitleValueForHolding(type);
        // Re-parses the JSON held in the bundle under "Portfolio", so the bundle must carry that
        // key.
        EquityPortfolioBalanceResponse response = PortfolioUtil.getPortfolioBalanceData(extraBundle.getString("Portfolio"));

        mAccountType = response.getAccountType();
        isGBOImplemented = response.getIsGBOImplemented();
        // Child fragments receive the T-account flag through the shared bundle, so it is put
        // before any newInstance call.
        extraBundle.putBoolean("ST_T_ACCOUNT", mPortfolioPresenter.isTAccount());


        if (PoemsMobileUtils.isSTProduct(mProduct, mContext) && mAccountType.equals("T")) {
            mAdapter.addFragment(PortfolioHoldingsFragment.newInstance(extraBundle), mContext.getString(R.string.PORTFOLIO_SCRAP_BOOK));
            // The foreign-holdings tab gets its own copy with IsSTFRHolding set, leaving
            // extraBundle, already given to the scrap-book tab, without that flag.
            Bundle b = new Bundle();
            b.putAll(extraBundle);
            b.putBoolean("IsSTFRHolding", true);
            mAdapter.addFragment(PortfolioHoldingsFragment.newInstance(b), mContext.getString(R.string.PORTFOLIO_FOREIGN_HOLDINGS));
        } else {
            mAdapter.addFragment(PortfolioAccountDetailsFragment.newInstance(extraBundle), accountDetailsTitle);

            if (PoemsMobileUtils.isCFDORDMAProduct(mProduct, mContext) || "EQ".equalsIgnoreCase(mProduct)
                    || "ST".equalsIgnoreCase(mProduct)) {
                // Live cash is shown only when the flag was already true when this method runs; a
                // later flag change needs another createAdapter call.
                if (isShowLiveLedger)
                    mAdapter.addFragment(PortfolioLiveCashBalanceFragment.newInstance(extraBundle), liveCashBalanceTitle);
            }

            if (PoemsMobileUtils.isCFDORDMAProduct(mProduct, mContext)) {
                mAdapter.addFragment(PortfolioCFDAccountDetailFragment.newInstance(extraBundle), mContext.getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
            }

            mAdapter.addFragment(PortfolioHoldingsFragment.newInstance(extraBundle), holdingsTitle);
        }

        // Appended after the holdings tab in both branches, so realized P/L is always the last tab
        // for stock products.
        if (PoemsMobileUtils.isSTProduct(mProduct, mContext)) {
            mAdapter.addFragment(RealizedProfitOrLossFragment.newInstance(extraBundle), mContext.getString(R.string.PORTFOLIO_REALIZEDPL));
        }
        mPortfolioPresenter.setUpViewPagerAdapter(mAdapter);

    }

    /**
     * CFD/DMA and futures use the positions label. Other types use a Japanese-specific holdings
     * label when the app language is Japanese and the type is not "ST", else the default.
     */
    private String getTitleValueForHolding(final String type) {
        if (PoemsMobileUtils.isCFDORDMAProduct(type, mContext) || PoemsMobileUtils.isFuturesProduct(type, mContext)) {
            return mContext.getString(R.string.PORTFOLIO_POSITIONS);
        } else {
            if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE && !"ST".equalsIgnoreCase(type)) {
                return mContext.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_HOLDINGS);
            } else {
                return mContext.getString(R.string.PORTFOLIO_HOLDINGS);
            }
        }
    }

    /**
     * CFD/DMA uses the account summary label. Otherwise the same Japanese-and-not-ST rule as the
     * holdings title picks the label.
     */
    private String getTitleValueForAccount(final String type) {
        if (PoemsMobileUtils.isCFDORDMAProduct(type, mContext)) {
            return mContext.getString(R.string.PORTFOLIO_ACCOUNT_SUMMARY);
        } else {
            if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE && !"ST".equalsIgnoreCase(type)) {
                return mContext.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ACCOUNT_DETAIL_HEADER);
            } else {
                return mContext.getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER);
            }
        }
    }

    /**
     * No product special case here; only the Japanese-and-not-ST rule chooses the live-cash label.
     */
    private String getTitleValueForLiveCash(final String type) {
        if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE && !"ST".equalsIgnoreCase(type)) {
            return mContext.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_LIVE_CASH_BALANCE_HEADER);
        } else {
            return mContext.getString(R.string.PORTFOLIO_LIVE_CASH_BALANCE_HEADER);
        }
    }

    /**
     * Builds the spinner list by scanning balance rows in order. Each row is tested against all
     * five product checks separately, so a type matching more than one check adds more than one
     * label. index is the position of the last label added. pos becomes that index whenever the
     * current type matches the same check, so the last match wins. Example: row types ST, CFD, UT
     * with a CFD type gives Stock, CFD, UT with pos 1.
     */
    public void createGroupAdapter(final List<BalanceInfo> balanceInfos, final String type) {
        List<String> list = new ArrayList<>();
        // Resource ids bound to views[0], views[1] and views[2] in populateFrom: title, selection
        // mark, product icon.
        int[] layouts = {com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font, com.brivibex.phillip.R.id.spinnerProduct_txt};
        // Stays 0 when nothing matches, so the first row is then shown as selected.
        int pos = 0;
        if (null != balanceInfos && !balanceInfos.isEmpty()) {
            int index = -1;
            for (BalanceInfo balanceInfo : balanceInfos) {
                if (PoemsMobileUtils.isSTProduct(balanceInfo.getType(), mContext)) {
                    list.add(PoemsMobileUtils.getString(mContext, R.string.ALERT_STOCK));
                    index = index + 1;
                    if (PoemsMobileUtils.isSTProduct(type, mContext)) {
                        pos = index;
                    }
                }

                if (PoemsMobileUtils.isCFDORDMAProduct(balanceInfo.getType(), mContext)) {
                    list.add(PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CFD));
                    index = index + 1;
                    if (PoemsMobileUtils.isCFDORDMAProduct(type, mContext)) {
                        pos = index;
                    }
                }

                if (PoemsMobileUtils.isUTProduct(balanceInfo.getType(), mContext)) {
                    list.add(PoemsMobileUtils.getString(mContext, com.brivibex.phillip.R.string.JP_NEWS_UNIT_TREST));
                    index = index + 1;
                    if (PoemsMobileUtils.isUTProduct(type, mContext)) {
                        pos = index;
                        // Selecting the unit-trust product also hides the disclaimer as a side
                        // effect of building the list.
                        mPortfolioPresenter.hideDisclaimer();
                    }
                }

                if (PoemsMobileUtils.isFuturesProduct(balanceInfo.getType(), mContext)) {
                    list.add(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_FUT_FX));
                    index = index + 1;
                    if (PoemsMobileUtils.isFuturesProduct(type, mContext)) {
                        pos = index;
                    }
                }


                if (PoemsMobileUtils.isSBPProduct(balanceInfo.getType(), mContext)) {
                    list.add(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_SBP));
                    index = index + 1;
                    if (PoemsMobileUtils.isSBPProduct(type, mContext)) {
                        pos = index;
                    }
                }
            }
        }
        // With no balance rows, or none matching a product check, all five product labels are
        // offered in a fixed order.
        if (list.isEmpty()) {
            list.add(PoemsMobileUtils.getString(mContext, R.string.ALERT_STOCK));
            list.add(PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CFD));
            list.add(PoemsMobileUtils.getString(mContext, com.brivibex.phillip.R.string.JP_NEWS_UNIT_TREST));
            list.add(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_FUT_FX));
            list.add(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_SBP));
        }

        final MSFCommonAdapter<String> portfolioProductSelectorGroup = new MSFCommonAdapter<>(mContext, list);
        portfolioProductSelectorGroup.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner, layouts);
        portfolioProductSelectorGroup.setmSelectedPos(pos);
        portfolioProductSelectorGroup.setPopulationListener(new IMSFPopulationListener<String>() {
            @Override
            public void onRowCreate(View v, int position, String s, View[] views) {

            }

            @Override
            public void populateFrom(View v, int position, String s, View[] views) {
                // The selected row gets orange text and a visible mark drawn in the icon typeface.
                // Other rows use INVISIBLE rather than GONE, so the mark keeps its space and
                // titles stay aligned.
                if (portfolioProductSelectorGroup.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon((TextView) views[1]);
                } else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(s);
                // The icon is chosen by substring match on the label, tested in this order; the
                // first label contained in the row text decides.
                if (s.contains(PoemsMobileUtils.getString(mContext, R.string.ALERT_STOCK))) {
                    PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", (TextView) views[2]);
                } else if (s.contains(PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CFD))) {
                    PoemsMobileUtils.setProductIcon(mContext, "CFD", "CFD", (TextView) views[2]);
                } else if (s.contains(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_FUT_FX))) {
                    PoemsMobileUtils.setProductIcon(mContext, "FT", "FUT/FX", (TextView) views[2]);
                } else if (s.contains(PoemsMobileUtils.getString(mContext, com.brivibex.phillip.R.string.JP_NEWS_UNIT_TREST))) {
                    PoemsMobileUtils.setProductIcon(mContext, "UT", "UT", (TextView) views[2]);
                } else if (s.contains(PoemsMobileUtils.getString(mContext, R.string.PORTFOLIO_SBP))) {
                    PoemsMobileUtils.setProductIcon(mContext, "SBP", "SBP", (TextView) views[2]);
                }

                ((TextView) views[2]).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                views[2].setVisibility(View.VISIBLE);
            }
        });
        // The adapter goes to the presenter only after the list, selected position and binder are
        // all set.
        mPortfolioPresenter.onSuccess(portfolioProductSelectorGroup);
    }

    @Override
    public void handleInputData(Bundle extraBundle) {
        // Does nothing without the "Portfolio" key. Bundle.getInt returns 0 when
        // PORTFOLIO_INDEX_POSITION is absent, so the first balance row is used by default.
        if (extraBundle != null && extraBundle.containsKey("Portfolio")) {
            EquityPortfolioBalanceResponse balanceResponse = PortfolioUtil.getPortfolioBalanceData(extraBundle.getString("Portfolio"));
            BalanceInfo response = balanceResponse.getBalanceInfo().get(extraBundle.getInt("PORTFOLIO_INDEX_POSITION"));

            // In Japanese, a non-stock product shows the English disclaimer; a stock product, or
            // any other language, takes the other presenter method.
            if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE && !"ST".equals(response.getType())) {
                mPortfolioPresenter.showEnglishDisclaimerForJP();
            } else {
                mPortfolioPresenter.showJAPANDisclaimerForJP();
            }

            // Futures/FX rows (FUT/FX, FT or FX, case-insensitive) use a fixed futures account
            // name instead of the row title. Both forms render as "Title (accountNo)".
            if (!"FUT/FX".equalsIgnoreCase(response.getType()) && !"FT".equalsIgnoreCase(response.getType()) && !"FX".equalsIgnoreCase(response.getType())) {
                mPortfolioPresenter.setHeadersToToolBar(String.format("%s (%s)", response.getTitle(), PoemsUtils.getAccountNo(mContext)),
                        response.getTypeIcon(), balanceResponse.getClientName(), response.getType());
            } else {
                mPortfolioPresenter.setHeadersToToolBar(String.format("%s (%s)", mContext.getString(R.string.ALERT_ACC_FUT_FX_DD_NAME), PoemsUtils.getAccountNo(mContext)),
                        response.getTypeIcon(), balanceResponse.getClientName(), response.getType());
            }
            mPortfolioPresenter.setBottomValues(PoemsMobileUtils.getString(mContext, R.string.TRANS_LASTUPDATE) + response.getLastUpdated());
            // Tabs are built from the row's type, while the spinner below is matched against the
            // row's type icon value.
            createAdapter(extraBundle, response.getType());
            createGroupAdapter(balanceResponse.getBalanceInfo(), response.getTypeIcon());
        }
    }

    @Override
    public EquityPortfolioBalanceResponse onProductGroupChange(String type, Bundle extraBundle, int position, boolean isToProcessSwipeView) {
        if (extraBundle != null && extraBundle.containsKey("Portfolio")) {
            // The new position is stored in the bundle first, so later reads of
            // PORTFOLIO_INDEX_POSITION from this bundle follow the selection.
            extraBundle.putInt("PORTFOLIO_INDEX_POSITION", position);
            EquityPortfolioBalanceResponse equityPortfolioBalanceResponse = PortfolioUtil.getPortfolioBalanceData(extraBundle.getString("Portfolio"));
            if (null != equityPortfolioBalanceResponse) {
                BalanceInfo response = getCorrespondingBalanceRow(position, equityPortfolioBalanceResponse);
                // A position beyond the list shows a no-data alert and returns null without
                // touching headers or tabs.
                if (null == response) {
                    MSFDialog.alertDialogOnly(mContext, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getString(com.brivibex.phillip.R.string.POEMS_NO_DATA_AVAILABLE), "Ok").show();
                    return null;
                }
                equityPortfolioBalanceResponse.getBalanceInfo().add(response);
                mPortfolioPresenter.setHeadersToToolBar(response.getTitle() + " (" + PoemsUtils.getAccountNo(mContext) + ")",
                        response.getTypeIcon(), equityPortfolioBalanceResponse.getClientName(), response.getType());
                mPortfolioPresenter.setBottomValues(PoemsMobileUtils.getString(mContext, R.string.TRANS_LASTUPDATE) + response.getLastUpdated());
                // When false, only the toolbar and footer change and the existing tabs are kept.
                if (isToProcessSwipeView) {
                    createAdapter(extraBundle, response.getType());
                }
                // Returns the freshly parsed response; null means no key, no parsed data or no row
                // at that position.
                return equityPortfolioBalanceResponse;
            }
        }
        return null;
    }

    private BalanceInfo getCorrespondingBalanceRow(int position, EquityPortfolioBalanceResponse equityPortfolioBalanceResponse) {
        // Only the upper bound is checked, so a position equal to or past the list size yields
        // null.
        if (equityPortfolioBalanceResponse != null && position < equityPortfolioBalanceResponse.getBalanceInfo().size())
            return equityPortfolioBalanceResponse.getBalanceInfo().get(position);
        return null;
    }

    @Override
    public String getProduct() {
        return mProduct;
    }

    @Override
    public String getAccountType() {
        return mAccountType;
    }

    @Override
    public String getDisclaimerType() {
        return mDisclaimerType;
    }

    @Override
    public void setDisclaimerType(final String disclaimerType) {
        this.mDisclaimerType = disclaimerType;
    }

    @Override
    public void isShowLiveLedger() {
        // Despite its void return, this method only starts the request; the result arrives later
        // in the callback, which updates the field and notifies the presenter.
        GlobalMenuRequest mRequest = new GlobalMenuRequest();
        //setting the manadatory default values to be send with the request
        mRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mRequest.setModule_Query("");
        mRequest.setModule_Query("Portfolio");

        ResponseCallBackEvenForError<GlobalMenuResponse> callback = new ResponseCallBackEvenForError<GlobalMenuResponse>(mContext) {

            @Override
            protected void onResponse(GlobalMenuResponse response) {
                // The flag is true only when the menu list is present and holds at least one
                // entry; a null or empty menu sets it back to false.
                if (response.getMenu() != null && !response.getMenu().isEmpty() && response.getMenu().size() > 0) {
                    isShowLiveLedger = true;
                } else {
                    isShowLiveLedger = false;
                }
                // The presenter is told on every successful response, whether the flag turned true
                // or false.
                mPortfolioPresenter.updateLiveLedgerFlag(isShowLiveLedger);
            }

            @Override
            protected void onResponseError(GlobalMenuResponse error, int requestIndentifier) {
                // Error responses get only the base class handling; the flag keeps its previous
                // value.
                super.onResponseError(error, requestIndentifier);
            }

            // Returns false for transport errors and raw responses, adding no handling of its own.
            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                return false;
            }
        };
        GlobalMenuRequestImpl globalMenuRequest = new GlobalMenuRequestImpl();
        globalMenuRequest.sendRequestWithModule(mRequest, callback);
    }

    /**
     * Intentionally empty, like the send and update callbacks below: this model ignores every
     * error screen request and forwarded detail, holding and balance response.
     */
    @Override
    public void showErrorScreen(String errorTitle, String errorMsg) {

    }

    @Override
    public void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse response) {

    }

    @Override
    public void sendSBPAccountDetailsResponse(SBPAccountDetailResponse response) {

    }

    @Override
    public void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse response) {

    }

    @Override
    public void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse response) {

    }

    @Override
    public void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse obj) {

    }

    @Override
    public void sendPortfolioDisclaimerResponse(DisclaimerResponse response) {

    }

    @Override
    public void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse response) {

    }

    @Override
    public void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendFUTFXPositionRequest(FuturesHoldingResponse response) {

    }

    @Override
    public void sendSBPHoldingRequest(SBPPortfolioHoldingResponse response) {

    }

    @Override
    public void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendCFDPortfolioPositionsResponse() {

    }

    @Override
    public void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse response) {

    }

    @Override
    public void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse balanceResponse) {

    }

    /**
     * No-op; account and bank changes are not acted on by this model.
     */
    @Override
    public void updateDataTo(String accountNo) {

    }

    @Override
    public void updateDataToUT(String bankName) {

    }


}
