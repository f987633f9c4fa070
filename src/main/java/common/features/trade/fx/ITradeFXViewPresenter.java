/*
 * Declares the calls a view answers so the FX order model can drive it without touching its
 * widgets. Setters and show or hide calls push state in, while getters hand the entered values
 * back as strings or spinner positions. Because it extends IBasePresenter, the same implementation
 * also takes the shared response and error calls.
 */
package common.features.trade.fx;

import android.os.Bundle;

import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

/**
 * View side of the FX, FXMN and FT order screen. The model presenter inflates the layout of the
 * product, fills its spinners and defaults, reads the entered order and opens the preview.
 */
public interface ITradeFXViewPresenter extends IBasePresenter {

    void initUIData();

    void insertHeaderFragment(Bundle bundle);

    void inflateFXLayout();

    void inflateFTLayout();

    void showPasswordField();

    void hidePasswordField();

    void updateOrderTypeAdapter(SpinnerAdapter orderTypeAdapter);

    void updateOrderTypeDefaultSelectionForFX(int position);

    void updateValidityAdapter(SpinnerAdapter validityAdapter);

    void showOrderTypeFieldsForLimitFX();

    void showOrderTypeFieldsForOCOFX();

    /**
     * Takes three separate strings: the initial margin, the maintenance margin and their currency,
     * in that order.
     */
    void updateInitialMargin(String initialMargin, String initialMaintenanceMargin, String currency);

    void setCurrency(String currency);

    void setLotsizeDisplay(String lotsize);

    void updateActions();

    void selectBuy(String productType);

    void selectSell(String productType);

    String getPwdField();

    void clearPwdField();

    /**
     * Order type and expiry are read back as spinner positions, while getTheOrderTypeSelected and
     * getValiditySelectedItem return the shown text.
     */
    int getTheOrderTypeSelectedPos();

    int getExpiryPosition();

    /**
     * Quantity, price and OCO price come back as raw text, so the caller has to parse them and
     * handle text that is not a number.
     */
    String getQuantityValue();

    String getPriceValue();

    String getOCOPriceValue();

    void updateAccountInfoInUI(FXFTAccountInfoResponse accountInfoResponse);

    void updateOrderTypeDefaultSelectionForFT(int position);

    void showOrderTypeFieldsForLimitFT();

    void showOrderTypeFieldsForStopLimitFT();

    /**
     * The selected texts and account figures are also returned as strings, so any number in them
     * must be parsed by the caller.
     */
    String getBuySelectedText();

    String getSellSelectedText();

    String getTheOrderTypeSelected();

    String getValiditySelectedItem();

    String getAvailableBalance();

    String getMarginExcess();

    String getUtilization();

    void moveToPreviewScreen(Bundle previewData);

    void updateText(String genText);

    String getStopPriceValue();

    void setQuantity(Integer quantity);

    void updatePriceInView(String delayPrice);

    void updateOCOPriceInView(String ocoPrice);

    void updatePriceTextFT(String limitPriceText);

    void updateStopPriceTextFT(String stopPriceText, String priceTextOfGeneral);

    void updateStopPriceFT(String stopPrice);

    void focusPwd();

    String getInitialMargin();

    String getMaintenanceMargin();

    void setFlurryEvent(String flurryForNextScreen);

    void onEmptyView(String msgId, String msg);

    void removeEmptyViewIfPresent();
}
