/*
 * Builds the portfolio account summary from an equity balance response. It turns each balance
 * entry into pie-chart series, list rows and a toolbar header, and caches disclaimer text and a
 * supported-products tag string in AppCache. The response either comes from JSON carried in a
 * Bundle or is fetched by PortfolioRequester, which calls back into this model. Separate requests
 * fetch a stock-discover hint and a global-menu result that sets the live-ledger flag. Results are
 * kept in fields that the presenter reads through getters after its update callbacks.
 */
package common.features.portfolio.accountsummary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.globalmenu.GlobalMenuRequest;
import com.brivibex.poems.globalmenu.GlobalMenuResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintRequest;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.base.BaseModel;
import common.features.portfolio.common.PortfolioRequester;
import common.features.searchcomponent.ProductAccess;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;
import network.ResponseCallBackEvenForError;

import requests.GlobalMenuRequestImpl;
import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;
import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.Constants;
import utils.PoemsUtils;

/**
 * Keeps state from the latest replies (account type, GBO value, hint flag and message, live-ledger
 * flag) for the presenter to read back later.
 */
public class AccountSummaryModel extends BaseModel implements IAccountSummaryModelPresenter {
    IAccountSummaryViewPresenter mViewPresenter;
    Context mContext;
    /**
     * Starts true and changes only when a global-menu response arrives.
     */
    private boolean isShowLiveLedger = true;
    /**
     * The hint flag and message change only when a stock-discover hint response has a non-null
     * flag.
     */
    private boolean hintFlag;
    private  String message;
    /**
     * Stays null until sendEquityBalanceResponse has run once.
     */
    private String mAccountType;


    /**
     * The presenter reads this after updateDiscoverUI; it stays null until a hint response with a
     * flag arrives.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isHintFlag() {
        return hintFlag;
    }

    public void setHintFlag(boolean hintFlag) {
        this.hintFlag = hintFlag;
    }

    /**
     * Fixed at construction, so a later theme change does not alter the tablet row selectors built
     * by this instance.
     */
    private boolean isLightTheme;

    /**
     * Taken as a string from the balance response and null before the first one.
     */
    private String isGBOImplemented;


