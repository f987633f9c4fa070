/*
 * Operations the token generator view asks of its model.
 */
package common.features.poemstoken.generateandsaveOTP;

public interface ITokenGeneratorModelPresenter {
    void sendGetServerTimeInfo();
    void initAdapter();
    void refreshOTP();
    void sendGetDeviceAccountInfo();

}
