/*
 * Holds a parsed subscribe reply, which is an id and an array of SubscribeReturnValues, each with
 * its own Items array. toString renders them all as one line of space-separated key=value pairs.
 */
package com.renvivo.pmp.bean;

/**
 * 
 * 项目名称:PMPAPI
 * 类名称:SubscribeReturnBean
 * 类描述:用来接收Subscribe返回的Json串
 */
public class SubscribeReturnBean {
	/**收到的id:{@link SUB_AND_QUERY_ID}*/
	private String id;
	/**	返回的数据	*/
	private SubscribeReturnValues[] subscribeReturnValues;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**	返回的数据	*/
	public SubscribeReturnValues[] getSubscribeReturnValues() {
		return subscribeReturnValues;
	}
	/**	返回的数据	*/
	public void setSubscribeReturnValues(SubscribeReturnValues[] subscribeReturnValues) {
		this.subscribeReturnValues = subscribeReturnValues;
	}
	@Override
	public String toString(){
		StringBuffer subscribeBean = new StringBuffer();
		subscribeBean.append("id=");
		subscribeBean.append(id);
		subscribeBean.append(" ");
		// Unlike the query reply, a subscribe value prints only rc and tpc before its items, with
		// no day or page header. The array and each value's items must be set before toString is
		// called.
		for (int i = 0; i < subscribeReturnValues.length; i++) {
			subscribeBean.append("rc=");
			subscribeBean.append(subscribeReturnValues[i].getRc());
			subscribeBean.append(" ");

			subscribeBean.append("tpc=");
			subscribeBean.append(subscribeReturnValues[i].getTpc());
			subscribeBean.append(" ");

			// Each item adds fmt, item, page and val, so page= appears only at item level in this
			// output.
			Items[] item = subscribeReturnValues[i].getItem();
			for (int j = 0; j < item.length; j++) {
				subscribeBean.append("fmt=");
				subscribeBean.append(item[j].getFmt());
				subscribeBean.append(" ");

				subscribeBean.append("item=");
				subscribeBean.append(item[j].getItem());
				subscribeBean.append(" ");

				subscribeBean.append("page=");
				subscribeBean.append(item[j].getPage());
				subscribeBean.append(" ");

				subscribeBean.append("val=");
				subscribeBean.append(item[j].getVal());
				subscribeBean.append(" ");
			}
		}
		return subscribeBean.toString();
	}
}
