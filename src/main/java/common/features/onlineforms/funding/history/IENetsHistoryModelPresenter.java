/*
 * Loads eNets funding history and hands the resulting History rows to adapter setup.
 */
package common.features.onlineforms.funding.history;

import com.brivibex.poems.enetshistory.History;

import java.util.List;

public interface IENetsHistoryModelPresenter {
    void initAdapterList(List<History> enetsList);
    void getENetsHistory();


}
