/*
 * Serializable bean for one indicator: a name, description and category, plus lists of OutputList
 * and InputList entries. fromJSON fills all of these from one JSON object, and the custom
 * serialization hooks defer to default field serialization.
 */
package com.brivibex.chart.json;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Indicator implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String description;
	private String category;
	private List<OutputList> mOutputList = new ArrayList<OutputList>();
	private List<InputList> mInputList = new ArrayList<InputList>();

	public Indicator() {

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<OutputList> getOutputList() {
		return mOutputList;
	}

	public void setOutputList(List<OutputList> mOutputList) {
		this.mOutputList = mOutputList;
	}

	public List<InputList> getInputList() {
		return mInputList;
	}

	public void setInputList(List<InputList> mInputList) {
		this.mInputList = mInputList;
	}

	/**
	 * The three text fields come from optString, so a missing key becomes an empty string. Both
	 * arrays are required, and a missing one throws JSONException. The fields are assigned in
	 * order, so if "InputList" fails, the text fields and mOutputList already hold the new values.
	 */
	public void fromJSON(JSONObject jsonObj) throws JSONException {

		this.name = jsonObj.optString("name");
		this.description = jsonObj.optString("description");
		this.category = jsonObj.optString("category");

		JSONArray arrayOutputList = jsonObj.getJSONArray("OutputList");
		mOutputList = new ArrayList<OutputList>(arrayOutputList.length());
		for (int i = 0; i < arrayOutputList.length(); i++) {
			Object value = arrayOutputList.get(i);
			if (value instanceof JSONObject) {
				OutputList child = new OutputList();
				child.fromJSON((JSONObject) value);
				mOutputList.add(child);
			} else if (value instanceof OutputList) {
				mOutputList.add((OutputList) value);
			} else {
				// Any other value aborts parsing with its index, for example "OutputList[2] is not
				// a JSONObject."
				throw new JSONException("OutputList[" + i + "] is not a JSONObject.");
			}
		}
		JSONArray arrayInputList = jsonObj.getJSONArray("InputList");
		mInputList = new ArrayList<InputList>(arrayInputList.length());
		for (int i = 0; i < arrayInputList.length(); i++) {
			Object value = arrayInputList.get(i);
			if (value instanceof JSONObject) {
				InputList child = new InputList();
				child.fromJSON((JSONObject) value);
				mInputList.add(child);
			} else if (value instanceof InputList) {
				mInputList.add((InputList) value);
			} else {
				// Follows the same rule as the output loop and names the failing InputList index.
				throw new JSONException("InputList[" + i + "] is not a JSONObject.");
			}
		}
	}

	private void readObject(ObjectInputStream aInputStream)
			throws ClassNotFoundException, IOException {
		// Only the default field reading is done, so serialized fields are restored unchanged.
		aInputStream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream aOutputStream)
			throws IOException {
		aOutputStream.defaultWriteObject();
	}

	/**
	 * Empty body, so when the stream has no data for this class, the fields keep their initial
	 * values: empty lists and null strings.
	 */
	@SuppressWarnings("unused")
	private void readObjectNoData() throws ObjectStreamException {
	}
}
