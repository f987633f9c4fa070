/*
 * Declares the calls a model makes on the online forms view. They show tabs and adapters, open FX
 * or currency conversion, and push updated URLs and feature flags.
 */
package common.features.onlineforms;

import androidx.fragment.app.FragmentManager;

import ui.MSFCommonAdapter;

public interface IOnlineFormsViewPresenter {

    void showDefault();
    void setUpTabDefaultProduct();
    void  setUpOnlineGroupAdapter(MSFCommonAdapter mAdapter);
    void  handleBundleData();

    FragmentManager getChildFragmentManagerFromFragment();

    void redirectCurrencyConversion();

    void showFX(String url,String acc_conv);


    void updateSelectedTab(int tab);

    void updateFXCCURL(String fxccUrl);
    void updateCFDURL(String cfdUrl);
    void updateAccountConversionFlag(boolean accountConversionFlag);
    void updateLiveFXFlag(boolean liveFXFlag);

}
