/*
 * Describes one product entry: a product value, its description and a check flag.
 */
package com.brivibex.poems.estatementlinkedaccount;

public class Product {
	/**
	 * This Boolean wrapper stays null until set, so unboxing it in a condition throws
	 * NullPointerException.
	 */
	private Boolean check;
	private String product;
	private String productDesc;
	public Boolean getCheck() {
		return check;
	}
	public String getProduct() {
		return product;
	}
	public String getProductDesc() {
		return productDesc;
	}
	public void setCheck(Boolean check) {
		this.check = check;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
}
