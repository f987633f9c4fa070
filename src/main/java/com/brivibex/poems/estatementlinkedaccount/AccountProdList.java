/*
 * Holds one account number together with the Product entries listed under it.
 */
package com.brivibex.poems.estatementlinkedaccount;

import java.util.ArrayList;
import java.util.List;

public class AccountProdList {
	private String accountNo;
	/**
	 * Starts empty, so getProducts is non-null unless setProducts stores null.
	 */
	private List<Product> products = new ArrayList<>();
	public String getAccountNo() {
		return accountNo;
	}
	public List<Product> getProducts() {
		return products;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
