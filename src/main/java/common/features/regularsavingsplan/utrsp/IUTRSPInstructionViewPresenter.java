/*
 * Callbacks for the instructions screen: toggling the begin button, filling the no-RSP layout with
 * either the plain message set or the giro message set, and binding the investment instruction
 * adapter with a day-of-month title and value.
 */
package common.features.regularsavingsplan.utrsp;

import common.features.adapter.RSPInvestmentInstructionAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IUTRSPInstructionViewPresenter extends IBasePresenter {
    void updateBeginButton(boolean isVisible);

    void inflateUIForNoRSP(String beginMsg, String amendMsg, String stopMsg, String stopPendingMsg);

    void inflateUIForNoRSPWithGiro(String giroMsg, String subGiroMsg, String footerGiroMsg);

    @Override
    void handleEmptyData();

    @Override
    void setUpEmptyView();

    @Override
    void setupAdapter(MSFCommonAdapter adapter);

    void updateViews(RSPInvestmentInstructionAdapter adapter, String dayOfMonthValue, String dayOfMonthTitle);
}
