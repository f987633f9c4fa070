/*
 * Loads and shows CFD account details through a chain of three requests: available history dates,
 * then the currencies for the first date, then the account values for that date and the first
 * currency. Each step fills a spinner through the view presenter and starts the next request only
 * from its success callback. An empty step or a failure ends the chain there. The last step turns
 * the response into title/value rows, and the list adapter colours each value according to its
 * title. The raw date list and the currency list from the latest responses are cached in fields
 * and exposed through the getters.
 */
package common.features.portfolio.cfdaccountdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdportfolioaccountdetails.CFDPortfolioAccountDetailsResponse;
import com.brivibex.poems.cfdportfolioaccountdetailscurrency.CFDPortfolioAccountDetailsCurrencyResponse;
import com.brivibex.poems.cfdportfolioaccountdetailscurrency.CurrencyList;
import com.brivibex.poems.cfdportfolioaccountdetailsdate.CFDPortfolioAccountDetailsDateResponse;
import com.brivibex.poems.listpnl.List;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;

import common.features.adapter.SpinnerAdapter;
import common.features.e_statement.util.EStatementUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.sql.CallableStatement;
import java.text.ParseException;
import java.util.ArrayList;

import network.ResponseCallBack;

import requests.portfolio.PortfolioImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class PortfolioCFDAccountDetailModel implements IPortfolioCFDAccountDetailModelPresenter {
    Context mContext;
    IPortfolioCFDAccountDetailViewPresenter mViewPresenter;
    /**
     * Raw server-format date strings from the latest date response, not the formatted text shown
     * in the spinner; null until getDate succeeds.
     */
    private java.util.List<String> dateLists;
    /**
     * Currency entries from the latest currency response, stored even when null or empty so the
     * getter always reflects the last reply.
     */
    private java.util.List<CurrencyList> currencyLists;
    private CallableStatement bundle;
    /**
     * Replaced by a fresh adapter every time initAdapter runs.
     */
    MSFCommonAdapter mMsfCommonAdapter;
    private List counter;

    /**
     * The context serves string lookups, colours and network callbacks. The view presenter
     * receives every UI update this model makes.
     */
    public PortfolioCFDAccountDetailModel(final Context zContext, IPortfolioCFDAccountDetailViewPresenter zViewPresenter) {
        mContext = zContext;
        mViewPresenter = zViewPresenter;
    }

    /**
     * Builds a new adapter for the given rows and hands it to the view, replacing whatever list
     * was shown before.
     */
    @Override
    public void initAdapter(java.util.List<DetailCFDAccount> arrayList) {
        mMsfCommonAdapter = new MSFCommonAdapter(mContext, arrayList);
        // The order of the id array fixes the view-holder indices used below: index 0 is the value
        // text and index 1 is the title text.
        mMsfCommonAdapter.setLayoutTextViews(R.layout.item_cfd_account_details, new int[]{
                R.id.text_detail, R.id.text_title
        });

        mMsfCommonAdapter.setPopulationListener(new IMSFPopulationListener<DetailCFDAccount>() {
            // A null or empty value is shown as "-". The title text is set unchanged.
            @Override
            public void populateFrom(View rootView, int position, DetailCFDAccount dataObject, View[] viewHolders) {
                ((TextView) viewHolders[0]).setText(dataObject.getmValue() != null && !dataObject.getmValue().isEmpty() ? dataObject.mValue : "-");
                ((TextView) viewHolders[1]).setText(dataObject.mTitle);

                // Because && binds tighter than ||, each clause means "value non-null and title
                // matches". These titles are coloured by the market-value rule. Titles are
                // compared with the same localized strings that setData used to build them, so the
                // match holds in any language. An empty, non-null value still reaches the colour
                // helper.
                if (dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                        .PORTFOLIO_LEDGER_CF)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_LEDGER_BF)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_ADJUSTMENT)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_EQUITY_BALANCE)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_MARGIN_EXCESS)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_MARGIN_CALL)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_AVAILABLE_CASH)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_LEDGER_DEFICIT))) {
                    // If the helper picks black while the dark theme is active, white is used
                    // instead so the value stays readable. Any other colour is applied as
                    // returned.
                    int PlUC = PoemsUtils.updateColorBasedOnMarketValue(mContext, dataObject.getmValue());
                    ((TextView) viewHolders[0]).setTextColor(PlUC == ContextCompat
                            .getColor(mContext, R.color.colorBlack) && ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK
                            ? ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite)
                            : PlUC);
                } else if (dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                        .PORTFOLIO_UNREALISED_PL)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_UNREALISED_FC)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_COMMISION_GST)) ||
                        dataObject.getmValue() != null && dataObject.getmTitle().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string
                                .PORTFOLIO_REALISED_PL))) {
                    // This second group of titles is coloured by the change rule rather than the
                    // market-value rule, with the same dark-theme swap from black to white. Titles
                    // in neither group, such as collateral or the margins, fall to the theme's
                    // primary text colour. Every branch sets a colour explicitly.
                    int PlUC = PoemsUtils.updateColorBasedOnChange(mContext, dataObject.getmValue());
                    ((TextView) viewHolders[0]).setTextColor(PlUC == ContextCompat
                            .getColor(mContext, R.color.colorBlack) && ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK
                            ? ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite)
                            : PlUC);
                } else {
                    ((TextView) viewHolders[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                }

                viewHolders[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            public void onRowCreate(View rootView, int position, DetailCFDAccount dataObject, View[] viewHolders) {

            }
        });

        // Setting the adapter here is what makes the new rows visible.
        mViewPresenter.setAdapter(mMsfCommonAdapter);
    }

    /**
     * First step of the chain. It shows progress, sends a request carrying the app language and OS
     * version, and, on success, fills the date spinner and moves on to getCurrency.
     */
    @Override
    public void getDate() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().getCFDAccountDetailsDateRequest(request, new ResponseCallBack<CFDPortfolioAccountDetailsDateResponse>(mContext) {
            @Override
            protected void onResponse(CFDPortfolioAccountDetailsDateResponse response) {
                java.util.List<String> textItems = new ArrayList<>();
                // Each server date is reparsed into the display format. A date that fails to parse
                // is shown as received, so every input date adds exactly one spinner item and
                // spinner positions line up with dateLists.
                for (String datex : response.getHistoryDates()) {
                    try {
                        textItems.add(EStatementUtil.dailyRangeFormat.format(EStatementUtil.serverFormat.parse(datex)));
                    } catch (ParseException e) {
                        textItems.add(datex);
                        e.printStackTrace();
                    }
                }
                SpinnerAdapter adapter = new SpinnerAdapter(mContext, textItems);
                adapter.setPopulationListener(null, null);
                mViewPresenter.setAdapterSpinnerDate(adapter);
                // Preselects the first entry, which is the same date passed to getCurrency below.
                if (!textItems.isEmpty())
                    mViewPresenter.setSelectedDate(textItems.get(0));
                // The error message is cleared first and shown again only when the list is empty.
                // In that case progress is hidden here, because no further request will hide it.
                mViewPresenter.hideErrorMessage();
                if (response.getHistoryDates().size() == 0) {
                    mViewPresenter.hideProgress();
                    mViewPresenter.showErrorMessage();
                }
                // The raw strings are kept because later requests need the server format, not the
                // display format.
                dateLists = response.getHistoryDates();
                // The chain continues only when there is at least one date, using the unformatted
                // first one.
                if (response.getHistoryDates().size() > 0)
                    getCurrency(response.getHistoryDates().get(0));
            }

            // Both failure hooks only hide progress. No next request starts, because getCurrency
            // is called only from the typed success callback.
            @Override
            protected boolean onResponse(int responseCode, String message, Call call, Response response) {
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                mViewPresenter.hideProgress();
                return false;
            }
        });
    }

    /**
     * Second step of the chain. It fetches the currencies for the given raw report date, fills the
     * currency spinner, and continues to getData with the first currency's code.
     */
    @Override
    public void getCurrency(String mReportDate) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().getCFDAccountDetailsCurrencyRequest(request, new ResponseCallBack<CFDPortfolioAccountDetailsCurrencyResponse>(mContext) {
            @Override
            protected void onResponse(CFDPortfolioAccountDetailsCurrencyResponse response) {
                java.util.List<String> textItems = new ArrayList<>();
                currencyLists = response.getCurrencyList();

                // With currencies, the spinner shows their display codes; for two entries it gets
                // two items, and getData receives the first entry's currency code, not its display
                // text. Without currencies, it gets a single upper-cased "ALL" item, a no-data
                // message, and no detail request.
                if (currencyLists != null && currencyLists.size() > 0) {

                    for (CurrencyList currencyList : response.getCurrencyList()
                            ) {
                        textItems.add(currencyList.getCurrencyCodeDisplay());

                    }
                    // Progress is left running here, because getData is about to start and will
                    // hide it.
                    mViewPresenter.hideNoDataMessage();

                } else {
                    textItems.add(mContext.getString(com.brivibex.core.R.string.ALL).toUpperCase());
                    // Progress must be hidden in this branch, since the chain ends without another
                    // request.
                    mViewPresenter.hideProgress();
                    mViewPresenter.showNoDataMessage();

                }
                SpinnerAdapter adapter = new SpinnerAdapter(mContext, textItems);
                adapter.setPopulationListener(null, null);
                mViewPresenter.setAdapterSpinnerCurrency(adapter);
                // Repeats the emptiness check so that getData runs only when a first currency code
                // exists.
                if (response.getCurrencyList() != null && response.getCurrencyList().size() > 0)
                    getData(mReportDate, response.getCurrencyList().get(0).getCurrencyCode());
            }

            // Failure hooks only hide progress; the detail request is never sent.
            @Override
            protected boolean onResponse(int responseCode, String message, Call call, Response response) {
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                mViewPresenter.hideProgress();
                return false;
            }
        }, mReportDate);
    }

    /**
     * Last step of the chain. It requests account values for the report date and currency code,
     * then builds the rows. This success path is where progress is finally hidden after a full
     * chain.
     */
    @Override
    public void getData(String reportDate, String currencyCode) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().getCFDAccountDetailsRequest(request, new ResponseCallBack<CFDPortfolioAccountDetailsResponse>(mContext) {
            @Override
            protected void onResponse(CFDPortfolioAccountDetailsResponse response) {
                // Rows are built before progress is hidden, so the spinner disappears once the new
                // list is in place.
                setData(response);
                mViewPresenter.hideProgress();
            }

            // Failure hooks only hide progress and leave the previously shown rows untouched.
            @Override
            protected boolean onResponse(int responseCode, String message, Call call, Response response) {
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                mViewPresenter.hideProgress();
                return false;
            }
        }, reportDate, currencyCode);

    }

    /**
     * Maps the response into fifteen rows in fixed display order, each titled with a localized
     * string that populateFrom compares against when choosing a colour. It expects
     * getAccountDetail to be non-null; a null there throws a NullPointerException on the first
     * row.
     */
    void setData(CFDPortfolioAccountDetailsResponse portfolioCFDCashDetailsResponse) {
        java.util.List<DetailCFDAccount> detailCFDAccounts = new ArrayList<>();

        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_LEDGER_BF), portfolioCFDCashDetailsResponse.getAccountDetail().getLedgerBF()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_ADJUSTMENT), portfolioCFDCashDetailsResponse.getAccountDetail().getAdjustment()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_COMMISION_GST), portfolioCFDCashDetailsResponse.getAccountDetail().getCommissionGST()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_REALISED_PL), portfolioCFDCashDetailsResponse.getAccountDetail().getRealisedPL()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_LEDGER_CF), portfolioCFDCashDetailsResponse.getAccountDetail().getLedgerCF()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_UNREALISED_PL), portfolioCFDCashDetailsResponse.getAccountDetail().getUnrealisedPL()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_UNREALISED_FC), portfolioCFDCashDetailsResponse.getAccountDetail().getUnrealisedFC()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_COLLARTERAL), portfolioCFDCashDetailsResponse.getAccountDetail().getCollateral()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_EQUITY_BALANCE), portfolioCFDCashDetailsResponse.getAccountDetail().getEquityBalance()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_INITIAL_MARGIN), portfolioCFDCashDetailsResponse.getAccountDetail().getInitialMargin()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_MAINTENANCE_MARGIN), portfolioCFDCashDetailsResponse.getAccountDetail().getMaintenanceMargin()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_MARGIN_EXCESS), portfolioCFDCashDetailsResponse.getAccountDetail().getMarginExcessDeficit()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_LEDGER_DEFICIT), portfolioCFDCashDetailsResponse.getAccountDetail().getLedgerDeficit()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_MARGIN_CALL), portfolioCFDCashDetailsResponse.getAccountDetail().getMarginCall()));
        detailCFDAccounts.add(new DetailCFDAccount(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_AVAILABLE_CASH), portfolioCFDCashDetailsResponse.getAccountDetail().getAvailableCash()));

        // Each data load rebuilds the adapter from scratch rather than updating the existing one.
        initAdapter(detailCFDAccounts);
    }

    /**
     * Returns the cached currencies, or null before any currency response. When non-empty, its
     * order matches the currency spinner, which was filled in the same loop.
     */
    @Override
    public java.util.List<CurrencyList> getCurrencyLists() {
        return currencyLists;
    }

    /**
     * Returns the raw server dates, or null before getDate succeeds. The list is position-aligned
     * with the date spinner.
     */
    @Override
    public java.util.List<String> getDateLists() {
        return dateLists;
    }

    /**
     * One displayed row: a localized title and the server's value string, which may be null and is
     * then shown as "-".
     */
    static class DetailCFDAccount {
        private String mTitle;
        private String mValue;

        public DetailCFDAccount(String mTitle, String mValue) {
            this.mTitle = mTitle;
            this.mValue = mValue;
        }

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmValue() {
            return mValue;
        }

        public void setmValue(String mValue) {
            this.mValue = mValue;
        }
    }
}
