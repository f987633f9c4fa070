/*
 * Operations the screen calls on its model: load options, check whether a password is needed,
 * submit with a PIN, and store the switch state.
 */
package common.features.onlineforms.accountconversion;

import android.content.Context;

public interface AccountConversionModelPresenter {
    void initVariable();

    void getAccountConversionOptions();

    boolean isPasswordRequire();
    void postAccountConversion(String pin);

    void storeSwitch(Context context, boolean value);
}
