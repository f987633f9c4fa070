/*
 * Callbacks the setting model uses to read the switch and navigate.
 */
package common.features.e_statement.setting;

import androidx.appcompat.widget.SwitchCompat;

public interface IEStatementSettingViewPresenter {

    void moveToEnrollServiceScreen(String message);

    SwitchCompat getSwitchEnroll();

}
