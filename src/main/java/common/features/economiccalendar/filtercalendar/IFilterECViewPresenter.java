/*
 * Calls the filter model makes to its view. The view receives the built adapters and volatility
 * list, draws flags, switches its toggles and leaves the screen, and it reports the chosen
 * volatility and tab as integers.
 */
package common.features.economiccalendar.filtercalendar;

import android.widget.ImageView;

import com.brivibex.poems.economicsetting.Volatility;

import common.features.base.IBasePresenter;

import java.util.List;

import ui.MSFCommonAdapter;

public interface IFilterECViewPresenter extends IBasePresenter {
    void initDataToAdapterCountry(MSFCommonAdapter msfCommonAdapter, String countryOption);
    void initDataToAdapterCategory(MSFCommonAdapter msfCommonAdapter);
    void setImageFlag(String countryKey, ImageView imageView);
    void setDeselectAllCountry();
    void setDefaultSelected();
    void setCustomSelected();
    void setDeselectAllCategory();
    void goBackToMainScreen();
    /**
     * The model reads these as 1 to 4 and maps them to request labels.
     */
    int getVolatilitySelected();
    int getCountrySelectedTab();
    void initVolatility(List<Volatility> volatilities);
}
