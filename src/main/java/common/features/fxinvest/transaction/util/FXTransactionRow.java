/*
 * Extends the horizontal cell data with three independent string fields: a color, an order number
 * and a withdraw URI. They are stored without validation, so any field never set stays null.
 */
package common.features.fxinvest.transaction.util;

import common.features.portfolio.common.MSFHorizontalCellData;

public class FXTransactionRow extends MSFHorizontalCellData {

	private String color;

	private String orderNo;

	private String withdrawUri;

	public String getColor() {
		return color;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getWithdrawUri() {
		return withdrawUri;
	}

	public void setWithdrawUri(String withdrawUri) {
		this.withdrawUri = withdrawUri;
	}

}
