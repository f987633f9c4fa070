/*
 * Computes MACD values. For each input price it keeps a fast and a slow exponential moving average
 * and takes their difference as the MACD line. It smooths that line into a signal line and reports
 * the gap between the two as a histogram. Period inputs are held as numeric strings, and their
 * setters also derive the smoothing multipliers. The add method appends values from
 * indexFromWhichDataShouldBeRemoved onward, seeding each average from the last stored entry, while
 * removeHistoryIndicesfromIndex truncates the five output and EMA lists and rewinds that index so
 * the next calculation resumes there.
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

public class MovingAverageConvergenceDivergenceIndicator extends TechnicalIndicators {
    /**
     * These fields are public, so assigning them directly skips the multiplier update that the
     * setters perform.
     */
    public String fastPeriodInput;
    public String slowPeriodInput;
    public String signalPeriodInput;
    /**
     * The MACD, histogram, signal, fast EMA and slow EMA lists each grow by one entry per
     * processed price, so index i in each refers to input price i. removeHistoryIndicesfromIndex
     * relies on this by sizing its range from macdLineList alone.
     */
    private List<Double> macdLineList = new ArrayList<>();
    private List<Double> macdHistogramList = new ArrayList<>();
    private List<Double> signalLineList = new ArrayList<>();
    private List<Double> fastPeriodEMAList = new ArrayList<>();
    private List<Double> slowPeriodEMAList = new ArrayList<>();
    /**
     * Holds MACD values computed from the tail of previousInputPriceValuesList and serves as
     * earlier history for the signal EMA. Only clearIndicator empties it.
     */
    private List<Double> prevMacdLineList = new ArrayList<>();
    private double fastPeriodMultiplier, slowPeriodMultiplier, signalMultiplier;
    /**
     * These are the input indices at which the MACD line and the signal line first produce values.
     * They are recomputed only when a calculation starts from index zero.
     */
    private int macdLineStartIndex, signalLineStartIndex;

    public MovingAverageConvergenceDivergenceIndicator(){
        setSlowPeriodInput("26");
        setFastPeriodInput("20");
        setSignalPeriodInput("9");
        technicalIndicatorType = CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_OUTLINE;
        String histogramKey =  getHistogramOutputIndicatorKey();
        outputIndicatorsKeysList = Arrays.asList(histogramKey,
                getSignalLineOutputIndicatorKey(),
                getMacdLineOutputIndicatorKey());
        chiefIndicatorKey = histogramKey;
    }

    public String getFastPeriodInput() {
        return fastPeriodInput;
    }

    public void setFastPeriodInput(String fastPeriodInput) {
        this.fastPeriodInput = fastPeriodInput;
        // The multiplier is derived once here and reused by every later EMA step. Integer.parseInt
        // throws NumberFormatException for non-numeric input.
        this.fastPeriodMultiplier = calculateMultiplierByPeriod(Integer.parseInt(fastPeriodInput));
    }

    public String getSlowPeriodInput() {
        return slowPeriodInput;
    }

    public void setSlowPeriodInput(String slowPeriodInput) {
        this.slowPeriodInput = slowPeriodInput;
        this.slowPeriodMultiplier = calculateMultiplierByPeriod(Integer.parseInt(slowPeriodInput));
    }

    public String getSignalPeriodInput() {
        return signalPeriodInput;
    }

    public void setSignalPeriodInput(String signalPeriodInput) {
        this.signalPeriodInput = signalPeriodInput;
        this.signalMultiplier = calculateMultiplierByPeriod(Integer.parseInt(signalPeriodInput));
    }

    @Override
    public String toString() {
        return "MovingAverageConvergenceDivergenceIndicator [toString()=" + super.toString() + ", fastPeriodInput="
                + fastPeriodInput + ", slowPeriodInput=" + slowPeriodInput + ", signalPeriodInput=" + signalPeriodInput
                + ", macdLineList=" + macdLineList + ", macdHistogramList=" + macdHistogramList + ", signalLineList="
                + signalLineList + ", fastPeriodEMAList=" + fastPeriodEMAList + ", slowPeriodEMAList=" + slowPeriodEMAList + "]";
    }

    @Override
    public Map<String, String> getInputMap() {
        Map<String, String> inputMap = new HashMap<>();
        inputMap.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_FAST_PERIOD), fastPeriodInput);
        inputMap.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_SLOW_PERIOD), slowPeriodInput);
        inputMap.put(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_SIGNAL_PERIOD), signalPeriodInput);
        return inputMap;
    }

    @Override
    public List<String> getLineIndicatorsOutputKeys() {
        return Arrays.asList(getMacdLineOutputIndicatorKey(), getSignalLineOutputIndicatorKey());
    }

    @Override
    public List<String> getBarIndicatorsOutputKeys() {
        return Arrays.asList(getHistogramOutputIndicatorKey());
    }

    @Override
    public Map<String, List<Double>> getLineIndicatorsMap() {
        Map<String, List<Double>> lineIndicatorsMap = new HashMap<>();
        // The map holds the live field lists, not copies. A recalculation swaps in new list
        // objects, so a map fetched earlier keeps the old lists.
        lineIndicatorsMap.put(getMacdLineOutputIndicatorKey(), macdLineList);
        lineIndicatorsMap.put(getSignalLineOutputIndicatorKey(), signalLineList);
        return lineIndicatorsMap;
    }

    @Override
    public Map<String, List<Double>> getBarIndicatorsMap() {
        Map<String, List<Double>> barIndicatorsMap = new HashMap<>();
        barIndicatorsMap.put(getHistogramOutputIndicatorKey(), macdHistogramList);
        return barIndicatorsMap;
    }

    @Override
    public Map<String, List<Double>> getAllOutputListsMap() {
        Map<String, List<Double>> allOutputListsMap = new HashMap<>();
        allOutputListsMap.put(getHistogramOutputIndicatorKey(), macdHistogramList);
        allOutputListsMap.put(getSignalLineOutputIndicatorKey(),signalLineList);
        allOutputListsMap.put(getMacdLineOutputIndicatorKey(),macdLineList);
        return allOutputListsMap;
    }

    @Override
    public String getInputElementsStringToAddInLegends() {
        // With the default inputs this yields "(20,26,9)".
        return "(" + fastPeriodInput + "," + slowPeriodInput + "," + signalPeriodInput + ")";
    }

    @Override
    public int getColorForLegend() {
        return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getColorValueFromIndicatorOutputColorList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_LINE);
    }

    @Override
    public void removeHistoryIndicesfromIndex(int index, boolean shouldCalculateFromPreviousList) {
        // These locals alias the fields rather than copying them, so clearing their sublists
        // truncates the indicator's own lists in place.
        List<Double> newMacdLineList = macdLineList;
        List<Double> newMacdHistogramList = macdHistogramList;
        List<Double> newSignalList = signalLineList;
        List<Double> newFastPeriodEMAList = fastPeriodEMAList;
        List<Double> newSlowPeriodEMAList = slowPeriodEMAList;

        ListRange listRange = new ListRange();
        listRange.location = index;
        // For example, with 40 stored values and index 30, the range covers the 10 entries from
        // position 30 onward, which are removed from all five lists. prevMacdLineList is left
        // untouched.
        listRange.length = newMacdLineList.size() - index;
        if (CommonFunctions.isRangeValidSize(listRange, newMacdLineList.size())) {
            List<Double> subList;
            subList = newMacdLineList.subList(listRange.location, listRange.getEndPosition());
            subList.clear();
            subList = newMacdHistogramList.subList(listRange.location, listRange.getEndPosition());
            subList.clear();
            subList = newSignalList.subList(listRange.location, listRange.getEndPosition());
            subList.clear();
            subList = newFastPeriodEMAList.subList(listRange.location, listRange.getEndPosition());
            subList.clear();
            subList = newSlowPeriodEMAList.subList(listRange.location, listRange.getEndPosition());
            subList.clear();
        }
        macdLineList = newMacdLineList;
        macdHistogramList = newMacdHistogramList;
        signalLineList = newSignalList;
        fastPeriodEMAList = newFastPeriodEMAList;
        slowPeriodEMAList = newSlowPeriodEMAList;
        // Rewinding this index makes the next calculation start at the truncation point and seed
        // its averages from the last entries that remain.
        indexFromWhichDataShouldBeRemoved = index;
    }

    @Override
    protected void calculateMultiplier() {

    }

    @Override
    protected void addToOutputListFromSpecificIndexWithshouldCalculateFromPreviousList
	(boolean shouldCalculateFromPreviousList) {
        List<Double> newMacdLineList = new ArrayList<>();
        List<Double> newMacdHistogramList = new ArrayList<>();
        List<Double> newSignalList = new ArrayList<>();
        List<Double> newFastPeriodEMAList = new ArrayList<>();
        List<Double> newSlowPeriodEMAList = new ArrayList<>();
        // Existing results are kept only when continuing from a non-zero index. A zero index
        // rebuilds every list from scratch because the new lists start empty.
        if (macdLineList.size() > 0 && indexFromWhichDataShouldBeRemoved != 0 &&
                macdHistogramList.size() > 0 && signalLineList.size() > 0 &&
                fastPeriodEMAList.size() > 0 && slowPeriodEMAList.size() > 0) {
            newMacdLineList.addAll(macdLineList);
            newMacdHistogramList.addAll(macdHistogramList);
            newSignalList.addAll(signalLineList);
            newFastPeriodEMAList.addAll(fastPeriodEMAList);
            newSlowPeriodEMAList.addAll(slowPeriodEMAList);
        }
        // These are the seeds for the running averages: the last stored fast, slow and signal
        // values, or 0 when nothing was kept.
        double previousFastEMA = 0;
        if (newFastPeriodEMAList.size() > 0) {
            previousFastEMA = newFastPeriodEMAList.get(newFastPeriodEMAList.size() - 1);
        }
        double previousSlowEMA = 0;
        if (newSlowPeriodEMAList.size() > 0) {
            previousSlowEMA = newSlowPeriodEMAList.get(newSlowPeriodEMAList.size() - 1);
        }
        double previousSignalEMA = 0;
        if (newSignalList.size() > 0) {
            previousSignalEMA = newSignalList.get(newSignalList.size() - 1);
        }
        int fastPeriod = Integer.parseInt(fastPeriodInput);
        int slowPeriod = Integer.parseInt(slowPeriodInput);
        int signalPeriod = Integer.parseInt(signalPeriodInput);
        // Worked example with the defaults (fast 20, slow 26, signal 9): the MACD line starts at
        // index 25, which is the larger period minus one, and the signal line starts at 25 + 9 - 1
        // = 33.
        if (indexFromWhichDataShouldBeRemoved == 0) {
            int maxPeriod;
            if (slowPeriod > fastPeriod) {
                maxPeriod = slowPeriod;
            } else {
                maxPeriod = fastPeriod;
            }
            maxPeriod--;
            macdLineStartIndex = maxPeriod;
            signalLineStartIndex = macdLineStartIndex + (signalPeriod - 1);
        }
        boolean useCalculatedFromPrevious = false;
        if (shouldCalculateFromPreviousList && indexFromWhichDataShouldBeRemoved == 0) {
            // Takes the last getCalculatedSignalPeriodInput() - 1 earlier prices. With the
            // defaults that is 26 + 9 - 1 - 1 = 33 values.
            int startIndex = previousInputPriceValuesList.size() - (getCalculatedSignalPeriodInput() - 1);
            ListRange listRange = new ListRange();
            listRange.location = startIndex;
            listRange.length = previousInputPriceValuesList.size() - startIndex;
            if (CommonFunctions.isRangeValidSize(listRange, previousInputPriceValuesList.size())) {
                List<Double> subList = previousInputPriceValuesList.subList(listRange.location, listRange.getEndPosition());
                // Each step runs both EMAs over the earlier prices with fresh empty history lists,
                // carrying each result forward, and keeps the MACD value for later signal
                // smoothing.
                for (int i = 0; i < subList.size(); i++) {
                    previousFastEMA = calculateExponentialMovingAverageForList
                        (subList, new ArrayList<Double>(), i, fastPeriod,
                         previousFastEMA, fastPeriodMultiplier, false, false, false);
                    previousSlowEMA = calculateExponentialMovingAverageForList
                        (subList, new ArrayList<Double>(), i, slowPeriod,
                         previousSlowEMA, slowPeriodMultiplier, false, false, false);
                    double value = getMacdLineValue(previousFastEMA, previousSlowEMA);
                    prevMacdLineList.add(value);
                }
                // Shifting back by the number of warm-up values lets current data produce output
                // at once. With the defaults, 25 - 33 = -8 and 33 - 33 = 0, so both the MACD line
                // and the signal start at index 0.
                macdLineStartIndex -= subList.size();
                signalLineStartIndex -= subList.size();
            }
        }
        // Previous data is only used when a fast EMA could be seeded from it
        if (!shouldCalculateFromPreviousList || previousFastEMA != 0.0) {
            useCalculatedFromPrevious = shouldCalculateFromPreviousList;
        }
        // Only prices not yet computed are processed. Afterwards the index is set to the list
        // size, so the next call handles just newly appended prices.
        for (int i = indexFromWhichDataShouldBeRemoved; i < inputPriceValuesList.size(); i++) {

            previousFastEMA = calculateExponentialMovingAverageForList
                    (inputPriceValuesList, previousInputPriceValuesList, i, fastPeriod,
                     previousFastEMA, fastPeriodMultiplier, false, useCalculatedFromPrevious, true);
            newFastPeriodEMAList.add(previousFastEMA);
            previousSlowEMA = calculateExponentialMovingAverageForList
                    (inputPriceValuesList, previousInputPriceValuesList, i, slowPeriod,
                     previousSlowEMA, slowPeriodMultiplier, false, useCalculatedFromPrevious, true);
            newSlowPeriodEMAList.add(previousSlowEMA);
            double histogramValue = 0;
            // Before the MACD start index a 0.0 placeholder is stored. This keeps newMacdLineList
            // aligned with the price index i that is passed to the signal EMA.
            if (i >= macdLineStartIndex) {
                double macdLineValue = getMacdLineValue(previousFastEMA, previousSlowEMA);
                newMacdLineList.add(macdLineValue);
                if (i >= signalLineStartIndex) {
                    // The signal EMA runs over the MACD line itself, with prevMacdLineList
                    // supplying the earlier-data history when the previous list is in use.
                    previousSignalEMA = calculateExponentialMovingAverageForList
                            (newMacdLineList, prevMacdLineList, i, signalPeriod,
                             previousSignalEMA, signalMultiplier, true, useCalculatedFromPrevious, false);
                    histogramValue = getMacdHistogramValue(macdLineValue, previousSignalEMA);
                }
            } else {
                newMacdLineList.add(0.0);
            }
            // The signal list receives an entry on every iteration. Before the signal start it
            // repeats the seed value, which is 0 on a fresh calculation, and the histogram stays
            // 0.
            newSignalList.add(previousSignalEMA);
            newMacdHistogramList.add(histogramValue);
        }
        indexFromWhichDataShouldBeRemoved = inputPriceValuesList.size();
        // The new lists replace the fields only after the loop, so the old lists stay unchanged
        // while values are computed.
        macdLineList = newMacdLineList;
        macdHistogramList = newMacdHistogramList;
        signalLineList = newSignalList;
        fastPeriodEMAList = newFastPeriodEMAList;
        slowPeriodEMAList = newSlowPeriodEMAList;
    }

    private String getHistogramOutputIndicatorKey() {
        return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_HISTOGRAM);
    }

    private String getMacdLineOutputIndicatorKey() {
        return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_LINE);
    }

    private String getSignalLineOutputIndicatorKey() {
        return CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_SIGNAL_LINE);
    }

    @Override
    protected int getCalculatedSignalPeriodInput() {
        // This is the number of prices needed before the first signal value: the slow period plus
        // the signal period minus one, which is 34 with the defaults. The fast period is not
        // included.
        return Integer.parseInt(slowPeriodInput) + Integer.parseInt(signalPeriodInput) - 1;
    }

    @Override
    public void clearIndicator() {
        // Resets the output lists and the earlier-data MACD history. The multipliers and start
        // indices keep their current values.
        super.clearIndicator();
        macdLineList = new ArrayList<>();
        macdHistogramList = new ArrayList<>();
        signalLineList = new ArrayList<>();
        fastPeriodEMAList = new ArrayList<>();
        slowPeriodEMAList = new ArrayList<>();
        prevMacdLineList = new ArrayList<>();
    }


    private double getMacdHistogramValue(double macdLine, double signalLine) {
        // The result is positive when the MACD line is above the signal line, for example 1.5 -
        // 1.2 = 0.3.
        return macdLine - signalLine;
    }

    private double getMacdLineValue(double fastPeriodEMA, double slowPeriodEMA) {
        // The result is positive when the fast EMA is above the slow EMA and negative when it is
        // below.
        return fastPeriodEMA - slowPeriodEMA;
    }

}
