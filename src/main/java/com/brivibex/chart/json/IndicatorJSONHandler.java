/*
 * Turns an indicator-list JSON string into a Hashtable of IndicatorData keyed by indicator name.
 * IndicatorList.fromJSON parses the whole tree first, and each Indicator's outputs and inputs are
 * then passed to IndicatorData setters.
 */
package com.brivibex.chart.json;

import android.util.Log;

import com.brivibex.chart.util.MSFLog;
import com.brivibex.chart.xml.IndicatorData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parses the JSON and populates the indicators hash table
 */

public class IndicatorJSONHandler {
	public IndicatorJSONHandler() {

	}

	/**
	 * parses the JSON string to map; parse errors are logged
	 * 
	 * @param paString the indicator list JSON
	 * @return the indicators keyed by name
	 */
	public Hashtable parser(String paString) {
		Hashtable result = new Hashtable();
		IndicatorList indicatorList = new IndicatorList();
		try {
			// A parse failure here throws before the loop adds anything, so the caught exception
			// leaves the returned table empty.
			indicatorList.fromJSON(new JSONObject(paString));
			Indicator indicator = null;
			for (Iterator iterator = indicatorList.getIndicatorList().iterator(); iterator
					.hasNext();) {

				indicator = (Indicator) iterator.next();
				List inputList = indicator.getInputList();
				List outputList = indicator.getOutputList();

				IndicatorData indicatorData = new IndicatorData();
				indicatorData.setCategory(indicator.getCategory());
				indicatorData.setDescription(indicator.getDescription());

				OutputList outList = null;
				// The update clause passes each entry's plot type after the body has passed its
				// key and line type. An empty output list calls none of these setters.
				for (Iterator outlistIterator = outputList.iterator(); outlistIterator
						.hasNext(); indicatorData.setOutputPlotType(outList
						.getPlottype())) {
					outList = (OutputList) outlistIterator.next();
					indicatorData.setOutputKey(outList.getKey());
					indicatorData.setOutputLineType(outList.getLinetype());
				}

				InputList inList = null;
				// Works like the output loop: the input type is set in the update clause after
				// each entry's default, description and name.
				for (Iterator inlistIterator = inputList.iterator(); inlistIterator
						.hasNext(); indicatorData.setInputType(inList.getType())) {

					inList = (InputList) inlistIterator.next();

					indicatorData.setInputDefault(inList.getDefaultValue());
					indicatorData
							.setInputDescription(inList.getDescription());
					indicatorData.setInputName(inList.getName());
				}

				indicatorData.setName(indicator.getName());
				// Hashtable.put replaces any earlier entry with the same name, so a later
				// duplicate indicator wins.
				result.put(indicator.getName(), indicatorData);

			}

		} catch (JSONException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		return result;
	}

}
