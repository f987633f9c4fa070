/*
 * Declares what a portfolio holdings view provides: getter and update pairs for four horizontal
 * list adapters typed by cell kind (MSFHorizontalCellData, FuturesHoldingRow, HoldingRow and
 * HorizontalRowForUT). It also declares calls for totals, last update date, error screen,
 * disclaimer, footer, a two-factor dialog, event logging, and moves to holding detail, trade and
 * chart screens. It extends IBasePresenter and redeclares isFragmentAvailable from it.
 */
package common.features.portfolio.holdings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.common.MSFHorizontalCellData;

public interface IPortfolioHoldingsViewPresenter extends IBasePresenter{
    MSFCommonHorizontalListAdapter<MSFHorizontalCellData> getHorizontalListAdapter();
    MSFCommonHorizontalListAdapter<FuturesHoldingRow> getHorizontalListAdapterForFutPositions();

    MSFCommonHorizontalListAdapter<HoldingRow> getHorizontalListAdapterForPositions();

    MSFCommonHorizontalListAdapter<HorizontalRowForUT> getHorizontalListAdapterForUT();

    /**
     * Each update method takes an adapter of the same cell type that its matching getter returns.
     */
    void updateToHorizontalListForPosition(MSFCommonHorizontalListAdapter<HoldingRow> horizontalListAdapterForPositions);

    void updateToHorizontalListForFuturePosition(MSFCommonHorizontalListAdapter<FuturesHoldingRow> horizontalListAdapterForFutures);

    void updateToHorizontalList(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> horizontalListAdapter);

    void updateToHorizontalListForUT(MSFCommonHorizontalListAdapter<HorizontalRowForUT> horizontalListAdapterForUT);

    void receivedLastUpdateDateFromResponse(String date);

    void updateDataTo(String totalStr);

    void updateTotal(String totalStr);

    void showErrorScreen(String header, String message);

    void hideErrorScreen();

    String getName();

    boolean isST_TAccount();

    void updateDisclaimerForTablet(Boolean status);

    void addFragment(Fragment fragment, boolean addToBack, boolean animation);

    boolean openTwoFaDialog(Bundle bundle);

    /**
     * Variadic: callers may pass any number of strings, including none.
     */
    void sendFlurryEventParams(String... data);

    @Override
    boolean isFragmentAvailable();

    void moveToHoldingDetailScreen(Bundle data);

    /**
     * Arguments are positional and six of them are Strings, so swapping two still compiles; keep
     * the order exchange code, symbol, product, counter ID, currency.
     */
    void moveToTradeFragment(String exchangeCode, String symbol, String product, String counterID, String currency, int decimalForDisplay, boolean isUnKnowProduct, boolean isFutures, String accountNumber);

    /**
     * All five parameters are Strings, so nothing but the caller checks their order.
     */
    void moveToChartFragment(String counterID, String name, String productType, String exchangeCode, String delayIndicator);

    void showHorizontalList();

    void disableFooter();

    void showViewCashLedgerBalanceAndDisclaimer(String disclaimerContent);

    void manageDisclaimer(boolean shouldShow);

    PortfolioAccountDetailsFragment.IPortfolioChildUpdated getmIParentInterface();
}
