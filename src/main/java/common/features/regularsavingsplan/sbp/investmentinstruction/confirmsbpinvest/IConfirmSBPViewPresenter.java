/*
 * Callbacks the model uses to update the screen: install the row adapter, show the formatted
 * total, and hand on the counters after validation succeeds.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest;

import android.widget.ListView;

import com.brivibex.poems.sbpsearch.CounterList;

import common.features.base.IBasePresenter;

import java.util.List;

import ui.MSFCommonAdapter;

public interface IConfirmSBPViewPresenter extends IBasePresenter {
    ListView getListView();
    void initViewFromRequest(MSFCommonAdapter adapter);
    void initTotalValue(String value);
    void gotoSBPSubmit(List<CounterList> counterList);
}
