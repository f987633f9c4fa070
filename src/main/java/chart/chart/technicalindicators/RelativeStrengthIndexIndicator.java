/*
 * Computes a Relative Strength Index line from inputPriceValuesList, keeping lists of smoothed
 * average gains and losses beside the output values.
 * addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList walks the prices from
 * indexFromWhichDataShouldBeRemoved to the end. At each step it either seeds the averages from a
 * full window of price changes or smooths them from the last stored averages, then turns the
 * latest pair into an RSI value. removeHistoryIndicesfromIndex trims the tail of all three lists
 * and moves the start index back, so the next add call recomputes only that tail. The output
 * appears under one RSI key as a line indicator.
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

public class RelativeStrengthIndexIndicator extends TechnicalIndicators {
	private List<Double> relativeStrengthIndexList = new ArrayList<Double>();
	/**
	 * Smoothed average gain per processed step, read back by getLastItem as the previous value for
	 * the next smoothing step; averageLossList does the same for losses.
	 */
	private List<Double> averageGainList = new ArrayList<Double>();
	private List<Double> averageLossList = new ArrayList<Double>();

	/**
	 * Parsed from period at the start of each add call and used by the averaging helpers; it holds
	 * 0 until the first add call.
	 */
	private int periodInt;
	public RelativeStrengthIndexIndicator() {
		super();
		// Default window of 14 price changes, kept as a string and parsed with Integer.parseInt
		// where used, so a non-numeric value throws NumberFormatException at calculation time.
		period = "14";
		technicalIndicatorType = CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_OUTLINE;
		String outputIndicatorKey = getOutputIndicatorKey();
		this.outputIndicatorsKeysList = Arrays.asList(outputIndicatorKey);
		// The single RSI output is also the chief key.
		chiefIndicatorKey = outputIndicatorKey;
	}
	
	public String toString(){
		return "RelativeStrengthIndexIndicator toString()=" + super.toString() + ", relativeStrengthIndexList=" +relativeStrengthIndexList;
	}
	
	/**
	 * Returns a new one-element list holding the RSI key; getLineIndicatorsMap and
	 * getAllOutputListsMap both return the same single-entry map.
	 */
	public List<String> getLineIndicatorsOutputKeys() {
		return Arrays.asList(getOutputIndicatorKey());
	}

	public Map<String, List<Double>> getLineIndicatorsMap() {
		return getOutputIndicatorMap();
	}

	public Map<String, List<Double>> getAllOutputListsMap() {
		return getOutputIndicatorMap();
	}

	@Override
	public List<String> getBarIndicatorsOutputKeys() {
		// Returns null rather than an empty list, so callers must check for null; the RSI values
		// are reported only through the line and all-outputs maps.
		return null;
	}

	@Override
	public Map<String, List<Double>> getBarIndicatorsMap() {
		return null;
	}

	@Override
	public int getColorForLegend() {
		CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME indicatorOutputName = CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI;
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(indicatorOutputName);
	}

	/**
	 * Precondition: the list is non-empty; on an empty list the index is -1 and get throws
	 * IndexOutOfBoundsException.
	 */
	private double getLastItem(List<Double> listForLastValue) {
		int positionOfLastElement = listForLastValue.size() - 1;
		return listForLastValue.get(positionOfLastElement);
	}

	public void removeHistoryIndicesfromIndex(int index, boolean removeLastContinousData){
		List<Double> relativeStrengthIndexListTemp = relativeStrengthIndexList;
		ListRange rangeToRemove = new ListRange();
	    rangeToRemove.location = index;
	    // The length runs from index to the end, e.g. 30 values and index 25 give a range of 5 at
	    // location 25; isRangeValidSize decides whether it is cleared.
	    rangeToRemove.length = relativeStrengthIndexListTemp.size() - index;
		
	    if (CommonFunctions.isRangeValidSize(rangeToRemove, relativeStrengthIndexListTemp.size())) {
			relativeStrengthIndexListTemp.subList(rangeToRemove.location, rangeToRemove.getEndPosition()).clear();
			
			ListRange rangeToRemoveGainList = new ListRange();
			// Counted back from the end of the gain list rather than placed at index, so the same
			// number of trailing entries is dropped whatever the gain list's length.
			rangeToRemoveGainList.location = averageGainList.size() - rangeToRemove.length;
			rangeToRemoveGainList.length = rangeToRemove.length;
	
		    if (CommonFunctions.isRangeValidSize(rangeToRemoveGainList, averageGainList.size())) {
				averageGainList.subList(rangeToRemoveGainList.location, rangeToRemoveGainList.getEndPosition()).clear();
			}
		
			ListRange rangeToRemoveLossList = new ListRange();
			rangeToRemoveLossList.location = averageLossList.size() - rangeToRemove.length;
			rangeToRemoveLossList.length = rangeToRemove.length;
		
		    if (CommonFunctions.isRangeValidSize(rangeToRemoveLossList, averageLossList.size())) {
				averageLossList.subList(rangeToRemoveLossList.location, rangeToRemoveLossList.getEndPosition()).clear();
			}		    	
		}
		
	    relativeStrengthIndexList = relativeStrengthIndexListTemp;
	    // The next add call resumes from this index and recomputes only the removed tail.
	    indexFromWhichDataShouldBeRemoved = index;
	}

	protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
		periodInt = Integer.parseInt(period);
		List<Double> relativeStrengthIndexListTemp = new ArrayList<Double>(); 
		List<Double> averageGainListTemp = new ArrayList<Double>(); 
		List<Double> averageLossListTemp = new ArrayList<Double>(); 

		// Old results are kept only when a resume index is set and all three lists hold data; with
		// index 0 the run starts from empty lists and recomputes everything.
		if(relativeStrengthIndexList.size() > 0 && indexFromWhichDataShouldBeRemoved != 0 && averageGainList.size() > 0 && averageLossList.size() > 0){
			relativeStrengthIndexListTemp.addAll(relativeStrengthIndexList);
			averageGainListTemp.addAll(averageGainList);
			averageLossListTemp.addAll(averageLossList);
		}
		
		// Each index from the resume point to the last price appends exactly one RSI value, which
		// is 0 where the window is not ready.
		for(int listCntr = indexFromWhichDataShouldBeRemoved; listCntr < inputPriceValuesList.size(); listCntr++){
			double relativeStrengthIndexValue = calculateRelativeStrengthIndexforIndex(listCntr, averageGainListTemp, averageLossListTemp, shouldCalculateFromPreviousList);
			relativeStrengthIndexListTemp.add(relativeStrengthIndexValue);
		}

		// Marks every price as processed, so a repeated call with no new prices adds nothing.
		indexFromWhichDataShouldBeRemoved = inputPriceValuesList.size();
		
		// The fields are replaced only after the loop, so each stored list is swapped as a whole.
		relativeStrengthIndexList = relativeStrengthIndexListTemp;
		averageGainList = averageGainListTemp;
		averageLossList = averageLossListTemp;
	}
		
	private double calculateRelativeStrengthIndexforIndex(int index, List<Double> averageGainListTemp, List<Double> averageLossListTemp, boolean shouldCalculateFromPreviousList) {
		double relativeStrengthIndexValue = 0;
		
		// Can be negative, e.g. index 5 with period 14 gives -9;
		// canListBeManipulatedWithStartIndex decides whether the window can be used.
		int indexToStart = getIndexToStart(index);
		boolean canListBeManipulated = canListBeManipulatedWithStartIndex(indexToStart, shouldCalculateFromPreviousList, previousInputPriceValuesList);
		
		if(canListBeManipulated){
			// Chooses between seeding from a full window and smoothing from the last stored
			// averages; the smoothing path needs those averages to exist already.
			boolean isCalculatedForFirstElement = isValueCalculatedForFirstElement(index, shouldCalculateFromPreviousList);
			
			if(isCalculatedForFirstElement==false){
				calculateAverageListsForSubsequentElements(index, averageGainListTemp, averageLossListTemp);
			}
			else{
				calculateAverageListsForFirstElement(indexToStart, index, averageGainListTemp, averageLossListTemp, shouldCalculateFromPreviousList);
			}
			relativeStrengthIndexValue = calculateRelativeStrengthIndex(averageGainListTemp, averageLossListTemp);
		}
		else{
			// When the window is not ready, 0.0 is pushed to both average lists and the RSI for
			// this index stays 0.
			averageGainListTemp.add(0.0);
			averageLossListTemp.add(0.0);
		}
		
		return relativeStrengthIndexValue;
	}
	
	private void calculateAverageListsForFirstElement(int indexToStart, int index, List<Double> averageGainListTemp, List<Double> averageLossListTemp, boolean shouldCalculateFromPreviousList) {
		double gain = 0;
		double loss = 0;
		
		// For index 14 and period 14 the loop runs 0..14: it pushes 14 zero placeholders for 0..13
		// and sums the 14 changes at 1..14, each being price(i) minus price(i-1).
		for(int listCntr = indexToStart; listCntr <= index; listCntr++){
			if(listCntr != index){
				averageGainListTemp.add(0.0);
				averageLossListTemp.add(0.0);
			}
			
			if(listCntr != indexToStart){
				double change = getChangeForIndex(listCntr, shouldCalculateFromPreviousList);
				if(isChangeGain(change)){
					gain += change;
				}
				else{
					// A change of exactly 0 lands here but adds 0, so it counts toward neither
					// total.
					loss += Math.abs(change);
				}			
			}
		}
		// Both totals are averaged over periodInt by calculateMeanForTotal and appended as the
		// seed averages.
		gain = calculateMeanForTotal(gain, periodInt);
		loss = calculateMeanForTotal(loss, periodInt);
		
		averageGainListTemp.add(gain);
		averageLossListTemp.add(loss);
	}
	
	private void calculateAverageListsForSubsequentElements(int index, List<Double> averageGainListTemp, List<Double> averageLossListTemp) {
		double previousAverageGain = getLastItem(averageGainListTemp);
		double previousAverageLoss = getLastItem(averageLossListTemp);
		
		// Always reads the change from the current price list (flag false), and getLastItem above
		// needs both average lists to be non-empty.
		double currentChangeGain = getChangeForIndex(index, false);
		boolean isCurrentChangeFromIndexIsGain = isChangeGain(currentChangeGain);
		
		// Splits the change into a gain part and a loss part, one of which is 0: a change of -3
		// gives gain 0 and loss 3.
		double currentChangeLoss = isCurrentChangeFromIndexIsGain==false ? Math.abs(currentChangeGain) : 0;
		currentChangeGain = isCurrentChangeFromIndexIsGain ? currentChangeGain : 0;

		double averageGain = calculateCurrentAverageGainOrLoss(previousAverageGain, currentChangeGain);
		double averageLoss = calculateCurrentAverageGainOrLoss(previousAverageLoss, currentChangeLoss);
		
		averageGainListTemp.add(averageGain);
		averageLossListTemp.add(averageLoss);
	}
	
	private double calculateCurrentAverageGainOrLoss(double previousValue, double currentChange){
		// Weights the previous average by periodInt - 1 and adds the new change before averaging
		// over periodInt; e.g. previous 2, change 4, period 14 give a total of 2*13+4 = 30.
		double averageGainOrLoss = previousValue * (periodInt - 1);
		averageGainOrLoss = averageGainOrLoss + currentChange;
		averageGainOrLoss = calculateMeanForTotal(averageGainOrLoss, periodInt);
		return averageGainOrLoss;
	}
	
	private double calculateRelativeStrengthIndex(List<Double> averageGainListTemp, List<Double> averageLossListTemp){
		double relativeStrengthIndexValue = 0;
		
		double lastAverageGain = getLastItem(averageGainListTemp);
		double lastAverageLoss = getLastItem(averageLossListTemp);
		
		// Zero average gain gives RSI 0 even when average loss is also 0; nonzero gain with zero
		// loss gives 100, which avoids dividing by zero.
		if (lastAverageGain!=0){
			if (lastAverageLoss==0){
				relativeStrengthIndexValue = 100;
			}
			else{
				// E.g. average gain 2 and average loss 1 give relative strength 2.
				double relativeStrength = lastAverageGain/lastAverageLoss;
				relativeStrengthIndexValue = calculateRelativeStrengthIndexForRelativeStrength(relativeStrength);
			}
		}
		return relativeStrengthIndexValue;
	}
	
	private int getIndexToStart(int index) {
		int indexToStart = 0;
		// E.g. index 14 with period 14 gives start 0, the first index whose window holds a full
		// period of changes.
		indexToStart = index - Integer.parseInt(period);
		return indexToStart;
	}
	
	private boolean isValueCalculatedForFirstElement(int index, boolean shouldCalculateFromPreviousList) {
		boolean isValueCalculatedForFirstElement = false;
		
		if (shouldCalculateFromPreviousList==true){
			// When continuing from a previous list, index 0 is the seed position; otherwise the
			// seed is the first index with a full window, index == period.
			isValueCalculatedForFirstElement = (index == 0);
		}
		else{
			isValueCalculatedForFirstElement = (index == Integer.parseInt(period));			
		}

		return isValueCalculatedForFirstElement;
	}

	private double getChangeForIndex(int index, boolean shouldCalculateFromPreviousList) {
		// The change at index is price(index) minus price(index-1), both read through
		// getNumberAtIndexWithCurrentList with the same flag.
		double firstValue = getNumberAtIndexWithCurrentList(inputPriceValuesList, previousInputPriceValuesList, index, shouldCalculateFromPreviousList);
		double secondValue = getNumberAtIndexWithCurrentList(inputPriceValuesList, previousInputPriceValuesList, index-1, shouldCalculateFromPreviousList);
		return firstValue - secondValue;
	}

	private String getOutputIndicatorKey() {
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI);
	}
	
	private Map<String, List<Double>> getOutputIndicatorMap() {
		// Builds a new map on each call holding the list field itself, so an add call that later
		// replaces the field is not seen through an older map.
		Map<String, List<Double>> map = new HashMap<String, List<Double>>();
		map.put(getOutputIndicatorKey(), relativeStrengthIndexList);
		return map;
	}	
	
	public void clearIndicator(){
		super.clearIndicator();
		
		// Fresh lists replace the old ones rather than clearing them, so maps handed out earlier
		// keep their old contents.
		relativeStrengthIndexList = new ArrayList<Double>();
		averageGainList = new ArrayList<Double>();
		averageLossList = new ArrayList<Double>();
	}

	//relative strength = avg gain of up moves / avg loss of down moves; RSI = 100 - 100 / (1 + relative strength)
	private double calculateRelativeStrengthIndexForRelativeStrength(double relativeStrength) {
		// With relative strength 2, x is 3, y is 33.33 and the RSI is 66.67; the x != 0 check
		// matters only for a relative strength of -1.
		double x = 1 + relativeStrength;
		double y = x != 0 ? 100 / x : 0;
		double relativeStrengthIndex = 100 - y;
		return relativeStrengthIndex;
	}
	
	private boolean isChangeGain(double change) {
		return change > 0;
	}

	@Override
	protected void calculateMultiplier() {
	}

}
