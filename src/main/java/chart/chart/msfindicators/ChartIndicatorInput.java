/*
 * Holds the indicator entries that Gson maps to and from a JSON object under the key
 * "IndicatorList", with static helpers that write an instance as JSON and parse JSON back into an
 * instance, each using a fresh default Gson.
 */
package chart.chart.msfindicators;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChartIndicatorInput {
	@SerializedName("IndicatorList")
	@Expose
	private List<IndicatorList> indicatorList = new ArrayList<IndicatorList>();

	/**
	 * @return The indicatorList
	 */
	public List<IndicatorList> getIndicatorList() {
		return indicatorList;
	}

	/**
	 * @param indicatorList
	 *            The indicatorList
	 */
	public void setIndicatorList(List<IndicatorList> indicatorList) {
		this.indicatorList = indicatorList;
	}

	public static String convertToGsonString(ChartIndicatorInput chartIndicator) {
		Gson gson = new Gson();
		return gson.toJson(chartIndicator);
	}

	public static ChartIndicatorInput getTradeGsonString(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json,
				ChartIndicatorInput.class);
	}

}
