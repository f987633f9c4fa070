/*
 * Callbacks the confirm model makes on its screen: showing, hiding and reading the password,
 * setting message and link texts, showing the awareness options, handling the toolbar title,
 * reporting submit success or failure, moving to order status and disabling submit.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;

import com.brivibex.poems.rspvalidate.DeclarationOption;

import common.features.base.IBasePresenter;

public interface IUTRSPConfirmViewPresenter extends IBasePresenter {
    void hidePassword();

    void showPassword();

    String getPassword();

    void updateViews(String succssMsg, String amendChargeMsg);

    void updateURLS(String declarationTxtUrl, String custAgreeTxtUrl);

    void showAwareUnitTrustOptions(DeclarationOption declarationOption, boolean isSubscreen);

    void updateToolBarTitle();

    String getToolbarTitle();

    void moveToOrderStatus(Bundle data);

    void failureInSubmittingorder(String errorMessage);

    void successfullSubmittedorder(String successMessage);

    void disableSubmit();
}
