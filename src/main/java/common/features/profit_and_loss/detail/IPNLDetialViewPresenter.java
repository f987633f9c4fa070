/*
 * View-side contract driven by the P&L detail model: take the list adapter, toggle the shadow
 * overlay, show a tooltip, and hide the trade or disclaimer controls.
 */
package common.features.profit_and_loss.detail;

import android.view.View;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IPNLDetialViewPresenter extends IBasePresenter {
    void setAdapter(MSFCommonAdapter pnLDetailAdapter);

    void showShadow();

    void hideShadow();

    void showMessageDescription(String messageID, View anchor);

    void hideTrade();

    void hideDisclaimerBar();
}
