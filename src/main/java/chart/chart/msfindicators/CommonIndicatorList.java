/*
 * Keeps two separate Indicator lists, one for overlay indicators and one for chart indicators,
 * each starting empty; only the overlay list can be replaced, through setIndicatorList.
 */
package chart.chart.msfindicators;

import com.brivibex.chart.json.Indicator;

import java.util.ArrayList;
import java.util.List;

public class CommonIndicatorList {
	private List<Indicator> overLaytIndicatorList = new ArrayList<Indicator>();
	private List<Indicator> chartIndicatorList = new ArrayList<Indicator>();

	public List<Indicator> getOverLayIndicatorList() {
		return overLaytIndicatorList;
	}

	public void setIndicatorList(List<Indicator> overLaytIndicatorList) {
		this.overLaytIndicatorList = overLaytIndicatorList;
	}

	public List<Indicator> getChartIndicatorList() {
		return chartIndicatorList;
	}
}
