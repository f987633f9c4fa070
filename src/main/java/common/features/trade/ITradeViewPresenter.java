/*
 * Declares the view-side contract a trade presenter drives: inflating one of two layouts, writing
 * and reading form fields as Strings, installing SpinnerAdapter instances and selection listeners,
 * and moving focus. Getters return field text as Strings or spinner selections as int positions,
 * so parsing and validation sit with the caller. Each order-type field group has a show method and
 * a matching hide method.
 */
package common.features.trade;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.AdapterView;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

public interface ITradeViewPresenter extends IBasePresenter {

	void inflateCFDLayout();

	void inflateEQLayout();

	void initUIData();

	/**
	 * Selection is exchanged as label text: each select method takes a String, and
	 * getBuySelectedText, getSellSelectedText and getshortSellSelectedState each return one.
	 */
	void updateActions(String BuyActionTxt, String SellActionTxt,
			String shortSellText);

	void selectBuy(String text);

	void selectSell(String sellText);

	void selectShortSell(String shortSellText);

	String getAvailableCashDataForCFD();

	String getAvailableCreditForCFD();

	void setCashAndCreditLimitForCFD(String cash, String credit);

	void initIndStop(String ref);

	String getQuantityValue();

	String getRequireMargin();

	String getPaymentSelected();

	String getValiditySelectedItem();

	void updateGrossValue();

	String getGrossValue();

	void updateQuantity(String actualQuantity);

	/**
	 * The limit, stop and trigger updates each take an InputFilter array alongside the text, so
	 * input restrictions are set with the value. Only this one carries a flag for its forced-price
	 * text watcher.
	 */
	void updateLimitPrice(String limitPrice,
			boolean enableForcePriceTextWatcher, InputFilter[] inputFilters);

	void updateStopPrice(String stopPrice, InputFilter[] inputFilters);

	void updateTriggerPrice(String triggerPrice, InputFilter[] inputFilters);

	void updateRequireMarginValue(String marginRequirement);

	void updateAvailableCashData(String availableCashData);

	void updateMaxPurchaseValue(String maxPurchaseValue,
			boolean enableForceMaxPurchaseWatcher);

	String getBuySelectedText();

	String getSellSelectedText();

	String getshortSellSelectedState();

	void setFlurryEvent(String flurryEvent);

	/**
	 * forceKeyOptions is a boxed Boolean, so a caller may pass null, while getForceKeyOptions
	 * returns a primitive boolean.
	 */
	void updateForceKey(Boolean forceKeyOptions, String disclaimerText,
			String currencyUserSetting);

	String getLimitPriceValue();

	void updateSellLimitBal(String sellBal);

	void updateBuyLimitBal(String buyBal);

	void insertHeaderFragment(Bundle bundle);

	/**
	 * The settlement-currency spinner is configured through three separate calls: the adapter
	 * here, then a selection listener, then a default position.
	 */
	void updateSettlementCurrency(SpinnerAdapter spinnerAdapter);

	void updateItemListenerForSettlementCurrency(
			AdapterView.OnItemSelectedListener onItemSelectedListener);

	void updateDefaultCurrencyPosition(int position);

	void updatePaymentAdapter(SpinnerAdapter paymentAdapter);

	void updateLimitOrderAdapter(SpinnerAdapter priceNature);

	void updateOrderTypeAdapter(SpinnerAdapter orderType);

	void updateValidityAdapter(SpinnerAdapter validityAdapter);

	/**
	 * Spinner state is read back either as an int position or as the selected text, depending on
	 * the getter.
	 */
	int getValidityPosition();

	String getGTDValue();

	void updateOrderTypeDefaultSelection(int position);

	void updateOrderTypeDefaultSelectionForCFD(int position);

	int getTheOrderTypeSelectedPos();

	void showPasswordFiled();

	/**
	 * Takes a message and a module name; removeEmptyViewIfPresent is the matching removal.
	 */
	void onEmptyView(String message, String moduleName);

	void removeEmptyViewIfPresent();

	void focusQuanity();

	void focusPriceForContigency();

	void focusLimitPrice();

	void focusStopPrice();

	void focusPwd();

	void focusTriggerPrice();

	void moveToPreviewScreen(Bundle receivedData);

