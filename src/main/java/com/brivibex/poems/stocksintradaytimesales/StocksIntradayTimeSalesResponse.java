/*
 * Response bean, built on BaseResponse, that carries two Pmp string values, a list of TimeSale
 * entries and a total page count.
 */
package com.brivibex.poems.stocksintradaytimesales;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StocksIntradayTimeSalesResponse extends BaseResponse {
	private String PmpFID;
	private String PmpTopic;
	/**
	 * Starts as an empty ArrayList, so getTimeSales returns a non-null list until setTimeSales is
	 * given null.
	 */
	private List<TimeSale> timeSales=new ArrayList<TimeSale>();
	private Integer totalPage;

	public String getPmpFID() {
		return PmpFID;
	}
	public String getPmpTopic() {
		return PmpTopic;
	}
	
	public List<TimeSale> getTimeSales() {
		return timeSales;
	}
	public Integer getTotalPage() {
		return totalPage;
	}
	
	
	public void setPmpFID(String pmPFID) {
		this.PmpFID = pmPFID;
	}
	public void setPmpTopic(String pmPTopic) {
		this.PmpTopic = pmPTopic;
	}
	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * getTimeSales.
	 */
	public void setTimeSales(List<TimeSale> timeSale) {
		this.timeSales = timeSale;
	}
	public void setTotalPage(Integer totalpage) {
		this.totalPage = totalpage;
	}
}
