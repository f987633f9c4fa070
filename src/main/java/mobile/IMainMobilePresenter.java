package mobile;

import com.brivibex.poems.globalmenu.Menu;

import java.util.List;

/**
 * Each send method starts a request and returns nothing, so its outcome cannot come back through
 * this interface.
 */
public interface IMainMobilePresenter {

    void sendAlertCountRequest();

    void sendBasketCountRequest();

    void sendMenuRequest();

    void checkChangePasswordFlag();

    void sendAuthenticatePIN(String pin, int loginType);

    void sendCheckNotificationDevice();

    void sendPMPConnectionSettingsRequest();

    List<Menu> getShortcutMenu();

    void sendTwoFaInfoRequest();

    void sendStockDiscoverFlagRequest(int flagValue);

    void sendProductAccessRequest();

    /**
     * returns the location of order status menu in user tools menu
     */
    int getOrderStatusPosition();

    /**
     * returns the location of alerts menu in user tools menu
     */
    int getAlertPosition();

    int getOnlineFormPosition();

    int getUTBasketPosition();
}
