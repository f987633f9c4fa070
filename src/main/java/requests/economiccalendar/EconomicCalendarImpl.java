/*
 * Forwards economic calendar requests to IEconomicCalendarReq: a filtered event-date query, reads
 * of the custom and default settings, and a settings update. Each method gets the interface
 * implementation from DataManager, passes its arguments through unchanged, and enqueues the
 * resulting Call, so results reach the Callback asynchronously.
 */
package requests.economiccalendar;

import com.brivibex.poems.economiceventdate.EconomicEventDateRequest;
import com.brivibex.poems.economiceventdate.EconomicEventDateResponse;
import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import network.DataManager;

import retrofit2.Callback;

public class EconomicCalendarImpl {

    /**
     * osversion and lang are passed in separately. The seven filter values (view, country code,
     * volatility, flag, start and end dates, categories) are read from the request object in the
     * order the interface declares them.
     */
    public void getEconomicCalendarTypeRequest(String osversion, int lang, EconomicEventDateRequest economicCalendarTypeRequest,
                                               Callback<EconomicEventDateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IEconomicCalendarReq.class)
                .getEconomicCalendarRequest(
                        osversion, lang,
                        economicCalendarTypeRequest.getView(),
                        economicCalendarTypeRequest.getCountrycode(),
                        economicCalendarTypeRequest.getVolatility(),
                        economicCalendarTypeRequest.getFlag(),
                        economicCalendarTypeRequest.getStartEventDate(),
                        economicCalendarTypeRequest.getEndEventDate(),
                        economicCalendarTypeRequest.getCategories()).enqueue(callback);
    }

    /**
     * The custom and default settings reads take the same arguments and return the same response
     * type; only the endpoint differs.
     */
    public void getEconomicCustomSettingRequest(String osVersion, int language,
                                                Callback<EconomicSettingResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IEconomicCalendarReq.class)
                .getEconomicCustomSettingRequest(osVersion, language).enqueue(callback);
    }

    public void getEconomicDefaultSettingRequest(String osVersion, int language,
                                                 Callback<EconomicSettingResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IEconomicCalendarReq.class)
                .getEconomicDefaultSettingRequest(osVersion, language).enqueue(callback);
    }

    /**
     * The update sends no language value. All four setting strings go out as form fields, and this
     * class stores nothing, so a caller must read the settings again to see the result.
     */
    public void sendEconomicSettingUpdateRequest(String osVersion,
                                                 String settingKeyCountry,
                                                 String settingKeyCategory,
                                                 String volatilityOption,
                                                 String countryOption,
                                                 Callback<EconomicSettingResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IEconomicCalendarReq.class)
                .sendEconomicSettingUpdateRequest(osVersion,
                        settingKeyCountry,
                        settingKeyCategory,
                        volatilityOption,
                        countryOption).enqueue(callback);
    }

}
