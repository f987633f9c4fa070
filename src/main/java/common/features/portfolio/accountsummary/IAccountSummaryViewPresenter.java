/*
 * Declares the calls a presenter makes to push account-summary data into its view: a total value
 * or a bar chart built from codes, values, colours, a title, a total and product types, plus an
 * adapter for the balance list. It also covers the toolbar margin headers, disclaimer visibility,
 * the live ledger flag and tablet parent handling.
 */
package common.features.portfolio.accountsummary;

import com.brivibex.poems.equityportfoliobalance.BalanceInfo;

import common.features.base.IBasePresenter;

import java.util.List;

import ui.MSFCommonAdapter;

public interface IAccountSummaryViewPresenter extends IBasePresenter {
    void updateDataToScreen(String totalValue);

    void updateDiscoverUI();

    void removeHeaderView();

    void updateAdapterToListView(MSFCommonAdapter<BalanceInfo> adapter);

    void updateDataToScreen(List<String> codes, List<Float> values, List<Integer> colorList, String barchartTitle, Double total,
                            List<String> productTypeList);

    /**
     * Takes the same arguments as the chart overload of updateDataToScreen, so the view can draw
     * its error state from the same chart data.
     */
    void updateDataToScreenForError(List<String> codes, List<Float> values, List<Integer> colorList, String barchartTitle, Double total,
                                    List<String> productTypeList);

    String getName();

    void handleParentDataifTablet();

    void manageDisclaimer(boolean disclaimerVisible);

    void setHeadersToToolBar(String marginUtilization, String utilizedMargin);

    void updateLiveLedgerFlag(boolean liveLedgerExist);
}
