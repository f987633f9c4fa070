/*
 * Response body extending BaseResponse with two lists: AccountProdList entries pairing accounts
 * with products, and bare account strings.
 */
package com.brivibex.poems.estatementlinkedaccount;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EStatementLinkedAccountResponse  extends BaseResponse{
	/**
	 * Both lists start empty, and nothing here keeps them in step. Setters store the given list
	 * itself, so later caller changes show through.
	 */
	private List<AccountProdList> accountProdList = new ArrayList<>();
	private List<String> accountList = new ArrayList<>();
	public List<String> getAccountList() {
		return accountList;
	}
	public List<AccountProdList> getAccountProdList() {
		return accountProdList;
	}
	public void setAccountList(List<String> accountList) {
		this.accountList = accountList;
	}
	public void setAccountProdList(List<AccountProdList> accountProdList) {
		this.accountProdList = accountProdList;
	}
}
