/*
 * Serializable bean for one indicator output with three strings: line type, key and plot type.
 * fromJSON reads them and toJSONObject writes them back under the same key names.
 */
package com.brivibex.chart.json;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OutputList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String linetype;
	private String key;
	private String plottype;

	public OutputList() {

	}

	public String getLinetype() {
		return linetype;
	}

	public void setLinetype(String linetype) {
		this.linetype = linetype;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPlottype() {
		return plottype;
	}

	public void setPlottype(String plottype) {
		this.plottype = plottype;
	}

	/**
	 * In org.json, put with a null value removes the key, so fields that were never set are left
	 * out of the result.
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("linetype", this.linetype);
		jsonObj.put("key", this.key);
		jsonObj.put("plottype", this.plottype);
		return jsonObj;
	}

	/**
	 * optString turns missing keys into empty strings. A bean filled here and then written with
	 * toJSONObject therefore emits all three keys, with "" where a key was absent.
	 */
	public void fromJSON(JSONObject jsonObj) throws JSONException {

		this.linetype = jsonObj.optString("linetype");
		this.key = jsonObj.optString("key");
		this.plottype = jsonObj.optString("plottype");
	}

	private void readObject(ObjectInputStream aInputStream)
			throws ClassNotFoundException, IOException {
		// Default deserialization restores the three strings as they were written.
		aInputStream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream aOutputStream)
			throws IOException {
		aOutputStream.defaultWriteObject();
	}

	/**
	 * Leaves every field null when the stream carries no data for this class.
	 */
	@SuppressWarnings("unused")
	private void readObjectNoData() throws ObjectStreamException {
	}
}
