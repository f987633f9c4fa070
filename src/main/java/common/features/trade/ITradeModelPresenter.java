/*
 * Declares the model-side contract of a trade screen: getters that return exchange, lot-size,
 * multiplier, product-type, currency and market values as Strings, entry points fed by an Android
 * Bundle or a user action, and price calculations over String prices and quantities. Because every
 * value crosses as text, parsing belongs to implementers.
 */
package common.features.trade;

import android.os.Bundle;

import common.features.adapter.SpinnerAdapter;

import java.util.List;

public interface ITradeModelPresenter {

	String getExchange();

	String getLotSizeCFD();

	String getFXCFDLotSize();

	String getIndexMultiplier();

	String getCFDFXMultiplier();

	String getReceivedProductType();

	void handleReceivedData(Bundle bundle);

	void tradeBuyActionSelected();

	void tradeSellActionSelected();

	void tradeShortSellSelected();

	boolean getIsPreMarket();

	void setDefaultPriceST(String bidPrice, String buyPrice, String lastPrice,
			String changePercent);

	void setDefaultPriceCFD(String bidPrice, String buyPrice, String lastPrice,
			String changePercent);

	void updateDate();

	void removeDate();

	void ShowCalendarDialog();

	String getReceivedCounterId();

	String getValidityKey();

	boolean isGTDEnabled(int position);

	void updateBidAndSellPrice(String bidPrice, String buyPrice);

	void sendTradeInfoRequest(String counterId);

	void compareOrderTypesForCFD(int position, String value);

	/**
	 * Returns a raw List, so element types are unchecked at compile time and each element must be
	 * cast by the caller.
	 */
	List getReceivedOrderTypesID();

	void updateScreenBasedOnProductType(String productType);

	void calculateIndicativeLimit(String price, String quantity);

	/**
	 * Returns its result directly, unlike calculateIndicativeLimit, which returns void.
	 */
	String calculateIndicativeStop(String stopPer);

	void validateTrade();

	int getIsOptPreMarket();

	void setIsOptPreMarket();

	void sendSTProductRequests();

	SpinnerAdapter createSpinnerAdapter(List<String> spinnerItems,
			boolean setFirstItem);

	String getCurrency(String majorIndexCode);

	String getMarket();

	void showProgress();

	void hideProgress();

	String getRDSDisclaimer();

    boolean isShowMaxPurchase();

}
