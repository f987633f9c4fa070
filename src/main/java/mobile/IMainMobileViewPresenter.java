/*
 * Extends IBasePresenter with void operations: one receives a built menu adapter, one a two-factor
 * info response, and the rest take no arguments.
 */
package mobile;

import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

public interface IMainMobileViewPresenter extends IBasePresenter {

    void enableCheckedShortCutBar();

    void updateAdapter(MSFExpandableListAdapter<Integer, Menu> adapter);

    void moveOnErrorForInitialRequestsFailure();

    void showTwofaAcknowledgement(TwoFAInfoResponse twoFAInfoResponse);

    void moveToDefaultScreen();

}
