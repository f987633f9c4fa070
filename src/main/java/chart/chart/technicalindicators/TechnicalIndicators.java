/*
 * Base class for chart indicators that turn input values into output lists, plus the simple and
 * exponential moving-average helpers that subclasses call one index at a time. Each instance holds
 * current price and volume lists and previous lists whose values come logically before index 0.
 * When ignorePrevious is true, negative window indices are read from the end of the previous
 * lists. calculateOutputLists either restarts at index 0 or continues from
 * indexFromWhichDataShouldBeRemoved, which subclasses move forward after each pass and back in
 * removeHistoryIndicesfromIndex. The period is kept as a string and parsed with Integer.parseInt
 * wherever it is used, so it must hold an integer.
 */
package chart.chart.technicalindicators;

import chart.chart.commonclasses.CommonFunctions;
import chart.chart.commonclasses.CommonParameters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TechnicalIndicators {

	public CommonParameters.TECHNICAL_INDICATOR_TYPE technicalIndicatorType;
	public List<Double> inputPriceValuesList;
	public List<Double> volumeValuesList;
	
	public List<Double> previousInputPriceValuesList;
	public List<Double> previousVolumeValuesList;
	
	public String chiefIndicatorKey;
	public List<String> outputIndicatorsKeysList;
	
	public double multiplierValue = 0;
	
	public Boolean isMultipleLegend = false;
	
	
	protected String period;
	
	/**
	 * Index of the first input value the next incremental pass must compute; 0 means every output
	 * is recomputed.
	 */
	protected int indexFromWhichDataShouldBeRemoved;
	
	public String getPeriod()
	{
		return this.period;
	}
	
	public void setPeriod(String p)
	{
		// Comparison is by reference, so only the identical String object skips the recalculation;
		// any new value must parse as an int or calculateMultiplier throws.
		if (p != this.period)
		{
			this.period = p;
			
			this.calculateMultiplier();
		}
	}
	
	
	public TechnicalIndicators()
	{
		this.inputPriceValuesList 				= new ArrayList();
		this.volumeValuesList 					= new ArrayList();
		this.outputIndicatorsKeysList 			= new ArrayList();
		this.previousInputPriceValuesList 		= new ArrayList();
		this.previousVolumeValuesList 			= new ArrayList();
		
		// Calls the overridable calculateMultiplier before any subclass constructor body has run.
		this.setPeriod("50");
		
	}
	
	// opaque black
	public int getColorForLegend()
	{
		return -16777216;
	}
	public abstract List<String> getLineIndicatorsOutputKeys();
	public abstract List<String> getBarIndicatorsOutputKeys();
	public abstract Map<String, List<Double>> getAllOutputListsMap(); 
	public abstract Map<String, List<Double>> getLineIndicatorsMap(); 
	public abstract Map<String, List<Double>> getBarIndicatorsMap(); 
	public abstract void removeHistoryIndicesfromIndex(int fromIndex, boolean ignorePrevious);
	

	
	public String toString() {
		return "TechnicalIndicators [technicalIndicatorType="
				+ technicalIndicatorType + ", inputPriceValuesList="
				+ inputPriceValuesList + ", volumeValuesList="
				+ volumeValuesList + ", previousInputPriceValuesList="
				+ previousInputPriceValuesList + ", previousVolumeValuesList="
				+ previousVolumeValuesList + ", chiefIndicatorKey="
				+ chiefIndicatorKey + ", outputIndicatorsKeysList="
				+ outputIndicatorsKeysList + ", multiplierValue="
				+ multiplierValue + ", period=" + period + "]";
	}
	
	/**
	 * True recomputes all outputs from index 0; false appends outputs only for indices added since
	 * the last pass.
	 */
	public void calculateOutputLists(boolean isInitialCalculation, boolean ignorePrevious)
	{
		if (isInitialCalculation) 
		{
			initialCalculateOutputListWithshouldCalculateFromPreviousList(ignorePrevious);
		}
		else
		{
			addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(ignorePrevious);
		}
	}

	protected abstract void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean ignorePrevious);

	protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(boolean ignorePrevious)
	{
		this.indexFromWhichDataShouldBeRemoved = 0;
		this.addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(ignorePrevious);
	}
	
	/**
	 * Returns 0.0 while the window ending at index is not available, the simple average of that
	 * window at the index where it first completes, and (value - lastEMAValue) * multiplier +
	 * lastEMAValue after that. Example with period 3, multiplier 0.5, no previous data and values
	 * 2, 4, 6, 10: indices 0 and 1 give 0, index 2 gives (2+4+6)/3 = 4, and index 3 gives
	 * (10-4)*0.5+4 = 7.
	 */
	protected double calculateExponentialMovingAverageForList(
			final List<Double> valuesList,
			final List<Double> previousList,
			final int index,
			final int socket_period,
			final double lastEMAValue,
			final double multiplier,
			final boolean isCalledFromSignalPeriod,
			final boolean ignorePrevious, 
			final boolean shouldntCalculateValueOnStart
			)
	{
		double periodMaValue = 0.0;
		
		int period = socket_period;
		
		int calculatedPeriodInput = 0;
		// For a signal period the window size comes from getCalculatedSignalPeriodInput, which is
		// 0 unless a subclass overrides it, while the seeding sum still uses period.
		if (isCalledFromSignalPeriod)
		{
			calculatedPeriodInput = this.getCalculatedSignalPeriodInput();
		}
		else 
		{
			calculatedPeriodInput = period;
		} 

		int startIndexToCalculateFrom = this.getIndexToStartAddingForMovingAverages(index, calculatedPeriodInput);
		
		
		boolean canListBeManipulated = this.canListBeManipulatedWithStartIndex(startIndexToCalculateFrom, ignorePrevious, previousList);
		
		if (canListBeManipulated)
		{
			boolean valueIsCalculatedForFirstElement = this.isValueCalculatedForFirstElement(index, calculatedPeriodInput, ignorePrevious, previousList);
			// Seeding is skipped only when shouldntCalculateValueOnStart and ignorePrevious are
			// both true.
			boolean canCalculate =  (!shouldntCalculateValueOnStart || !ignorePrevious); 
			
			if (valueIsCalculatedForFirstElement && canCalculate)
			{
				// the first value is seeded with the simple moving average
				double total = this.calculateSimpleMovingSumForList(valuesList, previousList, index, period, 0.0, isCalledFromSignalPeriod, ignorePrevious);
				
				periodMaValue = this.calculateMeanForTotal(total, period);
			}
			else
			{
				double priceValue = valuesList.get(index);
				
				periodMaValue = (priceValue - lastEMAValue) * multiplier + lastEMAValue;
			} 
		}
		
		return periodMaValue;
	}
	
	/**
	 * Rolls a window sum back after outputs from index on are dropped: totalSum must be the sum of
	 * the period values ending at the last element, and the result is the sum of the window ending
	 * at index - 1. Example with period 3, values 1 to 5, totalSum 3+4+5 = 12 and index 3:
	 * removing 4+5 leaves 3, then the values at indices 0 and 1 are added back, giving 6 = 1+2+3.
	 * Returns 0.0 when that window reaches before the available data.
	 */
	protected double calculateSumForListForDataValues(
			final List<Double> valuesList, 
			final List<Double> previousList, 
			final int index, 
			final double totalSum,  final int period, 
			final boolean ignorePrevious
			)
	{
		int numberToSubstract = 0;
		
		double sumOfNumbers = 0.0; 
		
		double sumOfNumbersAfterIndex = 0;
		
		int lowestIndex = index;
		
		// sum of the values from index to the end of the list
		for (int i = lowestIndex; i < valuesList.size(); i++)
		{
			numberToSubstract++;
			sumOfNumbersAfterIndex += valuesList.get(i).doubleValue(); 
		}
		
		double expectedNewSum = totalSum - sumOfNumbersAfterIndex;  
		
		int startIndexToCalculateFrom = this.getIndexToStartAddingForMovingAverages(index-1, period);
		
		boolean canListBeManipulated = this.canListBeManipulatedWithStartIndex(startIndexToCalculateFrom, ignorePrevious, previousList);
		
		if (canListBeManipulated)
		{
			double newSum =  expectedNewSum;
			

			while (numberToSubstract > 0)
			{
				numberToSubstract--;
				
				newSum += this.getNumberAtIndexWithCurrentList(valuesList, previousList, startIndexToCalculateFrom, ignorePrevious);
				
				startIndexToCalculateFrom++;
			}
			sumOfNumbers =  newSum;
		}

		return sumOfNumbers;
	}
	
	/**
	 * Returns 0.0 until a full window exists, the full sum where the window first completes, and
	 * after that calculatedTotal minus the value just before the window plus the value at index.
	 * calculatedTotal must therefore be the result for index - 1. Example with period 3 and values
	 * 1, 2, 3, 4: index 2 gives 6, and index 3 gives 6 - 1 + 4 = 9.
	 */
	protected double calculateSimpleMovingSumForList(
			final List<Double> valuesList,
			final List<Double> previousList,
			final int index,
			final int socket_period,
			double calculatedTotal,
			final boolean isCalledFromSignalPeriod,
			final boolean ignorePrevious
			)
	{
		double total = 0.0;
		
		int period = socket_period;
		
		int calculatedPeriodInput = 0;
		if (isCalledFromSignalPeriod)
		{
			calculatedPeriodInput = this.getCalculatedSignalPeriodInput();
		}
		else 
		{
			calculatedPeriodInput = period;
		}
		int startIndexToCalculateFrom = this.getIndexToStartAddingForMovingAverages(index, period);
		
		boolean canListBeManipulated = this.canListBeManipulatedWithStartIndex(startIndexToCalculateFrom, ignorePrevious, previousList);
		
		if (canListBeManipulated)
		{
			boolean valueIsCalculatedForFirstElement = this.isValueCalculatedForFirstElement(index, calculatedPeriodInput, ignorePrevious, previousList);
			if (!valueIsCalculatedForFirstElement) 
			{
				// slide the window: drop the oldest value, add the current one
				double number = this.getFirstElementOfPreviousSumWithCurrentList(valuesList, previousList, startIndexToCalculateFrom, ignorePrevious);
				
				total = calculatedTotal - number +  valuesList.get(index).doubleValue();
			}
			else 
			{
				while (startIndexToCalculateFrom <= index)
				{
					total += this.getNumberAtIndexWithCurrentList(valuesList, previousList, startIndexToCalculateFrom, ignorePrevious);
					
					startIndexToCalculateFrom++;
				}				
			}		
		}

		
		return total;
	}
	
	
	
	public Map<String, String> getInputMap()
	{
		Map<String, String> inputMap = new HashMap<String, String>();
		String tiInput = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD);
		
		inputMap.put(tiInput, this.period);
		return inputMap;
	}
	
	
	public String getInputElementsStringToAddInLegends()
	{
		return "(" + this.period + ")";
	}
	
	public List<Integer> getMultipleColorForLegend()
	{
		return new ArrayList();
	}
	
	
	protected void calculateMultiplier()
	{
		double mult = this.calculateMultiplierByPeriod(Integer.parseInt(this.period));
		
		this.multiplierValue = mult;
	}
		
	protected double calculateMeanForTotal(double total, int period)
	{
		return total / period;
	}
	
	protected boolean isStartDataIndexValid(int index)
	{
		return index >= 0;
	}
	
	/**
	 * Without previous data the first full window ends at index period - 1. With ignorePrevious
	 * the previous values count toward the window. For period 3 and one previous value it ends at
	 * index 1 (1 + 1 + 1 = 3). When the previous list is longer than period it ends at index 0.
	 */
	protected boolean isValueCalculatedForFirstElement(final int index, final int period, final boolean ignorePrevious, final List<Double> previousList) {
		boolean isValueCalculatedOnIndex = false;
		if (ignorePrevious) 
		{

			if (index <= period)
			{
				if (index == 0 && period < previousList.size()) 
				{
					isValueCalculatedOnIndex = true;
				}
				else if (index >= 0 && index + previousList.size() + 1 == period)
				{
					isValueCalculatedOnIndex = true;
				}		
			}
			else 
			{
				isValueCalculatedOnIndex = false;
			}
			

		}
		else 
		{
			
			if ((index + 1) == period) 
			{
				isValueCalculatedOnIndex = true;
			}
		}
		
		
		return isValueCalculatedOnIndex;
	}
	
	protected int getCalculatedSignalPeriodInput()
	{
		return 0;
	}
	
	/**
	 * The 2.0f literal makes the division run in float before the result widens to double; period
	 * 14 gives about 0.1333.
	 */
	protected double calculateMultiplierByPeriod(int period)
	{
		return 2.0f / (period + 1);
	}
	
	// first index of the period-sized window that ends at index
	protected int getIndexToStartAddingForMovingAverages(int index, int period)
	{
		return index - (period - 1);
	} 
	
	
	/**
	 * With ignorePrevious a negative start is accepted while the previous list holds at least that
	 * many values, so start -2 needs 2 of them; without it the start must be 0 or more.
	 */
	protected boolean canListBeManipulatedWithStartIndex(final int startIndexToCalculateFrom, final boolean ignorePrevious, final List<Double> previousList)
	{
		boolean hasListToCalculateFrom = true;
		
		if ((ignorePrevious))
		{
			if ((startIndexToCalculateFrom < 0) && Math.abs(startIndexToCalculateFrom) > previousList.size())
			{
				hasListToCalculateFrom = false;
				
			}
		}
		else 
		{
			hasListToCalculateFrom = this.isStartDataIndexValid(startIndexToCalculateFrom);
		}
		return hasListToCalculateFrom;
	}
	
	protected double getNumberAtIndexWithCurrentList(List<Double> calculativeList, List<Double> previousCalculativeList, int index, boolean ignorePrevious)
	{
		double value = 0.0;
		// negative indexes are counted back from the end of the previous list
		if (ignorePrevious && index < 0)
		{
			int indexToGetFrom = previousCalculativeList.size() - Math.abs(index);
			
			// A position before the start of the previous list reads as 0.0 instead of throwing.
			if (indexToGetFrom >= 0)
			{
				value = previousCalculativeList.get(indexToGetFrom);
			}
		}
		else 
		{
			value = calculativeList.get(index);
		}

		return value;
	}
	
	/**
	 * Returns the value that leaves a sliding window, the one just before index. When index > 0
	 * that is the current list's value at index - 1. When index <= 0 and ignorePrevious is set, it
	 * is read from the previous list, so index 0 gives the last previous value. Otherwise it is
	 * 0.0.
	 */
	protected double getFirstElementOfPreviousSumWithCurrentList(List<Double> calculativeList, List<Double> previousCalculativeList, int index, boolean ignorePrevious)
	{
		
		double value = 0.0;
		
		if (ignorePrevious && index <= 0)
		{
			index--;
			
			int indexToGetFrom = previousCalculativeList.size() - Math.abs(index);
			
			if (indexToGetFrom >= 0)
			{
				value = previousCalculativeList.get(indexToGetFrom);
			}

		}
		else if (index > 0)
		{
			value = calculativeList.get(index - 1);
		}
		
		return value;
	}
	
	private String getDataInList(List<String> list, int index)
	{
		String value = "";
		
		if (CommonFunctions.canListBeAccessedForIndex(list, index)) 
		{
			value = list.get(index);
		}
		
		return value;
	}
	
	protected BigDecimal getDecimalNumberDataInList(List<String> list, int index)
	{
		BigDecimal value;
		
		String stringValue = this.getDataInList(list, index);
		
		value = CommonFunctions.convertToBigDecimal(stringValue, CommonParameters.RESULT_FOR_OPERATION.RESULT_FOR_OPERATION_ADDITION_SUBTRACTION);
		
		return value;
	}

	/**
	 * Only the input lists are replaced; the period, multiplier and output keys stay.
	 */
	public void clearIndicator()
	{
		this.inputPriceValuesList 				= new ArrayList();
		this.volumeValuesList 					= new ArrayList();	
		this.previousInputPriceValuesList 		= new ArrayList();
		this.previousVolumeValuesList 			= new ArrayList();
	}
	
	
}
