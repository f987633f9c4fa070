package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:Items
 * 类描述:One item of a topic's values in a subscribe push or query result
 */
public class Items {
	/**
	 * Format of val, e.g. "json"
	 */
	private String fmt;
	/**
	 * Item number within the topic's values
	 */
	private String item;
	/**
	 * Page the item belongs to
	 */
	private int page;
	/**
	 * The values: JSON text of an object from field id to value, e.g. {"1":"1.23","3":"1000"}
	 */
	private String val;

	public String getFmt() {
		return fmt;
	}

	public String getItem() {
		return item;
	}

	public int getPage() {
		return page;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public String toString() {
		return "fmt=" + fmt + " item=" + item + " page=" + page + " val=" + val;
	}
}
