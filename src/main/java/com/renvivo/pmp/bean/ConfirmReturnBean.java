/*
 * Holds a parsed confirm reply, which is an id and an array of ConfirmValues. toString flattens
 * both into one line of space-separated key=value pairs.
 */
package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:ConfirmReturnBean.java
 * 类描述:用来接收confirm返回的Json串
 */
public class ConfirmReturnBean {
	/**
	 * 收到的id:{@link SUB_AND_QUERY_ID}
	 */
	private String id;

	/**
	 * 返回的值的集合
	 */
	private ConfirmValues[] val;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ConfirmValues[] getVal() {
		return val;
	}

	public void setVal(ConfirmValues[] val) {
		this.val = val;
	}

	@Override
	public String toString() {
		StringBuffer confirmBean = new StringBuffer();
		confirmBean.append("id=");
		confirmBean.append(id);
		confirmBean.append(" ");
		// Each entry adds rc, tpc, day and page in that order, each followed by a space. For
		// example, id x with one entry gives "id=x rc=.. tpc=.. day=.. page=.. ". val must be set
		// before toString runs, because its length is read here.
		for (int i = 0; i < val.length; i++) {
			confirmBean.append("rc=");
			confirmBean.append(val[i].getRc());
			confirmBean.append(" ");
			confirmBean.append("tpc=");
			confirmBean.append(val[i].getTpc());
			confirmBean.append(" ");
			confirmBean.append("day=");
			confirmBean.append(val[i].getDay());
			confirmBean.append(" ");
			confirmBean.append("page=");
			confirmBean.append(val[i].getPage());
			confirmBean.append(" ");
		}
		return confirmBean.toString();
	}
}
