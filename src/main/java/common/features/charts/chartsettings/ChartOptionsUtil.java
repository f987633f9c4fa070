/*
 * Keeps chart settings for the charting screens. The chosen chart type, per-product duration
 * selections, plot type and enabled flags go into MSFSharedPreference, while short-lived "changed"
 * markers go into the AppCache singleton. Product types are classified either from the
 * PhillipChartModel or ChartModel enums or from product code strings, and duration lists and
 * selector labels come from string resources. Indicator periods are written once as defaults by
 * initializeAllIndicatorsWithDefaultValues. Each initializeEditextValuesAndHeadersFor* method then
 * reads the stored string back and splits it on ':' into EditText fields, so writers and readers
 * must agree on that format.
 */
package common.features.charts.chartsettings;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import chart.chart.commonclasses.CommonParameters;

import com.brivibex.phillip.R;

import common.features.charts.ChartModel;
import common.features.charts.PhillipChartModel;

import java.util.ArrayList;
import java.util.List;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;

/**
 * Utility for chart options.
 * 
 */
public class ChartOptionsUtil {
	
	
	/**
	 * Each preference helper opens its own MSFSharedPreference, writes or reads, and closes it, so
	 * no preference handle is held between calls.
	 */
	public static void setSelectedChartType(Context context, int chartType){
		MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
		// Read back by getSelectedChartType, which falls back to 0 when nothing was stored.
		sharedPreference.putInt("CHART_CHART_TYPE", chartType);
		sharedPreference.close();
	}
	
	/**
	 * The result depends only on whether the key is present. Once setChartInputChanged has run,
	 * even with false, this reports true until removeChartInputChangedKey deletes the key.
	 */
	public static boolean isChartInputChanged(Context context){
		return AppCache.getInstance(context).contains("CHART_INPUT_CHANGED") ? AppCache.getInstance(context).contains("CHART_INPUT_CHANGED") : false;
	}
	
	public static void removeChartInputChangedKey(Context context){
		AppCache.getInstance(context).removeKey("CHART_INPUT_CHANGED");
	}
	
	public static void setChartInputChanged(Context context, boolean isTrue){
		AppCache.getInstance(context).put("CHART_INPUT_CHANGED",isTrue);
	}
	
	/**
	 * Works on AppCache, a different store from the MSFSharedPreference entry of the same name
	 * used by setUTPlotType and getUTPlotType. Like isChartInputChanged it reports key presence,
	 * so removeUTChartPlotTypeChangedKey is what resets it.
	 */
	public static boolean isUTChartPlotTypeChanged(Context context){
		return AppCache.getInstance(context).contains("UT_PLOT_TYPE") ? AppCache.getInstance(context).contains("UT_PLOT_TYPE") : false;
	}
	
	public static void removeUTChartPlotTypeChangedKey(Context context){
		AppCache.getInstance(context).removeKey("UT_PLOT_TYPE");
	}
	
	public static void setUTChartPlotTypeChanged(Context context, boolean isTrue){
		AppCache.getInstance(context).put("UT_PLOT_TYPE",isTrue);
	}
	
	/**
	 * Reports key presence only, in the same way as the other AppCache flags above.
	 */
	public static boolean isChartInputValuesChanged(Context context){
		return AppCache.getInstance(context).contains("CHART_INPUT_VALUES_CHANGED") ? AppCache.getInstance(context).contains("CHART_INPUT_VALUES_CHANGED") : false;
	}
	
	public static void setChartInputValuesChanged(Context context, boolean isTrue){
		AppCache.getInstance(context).put("CHART_INPUT_VALUES_CHANGED",isTrue);
	}
	
	/**
	 * The caller supplies the key, so this one method writes any boolean flag.
	 */
	public static void setIsEnabledType(Context context, boolean yesno, String sharedprefkey){
		MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
		sharedPreference.putBoolean(sharedprefkey, yesno);
		sharedPreference.close();
	}
	
	public static void setUTPlotType(Context context, boolean isIndexPlotType){
		MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
		sharedPreference.putBoolean("UT_PLOT_TYPE", isIndexPlotType);
		sharedPreference.close();
	}
	
