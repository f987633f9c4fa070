/*
 * Holds a list of Interval entries and a version string, both filled from a JSON object that has
 * an "IntervalList" array and an optional "version" key.
 */
package com.brivibex.chart.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartIntrevalList {
	private List<Interval> mIntervalList = new ArrayList<Interval>();
	private String version;

	public ChartIntrevalList() {

	}

	public List<Interval> getIntervalList() {
		return mIntervalList;
	}

	public void setIntervalList(List<Interval> mIntervalList) {
		this.mIntervalList = mIntervalList;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Replaces the whole list. A missing "IntervalList" array throws JSONException before anything
	 * changes, and JSONObject entries are parsed through Interval.fromJSON.
	 */
	public void fromJSON(JSONObject jsonObj) throws JSONException {

		JSONArray arrayIntervalList = jsonObj.getJSONArray("IntervalList");
		mIntervalList = new ArrayList<Interval>(arrayIntervalList.length());
		for (int i = 0; i < arrayIntervalList.length(); i++) {
			Object value = arrayIntervalList.get(i);
			if (value instanceof JSONObject) {
				Interval child = new Interval();
				child.fromJSON((JSONObject) value);
				mIntervalList.add(child);
			} else {
				// Any entry that is not a JSONObject is cast straight to Interval, so a value of
				// any other type ends in a ClassCastException.
				mIntervalList.add((Interval) value);
			}
		}
		// optString gives an empty string when "version" is absent.
		this.version = jsonObj.optString("version");
	}
}
