/*
 * Holds a parsed query reply, which is an id and an array of QueryReturnValues, each carrying its
 * own Items array. toString walks both levels and flattens them into one line of space-separated
 * key=value pairs.
 */
package com.renvivo.pmp.bean;

/**
 * 
 * 项目名称:PMPAPI
 * 类名称:QueryReturnBean
 * 类描述:用来接收Query返回的Json串
 */
public class QueryReturnBean {
	/**
	 * 接收到的id:{@link SUB_AND_QUERY_ID}
	 */
	private String id;
	/**	返回的数据	*/
	private QueryReturnValues[] queryReturnValues;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**	返回的数据	*/
	public QueryReturnValues[] getQueryReturnValues() {
		return queryReturnValues;
	}

	/**	返回的数据	*/
	public void setQueryReturnValues(QueryReturnValues[] queryReturnValues) {
		this.queryReturnValues = queryReturnValues;
	}


	@Override
	public String toString() {
		StringBuffer queryBean = new StringBuffer();
		queryBean.append("id=");
		queryBean.append(id);
		queryBean.append(" ");
		// For each value, the header fields rc, tpc, day and page come first, followed by the
		// fields of every item in that value. queryReturnValues and each value's item array must
		// be non-null when this runs.
		for (int i = 0; i < queryReturnValues.length; i++) {
			queryBean.append("rc=");
			queryBean.append(queryReturnValues[i].getRc());
			queryBean.append(" ");

			queryBean.append("tpc=");
			queryBean.append(queryReturnValues[i].getTpc());
			queryBean.append(" ");

			queryBean.append("day=");
			queryBean.append(queryReturnValues[i].getDay());
			queryBean.append(" ");

			queryBean.append("page=");
			queryBean.append(queryReturnValues[i].getPage());
			queryBean.append(" ");

			// Each item prints fmt, item, page and val. A value with two items adds eight pairs
			// after its header, so an item's page= pair follows the value's own page= pair in the
			// output.
			Items[] item = queryReturnValues[i].getItem();
			for (int j = 0; j < item.length; j++) {
				queryBean.append("fmt=");
				queryBean.append(item[j].getFmt());
				queryBean.append(" ");

				queryBean.append("item=");
				queryBean.append(item[j].getItem());
				queryBean.append(" ");

				queryBean.append("page=");
				queryBean.append(item[j].getPage());
				queryBean.append(" ");

				queryBean.append("val=");
				queryBean.append(item[j].getVal());
				queryBean.append(" ");

			}
			
		}
		return queryBean.toString();

	}
}