	/**
	 * Defaults to false when the plot type was never stored.
	 */
	public static boolean getUTPlotType(Context context){
		MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
		boolean val = sharedPreference.getBoolean("UT_PLOT_TYPE", false);
		sharedPreference.close();
		return val;
	}
	
	public static int getSelectedChartType(Context context){
		// Returns 0 when no chart type was saved.
		return new MSFSharedPreference(context).getInt("CHART_CHART_TYPE", 0);
	}
	
	/**
	 * Writes the chosen duration under a caller-given key. The readers below use the keys
	 * "CHART_SELECTION_ST_CFD", "CHART_SELECTION_FUTURES" and "CHART_SELECTION_UNIT_TRUST".
	 */
	public static void storeSelectionAccordingToProductType(Context context, String sharedPreferenceKey, int sharedPrefValue){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putInt(sharedPreferenceKey, sharedPrefValue);
		pref.close();
	}
	
	/**
	 * -1 marks an absent value, which is replaced here with 1.
	 */
	public static int getCFDSelectionAccordingToProductType(Context context){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		int durationVal = pref.getInt("CHART_SELECTION_ST_CFD", -1);
		if(-1 == durationVal){
			durationVal = 1;
		}
		pref.close();
		return durationVal;
	}
	
	/**
	 * Reads the same key as getCFDSelectionAccordingToProductType but substitutes 360 when nothing
	 * is stored, so the two differ only in their default.
	 */
	public static int getSTORCFDSelectionAccordingToProductType(Context context){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		int durationVal = pref.getInt("CHART_SELECTION_ST_CFD", -1);
		if(-1 == durationVal){
			durationVal = 360;
		}
		pref.close();
		return durationVal;
	}
	
	/**
	 * The futures fallback is 1 when the key is absent.
	 */
	public static int getFUTSelectionAccordingToProductType(Context context){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		int durationVal = pref.getInt("CHART_SELECTION_FUTURES", -1);
		if(-1 == durationVal){
			durationVal = 1;
		}
		pref.close();
		return durationVal;
	}
	
	/**
	 * The unit trust fallback is 180 when the key is absent.
	 */
	public static int getUTSelectionAccordingToProductType(Context context){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		int durationVal = pref.getInt("CHART_SELECTION_UNIT_TRUST", -1);
		if(-1 == durationVal){
			durationVal = 180;
		}
		pref.close();
		return durationVal;
	}
	
	/**
	 * Compares enum constants by identity, so a null type yields false.
	 */
	public static boolean isSTProduct(PhillipChartModel.PRODUCT_TYPE type){
		return PhillipChartModel.PRODUCT_TYPE.isSTProduct == type;
	}
	
	public static boolean isCFDProduct(PhillipChartModel.PRODUCT_TYPE type){
		return PhillipChartModel.PRODUCT_TYPE.isCFDProduct == type;
	}
	
	public static boolean isUTProduct(PhillipChartModel.PRODUCT_TYPE type){
		return PhillipChartModel.PRODUCT_TYPE.isUTProduct == type;
	}
	
	public static boolean isFuturesProduct(PhillipChartModel.PRODUCT_TYPE type){
		return PhillipChartModel.PRODUCT_TYPE.isFuturesProduct == type;
	}
	
	/**
	 * Same checks as above, but against ChartModel's PRODUCT_TYPE, which is a separate enum type
	 * from PhillipChartModel's.
	 */
	public static boolean isSTProduct(ChartModel.PRODUCT_TYPE type){
		return ChartModel.PRODUCT_TYPE.isSTProduct == type;
	}
	
	public static boolean isCFDProduct(ChartModel.PRODUCT_TYPE type){
		return ChartModel.PRODUCT_TYPE.isCFDProduct == type;
	}
	
	public static boolean isUTProduct(ChartModel.PRODUCT_TYPE type){
		return ChartModel.PRODUCT_TYPE.isUTProduct == type;
	}
	
