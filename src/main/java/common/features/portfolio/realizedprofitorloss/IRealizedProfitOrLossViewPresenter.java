/*
 * Operations the realized profit-or-loss screen offers to the model object it hands itself to.
 * They cover installing table adapters, showing or hiding an error panel, publishing the
 * last-updated date, and reading or writing a disclaimer flag the view keeps. Tablet methods
 * toggle the disclaimer link and open the disclaimer screen.
 */
package common.features.portfolio.realizedprofitorloss;

import common.features.adapter.RealizePLHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;
import common.features.portfolio.common.RealizePLHorizontalCellData;
import common.features.tableFixHeaders.TableFixHeaders;

public interface IRealizedProfitOrLossViewPresenter extends IBasePresenter {
    void updateRealizePLList(final RealizePLHorizontalListAdapter adapter);
    void updateToHorizontalList(final RealizePLHorizontalListAdapter adapter);
    TableFixHeaders getTableFixHeader();
    void showErrorScreen(final String error,String description);
    void hideErrorScreen();
    void updateDisclaimerForTablet(Boolean visibility);
    void receivedLastUpdateDateFromResponse(String responseDate);

    void checkRealizedPLDisclaimerForTablet();
    int getDisclaimerForRealizedPL();
    void setRealizedPLValue(int value);
    void manageDisclaimer(boolean show);
     void setupItemsResponse(final MSFExpandableListAdapter<Integer, RealizePLHorizontalCellData> adapter);
}
