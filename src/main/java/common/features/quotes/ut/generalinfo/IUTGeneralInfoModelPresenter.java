/*
 * Methods the general-info view calls on its model: read arguments, set the toolbar title, request
 * data by counter id.
 */
package common.features.quotes.ut.generalinfo;

import android.os.Bundle;

public interface IUTGeneralInfoModelPresenter {

    void handleArguments(Bundle args);
    void setToolBarTitle(String type);
    void sendGeneralInfoRequest(String counterID);

}