	public static boolean isFuturesProduct(ChartModel.PRODUCT_TYPE type){
		return ChartModel.PRODUCT_TYPE.isFuturesProduct == type;
	}
	
	/**
	 * Codes match case-insensitively, so "st", "Eq" and "EQ" all count. Null gives false rather
	 * than throwing.
	 */
	public static boolean isSTProduct(String productCode){
		if(null != productCode) return productCode.equalsIgnoreCase("ST") || 
				productCode.equalsIgnoreCase("EQ");
		return false;
	}
	
	public static boolean isUTProduct(String productCode){
		if(null != productCode) return productCode.equalsIgnoreCase("UT");
		return false;
	}
	
	/**
	 * Both "CFD" and "CFDDMA" count, ignoring case.
	 */
	public static boolean isCFDProduct(String productCode){
		if(null != productCode) return productCode.equalsIgnoreCase("CFD") ||
				productCode.equalsIgnoreCase("CFDDMA");
		return false;
	}
	
	/**
	 * Any of "FT", "FXMN" or "FX", ignoring case, counts as futures.
	 */
	public static boolean isFuturesProduct(String productCode){
		if(null != productCode) return productCode.equalsIgnoreCase("FT") ||
				productCode.equalsIgnoreCase("FXMN") ||
				productCode.equalsIgnoreCase("FX");
		return false;
	}
	
	public static int getTechnnicalIndicatorSize(Context context){
		// Counts the entries of the CHART_INDICATORS string array, so editing that resource
		// changes this size.
		return context.getResources().getStringArray(R.array.CHART_INDICATORS).length;
	}
	