    public AccountSummaryModel(Context context, IAccountSummaryViewPresenter accountSummaryViewPresenter) {
        mViewPresenter = accountSummaryViewPresenter;
        mContext = context;
        // The theme is read once here rather than for each row.
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
            isLightTheme = true;
        } else {
            isLightTheme = false;
        }
    }

    @Override
    public void sendEquityBalanceRequest(Bundle tradeResponseBundle) {
        // If the Bundle carries "Portfolio" JSON, it is parsed and handled synchronously with no
        // network call. Otherwise PortfolioRequester is given this model so that its reply comes
        // back through sendEquityBalanceResponse.
        if (tradeResponseBundle != null && tradeResponseBundle.containsKey("Portfolio")) {
            PortfolioUniqueBalanceResponse response = PortfolioUniqueBalanceResponse.getTradeGsonString(tradeResponseBundle.getString("Portfolio"));
            sendEquityBalanceResponse(response);
        } else {
            new PortfolioRequester(mContext, this, mViewPresenter).sendEquityBalanceRequest();
        }
    }

    /**
     * Joins the disclaimers with no separator; an empty list yields an empty builder.
     */
    private StringBuilder handleDisclaimerContent(List<String> disclaimers) {
        StringBuilder disclaimer = new StringBuilder();
        for (int i = 0; i < disclaimers.size(); i++) {
            disclaimer.append(disclaimers.get(i));
        }

        return disclaimer;
    }

    @Override
    public void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse portfolioBalanceResponse) {
        // The type, percentage and name lists are parallel and are filled only for entries whose
        // balance parses to a value of zero or more.
        List<String> productTypeList = new ArrayList<>();
        List<Float> viewPercentageList = new ArrayList<>();
        List<Integer> piechartcolors = new ArrayList<>();
        List<BalanceInfo> mBalanceInfoList = new ArrayList<>();
        List<String> productNameList = new ArrayList<>();
        StringBuilder portfolioText = new StringBuilder("");

        double totalPortfolioAmount = 0;
        MSFCommonAdapter<BalanceInfo> balanceInfoCommonAdapter;
        boolean isSupported;
        // For each supported entry, the type, percentage, name and colour lists grow together. A
        // type outside the known branches below gets a neutral colour.
        for (BalanceInfo balanceInfo : portfolioBalanceResponse.getBalanceInfo()) {
            // Reset for each entry. It becomes true only when the balance parses and is zero or
            // more.
            isSupported = false;
            try {
                float balance;
                // Commas are stripped first, so "1,234.50" becomes 1234.5. A null or non-numeric
                // balance throws, is caught, and leaves the entry out of the chart, but the entry
                // still gets its title and list row.
                balance = Float.parseFloat(balanceInfo.getBalance().replaceAll(",", ""));

                // A negative balance is kept out of the chart and the total but still appears in
                // the list below.
                if (balance >= 0) {
                    isSupported = true;
                    productTypeList.add(balanceInfo.getTypeIcon());
                    viewPercentageList.add(balance);
                    productNameList.add(balanceInfo.getType());
                    totalPortfolioAmount += balance;
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // Each recognised type sets a title, a product constant and a tag in portfolioText. A
            // colour is added only when the entry is supported, which keeps the colour list
            // aligned with the parallel lists.
            if ("ST".equalsIgnoreCase(balanceInfo.getType()) || "EQ".equalsIgnoreCase(balanceInfo.getType())) {
                balanceInfo.setTitle(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK));
                balanceInfo.setProductTypeConstant(Constants.ST_PRODUCT_VALUE);
                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_EQ));
                }

                portfolioText.append("EQ-");

            } else if ("UT".equalsIgnoreCase(balanceInfo.getType())) {
                balanceInfo.setTitle(mContext.getResources().getString(R.string.JP_NEWS_UNIT_TREST));
                balanceInfo.setProductTypeConstant(Constants.UT_PRODUCT_VALUE);

                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_UT));
                }
                portfolioText.append("UT-");
            } else if ("CFD".equalsIgnoreCase(balanceInfo.getType())) {
                balanceInfo.setTitle(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CFD));
                balanceInfo.setProductTypeConstant(Constants.CFD_PRODUCT_VALUE);

                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_CFD));
                }
                portfolioText.append("CFD-");
            } else if ("CFDDMA".equalsIgnoreCase(balanceInfo.getType())) {
                balanceInfo.setTitle(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CFD));
                balanceInfo.setProductTypeConstant(Constants.CFD_PRODUCT_VALUE);

                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_CFDMA));
                }
                portfolioText.append("CFDDMA-");
            } else if (balanceInfo.getType().contains("FT")) {
                balanceInfo.setTitle(mContext.getResources().getString(com.brivibex.core.R.string.PORTFOLIO_FUT_FX));
                balanceInfo.setProductTypeConstant(Constants.FT_PRODUCT_VALUE);

                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_FUT));
                }
                portfolioText.append("FUT/FX-");
            } else if ("SBP".equalsIgnoreCase(balanceInfo.getType())) {
                balanceInfo.setTitle(mContext.getResources().getString(com.brivibex.core.R.string.PORTFOLIO_SBP));
                balanceInfo.setProductTypeConstant(Constants.SBP_PRODUCT_VALUE);

                if (isSupported) {
                    piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductICon_SBP));
                }
                portfolioText.append("SBP-");
            } else if (isSupported) {
                piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
            }

            balanceInfo.setTypeIcon(balanceInfo.getTypeIcon());
            mBalanceInfoList.add(balanceInfo);
        }

        // Stored so that getAccountType and isGBOImplemented can return them after this method
        // ends.
        mAccountType = portfolioBalanceResponse.getAccountType();
        isGBOImplemented = portfolioBalanceResponse.getIsGBOImplemented();

        // The toolbar header is the portfolio label followed by the account number in parentheses.
        String header = mContext.getString(com.brivibex.core.R.string.MENU_ITEM_PORTFOLIO) + " (" + PoemsUtils.getAccountNo(mContext) + ")";
        mViewPresenter.setHeadersToToolBar(header, portfolioBalanceResponse.getClientName());

        // A positive total draws the chart from the real balances, with the total passed in for
        // scaling.
        if (totalPortfolioAmount > 0) {
            mViewPresenter.updateDataToScreen(productTypeList, viewPercentageList, piechartcolors, "", totalPortfolioAmount, productNameList);
            mViewPresenter.updateDataToScreen(portfolioBalanceResponse.getTotal());

        } else {
            // The lists are rebuilt for a zero-total chart. Each entry whose balance is exactly
            // zero gets a 100 slice, and a single grey colour is added. For example, two entries
            // of "0.00" give two slices of 100 with one colour.
            productNameList.clear();
            productTypeList.clear();
            viewPercentageList.clear();
            if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(totalPortfolioAmount)) == 0) {
                for (BalanceInfo balanceInfo : portfolioBalanceResponse.getBalanceInfo()) {
                    try {
                        float balance;
                        balance = Float.parseFloat(balanceInfo.getBalance().replaceAll(",", ""));
                        if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(balance)) == 0) {
                            productTypeList.add(balanceInfo.getTypeIcon());
                            viewPercentageList.add(100f);
                            productNameList.add(balanceInfo.getType());
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                piechartcolors.add(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));

                // The fixed total of 100.0 here matches the 100 given to each zero-balance slice.
                mViewPresenter.updateDataToScreenForError(productTypeList, viewPercentageList, piechartcolors, "", 100.0 , productNameList);
                mViewPresenter.updateDataToScreen(portfolioBalanceResponse.getTotal());
            } else {
                mViewPresenter.removeHeaderView();
            }

        }

        // The list adapter is built whenever any entry exists, whatever the chart outcome,
        // including entries whose balance failed to parse.
        if (!mBalanceInfoList.isEmpty()) {
            balanceInfoCommonAdapter = updateAdapterWithData(mBalanceInfoList);

            mViewPresenter.updateAdapterToListView(balanceInfoCommonAdapter);
        }

        // Both the need flag and the disclaimer list must be present. The joined text is then
        // cached under the presenter's name so that the view can read it later.
        if(portfolioBalanceResponse.getNeedDisclaimer() !=null && portfolioBalanceResponse.getDisclaimers() != null) {
            boolean needDisclaimer = portfolioBalanceResponse.getNeedDisclaimer();
            mViewPresenter.manageDisclaimer(needDisclaimer);
            //save disclaimer content.
            AppCache.getInstance(mContext).put(mViewPresenter.getName(), handleDisclaimerContent(portfolioBalanceResponse.getDisclaimers()).toString());
        }
        // Stores the builder object itself. For example, entries ST, UT and CFD give "EQ-UT-CFD-",
        // with a trailing dash.
        AppCache.getInstance(mContext).put("PORTFOLIO_SUPPORTED_PRODUCTS",portfolioText);
        // Called last, after the screen updates and cache writes above.
        mViewPresenter.handleParentDataifTablet();

    }

    /**
     * The view ids are given in holder order: index 0 is the product icon, 1 the name, 2 the
     * value, 3 the as-of line and 4 the row background.
     */
    private MSFCommonAdapter<BalanceInfo> updateAdapterWithData(List<BalanceInfo> data) {
        MSFCommonAdapter<BalanceInfo> adapter = null;
        // The as-of prefix is resolved once per adapter and shared by every row.
        final String asOf = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_AS_OF_TIME_STAMP) + " ";

        adapter = new MSFCommonAdapter<BalanceInfo>(mContext, data);
        adapter.setLayoutTextViews(R.layout.account_summary_row, new int[]{R.id.tvPortfolioRowProductFont,
                R.id.tvPortfolioRowName, R.id.tvPortfolioRowValue, R.id.tvPortfolioSecondRowValue, R.id.background});

        adapter.setPopulationListener(new IMSFPopulationListener<BalanceInfo>() {

            @Override
            public void populateFrom(View convertView, int selectedRow, BalanceInfo balanceInfo, View[] holder) {

                PoemsMobileUtils.setProductIcon(mContext, balanceInfo.getType(), balanceInfo.getTypeIcon(), (TextView)holder[0]);
                ((TextView) holder[0]).setText(balanceInfo.getTypeIcon());
                ((TextView) holder[1]).setText(balanceInfo.getTitle());
                ((TextView) holder[1]).setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                ((TextView) holder[2]).setText(balanceInfo.getCurrency() + " " + balanceInfo.getBalance());
                ((TextView) holder[3]).setText(asOf + balanceInfo.getLastUpdated());

                // The value colour comes from the balance string and is set only when that string
                // is non-null.
                if(balanceInfo.getBalance() != null) {
                    ((TextView) holder[2]).setTextColor(PoemsMobileUtils.updateColorBasedOnChangeWithoutPositive(mContext, balanceInfo.getBalance()));
                }

                // Only tablets get the theme-specific selector background.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (isLightTheme) {
                        holder[4].setBackgroundResource(R.drawable.tablet_portfolio_selector_light);
                    } else {
                        holder[4].setBackgroundResource(R.drawable.tablet_portfolio_selector_dark);
                    }
                }
            }

            @Override
            public void onRowCreate(View convertView, int selectedRow, BalanceInfo bean, View[] holder) {

            }

        });

        return adapter;
    }


    @Override
    public String isGBOImplemented() {
        return isGBOImplemented;
    }

    @Override
    public boolean hasCFDAccessRight() {
        // Scans the product access list cached under "PRODUCT_ACCESS_KEY". It returns true at the
        // first entry that has a non-null icon, has access granted, and has an icon text
        // containing "cfd" in any case. With no cached list the result is false.
        String cfdAccessTitle = "CFD";
        /* Get the Access rights */
        ArrayList<ProductAccess> productAccessList = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");
        if (productAccessList != null) {
            for (int index = 0; index < productAccessList.size(); index++) {
                if (productAccessList.get(index).getIcon() != null && productAccessList.get(index).getAccess()
                        &&
                        (productAccessList.get(index).getIcon().toLowerCase().contains(cfdAccessTitle.toLowerCase())
                                || productAccessList.get(index).getIcon().toLowerCase().contains("CFD\r\nDMA".toLowerCase())))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse portfolioAccountDetailResponse) {

    }

    @Override
    public void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse response) {

    }

    @Override
    public void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendSBPHoldingRequest(SBPPortfolioHoldingResponse portfolioHoldingResponse){

    }

    @Override
    public void sendSBPAccountDetailsResponse(SBPAccountDetailResponse portfolioAccountDetailResponse){

    }

    @Override
    public void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse portfolioAtRiskResponse) {

    }

    @Override
    public void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse response) {

    }

    @Override
    public void sendCFDPortfolioPositionsResponse() {

    }

    @Override
    public void sendPortfolioDisclaimerResponse(DisclaimerResponse disclaimerResponse) {

    }

    @Override
    public void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse portfolioAccountDetailResponse) {

    }

    @Override
    public void sendFUTFXPositionRequest(FuturesHoldingResponse response) {

    }

    @Override
    public void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse response) {

    }

    @Override
    public void showErrorScreen(String titleMsg, String errorMsg) {

    }

    @Override
    public void updateDataTo(String text) {

    }

    @Override
    public void updateDataToUT(String text) {

    }

    @Override
    public String getAccountType() {
        return mAccountType;
    }

    @Override
    public void sendStockDiscoverHintRequest(int num) {
        // The caller's number is sent as the request flag.
        StockDiscoverHintRequest request = new StockDiscoverHintRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setFlag(num);

        StockDiscoverReqImpl stockDiscoverReq = new StockDiscoverReqImpl();
        ResponseCallBack<StockDiscoverHintResponse> responseHandler = new ResponseCallBack<StockDiscoverHintResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverHintResponse response) {
                // A null response or null flag keeps the previous hint state and does not notify
                // the view.
                if(response!=null && response.getFlag() != null){
                    setHintFlag(response.getFlag());
                    setMessage(response.getMessage());
                    mViewPresenter.updateDiscoverUI();
                }
            }

            // Errors leave the hint state as it was and notify no one.
            @Override
            protected boolean onError(Call call, String errorMsg) {
                return false;
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMsg, Call call, Response response) {
                return false;
            }
        };
        stockDiscoverReq.sendGetStockDiscoverHintRequest(request, responseHandler);
    }

    @Override
    public void isShowLiveLedger() {
        // On success the flag becomes true only for a non-empty menu and is then pushed to the
        // presenter. The error callbacks leave the flag unchanged and send no update.
        ResponseCallBackEvenForError responseCallBack = new ResponseCallBackEvenForError<GlobalMenuResponse>(mContext) {

            @Override
            protected void onResponseError(GlobalMenuResponse response, int errorCode) {
                super.onResponseError(response, errorCode);
            }

            @Override
            protected void onResponse(GlobalMenuResponse response) {
                if (response.getMenu() != null && !response.getMenu().isEmpty() && response.getMenu().size() > 0) {
                    isShowLiveLedger = true;
                } else {
                    isShowLiveLedger = false;
                }
                mViewPresenter.updateLiveLedgerFlag(isShowLiveLedger);
            }

            @Override
            protected boolean onError(Call call, String errorMsg) {
                return false;
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMsg, Call call, Response response) {
                return false;
            }

        };
        GlobalMenuRequest globalMenuRequest = new GlobalMenuRequest();
        globalMenuRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        globalMenuRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        globalMenuRequest.setModule_Query("");
        // This second call overwrites the first, so "Portfolio" is the module that is sent.
        globalMenuRequest.setModule_Query("Portfolio");
        GlobalMenuRequestImpl globalMenuRequestImpl = new GlobalMenuRequestImpl();
        globalMenuRequestImpl.sendRequestWithModule(globalMenuRequest, responseCallBack);
    }



}
