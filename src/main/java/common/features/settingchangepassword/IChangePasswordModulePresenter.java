/*
 * Operations the change-password screen calls on its model: change request and policy refresh.
 */
package common.features.settingchangepassword;

public interface IChangePasswordModulePresenter {

    void sendchangePasswordRequest(String pin);
    void sendPPasswordPolicyRequest(String accountNumber);

}
