/*
 * Computes a simple moving average of volume: each output is the sum of the last period volume
 * values divided by period, and is 0 until a full window exists. The running sum in lastSumValue
 * and the resume index let calculateOutputLists append only new entries.
 * removeHistoryIndicesfromIndex truncates the output and rolls the sum back, so the next pass
 * recomputes from that index. The single output list is exposed under one key as a line indicator.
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

public class VolumeMovingAverageIndicator extends TechnicalIndicators {

	private List<Double> volumeMovingAverageList;
	
	/**
	 * Hides the inherited field of the same name, so the methods here read and write only this
	 * one.
	 */
	private int indexFromWhichDataShouldBeRemoved;
	
	/**
	 * Sum of the window ending at the last computed index, fed into each sliding step.
	 */
	private double lastSumValue;
	
	public VolumeMovingAverageIndicator()  {
		super();
		// Set directly rather than through setPeriod; the override of calculateMultiplier below
		// does nothing, so no multiplier is kept.
		this.period = "14";
		
		this.volumeMovingAverageList = new ArrayList();
		
		this.technicalIndicatorType = CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_VOLUME;
		
		String chiefKey = this.getOutputIndicatorKey();
		
		this.outputIndicatorsKeysList 	= Arrays.asList(chiefKey);
		this.chiefIndicatorKey 			= chiefKey;

	}

	
	public String toString() {
		return "VolumeMovingAverageIndicator [toString()=" + super.toString()
				+ ", volumeMovingAverageList="+ volumeMovingAverageList + "]";
	}
	
	//Inherited technical indicator methods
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
	public Map<String, List<Double>> getBarIndicatorsMap()
	{
		return null;
	}
	
	
	@Override 
	public Map<String, List<Double>> getLineIndicatorsMap()
	{
		return this.getOutputIndicatorMap();
	}

	public Map<String, List<Double>> getAllOutputListsMap() {
		return this.getOutputIndicatorMap();
	}
	
	public int getColorForLegend()
	{
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA);
	}
	
	
	/**
	 * Must run while volumeValuesList still holds the values from fromIndex on, because
	 * calculateSumForListForDataValues subtracts them to recover the sum of the window ending at
	 * fromIndex - 1. The output list is shortened in place through its subList view.
	 */
	public void removeHistoryIndicesfromIndex(int fromIndex, boolean shouldCalculateFromPreviousList)
	{
		List<Double> newArrayList = this.volumeMovingAverageList;
		
		ListRange range = new ListRange();
		range.location 	= fromIndex;
		range.length 	= newArrayList.size() - fromIndex;
		
		if (CommonFunctions.isRangeValidSize(range, newArrayList.size()))
		{
			List<Double> listToRemove = newArrayList.subList(range.location, range.getEndPosition());
			
			listToRemove.clear();
		}
		
		this.volumeMovingAverageList = newArrayList;
		
		// A sum of 0 is left as it is; the rollback runs only for a positive sum.
		if (this.lastSumValue > 0)
		{
			this.lastSumValue = this.calculateSumForListForDataValues(
					this.volumeValuesList, 
					this.previousVolumeValuesList, 
					fromIndex, 
					this.lastSumValue,
					Integer.parseInt(this.period),
					shouldCalculateFromPreviousList);
		}
		
		this.indexFromWhichDataShouldBeRemoved = fromIndex;
		
	}
	
	public void clearIndicator()
	{
		super.clearIndicator();
		
		this.volumeMovingAverageList = new ArrayList();
	}


	@Override
	protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(boolean ignorePrevious) 
	{
		this.lastSumValue = 0;
		this.indexFromWhichDataShouldBeRemoved = 0;

		super.initialCalculateOutputListWithshouldCalculateFromPreviousList(ignorePrevious);
	}


	@Override
	protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {

		List<Double> tempList = new ArrayList();
		
		// Earlier outputs are kept only on an incremental pass; after an initial pass reset the
		// index to 0, the list is rebuilt from scratch.
		if (this.volumeMovingAverageList.size() > 0 && this.indexFromWhichDataShouldBeRemoved != 0)
		{
			tempList.addAll(this.volumeMovingAverageList);
		}	
		
		double runningSumForAverage 	= this.lastSumValue;
		int period 						= Integer.parseInt(this.period);
		
		int startIndex 					= this.indexFromWhichDataShouldBeRemoved;
		
		// The bound comes from inputPriceValuesList but the reads come from volumeValuesList, so
		// the volume list needs at least as many entries.
		for (int i = startIndex; i < this.inputPriceValuesList.size(); i++)
		{	
			runningSumForAverage = this.calculateSimpleMovingSumForList(
					this.volumeValuesList, 
					this.previousVolumeValuesList, 
					i, period, 
					runningSumForAverage, 
					false,
					shouldCalculateFromPreviousList);
			
			// Before a full window the sum is 0, so the average is 0; with period 14 and no
			// previous data, indices 0 to 12 give 0.
			double averageNumber = this.calculateMeanForTotal(runningSumForAverage, period);
			
			tempList.add(averageNumber);
		}

		this.indexFromWhichDataShouldBeRemoved 	= this.inputPriceValuesList.size();
		this.lastSumValue 						= runningSumForAverage;
		
		this.volumeMovingAverageList = tempList;
	}
	
	private String getOutputIndicatorKey()
	{
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA);
	}
	
	private Map<String, List<Double>> getOutputIndicatorMap()
	{
		Map<String, List<Double>> outputMap = new HashMap<String, List<Double>>();
		
		outputMap.put(this.getOutputIndicatorKey(), this.volumeMovingAverageList);
		
		return outputMap;
	}

	// a simple moving average uses no multiplier
	@Override
	protected void calculateMultiplier() {
	}

}
