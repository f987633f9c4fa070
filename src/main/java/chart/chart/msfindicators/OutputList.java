package chart.chart.msfindicators;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one output entry. The JSON keys are the lowercase "key", "linetype" and
 * "plottype", and any missing key leaves its field null.
 */
public class OutputList {
	@SerializedName("key")
	@Expose
	private String key;
	@SerializedName("linetype")
	@Expose
	private String linetype;
	@SerializedName("plottype")
	@Expose
	private String plottype;

	/**
	 * @return The key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key
	 *            The key
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return The linetype
	 */
	public String getLinetype() {
		return linetype;
	}

	/**
	 * @param linetype
	 *            The linetype
	 */
	public void setLinetype(String linetype) {
		this.linetype = linetype;
	}

	/**
	 * @return The plottype
	 */
	public String getPlottype() {
		return plottype;
	}

	/**
	 * @param plottype
	 *            The plottype
	 */
	public void setPlottype(String plottype) {
		this.plottype = plottype;
	}

}
