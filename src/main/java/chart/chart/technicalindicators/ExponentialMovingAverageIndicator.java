/*
 * Computes three exponential moving averages over the same price input, with default periods 20,
 * 50 and 100, and exposes them as one inline indicator with a legend entry and colour per series.
 * Each period is kept as a string and parsed to an int whenever its multiplier is set and at every
 * calculation pass. The last value of each series is stored so that a later pass can resume from
 * where the previous one stopped. The removeHistoryIndicesfromIndex method trims all three series
 * and sets indexFromWhichDataShouldBeRemoved, and the next
 * addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList call recomputes only from
 * that index.
 */
package chart.chart.technicalindicators;

import chart.chart.commonclasses.CommonFunctions;
import chart.chart.commonclasses.CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME;
import chart.chart.commonclasses.CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME;
import chart.chart.commonclasses.CommonParameters.TECHNICAL_INDICATOR_TYPE;
import chart.chart.commonclasses.ListRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExponentialMovingAverageIndicator extends TechnicalIndicators {

    /**
     * One output series per period, each holding one value per processed input index; the three
     * are kept in step by the same loop.
     */
    private List<Double> exponentialMovingAverageList = new ArrayList<>();
    private List<Double> exponentialMovingAverageList2 = new ArrayList<>();
    private List<Double> exponentialMovingAverageList3 = new ArrayList<>();

    /**
     * Most recent EMA of each series, fed back in as the previous value when the next index is
     * computed.
     */
    private double lastEMAValue;
    private double lastEMAValue2;
    private double lastEMAValue3;

    private String period2;

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric period, and the multiplier
     * is recomputed at the same time so the two stay in step.
     */
    public void setPeriod2(String period2) {
        this.period2 = period2;
        this.multiplierValue2 = calculateMultiplierByPeriod(Integer.parseInt(this.period2));

    }
    public double multiplierValue2;

    private String period3;

    public void setPeriod3(String period3) {
        this.period3 = period3;
        this.multiplierValue3 = calculateMultiplierByPeriod(Integer.parseInt(this.period3));

    }
    public double multiplierValue3;

    /**
     * Installs the defaults 20, 50 and 100; the output keys are listed in the same EMA, EMA2, EMA3
     * order that the legend colours use.
     */
    public ExponentialMovingAverageIndicator() {
        super();
        this.setPeriod("20");
        this.setPeriod2("50");
        this.setPeriod3("100");

        this.isMultipleLegend = true;

        this.technicalIndicatorType = TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_INLINE;

        this.outputIndicatorsKeysList = Arrays.asList(
                TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA),
                TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA2),
                TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA3)
        );
    }

    @Override
    public String toString() {
        return "ExponentialMovingAverageIndicator [toString()=" + super.toString()
                + ", exponentialMovingAverageList=" + exponentialMovingAverageList + "]";
    }

    /**
     * Returns null; the three series are only exposed through getAllOutputListsMap.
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

    /**
     * The map holds the current list objects themselves, so a later calculation pass, which
     * assigns new lists to the fields, leaves a previously returned map pointing at the old lists.
     */
    @Override
    public Map<String, List<Double>> getAllOutputListsMap() {
        Map<String, List<Double>> allIndicatorsMap = new HashMap<>();

        allIndicatorsMap.put(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA), exponentialMovingAverageList);
        allIndicatorsMap.put(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA2), exponentialMovingAverageList2);
        allIndicatorsMap.put(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA3), exponentialMovingAverageList3);

        return allIndicatorsMap;
    }

    /**
     * With the defaults this yields "(20,50,100)".
     */
    @Override
    public String getInputElementsStringToAddInLegends() {
        return "(" + this.period + "," + this.period2 + "," + this.period3 + ")";
    }

    @Override
    public int getColorForLegend() {
        return TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA);
    }

    /**
     * The order EMA, EMA2, EMA3 matches outputIndicatorsKeysList.
     */
    @Override
    public List<Integer> getMultipleColorForLegend() {

        List<Integer> colorsList = new ArrayList<>();
        colorsList.add(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA));
        colorsList.add(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA2));
        colorsList.add(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA3));

        return colorsList;
    }

    @Override
    public Map<String, String> getInputMap() {
        Map<String, String> inputMap = new HashMap<>();

        inputMap.put(TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD), this.period);
        inputMap.put(TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD2), this.period2);
        inputMap.put(TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD3), this.period3);

        return  inputMap;
    }


    /**
     * Trims every series back to startIndex, restores each last EMA value from what remains, and
     * records startIndex so the next pass recomputes from there.
     */
    @Override
    public void removeHistoryIndicesfromIndex(int startIndex, boolean shouldCalculateFromPreviousList) {

        ListRange listRange = new ListRange();
        listRange.location = startIndex;
        // The range runs from startIndex to the end of the list. For example, with 10 values and
        // startIndex 7, the range covers indices 7 to 9, and the size check decides whether
        // anything is removed at all.
        listRange.length = this.exponentialMovingAverageList.size() - startIndex;

        if(CommonFunctions.isRangeValidSize(listRange, this.exponentialMovingAverageList.size())) {
            List<Double> insideList = this.exponentialMovingAverageList.subList(listRange.location, listRange.getEndPosition());
            // Removing through the subList iterator deletes the elements from the backing list
            // itself.
            Iterator<Double> it = insideList.iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }

        listRange.length = this.exponentialMovingAverageList2.size() - startIndex;

        if(CommonFunctions.isRangeValidSize(listRange, this.exponentialMovingAverageList2.size())) {
            List<Double> insideList = this.exponentialMovingAverageList2.subList(listRange.location, listRange.getEndPosition());
            Iterator<Double> it = insideList.iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }

        listRange.length = this.exponentialMovingAverageList3.size() - startIndex;

        if(CommonFunctions.isRangeValidSize(listRange, this.exponentialMovingAverageList3.size())) {
            List<Double> insideList = this.exponentialMovingAverageList3.subList(listRange.location, listRange.getEndPosition());
            Iterator<Double> it = insideList.iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }



        // When a list is empty its last value is left as it was, since there is nothing to read it
        // from.
        if(this.exponentialMovingAverageList.size() > 0) {
            this.lastEMAValue = this.exponentialMovingAverageList.get(this.exponentialMovingAverageList.size() - 1);
        }

        if(this.exponentialMovingAverageList2.size() > 0) {
            this.lastEMAValue2 = this.exponentialMovingAverageList2.get(this.exponentialMovingAverageList2.size() - 1);
        }

        if(this.exponentialMovingAverageList2.size() > 0) {
            this.lastEMAValue3 = this.exponentialMovingAverageList3.get(this.exponentialMovingAverageList3.size() - 1);
        }

        // Makes the next incremental pass start at the first removed index.
        indexFromWhichDataShouldBeRemoved = startIndex;
    }

    /**
     * Resets the seed values and start index to zero before the full recalculation, so the pass
     * starts from empty series instead of extending old ones.
     */
    @Override
    protected void initialCalculateOutputListWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
        this.lastEMAValue = 0.0;
        this.lastEMAValue2 = 0.0;
        this.lastEMAValue3 = 0.0;

        this.indexFromWhichDataShouldBeRemoved = 0;
        super.initialCalculateOutputListWithshouldCalculateFromPreviousList(shouldCalculateFromPreviousList);
    }

    /**
     * Builds new lists and swaps them in at the end rather than appending to the fields in place.
     */
    @Override
    protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList(boolean shouldCalculateFromPreviousList) {
        List<Double> emaList = new ArrayList<>();
        List<Double> emaList2 = new ArrayList<>();
        List<Double> emaList3 = new ArrayList<>();

        // A nonzero start index means the existing values up to that index are still valid and are
        // kept as the prefix. At zero the lists start empty, so stale values are not carried into
        // a full recompute.
        if(indexFromWhichDataShouldBeRemoved != 0) {
            if (this.exponentialMovingAverageList.size() > 0) {
                emaList.addAll(this.exponentialMovingAverageList);
            }
            if (this.exponentialMovingAverageList2.size() > 0) {
                emaList2.addAll(this.exponentialMovingAverageList2);
            }
            if (this.exponentialMovingAverageList3.size() > 0) {
                emaList3.addAll(this.exponentialMovingAverageList3);
            }
        }



        int periodValue = Integer.parseInt(this.period);
        int periodValue2 = Integer.parseInt(this.period2);
        int periodValue3 = Integer.parseInt(this.period3);


        // Each index is computed from the previous EMA of the same series. For example, with 7
        // kept values and 10 inputs, indices 7 to 9 are computed and appended, giving 10 values
        // per series.
        for(int index = indexFromWhichDataShouldBeRemoved; index < inputPriceValuesList.size(); index++){
            this.lastEMAValue = calculateExponentialMovingAverageForList(inputPriceValuesList, previousInputPriceValuesList, index, periodValue, lastEMAValue, multiplierValue, false, shouldCalculateFromPreviousList, false);
            emaList.add(lastEMAValue);

            this.lastEMAValue2 = calculateExponentialMovingAverageForList(inputPriceValuesList, previousInputPriceValuesList, index, periodValue2, lastEMAValue2, multiplierValue2, false, shouldCalculateFromPreviousList, false);
            emaList2.add(lastEMAValue2);

            this.lastEMAValue3 = calculateExponentialMovingAverageForList(inputPriceValuesList, previousInputPriceValuesList, index, periodValue3, lastEMAValue3, multiplierValue3, false, shouldCalculateFromPreviousList, false);
            emaList3.add(lastEMAValue3);
        }

        // The next call then processes only inputs added after this one.
        indexFromWhichDataShouldBeRemoved = inputPriceValuesList.size();

        this.exponentialMovingAverageList = emaList;
        this.exponentialMovingAverageList2 = emaList2;
        this.exponentialMovingAverageList3 = emaList3;

    }

    /**
     * Gives each series a new empty list after the superclass clears its own state.
     */
    @Override
    public void clearIndicator() {
        super.clearIndicator();
        exponentialMovingAverageList = new ArrayList<>();
        exponentialMovingAverageList2 = new ArrayList<>();
        exponentialMovingAverageList3 = new ArrayList<>();
    }


}
