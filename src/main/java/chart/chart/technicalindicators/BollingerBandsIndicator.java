/*
 * Computes Bollinger bands over a price list: for each index it keeps a running sum and sum of
 * squares over the period window, stores their mean as the middle band, and sets the upper and
 * lower bands to that mean plus and minus the multiplier times the deviation. Work is incremental:
 * indexFromWhichDataShouldBeRemoved marks where the next pass starts,
 * addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList appends results from there,
 * and removeHistoryIndicesfromIndex trims the bands and rewinds the sums so a later pass can
 * recompute the trimmed tail. When the flag asks for it, prices may be read from the previous
 * price list.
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

public class BollingerBandsIndicator extends TechnicalIndicators {
	@Override
	public String toString() {
		return "BollingerBandsIndicator [toString()=" + super.toString()
				+ ", standardDeviation=" + standardDeviation
				+ ", middleBandList=" + middleBandList + ", upperBandList="
				+ upperBandList + ", lowerBandList=" + lowerBandList + "]";
	}

	/**
	 * Running sum and sum of squares for the window ending at the last computed index; both are
	 * zeroed whenever that window cannot be formed.
	 */
	private double lastSumValue;
	private double lastSquaredSumValue;
	/**
	 * Index where the next calculation pass starts: the input size after a pass, the trim index
	 * after removal, and 0 after a reset.
	 */
	private int indexFromWhichDataShouldBeRemoved;
	private List<Double> middleBandList = new ArrayList<Double>();
	private List<Double> upperBandList = new ArrayList<Double>();
	private List<Double> lowerBandList = new ArrayList<Double>();
	/**
	 * Band width multiplier, kept as text and parsed with Integer.parseInt, so a value such as
	 * "2.5" throws NumberFormatException during calculation.
	 */
	public String standardDeviation;

	public BollingerBandsIndicator() {

		period = "20";
		standardDeviation = "2";
		technicalIndicatorType = CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_INLINE;
		// Output keys are listed as lower, middle, upper.
		outputIndicatorsKeysList = Arrays.asList(new String[] {
				getLowerBandOutputIndicatorKey(),
				getMiddleBandOutputIndicatorKey(),
				getUpperBandOutputIndicatorKey() });

	}

	@Override
	public Map<String, String> getInputMap() {
		Map<String, String> bollingerbandsInputMap = new HashMap<String, String>();
		bollingerbandsInputMap.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(
				CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD), period);
		bollingerbandsInputMap.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(
				CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_BB_STANDARD_DEVIATION), standardDeviation);
		return bollingerbandsInputMap;
	}

	@Override
	public Map<String, List<Double>> getAllOutputListsMap() {
		// The band lists themselves go into the map, so callers see later changes only until a
		// pass swaps in new lists.
		Map<String, List<Double>> bbOutputMap = new HashMap<String, List<Double>>();
		bbOutputMap.put(getLowerBandOutputIndicatorKey(), lowerBandList);
		bbOutputMap.put(getUpperBandOutputIndicatorKey(), upperBandList);
		bbOutputMap.put(getMiddleBandOutputIndicatorKey(), middleBandList);
		return bbOutputMap;
	}

	@Override
	public String getInputElementsStringToAddInLegends() {
		// With the defaults this gives "(20,2)".
		return "(" + period + "," + standardDeviation + ")";
	}

	@Override
	public int getColorForLegend() {
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND);
	}

	@Override
	public void removeHistoryIndicesfromIndex(int index,
			boolean shouldRetrieveDataFromHistory) {
		// This refers to the live middle list, so clearing its sublist below shrinks
		// middleBandList in place; the lower and upper bands are copied into new lists that
		// replace the fields afterwards.
		List<Double> middleBandListCopy = middleBandList;
		List<Double> lowerBandListCopy = new ArrayList<Double>();
		List<Double> upperBandListCopy = new ArrayList<Double>();

		// Both copies stay empty unless both bands already hold entries.
		if (lowerBandList.size() > 0 && upperBandList.size() > 0) {
			lowerBandListCopy.addAll(lowerBandList);
			upperBandListCopy.addAll(upperBandList);
		}

		ListRange listRange = new ListRange();
		listRange.location = index;
		// The range runs from index to the end, so with 10 entries and index 7 it covers the last
		// 3.
		listRange.length = (middleBandListCopy.size() - index);
		if (CommonFunctions.isRangeValidSize(listRange,
				middleBandListCopy.size())) {

			// Clearing a subList view removes those elements from the list that backs it.
			List<Double> tempMiddleBandListCopy = middleBandListCopy
					.subList(listRange.location, listRange.getEndPosition());
			tempMiddleBandListCopy.clear();

			List<Double> tempLowerBandListCopy = lowerBandListCopy.subList(
					listRange.location, listRange.getEndPosition());
			tempLowerBandListCopy.clear();

			List<Double> tempUpperBandListCopy = upperBandListCopy.subList(
					listRange.location, listRange.getEndPosition());
			tempUpperBandListCopy.clear();

		}

		middleBandList = middleBandListCopy;

		lowerBandList = lowerBandListCopy;
		upperBandList = upperBandListCopy;

		// The sums are rewound only while they hold a window; zeroed sums are left for the next
		// pass to rebuild.
		if (lastSumValue > 0) {
			calculateSumOfSquaresAndSumOfNumbersFromIndex(index,
					shouldRetrieveDataFromHistory);
		}

		indexFromWhichDataShouldBeRemoved = index;
	}

	@Override
	protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(
			boolean shouldCalculateFromPreviousList) {
		// Clears the sums and the resume index so the computation starts again from index 0 before
		// the base class runs.
		lastSumValue = 0;
		lastSquaredSumValue = 0;
		indexFromWhichDataShouldBeRemoved = 0;

		super.initialCalculateOutputListWithshouldCalculateFromPreviousList(shouldCalculateFromPreviousList);
	}

	@Override
	protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(
			boolean shouldCalculateFromPreviousList) {

		List<Double> middleBandListCopy = new ArrayList<Double>();
		List<Double> lowerBandListCopy = new ArrayList<Double>();
		List<Double> upperBandListCopy = new ArrayList<Double>();
		// Existing results are kept only when resuming from a non-zero index; starting at 0
		// rebuilds all three bands from empty lists.
		if (middleBandList.size() > 0 && indexFromWhichDataShouldBeRemoved != 0) {
			if (upperBandList.size() > 0 && lowerBandList.size() > 0) {
				middleBandListCopy.addAll(middleBandList);
				lowerBandListCopy.addAll(lowerBandList);
				upperBandListCopy.addAll(upperBandList);
			}
		}
		int periodValue = Integer.parseInt(period);
		int standardDeviationValue = Integer.parseInt(standardDeviation);

		// Each step first updates lastSumValue and lastSquaredSumValue for the window ending at i;
		// the mean and deviation are then derived from those sums.
		for (int i = indexFromWhichDataShouldBeRemoved; i < inputPriceValuesList
				.size(); i++) {
			calculateSimpleMovingSumAndSquaresSumForListForIndex(i,
					shouldCalculateFromPreviousList);

			double meanValue = calculateMeanForTotal(lastSumValue, periodValue);

			middleBandListCopy.add(meanValue);
			// A mean that is zero or below, as happens when the window could not be formed and the
			// sums were zeroed, gives 0.0 for both outer bands. Example: mean 100, deviation 1.5
			// and multiplier 2 give a lower band of 97 and an upper band of 103.
			if (meanValue > 0) {

				// Standard Deviation
				double standardDeviation = calculateStandardDeviation(periodValue)
						* standardDeviationValue;

				lowerBandListCopy.add(meanValue - standardDeviation);
				upperBandListCopy.add(meanValue + standardDeviation);

			} else {
				upperBandListCopy.add(0.0);
				lowerBandListCopy.add(0.0);
			}

		}

		// Marks every current price as computed, so the next pass appends only prices added after
		// this one.
		indexFromWhichDataShouldBeRemoved = inputPriceValuesList.size();
		middleBandList = middleBandListCopy;
		lowerBandList = lowerBandListCopy;
		upperBandList = upperBandListCopy;

	}

	// Takes the values from index onwards out of the running sums and adds
	// back the same number of values preceding the window.
	private void calculateSumOfSquaresAndSumOfNumbersFromIndex(int index,
			boolean shouldCalculateFromPreviousList) {

		double sumValue = 0;
		double squaredSumValue = 0;

		int iterateCount = 0;
		// Collects the values being dropped, from index to the end, and counts them so the same
		// number can be added back before the window.
		for (int i = index; i < inputPriceValuesList.size(); i++) {
			iterateCount += 1;
			double numberValueFromList = getNumberAtIndexWithCurrentList(
					inputPriceValuesList, previousInputPriceValuesList, i,
					shouldCalculateFromPreviousList);
			double squareValueFromList = getSquareOfDecimalNumber(numberValueFromList);

			sumValue += numberValueFromList;
			squaredSumValue += squareValueFromList;

		}

		// The running sums minus the dropped values leave a window that is short by iterateCount
		// entries.
		double sumFromSum = lastSumValue - sumValue;
		double sumFromSquared = lastSquaredSumValue - squaredSumValue;

		int startIndex = getIndexToStartAddingForMovingAverages(index - 1,
				Integer.parseInt(period));

		if (canListBeManipulatedWithStartIndex(startIndex,
				shouldCalculateFromPreviousList, previousInputPriceValuesList)) {
			while (iterateCount > 0) {
				iterateCount--;
				double numberValueFromList = getNumberAtIndexWithCurrentList(
						inputPriceValuesList, previousInputPriceValuesList,
						startIndex, shouldCalculateFromPreviousList);
				double squareValueFromList = getSquareOfDecimalNumber(numberValueFromList);

				sumFromSum += numberValueFromList;
				sumFromSquared += squareValueFromList;
				// The fields are updated on each pass, so they hold the final rewound sums when
				// the loop ends.
				lastSumValue = sumFromSum;
				lastSquaredSumValue = sumFromSquared;
				startIndex++;
			}
		} else {
			// If the earlier window start cannot be used, the sums are zeroed, which also makes
			// the check in removeHistoryIndicesfromIndex skip later rewinds.
			lastSumValue = 0;
			lastSquaredSumValue = 0;
		}
	}

	private void calculateSimpleMovingSumAndSquaresSumForListForIndex(int index,
			boolean shouldCalculateFromPreviousList) {
		int startIndex = getIndexToStartAddingForMovingAverages(index,
				Integer.parseInt(period));

		boolean canStartIndexBeUsed = canListBeManipulatedWithStartIndex(
				startIndex, shouldCalculateFromPreviousList,
				previousInputPriceValuesList);
		double sumValue = 0.0;
		double squaredSumValue = 0.0;
		if (canStartIndexBeUsed) {

			// Slides the window by one when a previous window exists: it subtracts the value
			// leaving at startIndex and adds the current price. Example: window [2,4,6] has sum 12
			// and squares 56; a new price 8 with 2 leaving gives 12-2+8=18 and 56-4+64=116.
			if (isValueCalculatedForFirstElement(index,
					Integer.parseInt(period), shouldCalculateFromPreviousList,
					previousInputPriceValuesList) == false) {
				double firstValueofPreviousList = getFirstElementOfPreviousSumWithCurrentList(
						inputPriceValuesList, previousInputPriceValuesList,
						startIndex, shouldCalculateFromPreviousList);

				// The incoming price is always read from the current list, while the leaving value
				// may come from the previous list.
				double currentValueToAdd = inputPriceValuesList.get(index);

				double squareOfFirstValue = getSquareOfDecimalNumber(firstValueofPreviousList);
				double squareOfCurrentValue = getSquareOfDecimalNumber(currentValueToAdd);

				sumValue = (lastSumValue - firstValueofPreviousList)
						+ currentValueToAdd;
				squaredSumValue = (lastSquaredSumValue - squareOfFirstValue)
						+ squareOfCurrentValue;

			} else {
				// Otherwise both sums are built from scratch over every value from startIndex
				// through index.
				for (int i = startIndex; i <= index; i++) {
					double numberValueFromList = getNumberAtIndexWithCurrentList(
							inputPriceValuesList, previousInputPriceValuesList,
							i, shouldCalculateFromPreviousList);
					double squareValueFromList = getSquareOfDecimalNumber(numberValueFromList);

					sumValue += numberValueFromList;
					squaredSumValue += squareValueFromList;
				}

			}

			lastSumValue = sumValue;
			lastSquaredSumValue = squaredSumValue;
		} else {
			lastSumValue = 0;
			lastSquaredSumValue = 0;
		}
	}

	/**
	 * Works from the running sums rather than the prices: lastSquaredSumValue minus
	 * calculateMeanForTotal of the squared sum, divided by the period, then the square root.
	 */
	private double calculateStandardDeviation(int periodValue) {
		double sumValue = 0;

		double squareOfSum = getSquareOfDecimalNumber(lastSumValue);
		double meanOfTotalSquares = calculateMeanForTotal(squareOfSum,
				periodValue);
		sumValue = lastSquaredSumValue - meanOfTotalSquares;
		// A zero period forces the variance term to 1, giving a deviation of 1.
		if (periodValue != 0) {
			sumValue /= periodValue;
		} else {
			sumValue = 1;
		}

		double stdDev = 0;
		// A zero or negative variance term, for example from rounding, returns 0 instead of
		// passing it to the square root.
		if (sumValue > 0) {
			stdDev = StrictMath.sqrt((sumValue));
		}

		return stdDev;
	}

	private String getLowerBandOutputIndicatorKey() {
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND);
	}

	private String getUpperBandOutputIndicatorKey() {
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_UPPER_BAND);
	}

	private String getMiddleBandOutputIndicatorKey() {
		return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(
				CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_MIDDLE_BAND);
	}

	/**
	 * Bollinger bands need no multiplier, so this override does nothing.
	 */
	@Override
	protected void calculateMultiplier() {

	}

	/**
	 * Bar and line output maps and keys are not provided here; these four methods return null
	 * rather than empty collections.
	 */
	@Override
	public Map<String, List<Double>> getBarIndicatorsMap() {
		return null;
	}

	@Override
	public List<String> getBarIndicatorsOutputKeys() {
		return null;
	}

	@Override
	public Map<String, List<Double>> getLineIndicatorsMap() {
		return null;
	}

	@Override
	public List<String> getLineIndicatorsOutputKeys() {
		return null;
	}

	@Override
	public void clearIndicator() {
		// Clears the base state first, then replaces the band lists with new empty ones and zeroes
		// the sums and resume index, matching the state of a fresh instance.
		super.clearIndicator();
		upperBandList = new ArrayList<Double>();
		lowerBandList = new ArrayList<Double>();
		middleBandList = new ArrayList<Double>();
		lastSumValue = 0;
		lastSquaredSumValue = 0;
		indexFromWhichDataShouldBeRemoved = 0;
	}

	private double getSquareOfDecimalNumber(double actualNumber) {
		return (actualNumber * actualNumber);
	}

}
