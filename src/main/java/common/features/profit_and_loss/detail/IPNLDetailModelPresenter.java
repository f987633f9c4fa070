/*
 * Model-side contract for the P&L detail: reads arguments, builds the detail adapter and exposes
 * the counter.
 */
package common.features.profit_and_loss.detail;

import android.os.Bundle;

import com.brivibex.poems.listpnl.List;

public interface IPNLDetailModelPresenter {
    void handleArgument(Bundle args);

    void initAdapter(java.util.List<PNLDetailModel.DetailPNL> orderDetail);

    List getCounter();

}
