/*
 * View contract the model calls back into: progress display, navigation with the server's message,
 * and access to the enrollment switch.
 */
package common.features.e_statement.enrollment_service;

import androidx.appcompat.widget.SwitchCompat;

import common.features.base.IBasePresenter;

public interface IEstatementEnrollServiceViewPresenter extends IBasePresenter {
    void moveToEstatementScreen(String msg);
    SwitchCompat getSwitchEnroll();

}
