/*
 * Groups Statement entries under one contractDate inside EStatementListResponse.
 */
package com.brivibex.poems.estatementlist;

import java.util.ArrayList;
import java.util.List;

public class StatementList {
	private String contractDate;
	/**
	 * Starts empty. Each Statement also carries its own contractDate, and this class never checks
	 * it against the group's value.
	 */
	private List<Statement> statements = new ArrayList<>();
	public String getContractDate() {
		return contractDate;
	}
	public List<Statement> getStatements() {
		return statements;
	}
	public void setContractDate(String contractDate) {
		this.contractDate = contractDate;
	}
	public void setStatements(List<Statement> statements) {
		this.statements = statements;
	}
}
