/*
 * Computes an exponential moving average of volume with weight 2 / (period + 1), seeding the first
 * full window with its simple average and giving 0 before it. lastVEMAValue and the resume index
 * carry state between passes, so calculateOutputLists can append only new entries.
 * removeHistoryIndicesfromIndex truncates the output and takes the last kept value as the new
 * starting EMA.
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

public class VolumeWeightedExponentialMovingAverageIndicator extends
TechnicalIndicators {

	private List<Double> volumeExponentialMovingAverageList = new ArrayList();
	
	/**
	 * EMA at the last computed index, the input to the next step's formula.
	 */
	private double lastVEMAValue;
	
	/**
	 * Hides the inherited field of the same name, so the methods here read and write only this
	 * one.
	 */
	private int indexFromWhichDataShouldBeRemoved;
	
	public VolumeWeightedExponentialMovingAverageIndicator() 
	{
		// The base constructor has already set period 50; the next call replaces it.
		super();
		
		// setPeriod updates multiplierValue together with the period.
		this.setPeriod("14");
		this.technicalIndicatorType 					= CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_VOLUME;

		String chiefKey = this.getOutputIndicatorKey();
		
		this.outputIndicatorsKeysList 	= Arrays.asList(chiefKey);
		this.chiefIndicatorKey 			= chiefKey;
	}
	
	public String toString() {
		
		return "VolumeWeightedExponentialMovingAverageIndicator [toString()="
				+ super.toString() +  ", volumeExponentialMovingAverageList="
				+ volumeExponentialMovingAverageList + "]";
	}
	
	@Override
	public List<String> getLineIndicatorsOutputKeys()
	{
		return Arrays.asList(this.getOutputIndicatorKey());
	}
	
	@Override
	public List<String> getBarIndicatorsOutputKeys()
	{
		return null;
	}
	
	@Override
	public Map<String, List<Double>> getLineIndicatorsMap()
	{
		return this.getOutputIndicatorMap();
	}
	
	@Override
	public Map<String, List<Double>> getBarIndicatorsMap()
	{
		return null;
	}

	@Override
	public Map<String, List<Double>> getAllOutputListsMap()
	{
		return this.getOutputIndicatorMap();
	}
	
	public int getColorForLegend()
	{
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA);
	}
	
	public void removeHistoryIndicesfromIndex(int fromIndex, boolean shouldCalculateFromPreviousList)
	{
		List<Double> newArrayList = this.volumeExponentialMovingAverageList;
		
		ListRange range = new ListRange();
		range.location 	= fromIndex;
		range.length 	= newArrayList.size() - fromIndex;
		
		if (CommonFunctions.isRangeValidSize(range, newArrayList.size()))
		{
			List<Double> listToRemove = newArrayList.subList(range.location, range.getEndPosition());
			
			listToRemove.clear();
		}
		
		this.volumeExponentialMovingAverageList = newArrayList;
		
		// After truncation the last kept entry is the EMA just before fromIndex, which the next
		// pass builds on; if no entry is left, lastVEMAValue keeps its old value.
		if (this.volumeExponentialMovingAverageList.size() > 0)
		{
			this.lastVEMAValue = this.volumeExponentialMovingAverageList.get(this.volumeExponentialMovingAverageList.size() - 1).doubleValue();
		}
		
		this.indexFromWhichDataShouldBeRemoved = fromIndex;
		
	}

	@Override 
	protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(boolean ignorePrevious) 
	{
		this.lastVEMAValue = 0;
		this.indexFromWhichDataShouldBeRemoved = 0;

		super.initialCalculateOutputListWithshouldCalculateFromPreviousList(ignorePrevious);
	}
	
	@Override
	protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
		
		List<Double> tempList = new ArrayList();
		
		// Earlier outputs are kept only on an incremental pass; an initial pass starts at index 0
		// with an empty list.
		if (this.volumeExponentialMovingAverageList.size() > 0 && this.indexFromWhichDataShouldBeRemoved != 0)
		{
			tempList.addAll(this.volumeExponentialMovingAverageList);
		}	
		
		double lastVEMA = this.lastVEMAValue;
		double vEMAValue = 0.0;
		int period 						= Integer.parseInt(this.period);
		
		int startIndex 					= this.indexFromWhichDataShouldBeRemoved;
		
		for (int i = startIndex; i < this.volumeValuesList.size(); i++)
		{
			// The final false means the first full window is always seeded with its simple
			// average, whatever shouldCalculateFromPreviousList is.
			vEMAValue = this.calculateExponentialMovingAverageForList(
											this.volumeValuesList, 
											this.previousVolumeValuesList,
											i, 
											period, 
											lastVEMA,
											this.multiplierValue,
											false,
											shouldCalculateFromPreviousList, 
											false);
			
			// With period 14 the weight is 2/15, so a volume of 150 after an EMA of 120 gives 120
			// + 30 * 2/15 = 124.
			lastVEMA = vEMAValue;
			
			tempList.add(vEMAValue);
		}
		
		// Storing the list size makes the next incremental pass start at the first new volume
		// value.
		this.indexFromWhichDataShouldBeRemoved 	= this.volumeValuesList.size();		
		this.lastVEMAValue 						= lastVEMA;
		this.volumeExponentialMovingAverageList = tempList;
		
	}
	
	private String getOutputIndicatorKey()
	{
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA);
	}
	
	private Map<String, List<Double>> getOutputIndicatorMap()
	{
		Map<String, List<Double>> outputMap = new HashMap<String, List<Double>>();
		
		outputMap.put(this.getOutputIndicatorKey(), this.volumeExponentialMovingAverageList);
		
		return outputMap;
	}
	
	/**
	 * Leaves lastVEMAValue unchanged; only an initial calculation resets it to 0.
	 */
	public void clearIndicator()
	{
		super.clearIndicator();
		
		this.volumeExponentialMovingAverageList = new ArrayList();
	}

}
