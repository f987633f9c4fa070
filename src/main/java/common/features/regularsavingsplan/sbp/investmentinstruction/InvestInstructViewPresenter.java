/*
 * Declares the callbacks the investment instruction model can make on its screen. They fill the
 * counter list and description rows, set the total, switch the button layout, navigate onward,
 * open the two-factor dialog and raise account messages. The boolean from openTwoFaDialog tells
 * the caller whether a dialog was shown.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction;

import android.os.Bundle;

import common.features.base.IBasePresenter;
import common.features.regularsavingsplan.sbp.AccountMsgType;

import java.util.LinkedHashMap;

import ui.MSFCommonAdapter;

public interface InvestInstructViewPresenter extends IBasePresenter {

    void initViewFromRequest(MSFCommonAdapter adapterSBPCounter);

    void addDescription(LinkedHashMap<String, String> sbpDescription);

    void setTotalBottom(String valueOf);

    void goToEditOrSearch(String key, String status);

    void gotoSearchScreen();

    boolean openTwoFaDialog(Bundle bundle);

    void showReactivateLayout();

    void showViewForPendingOrRejected();

    void showMsgDialog(AccountMsgType accountMsgType);
}