	/**
	 * The password field has its own show, hide, focus, clear and read methods. getPwdField
	 * returns the entered text as a String.
	 */
	void clearPwdField();

	String getPwdField();

	void hidePasswordFiled();

	String getFillDuring();

	String getTheOrderTypeSelected();

	void showOrderTypeFieldsForStopLimitCFD();

	void hideOrderTypeFieldsForStopLimitCFD();

	/**
	 * The stop-limit, OCO and trailing-stop-limit groups each receive their own trigger adapter.
	 * Stop-limit and trailing-stop selections are read back and set as int positions.
	 */
	void updateTriggerAdapterForStopLimitCFD(
			SpinnerAdapter conditionalOperatorsAdapter);

	String getStopPriceForStopLimitCFD();

	String getQuantityValueForMarketCFD();

	String getConditionalPriceForContigencyCFD();

	void updateContingencyPrice(String strikePriceForContigency);

	String getLimitPriceValueForLimit();

	String getTriggerPriceValue();

	String getLimitOrderSelectedItem();

	String getSellLimitBal();

	String getBuyLimitBal();

	String getMarginRequirement();

	String getAvailableCashData();

	String getSettlementCurrency();

	void updateSelectedDate(String updatedDate);

	String getLimitPriceQuantityForTrailingStepCFD();

	void updateConditionalSpinner(SpinnerAdapter createSpinnerAdapter);

	int getConditionalOperatorPos();

	void setDefaultPositionForContingency(int position);

	void setDefaultValuesForOCO(String strikePriceForOCO);

	void updateTriggerAdapterForOCOCFD(SpinnerAdapter triggerAdapter);

	void showOrderTypeFieldsForOCOCFD(String text, String triggerPrice);

	void hideOrderTypeFieldsForOCOCFD();

	String getMarginRequirementOCO();

	String getGrossValueOCO();

	String getOCOStopLimitPrice();

	String getOCOStopLimitQuantity();

	String getLimitSpreadValueForCFD();

	String getTrailingStopValueForCFD();

	String getTriggerBasedOn();

	void updateTriggerBasedOn(SpinnerAdapter createSpinnerAdapter);

	int getSelectedItemForTrailingStopCFD();

	int getSelectedItemForStopLimitCFD();

	void setTrailingStopTriggerSpinnerPosition(int triggerPosition);

	void updateTriggerAdapterForTrailingStopLimitCFD(
			SpinnerAdapter trailingStopLimitAdapter);

	void setStopPriceTriggerSpinnerPosition(int triggerStopPosition);

	void showOrderTypeFieldsForTrailingStopLimitCFD(
			String trailingStopLimitPrice);

	/**
	 * Takes the label plus the last traded price and quantity as Strings, so the view shows values
	 * the caller already holds.
	 */
	void showOrderTypeFieldsForMarketCFD(String text, String lastPriceForST,
			String lastTradedQty);

	void hideOrderTypeFieldsForMarketCFD();

	void showOrderTypeFieldsForLimitCFD();

	void hideOrderTypeFieldsForLimitCFD();

	/**
	 * Both the show and hide of the if-done group take an order number String. Every other hide
	 * method in this interface takes no argument.
	 */
	void showOrderTypeFieldsForIfDoneCFD(String firstLimitOrderNo);

	void hideOrderTypeFieldsForIfDoneCFD(String orderNo);

	void showOrderTypeFieldsForContingencyCFD();

	void hideOrderTypeFieldsForContingencyCFD();

	void hideOrderTypeFieldsForTrailingStopLimitCFD();

	boolean getForceKeyOptions();

	/**
	 * Lot-size and currency changes are pushed as text updates: one for the equity lot size, and
	 * one each for CFD and equity currency.
	 */
	void updateTextsForSTLotSize(String newLotSize);

	void updateTextsForCFDCurrency(String newCurrencyCode);

	void updateTextsForSTCurrency(String currency);

	int getPaymentSelectedPos();

	/**
	 * A single boolean both shows and hides this state, unlike the paired show and hide methods
	 * above.
	 */
	void showQuantityWithoutLimitPrice(boolean show);

	void submitButtonListenerForST();

	/**
	 * ITradeModelPresenter.calculateIndicativeLimit returns void, so an indicative limit reaches
	 * the view through a call like this rather than through a return value.
	 */
	void updateIndicativeLimit(String indicativeLimit);
}
