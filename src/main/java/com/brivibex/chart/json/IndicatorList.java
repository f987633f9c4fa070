/*
 * Parses the top-level "IndicatorList" JSON array into Indicator beans. Each entry that is a
 * JSONObject is handed to Indicator.fromJSON.
 */
package com.brivibex.chart.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorList {
	private List<Indicator> IndicatorList = new ArrayList<Indicator>();

	public IndicatorList() {

	}

	public List<Indicator> getIndicatorList() {
		return IndicatorList;
	}

	public void setIndicatorList(List<Indicator> indicatorList) {
		IndicatorList = indicatorList;
	}

	// this methods converts the given json object to bean objects
	public void fromJSON(JSONObject jsonObj) throws JSONException {

		// A missing "IndicatorList" key throws JSONException. The list is then replaced wholesale,
		// with its capacity sized to the array length.
		JSONArray arrayIndicatorList = jsonObj.getJSONArray("IndicatorList");
		IndicatorList = new ArrayList<Indicator>(
				arrayIndicatorList.length());
		for (int i = 0; i < arrayIndicatorList.length(); i++) {
			Object value = arrayIndicatorList.get(i);
			if (value instanceof JSONObject) {
				Indicator child = new Indicator();
				child.fromJSON((JSONObject) value);
				IndicatorList.add(child);
			} else if (value instanceof Indicator) {
				// Entries that are already Indicator objects are added without parsing.
				IndicatorList.add((Indicator) value);
			} else {
				// Any other entry type stops parsing and reports its index, so the list holds only
				// the entries parsed before it.
				throw new JSONException("IndicatorList[" + i + "] is not a JSONObject.");
			}
		}
	}
}
