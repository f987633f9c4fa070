/*
 * Contract for the price alert edit model. The view passes in the alert Bundle, the checked flags
 * and entered values for validation, and an alert id for the update. It then reads back the
 * counter, product, product icon, dialog title and decimal position strings.
 */
package common.features.alerts.pricealerts.editpricelist;

import android.os.Bundle;

public interface IPriceListUpdateModelPresenter {

    void handleArguments(Bundle priceAlertArgs);

    void decimalPositionCFDFX(String value);

    void decimalPositionSTCFDUT();

    void validate(boolean isHighChecked, String highPrice, boolean isLowChecked, String lowPrice, boolean isPercChecked, String percent, boolean isFairChecked, String fairPrice, boolean isRemarks, String remarks, String volume);

    void updateAlertValue(String alertID);

    String getCfdfxDecimalPosition();

    String getmCounterId();

    String getmProduct();

    String getmProductIcon();

    String getmDialogTitle();
}
