/*
 * Computes three simple moving averages over inputPriceValuesList, using the periods in period,
 * period2 and period3, and exposes them under three output keys with matching legend colours. For
 * each price the add step updates one running sum per period through
 * calculateSimpleMovingSumForList and averages it with calculateMeanForTotal, so each new value
 * reuses the sum from the step before.
 * initialCalculateOutputListWithshouldCalculateFromPreviousList zeroes the sums and the start
 * index before a full run. removeHistoryIndicesfromIndex trims each list from an index, recomputes
 * the positive sums and moves the start index back so the next add resumes there.
 */
package chart.chart.technicalindicators;

import chart.chart.commonclasses.CommonFunctions;
import chart.chart.commonclasses.CommonParameters;
import chart.chart.commonclasses.ListRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleMovingAverageIndicator extends TechnicalIndicators {
	/**
	 * Running totals carried between add calls, one per period; 0 means not yet started, and
	 * removeHistoryIndicesfromIndex recomputes only values above 0.
	 */
	private double lastSumValue;
	private double lastSumValue2;
	private double lastSumValue3;
	
	private List<Double> simpleMovingAverageList = new ArrayList<Double>();
	private List<Double> simpleMovingAverageList2 = new ArrayList<Double>();
	private List<Double> simpleMovingAverageList3 = new ArrayList<Double>();
	
	/**
	 * Second and third periods, public strings parsed with Integer.parseInt on each calculation; a
	 * non-numeric value throws NumberFormatException.
	 */
	public String period2;
	public String period3;

	public SimpleMovingAverageIndicator() {
		super();
		period = "20";
		period2 = "50";
		period3 = "100";
		// Marks the indicator as having several legend entries; the key list below,
		// getMultipleColorForLegend and getAllOutputListsMap all keep the order SMA, SMA2, SMA3.
		isMultipleLegend = true;
		technicalIndicatorType = CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_INLINE;
		outputIndicatorsKeysList = Arrays.asList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA),
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA2),
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA3));
	}

	public String toString(){
		return "SimpleMovingAverageIndicator [toString()=" + super.toString() + ", simpleMovingAverageList=" +simpleMovingAverageList + "]";
	}
	
	/**
	 * The line and bar getters all return null; the three averages can be reached only through
	 * getAllOutputListsMap.
	 */
	public List<String> getLineIndicatorsOutputKeys() {
		return null;
	}

	public Map<String, List<Double>> getLineIndicatorsMap() {
		return null;
	}

	public List<String> getBarIndicatorsOutputKeys() {
		return null;
	}

	public Map<String, List<Double>> getBarIndicatorsMap() {
		return null;
	}
	
	public Map<String, List<Double>> getAllOutputListsMap() {
		// A fresh map on each call holding the list fields themselves, keyed by the same three
		// output names as outputIndicatorsKeysList.
		Map<String, List<Double>> map = new HashMap<String, List<Double>>();
		map.put(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA), simpleMovingAverageList);
		map.put(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA2), simpleMovingAverageList2);
		map.put(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA3), simpleMovingAverageList3);
		return map;
	}


	public String getInputElementsStringToAddInLegends(){
		// With the default periods this gives (20,50,100).
		return "(" + period + "," + period2 + "," + period3 + ")";
	}
	
	@Override
	public int getColorForLegend() {
		CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME indicatorOutputName = CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA;
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(indicatorOutputName);
	}

	@Override
	public List<Integer> getMultipleColorForLegend() {
		// Colours are added in the same order as the output keys, so position n matches the n-th
		// average.
		List<Integer> listToReturn = new ArrayList<Integer>();
		listToReturn.add(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA));
		listToReturn.add(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA2));
		listToReturn.add(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA3));
		return listToReturn;
	}

	public Map<String, String> getInputMap(){
		Map<String, String> map = new HashMap<String, String>();
		// Maps each period input name to its current string value, unparsed.
		map.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD), period);
		map.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD2), period2);
		map.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD3), period3);
		return map;
	}
	
	public void removeHistoryIndicesfromIndex(int index, boolean removeLastContinousData){
		// One range object serves all three lists: location stays at index and only the length is
		// recomputed from each list's size, e.g. sizes 40, 40, 40 and index 35 each give length 5.
		ListRange rangeToRemove = new ListRange();
	    rangeToRemove.location = index;
	    rangeToRemove.length = simpleMovingAverageList.size() - index;
		
	    if (CommonFunctions.isRangeValidSize(rangeToRemove, simpleMovingAverageList.size())) {
			simpleMovingAverageList.subList(rangeToRemove.location, rangeToRemove.getEndPosition()).clear();
	    }
		
	    //for simpleMovingAverageList2 & simpleMovingAverageList3
		rangeToRemove.length = simpleMovingAverageList2.size() - index;
	    if (CommonFunctions.isRangeValidSize(rangeToRemove, simpleMovingAverageList2.size())) {
			simpleMovingAverageList2.subList(rangeToRemove.location, rangeToRemove.getEndPosition()).clear();
	    }
	    
	    rangeToRemove.length = simpleMovingAverageList3.size() - index;
	    if (CommonFunctions.isRangeValidSize(rangeToRemove, simpleMovingAverageList3.size())) {
			simpleMovingAverageList3.subList(rangeToRemove.location, rangeToRemove.getEndPosition()).clear();
	    }
	    
	    //previously calculated total
		if(lastSumValue > 0) {
			// Positive sums are recomputed for the cut at index by
			// calculateSumForListForDataValues, which also receives the period and
			// removeLastContinousData; its result replaces the stored sum.
			lastSumValue = calculateSumForListForDataValues(inputPriceValuesList, previousInputPriceValuesList, index, lastSumValue, Integer.parseInt(period), removeLastContinousData);
		}
		if(lastSumValue2 > 0) {
			lastSumValue2 = calculateSumForListForDataValues(inputPriceValuesList, previousInputPriceValuesList, index, lastSumValue2, Integer.parseInt(period2), removeLastContinousData);
		}
		if(lastSumValue3 > 0) {
			lastSumValue3 = calculateSumForListForDataValues(inputPriceValuesList, previousInputPriceValuesList, index, lastSumValue3, Integer.parseInt(period3), removeLastContinousData);
		}
	    
	    // The next add call starts from this index, so only the trimmed tail is recomputed.
	    indexFromWhichDataShouldBeRemoved = index;
	}

	
	@Override
	protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
		// Zeroing the sums and the start index before delegating makes the add step begin with
		// empty lists and build every sum from the first price.
		lastSumValue = 0;
		lastSumValue2 = 0;
		lastSumValue3 = 0;
		indexFromWhichDataShouldBeRemoved = 0;
		addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(shouldCalculateFromPreviousList);
	}

	protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
		List<Double> simpleMovingAverageListTmp = new ArrayList<Double>(); 
		List<Double> simpleMovingAverageListTmp2 = new ArrayList<Double>(); 
		List<Double> simpleMovingAverageListTmp3 = new ArrayList<Double>(); 

		// Old values are carried over only when resuming from a nonzero index, so a start index of
		// 0 rebuilds each list from scratch.
		if(simpleMovingAverageList.size() > 0 && indexFromWhichDataShouldBeRemoved != 0) {
			simpleMovingAverageListTmp.addAll(simpleMovingAverageList);
		}
		if(simpleMovingAverageList2.size() > 0 && indexFromWhichDataShouldBeRemoved != 0) {
			simpleMovingAverageListTmp2.addAll(simpleMovingAverageList2);
		}
		if(simpleMovingAverageList3.size() > 0 && indexFromWhichDataShouldBeRemoved != 0) {
			simpleMovingAverageListTmp3.addAll(simpleMovingAverageList3);
		}
		
		int periodInt = Integer.parseInt(period);
	    int periodInt2 = Integer.parseInt(period2);
	    int periodInt3 = Integer.parseInt(period3);

		// Each pass appends one value to every list, so all three grow by the same count; the
		// running sum returned for each period is stored back and fed into the next pass.
		for(int listCntr = indexFromWhichDataShouldBeRemoved; listCntr < inputPriceValuesList.size(); listCntr++){
			lastSumValue = calculateSimpleMovingSumForList(inputPriceValuesList, previousInputPriceValuesList, listCntr, periodInt, lastSumValue, false, shouldCalculateFromPreviousList);
		    double average = calculateMeanForTotal(lastSumValue, periodInt);
		    simpleMovingAverageListTmp.add(average);
		    
		    lastSumValue2 = calculateSimpleMovingSumForList(inputPriceValuesList, previousInputPriceValuesList, listCntr, periodInt2, lastSumValue2, false, shouldCalculateFromPreviousList);
		    double average2 = calculateMeanForTotal(lastSumValue2, periodInt2);
		    simpleMovingAverageListTmp2.add(average2);
		    
		    lastSumValue3 = calculateSimpleMovingSumForList(inputPriceValuesList, previousInputPriceValuesList, listCntr, periodInt3, lastSumValue3, false, shouldCalculateFromPreviousList);
		    double average3 = calculateMeanForTotal(lastSumValue3, periodInt3);
		    simpleMovingAverageListTmp3.add(average3);
		}

		// Marks all prices as processed; the new lists replace the fields only after the loop
		// finishes.
		indexFromWhichDataShouldBeRemoved = inputPriceValuesList.size();
	    simpleMovingAverageList = simpleMovingAverageListTmp;
	    simpleMovingAverageList2 = simpleMovingAverageListTmp2;
	    simpleMovingAverageList3 = simpleMovingAverageListTmp3;
	}

	public void clearIndicator(){
		// Replaces the three lists with new empty ones after the base class has cleared its own
		// state.
		super.clearIndicator();
		simpleMovingAverageList = new ArrayList<Double>();
		simpleMovingAverageList2 = new ArrayList<Double>();
		simpleMovingAverageList3 = new ArrayList<Double>();
	}

	@Override
	protected void calculateMultiplier() {
	}
		
	public void setPeriod2(String periodForIndicator2) {
		// Stored as given and parsed only when the next calculation runs.
		period2 = periodForIndicator2;
	}
	
	public void setPeriod3(String periodForIndicator3) {
		period3 = periodForIndicator3;
	}
}
