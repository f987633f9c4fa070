/*
 * Operations the messages screen calls on its model: loading message types and alerts, and filling
 * spinner data.
 */
package common.features.inbox.yourmessages;

import com.brivibex.poems.inboxmessagetype.MessagesType;

import java.util.List;

public interface IYourMessageModelPresenter {

    void getMessageTypeList();

    void sendGetMessageAlertList(String sortOrder);

    void setSpinnerData();

    List<MessagesType> getMessageTypesArrayList();
}
