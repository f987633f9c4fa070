/*
 * View side of the settings call: it receives the response together with the type that was
 * requested, plus the IBasePresenter calls.
 */
package common.features.economiccalendar;

import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import common.features.base.IBasePresenter;

public interface IEconomicCalendarViewPresenter extends IBasePresenter {

    void setUpViewPager(EconomicSettingResponse result, int type);

}
