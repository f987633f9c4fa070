/*
 * Response body extending BaseResponse that returns statements grouped into StatementList entries,
 * plus a row count.
 */
package com.brivibex.poems.estatementlist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EStatementListResponse extends BaseResponse {
	private List<StatementList> statementList = new ArrayList<>();
	/**
	 * Held as text, so callers must parse it before any arithmetic. It is set separately and not
	 * derived from statementList's size.
	 */
	private String totalRows;
	public List<StatementList> getStatementList() {
		return statementList;
	}
	public String getTotalRows() {
		return totalRows;
	}
	public void setStatementList(List<StatementList> statementList) {
		this.statementList = statementList;
	}
	public void setTotalRows(String totalRows) {
		this.totalRows = totalRows;
	}
}
