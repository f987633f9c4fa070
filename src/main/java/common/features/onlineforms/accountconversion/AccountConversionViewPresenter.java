/*
 * Callbacks the model uses to drive the account conversion screen. They show and hide the progress
 * bar, the main view and the list, and set the account, conversion, message and error texts. They
 * also install the options adapter, open web pages or disclaimers, show option descriptions, pass
 * on whether a password is required, and move to history after a successful submit.
 */
package common.features.onlineforms.accountconversion;

import android.view.View;

import ui.MSFCommonAdapter;

public interface AccountConversionViewPresenter {
    void callWebFragment(String title, String url);

    void showMainView();

    void hideProgressBar();

    void showProgressBar();

    void setTextOnTextViewValid(CharSequence charSequence);

    void hideMainView();

    void setVisibleList(boolean value);

    void showListView();

    void hideListView();

    void setTextOnTextViewYourAccount(CharSequence charSequence);

    void setTextOnTextViewConvertAccount(CharSequence charSequence);

    void setTextOnTextViewMessage(CharSequence charSequence);

    void setAdapterListOption(MSFCommonAdapter adapter);

    void getAccountConversionOptions();

    void passwordRequire(boolean require);

    void moveToHistory();

    void callDisclaimerWebFragment(String title, String url);

    void showMessageDescription(String message, View view);

}
