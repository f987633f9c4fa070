/*
 * Model operations for touch ID registration: registration and password policy requests, user name
 * padding and input checks.
 */
package common.features.touchidfragments;

public interface ITouchIdModelPersenter {
    void sendTouchIDRegeisterRequest(String encryptedPin, String accountNo);

    void sendPPasswordPolicyRequest(String accountNOText);

    String checkAndAutoCompleteUserName(String onlineUserNameAutoComplete);

    void validateEditTextValues(String userName, String pin);

}
