/*
 * Lets the view ask for settings; type 0 is a first load and type 1 a reload.
 */
package common.features.economiccalendar;

public interface IEconomicCalendarModelPresenter {
    void sendFilterSettingRequest(int type);
}
