/*
 * Operations the filter screen calls on its model: loading settings from arguments, bulk checkbox
 * changes, selection checks and sending the update.
 */
package common.features.economiccalendar.filtercalendar;

import android.os.Bundle;

public interface IFilterECModelPresenter {
    void selectAllCategory(boolean isSelectAll);
    void selectDefaultCategory();
    void selectAllCountry(boolean isSelectAll);
    void selectDefaultCountry();
    void sendEconomicSettingUpdateRequest();
    void handleArgument(Bundle mbArguments);
    boolean isUserSelectCategoryItem();
    boolean isUserSelectCountryItem();
}