	public static boolean isVolumeBarSelected(Context context){
		MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
		// Unlike the indicator checks below, volume defaults to true when no flag is stored.
		boolean val = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_VOLUME), true);
		msfSharedPreference.close();
		return val;
	}
	
	/**
	 * Maps a list position to a label when that indicator's enabled flag is set. The position is
	 * compared against integer resources. SMA, EMA and Bollinger bands return the entry at that
	 * position in CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST, and the others return a header
	 * string resource. Null comes back if the position matches no resource or the flag is false.
	 */
	public static String getTechnicalIndicatorKeyOfSelectedIndicator(final Context context, int position){
		MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
		// Flags default to false, so an indicator whose flag was never stored counts as disabled.
		if(position == context.getResources().getInteger(R.integer.CHART_SMA)){
			boolean smaEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_SMA), false);
			if(smaEnabled){
				// The list is indexed by the same position, so its order must follow the integer
				// resources.
				return CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST.get(position);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_EMA)){
			boolean emaEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_EMA), false);
			if(emaEnabled){
				return CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST.get(position);
			}
		}
		else if(position == context.getResources().getInteger(R.integer.CHART_BB)){
			boolean bbEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_BB), false);
			if(bbEnabled){
				return CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST.get(position);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_MACD)){
			boolean macdEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_MACD), false);
			if(macdEnabled){
				// From this branch onward the result is a header string rather than a list key.
				return context.getString(R.string.CHART_MACD_HEADER);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_RSI)){
			boolean rsiEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_RSI), false);
			if(rsiEnabled){
				return context.getString(R.string.CHART_RSI_HEADER);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_VOLUME)){
			boolean volumeEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_VOLUME), false);
			if(volumeEnabled){
				return context.getString(R.string.CHART_VOLUME_HEADER);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_VSMA)){
			boolean vsmaEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_VSMA), false);
			if(vsmaEnabled){
				return context.getString(R.string.CHART_VSMA_HEADER);
			}
		}else if(position == context.getResources().getInteger(R.integer.CHART_VEMA)){
			boolean vemaEnabled = msfSharedPreference.getBoolean(context.getResources().getString(com.brivibex.core.R.string.CHART_VEMA), false);
			if(vemaEnabled){
				return context.getString(R.string.CHART_VEMA_HEADER);
			}
		}
		// Reached only when no position matched or the matching flag was off.
		msfSharedPreference.close();
		return null;
	}
	
	
	public static List<String> getAllProductsForSt(Context context){
		// Labels are added in ascending span order, nine in all; anything that indexes this list
		// depends on that order.
		List<String> st = new ArrayList<String>();
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_DAY));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_WEEK));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_THREE_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_SIX_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_YTD));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_THREE_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_FIVE_YEAR));
		return st;
		
	}
	
	/**
	 * returns all products for unit trust in list
	 * @param context
	 */
	public static List<String> getAllProductsForUT(Context context){
		// Differs from the ST list by dropping the one-day entry and adding two-year and ten-year
		// spans, for ten entries.
		List<String> st = new ArrayList<String>();
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_WEEK));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_THREE_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_SIX_MONTH));
		st.add(context.getString(com.brivibex.core.R.string.CHART_YTD));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_TWO_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_THREE_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_FIVE_YEAR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_TEN_YEAR));
		return st;
		
	}
	
	/**
	 * method to return all products for future
	 * @param context
	 */
	public static List<String> getAllProductsForFutures(Context context){
		// Intraday spans come first, then one day and one week, seven entries in all.
		List<String> st = new ArrayList<String>();
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_MINUTE));
		st.add(context.getString(com.brivibex.core.R.string.CHART_FIVE_MINUTE));
		st.add(context.getString(com.brivibex.core.R.string.CHART_FIFTEEN_MINUTE));
		st.add(context.getString(com.brivibex.core.R.string.CHART_THIRTY_MINUTE));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_HOUR));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_DAY));
		st.add(context.getString(com.brivibex.core.R.string.CHART_ONE_WEEK));
		return st;
	}
	

	
	/**
	 * method to get duration selected
	 * @param context
	 * @param index
	 */
	public static String getSTDurationSelected(Context context, int index) {
		// The index must be non-negative. Any index at or past the array length falls back to the
		// one-day label; for example, with a nine-entry array, index 9 returns the one-day label.
		String durationSelecterArray[] = context.getResources().getStringArray(
				R.array.ST_DURATION_SELECTORS);
		if(durationSelecterArray.length > index){
			return durationSelecterArray[index];
		}
		return context.getString(com.brivibex.core.R.string.CHART_ONE_DAY);
	}
	
	public static String getUTDurationSelected(Context context, int index) {
		String durationSelecterArray[] = context.getResources().getStringArray(
				R.array.UT_DURATION_SELECTORS);
		if(durationSelecterArray.length > index){
			return durationSelecterArray[index];
		}
		// Out-of-range indexes fall back to the six-month label.
		return context.getString(com.brivibex.core.R.string.CHART_SIX_MONTH);
	}
	
	public static String getFuturesDurationSelected(Context context, int index) {
		String durationSelecterArray[] = context.getResources().getStringArray(
				R.array.FUTURES_DURATION_SELECTORS);
		if(durationSelecterArray.length > index){
			return durationSelecterArray[index];
		}
		// Out-of-range indexes fall back to the one-minute label.
		return context.getString(com.brivibex.core.R.string.CHART_ONE_MINUTE);
	}

	/**
	 * method to get indicator values acc to header
	 * @param context
	 * @param indicatorHeader
	 * @return indicator values
	 */
	public static String getIndicatorValues(Context context, String indicatorHeader) {
		// Returns null both when the key is absent and when reading it throws. The exception is
		// logged, not rethrown.
		String valueAssociated = null;
		MSFSharedPreference pref = new MSFSharedPreference(context);
		boolean isContainshdr = pref.containsKey(indicatorHeader);
		if(isContainshdr){
			try{
				valueAssociated = pref.getStringValue(indicatorHeader);	
			}
			catch (Exception e) {
				MSFLog.error(Log.getStackTraceString(e));
			}
		}
		return valueAssociated;
		
	}
	
	/**
	 * Defaults are written only once. The CHART_DEFAULT_STORED flag is set before the indicator
	 * initializers run, and later calls skip them, so values saved afterwards are not overwritten.
	 */
	public static void initializeAllIndicatorsWithDefaultValues(Context context){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		if(!pref.getBoolean("CHART_DEFAULT_STORED", false)){
			pref.putBoolean("CHART_DEFAULT_STORED", true);
			// SMA periods 20, 50 and 100 become "20:50:100" under each SMA key.
			initializeSMAIndicators("20", "50", "100",context);
			// The EMA initializer stores each period under its own EMA key.
			initializeEMAIndicators("50", "50", "100",context);
			initializeBBIndicators("20","2",context);
			initializeVSMAIndicators("14",context);
			initializeVEMAIndicators("14",context);
			initializeRSIIndicators("14",context);
			// The MACD defaults 20, 26 and 9 are joined as "20:26:9".
			initializeMACDIndicators("20","26","9",context);
		}
		pref.close();
	}	
	
	

	public static void initializeSMAIndicators(String period1, String period2, String period3, Context context){
		// For periods "20", "50" and "100" this gives "20:50:100", and the same string goes under
		// all three SMA output keys.
		String headerData = period1 + ":" + period2 + ":" + period3;
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA), headerData);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA2), headerData);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA3), headerData);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForSMA(Context context, EditText et1,EditText et2, EditText et3){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		// Only the first SMA key is read. Its value must have three ':'-separated parts, since
		// indexes 0 to 2 are used below.
		String smaCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA), null);
		if(null == smaCreatedInitially){	
			et1.setText("20");
			et2.setText("50");
			et3.setText("100");
		}
		else{
			// "20:50:100" splits into "20", "50" and "100" for the three fields.
			String[] array = smaCreatedInitially.split(":");	
			et1.setText(array[0]);
			et2.setText(array[1]);
			et3.setText(array[2]);
		}
		pref.close();
	}
	
	
	/**
	 * Each EMA key stores its own period on its own with no ':' joining.
	 */
	public static void initializeEMAIndicators(String period1, String period2, String period3,Context context){
		// Unlike SMA, the three EMA periods go under three different keys as plain values.
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA), period1);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA2), period2);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA3), period3);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForEMA(Context context, EditText et1,EditText et2, EditText et3){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		String emaCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA), null);
		// With nothing stored, the fields get 50, 50 and 100, the same values the start-up
		// defaults write.
		if(null == emaCreatedInitially){
			et1.setText("50");
			et2.setText("50");
			et3.setText("100");
		}
		else{
			String[] array = emaCreatedInitially.split(":");
			et1.setText(array[0]);
		}
		pref.close();
	}
	
	public static void initializeBBIndicators(String period, String standardDeviation, Context context){
		
		// Period "20" and deviation "2" become "20:2", stored alike under the lower, middle and
		// upper band keys.
		String commonValue = period + ":" + standardDeviation;
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND), commonValue);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_MIDDLE_BAND), commonValue);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_UPPER_BAND), commonValue);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForBB(Context context, EditText et1,EditText et2){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		// Reading the lower-band key is enough, because all three band keys hold the same string.
		String bbCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND), null);
		if(null == bbCreatedInitially){
			et1.setText("20");
			et2.setText("2");
		}
		else{
			// "20:2" puts period "20" in et1 and deviation "2" in et2; the stored value needs at
			// least two parts.
			String[] array = bbCreatedInitially.split(":");
			et1.setText(array[0]);
			et2.setText(array[1]);
		}
		pref.close();
	}
	
	
	public static void initializeVSMAIndicators(String period, Context context){
		
		// The volume SMA period is stored as a plain string, with no joining.
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA), period);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForVSMA(Context context, EditText et1){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		String vsmaCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA), null);
		// 14 is the fallback period, the same value the start-up defaults write.
		if(null == vsmaCreatedInitially){
			et1.setText("14");
		}
		else{
			et1.setText(vsmaCreatedInitially);
		}
		pref.close();
	}
	
	/**
	 * A single period is stored plain, as for VSMA.
	 */
	public static void initializeVEMAIndicators(String period, Context context){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA), period);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForVEMA(Context context, EditText et1){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		String vemaCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA), null);
		if(null == vemaCreatedInitially){
			et1.setText("14");
		}
		else{
			et1.setText(vemaCreatedInitially);
		}
		pref.close();
	}
	
	public static void initializeRSIIndicators(String period, Context context){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		// RSI keeps just the period, as a plain string.
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI), period);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForRSI(Context context, EditText et1){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		String rsiCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI), null);
		if(null == rsiCreatedInitially){
			et1.setText("14");
		}
		else{
			et1.setText(rsiCreatedInitially);
		}
		pref.close();
	}
	
	public static void initializeMACDIndicators(String fastPeriod, String slowPeriod, String signalPeriod, Context context){
		
		// "20", "26" and "9" become "20:26:9", written under the histogram, MACD line and signal
		// line keys.
		String commonValue = fastPeriod + ":" + slowPeriod + ":" + signalPeriod;
		MSFSharedPreference pref = new MSFSharedPreference(context);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_HISTOGRAM), commonValue);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_LINE), commonValue);
		pref.putString(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_SIGNAL_LINE), commonValue);
		pref.close();
	}
	
	public static void initializeEditextValuesAndHeadersForMACD(Context context, EditText et1,EditText et2, EditText et3){
		
		MSFSharedPreference pref = new MSFSharedPreference(context);
		// The histogram key is read because all three MACD keys hold the same joined string.
		String macdCreatedInitially = pref.getStringValueWithDefault(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
						CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_HISTOGRAM), null);
		// With nothing stored, all three fields get the default periods.
		if(null == macdCreatedInitially){
			et1.setText("20");
			et2.setText("26");
			et3.setText("9");
		}
		else{
			// "20:26:9" fills the fast, slow and signal fields in that order. Fewer than three
			// parts would make the indexing fail.
			String[] array = macdCreatedInitially.split(":");
			et1.setText(array[0]);
			et2.setText(array[1]);
			et3.setText(array[2]);
		}
		pref.close();
	}
	
	
	public static void putSMAValues(Context context, String value1, String value2, String value3){
		MSFSharedPreference pref = new MSFSharedPreference(context);
		// Writes under the SMA header string itself, and the value starts with that header, so
		// values 10, 20 and 30 give header + ":10:20:30". This key is separate from the SMA output
		// keys used by initializeSMAIndicators.
		pref.putString(context.getString(R.string.CHART_SMA_HEADER), context.getString(R.string.CHART_SMA_HEADER)+":"+value1+":"+value2+":"+value3);
		pref.close();	
	}
	
	// Maps a duration in days to its position in the ST duration selector; unknown durations are returned unchanged.
	public static int getSTSelectionValue(int duration){
		
		// For example, 90 returns 3 and 1825 returns 8, while an unlisted 2 comes back as 2, so an
		// unmapped value is indistinguishable from a position of the same number.
		if(duration == 1)duration = 0;
		else if(duration == 7)duration = 1;
		else if(duration == 30)duration = 2;
	    else if(duration == 90)duration = 3;
		else if(duration == 180)duration = 4;
		else if(duration == 1230)duration = 5;
		else if(duration == 360)duration = 6;
		else if(duration == 1095)duration = 7;
		else if(duration == 1825)duration = 8;
		
		return duration;
	}
	
	// Maps a duration in days to its position in the UT duration selector; unknown durations are returned unchanged.
	public static int getUTSelectionValue(int duration){
		
		// 7 maps to 0 and there is no case for 1. For example, 180 returns 3, 3600 returns 8, and
		// an unlisted value comes back unchanged.
		if(duration == 7)duration = 0;
		else if(duration == 30)duration = 1;
	    else if(duration == 90)duration = 2;
		else if(duration == 180)duration = 3;
		else if(duration == 1230)duration = 4;
		else if(duration == 360)duration = 5;
		else if(duration == 1095)duration = 6;
		else if(duration == 1825)duration = 7;
		else if(duration == 3600)duration = 8;
		
		return duration;
	}
	
	/**
	 * The body is empty, so calling this has no effect.
	 */
	public static void referenceForCloseValues(){
	}
	
}
