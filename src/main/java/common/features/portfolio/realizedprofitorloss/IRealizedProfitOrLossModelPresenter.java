/*
 * Lets a view ask for one month's realized profit-or-loss data and pass a column map.
 */
package common.features.portfolio.realizedprofitorloss;

import java.util.LinkedHashMap;

public interface IRealizedProfitOrLossModelPresenter {
    public void sendGetRealizedProfitOrLostList(final String month);
    void updateColumnMap(LinkedHashMap columnMap);
}
