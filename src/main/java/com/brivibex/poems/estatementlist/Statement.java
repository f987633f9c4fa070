/*
 * Describes one statement file for an account: the account and its type, the statement type, the
 * period by month and year, and the file's name, path and size. Each field is a plain value set
 * and read through a paired accessor with no checks, so any field may be null until assigned.
 * Several fields come as a code and description pair, such as accountType with accountTypeDesc and
 * enumStatementType with enumStatementTypeDesc. The class does nothing to keep either half of a
 * pair consistent with the other.
 */
package com.brivibex.poems.estatementlist;

public class Statement {
	private String accountNo;
	private String accountType;
	private String accountTypeDesc;
	private String contractDate;
	private String displayName;
	private String enumStatementType;
	private String enumStatementTypeDesc;
	/**
	 * This Boolean wrapper is null until set, so test it with Boolean.TRUE.equals rather than
	 * unboxing it.
	 */
	private Boolean fileEnabled;
	private String fileName;
	private String filePath;
	/**
	 * Size, month and year are all text, so comparing or sorting them as strings can differ from
	 * numeric order; for example "10" sorts before "9".
	 */
	private String fileSize;
	private String month;
	private String statementTypeDesc;
	private String statementTypeId;
	private String year;
	public String getAccountNo() {
		return accountNo;
	}
	public String getAccountType() {
		return accountType;
	}
	public String getAccountTypeDesc() {
		return accountTypeDesc;
	}
	public String getContractDate() {
		return contractDate;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getEnumStatementType() {
		return enumStatementType;
	}
	public String getEnumStatementTypeDesc() {
		return enumStatementTypeDesc;
	}
	public Boolean getFileEnabled() {
		return fileEnabled;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public String getFileSize() {
		return fileSize;
	}
	public String getMonth() {
		return month;
	}
	public String getStatementTypeDesc() {
		return statementTypeDesc;
	}
	public String getStatementTypeId() {
		return statementTypeId;
	}
	public String getYear() {
		return year;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setAccountTypeDesc(String accountTypeDesc) {
		this.accountTypeDesc = accountTypeDesc;
	}
	public void setContractDate(String contractDate) {
		this.contractDate = contractDate;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setEnumStatementType(String enumStatementType) {
		this.enumStatementType = enumStatementType;
	}
	public void setEnumStatementTypeDesc(String enumStatementTypeDesc) {
		this.enumStatementTypeDesc = enumStatementTypeDesc;
	}
	public void setFileEnabled(Boolean fileEnabled) {
		this.fileEnabled = fileEnabled;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setStatementTypeDesc(String statementTypeDesc) {
		this.statementTypeDesc = statementTypeDesc;
	}
	public void setStatementTypeId(String statementTypeId) {
		this.statementTypeId = statementTypeId;
	}
	public void setYear(String year) {
		this.year = year;
	}
}
