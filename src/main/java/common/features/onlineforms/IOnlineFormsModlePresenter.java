/*
 * Declares the model side of the online forms screen. It covers tab setup, bundle handling,
 * product feature flags and three tab position getters.
 */
package common.features.onlineforms;

import android.os.Bundle;

public interface IOnlineFormsModlePresenter {
    void setUpFragments(String mDefaultProduct);

    void handleGroupData();

    void getAccountConversionOptions(Bundle onLineFormData);

    void getENetsVisibility();

    String getDefaultProduct();

    void handleBundleData(Bundle bundle);
    boolean isShowENets();
    void isShowLiveFX();
    boolean isShowFormAccountConversion();
    void sendCfdAccountOpeningURLRequest();
    int getFxPos();
    int getEqPos();
    int getCfdPos();



}
