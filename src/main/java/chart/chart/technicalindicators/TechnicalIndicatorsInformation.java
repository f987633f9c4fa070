/*
 * Keeps one set of technical indicator objects, keyed by indicator key, for each chart duration
 * that a callback object reports, and tracks which keys are selected. The constructor builds those
 * per-duration sets first. It then takes a snapshot of each indicator's inputs from the current
 * duration, so the data map must exist before the input map is read. Price and volume lists come
 * in for one named duration through calculateOutputListsForAllIndicators. Most read methods get
 * the duration from the callback and filter the selected keys by indicator type (inline, outline,
 * volume) to return output lists, legends and colors. Every input change is written to the
 * matching indicator in every duration, so all durations carry the same settings.
 */
package chart.chart.technicalindicators;

import chart.chart.commonclasses.CommonParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The callback is held only through a WeakReference, so this object does not keep it alive. Each
 * direct read of the referent is guarded by a null check, which either skips the per-duration work
 * or yields null.
 */
public class TechnicalIndicatorsInformation {
    /**
     * This is the source of all duration keys and of the current duration. It is asked again on
     * every call rather than cached, so a change of the current duration is seen by the next
     * lookup.
     */
    private WeakReference<ChartTechnicalIndicatorsInterface> weakReferencedChartTechnicalIndicatorInterface;
    /**
     * Selected indicator keys, in the order given. Every selection-based method iterates them in
     * this order. The setter stores the caller's list object itself, so clearIndicators empties
     * that same object in place.
     */
    private List<String> selectedTechnicalIndicatorsKeysList = new ArrayList<>();
    /**
     * Maps an indicator key to that indicator's input name/value map. It is filled once in the
     * constructor from the current duration's indicators, and keys whose input map is empty are
     * left out.
     */
    private Map<String, Map<String, String>> allIndicatorsInputMapToStoreInUserDefaults;

    //this map has 2 levels: Duration -> allIndicatorsMaps, allIndicatorsMaps are maps of indicatorKey and technicalIndicator
    private Map<String,Map<String,TechnicalIndicators>> technicalIndicatorsDataMap;

    /**
     * Order matters: the data map has to be allocated and filled before
     * createTechnicalIndicatorsInputMap runs, because that method reads the current duration's
     * indicators out of it. If the callback is already gone, both maps end up empty.
     */
    public TechnicalIndicatorsInformation(ChartTechnicalIndicatorsInterface interfaceObject) {
        weakReferencedChartTechnicalIndicatorInterface = new WeakReference<>(interfaceObject);
        technicalIndicatorsDataMap = new HashMap<>();
        createTechnicalIndicatorsDataMap();
        createTechnicalIndicatorsInputMap();
    }

    /**
     * Builds a debug string by concatenating, for each duration and for each key in
     * TECHNICAL_INDICATORS_KEYS_LIST order, the key and the indicator's own toString. A key
     * missing from a duration's map prints as null.
     */
    @Override
    public String toString() {
        String indicatorsString = "";
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String durationKey  : allChartDurationsList) {
                Map<String,TechnicalIndicators> durationIndicatorsMap = technicalIndicatorsDataMap.get(durationKey);
                indicatorsString += "Duration: " + durationKey;
                for(String indicatorKey : CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST) {
                    TechnicalIndicators indicator = durationIndicatorsMap.get(indicatorKey);
                    indicatorsString += "Indicator -> " + indicatorKey + " " + indicator;
                }
            }
        }
        // The selected keys are appended even when the callback is gone, so this part always
        // appears in the result.
        indicatorsString += " Selected indicators " + selectedTechnicalIndicatorsKeysList;
        return indicatorsString;
    }

    /**
     * Stores the given list without copying. Later changes the caller makes to it are visible
     * here, and clearIndicators clears that same list.
     */
    public void setSelectedTechnicalIndicatorsKeysListFromClient(List<String> selectedList) {
        selectedTechnicalIndicatorsKeysList = selectedList;
    }

    public List<String> getSelectedTechnicalIndicatorsList() {
        return selectedTechnicalIndicatorsKeysList;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller holding it sees it emptied
     * after clearIndicators.
     */
    public Map<String, Map<String, String>> getAllTechnicalIndicatorsInputsMap() {
        return allIndicatorsInputMapToStoreInUserDefaults;
    }

    /**
     * Returns the same list object as getSelectedTechnicalIndicatorsList. All the selection-based
     * filters below iterate through this method.
     */
    public List<String> getAllTechnicalIndicatorsSelected() {
        return selectedTechnicalIndicatorsKeysList;
    }

    public int getTotalNumberOfIndicatorsSelected() {
        return getAllTechnicalIndicatorsSelected().size();
    }

    /**
     * Resolves the indicator in the current duration and returns its full output map, which maps
     * an output key to a value list.
     */
    public Map<String,List<Double>> getInlineDataListForIndicatorKey(String indicatorKey) {

        return getTechnicalIndicatorForIndicatorKey(indicatorKey).getAllOutputListsMap();
    }

    /**
     * Keeps selection order and drops keys that have no indicator in the current duration. For
     * example, selection [a, b, c] where only b is inline gives [b].
     */
    public List<String> getAllInlineIndicatorsSelected() {
        List<String> inlineIndicators = new ArrayList<>();

        for(String key : getAllTechnicalIndicatorsSelected()) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key);
            if(indicatorObject == null)
                continue;
            if(indicatorObject.technicalIndicatorType == CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_INLINE) {
                inlineIndicators.add(key);
            }
        }
        return inlineIndicators;
    }

    public int getNumberOfInlineIndicators() {
        return getAllInlineIndicatorsSelected().size();
    }

    /**
     * Merges the output maps of all selected inline indicators into one flat map. If two
     * indicators use the same output key, put overwrites, so the indicator later in the selection
     * wins. The value lists placed here are the indicators' own list objects.
     */
    public Map<String, List<Double>> getAllInlineDataLists() {

        Map<String, List<Double>> allInlineOutputLists = new HashMap<>();
        List<String> allInlineIndicators = getAllInlineIndicatorsSelected();
        for(String indicatorKey : allInlineIndicators) {
            Map<String,List<Double>> indicatorRawDataLists = getInlineDataListForIndicatorKey(indicatorKey);
            for(String dataListKey : indicatorRawDataLists.keySet()) {
                allInlineOutputLists.put(dataListKey,indicatorRawDataLists.get(dataListKey));
            }
        }

        return allInlineOutputLists;
    }

    /**
     * Concatenates each inline indicator's output key list in selection order, keeping duplicates.
     * Because the merged map from getAllInlineDataLists collapses duplicates, the two results can
     * differ in size.
     */
    public List<String> getAllSelectedInlineIndicatorsOutputKeys() {
        List<String> inlineIndicatorKeys = new ArrayList<>();
        for(String indicatorKey : getAllInlineIndicatorsSelected()) {
            TechnicalIndicators inlineIndicatorObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
            if(inlineIndicatorObject != null)
                inlineIndicatorKeys.addAll(inlineIndicatorObject.outputIndicatorsKeysList);
        }

        return inlineIndicatorKeys;
    }

    /**
     * Each legend is followed by one space. Two inline indicators give "legendA legendB " with a
     * trailing space; none gives an empty string.
     */
    public String getLegendsForSelectedInlineIndicators() {
        String legendsString = "";
        for(String indicatorKey : getAllInlineIndicatorsSelected()) {
            String indicatorLegend = getLegendForIndicatorKey(indicatorKey);
            legendsString += indicatorLegend + " ";
        }
        return legendsString;
    }

    /**
     * Colors are appended in selection order. An indicator flagged isMultipleLegend adds its whole
     * color list, so the result can be longer than the number of inline indicators.
     */
    public List<Integer> getLegendsColorsForSelectedInlineIndicators() {
        List<Integer> legendColors = new ArrayList<>();

        for(String indicatorKey : getAllInlineIndicatorsSelected()) {
            getLegendColorForIndicatorKey(indicatorKey,legendColors);
        }
        return legendColors;
    }

    /**
     * Same lookup as the inline variant, except it returns null when the current duration has no
     * indicator for the key.
     */
    public Map<String,List<Double>> getOutlineDataListForIndicatorKey(String indicatorKey) {

        TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
        if(indicatorObject != null) {
            return indicatorObject.getAllOutputListsMap();
        }
        return null;
    }

    /**
     * Uses the same filter as getAllInlineIndicatorsSelected but keeps only volume-type
     * indicators, in selection order.
     */
    public List<String> getAllVolumeIndicatorsSelected() {
        List<String> volumeIndicators = new ArrayList<>();

        for(String key : getAllTechnicalIndicatorsSelected()) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key);
            if(indicatorObject == null)
                continue;
            if(indicatorObject.technicalIndicatorType == CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_VOLUME) {
                volumeIndicators.add(key);
            }
        }
        return volumeIndicators;
    }

    /**
     * Uses the same filter as getAllInlineIndicatorsSelected but keeps only outline-type
     * indicators, in selection order.
     */
    public List<String> getAllOutlineIndicatorsSelected() {
        List<String> outlineIndicators = new ArrayList<>();

        for(String key : getAllTechnicalIndicatorsSelected()) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key);
            if(indicatorObject == null)
                continue;
            if(indicatorObject.technicalIndicatorType == CommonParameters.TECHNICAL_INDICATOR_TYPE.TECHNICAL_INDICATOR_TYPE_OUTLINE) {
                outlineIndicators.add(key);
            }
        }
        return outlineIndicators;
    }

    public int getNumberOfOutlineIndicators() {
        return getAllOutlineIndicatorsSelected().size();
    }

    /**
     * Returns the indicator's line-style output map, or null when the key has no indicator in the
     * current duration.
     */
    public Map<String,List<Double>> getAllOutlineLineTypeIndicatorsForIndicatorKey(String indicatorKey) {
        TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
        if(indicatorObject != null) {
            return indicatorObject.getLineIndicatorsMap();
        }
        return null;
    }

    /**
     * Returns the bar-style counterpart of the line-style map above, with the same null result for
     * an absent key.
     */
    public Map<String,List<Double>> getAllOutlineBarTypeIndicatorsForIndicatorKey(String indicatorKey) {
        TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
        if(indicatorObject != null) {
            return indicatorObject.getBarIndicatorsMap();
        }
        return null;
    }


    /**
     * For every duration, creates one new indicator per key, based on the key's position in
     * TECHNICAL_INDICATORS_KEYS_LIST. The same key in two durations therefore refers to two
     * separate objects with separate data.
     */
    private void createTechnicalIndicatorsDataMap(){
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = new HashMap<>();
                // The key at position i receives the object built for index i. The change methods
                // later cast the object found under a key to a fixed class, so the key list order
                // and the index-to-enum mapping have to agree.
                int indicatorIndex = 0;
                for(String indicator : CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST) {
                    TechnicalIndicators technicalIndicatorsObject = getTechnicalIndicatorForIndicatorIndex(indicatorIndex);
                    if(technicalIndicatorsObject != null)
                        allIndicatorsForDurationMap.put(indicator, technicalIndicatorsObject);

                    indicatorIndex++;

                }
                // Durations for which no indicator was created stay out of the map, so lookups for
                // them return null rather than an empty map.
                if(allIndicatorsForDurationMap.keySet().size() > 0)
                    technicalIndicatorsDataMap.put(duration,allIndicatorsForDurationMap);

            }
        }
    }

    /**
     * Reads only the current duration's indicators. At this point every duration was filled by the
     * same constructor calls, so those inputs stand for all durations. Keys with no indicator, or
     * with an empty input map, are skipped.
     */
    private void createTechnicalIndicatorsInputMap() {
        Map<String, Map<String, String>> allIndicatorsInputMap = new HashMap<>();

        for(String indicatorKey : CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
            if(indicatorObject == null)
                continue;
            // The reference returned by getInputMap is stored directly, not copied into a new map.
            Map<String, String> inputValuesToStore = indicatorObject.getInputMap();
            if(inputValuesToStore.keySet().size() > 0) {
                allIndicatorsInputMap.put(indicatorKey, inputValuesToStore);
            }
        }
        // The field is replaced as a whole rather than merged with an earlier map.
        this.allIndicatorsInputMapToStoreInUserDefaults = allIndicatorsInputMap;
    }

    /**
     * First empties the selection and the stored input map in place. It then calls clearIndicator
     * on every indicator of every duration the callback reports. The indicator objects stay in the
     * map, so later lookups return the same instances, now cleared. The per-duration step is
     * skipped when the data map is empty or the callback is gone.
     */
    public void clearIndicators() {
        if(selectedTechnicalIndicatorsKeysList != null)
            selectedTechnicalIndicatorsKeysList.clear();
        if(allIndicatorsInputMapToStoreInUserDefaults != null)
            allIndicatorsInputMapToStoreInUserDefaults.clear();
        if(technicalIndicatorsDataMap.keySet().size() > 0 ) {
            if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
                List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
                for(String duration  : allChartDurationsList) {
                    Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                    for(String indicator : CommonParameters.TECHNICAL_INDICATORS_KEYS_LIST) {
                        TechnicalIndicators technicalIndicatorsObject = allIndicatorsForDurationMap.get(indicator);
                        if(technicalIndicatorsObject != null) {
                            technicalIndicatorsObject.clearIndicator();
                            // Puts the same instance back under the key it was read from, so the
                            // map's contents do not change.
                            allIndicatorsForDurationMap.put(indicator,technicalIndicatorsObject);
                        }
                    }
                    if(allIndicatorsForDurationMap != null) {
                        technicalIndicatorsDataMap.put(duration,allIndicatorsForDurationMap);
                    }
                }
            }
        }

    }

    /**
     * Two-step lookup: the current duration comes from the callback, then the key is looked up in
     * that duration's map. The result is null when the callback is gone, the duration has no map,
     * or the key is absent.
     */
    public TechnicalIndicators getTechnicalIndicatorForIndicatorKey(String indicatorKey) {
        Map<String,TechnicalIndicators> allIndicatorsForDurationMap = getTechnicalIndicatorsForCurrentDuration();
        if(allIndicatorsForDurationMap != null) {
            return allIndicatorsForDurationMap.get(indicatorKey);
        }
        return null;
    }

    /**
     * Returns the stored per-duration map itself, not a copy, so changes made through it alter
     * this object's state.
     */
    public Map<String,TechnicalIndicators> getTechnicalIndicatorsForCurrentDuration() {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            String currentDuration = weakReferencedChartTechnicalIndicatorInterface.get().getCurrentChartDuration();
            return technicalIndicatorsDataMap.get(currentDuration);
        }
        return null;
    }

    /**
     * Same as the one-argument form but with an explicit duration, so it does not need the
     * callback. The calculation, trimming and input-list methods below use it with the duration
     * their caller names.
     */
    public TechnicalIndicators getTechnicalIndicatorForIndicatorKey(String indicatorKey,String duration) {
            Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
            if(allIndicatorsForDurationMap != null) {
                return allIndicatorsForDurationMap.get(indicatorKey);
            }
            return null;
    }

    /**
     * The result is the key with the indicator's input text appended directly; no separator is
     * added here.
     */
    public String getLegendForIndicatorKey(String indicatorKey) {
        TechnicalIndicators technicalIndicatorsObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);
        return indicatorKey + technicalIndicatorsObject.getInputElementsStringToAddInLegends();
    }

    /**
     * Appends into the caller's list instead of returning a new one, so colors from several
     * indicators collect in one list in call order.
     */
    public void getLegendColorForIndicatorKey(String indicatorKey,List<Integer> legendColors) {
        TechnicalIndicators technicalIndicatorsObject = getTechnicalIndicatorForIndicatorKey(indicatorKey);

        if(technicalIndicatorsObject.isMultipleLegend) {
            legendColors.addAll(technicalIndicatorsObject.getMultipleColorForLegend());
        }
        else
            legendColors.add(technicalIndicatorsObject.getColorForLegend());

    }

    /**
     * Maps a position in the key list to a new indicator object. An index of -1 gives null, and
     * any enum value without its own case gets a SimpleMovingAverageIndicator from the default
     * branch.
     */
    private TechnicalIndicators getTechnicalIndicatorForIndicatorIndex(int indicatorIndex){

        TechnicalIndicators technicalIndicatorObject = null;

        if(indicatorIndex != -1) {

            CommonParameters.TECHNICAL_INDICATOR_NAME indicatorName = CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorEnumFromIndex(indicatorIndex);

            switch (indicatorName) {
                case TI_SIMPLE_MOVING_AVERAGE:  technicalIndicatorObject = new SimpleMovingAverageIndicator();
                    break;
                case TI_EXPONENTIAL_MOVING_AVERAGE: technicalIndicatorObject = new ExponentialMovingAverageIndicator();
                    break;
                case TI_BOLLINGER_BANDS: technicalIndicatorObject = new BollingerBandsIndicator();
                    break;
                case TI_VOLUME_SMA : technicalIndicatorObject = new VolumeMovingAverageIndicator();
                    break;
                case TI_VOLUME_EMA: technicalIndicatorObject = new VolumeWeightedExponentialMovingAverageIndicator();
                    break;
                case TI_RELATIVE_STRENGTH_INDEX: technicalIndicatorObject = new RelativeStrengthIndexIndicator();
                    break;
                case TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE: technicalIndicatorObject = new MovingAverageConvergenceDivergenceIndicator();
                    break;
                default: technicalIndicatorObject = new SimpleMovingAverageIndicator();
            }

        }

        return technicalIndicatorObject;
    }

    /**
     * Outer keys are indicator key strings, each resolved to its enum value. Inner maps are keyed
     * by input-name strings taken from TECHNICAL_INDICATOR_INPUT_NAME. Each update is applied to
     * that indicator in every duration. Enum values without a case here, including TI_VOLUME_SMA
     * and TI_VOLUME_EMA, are passed over, so any inputs given for them have no effect.
     */
    public void changeAllIndicatorsInputs(Map<String, Map<String, String>> allIndicatorsInputMap) {

        Set<String> indicatorsSet = allIndicatorsInputMap.keySet();
        for(String indicatorName : indicatorsSet) {
            CommonParameters.TECHNICAL_INDICATOR_NAME indicatorEnum = CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorEnumFromKeysList(indicatorName);
            Map<String, String> indicatorInputsMap = allIndicatorsInputMap.get(indicatorName);

            // Bollinger bands and RSI both read their period under this one input name, the same
            // name the moving averages use for their first period.
            String simpleMaPeriod = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD);

            switch (indicatorEnum) {
                case TI_SIMPLE_MOVING_AVERAGE:
                    changeSimpleMovingAverageIndicator(indicatorInputsMap);
                    break;
                case TI_EXPONENTIAL_MOVING_AVERAGE:
                    changeExponentialMovingAverageIndicator(indicatorInputsMap);
                    break;
                case TI_BOLLINGER_BANDS:
                    String valueSDInputs = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_BB_STANDARD_DEVIATION);
                    // An input missing from the inner map comes back from get as null and is
                    // passed on as null.
                    changeBollingerBandsIndicator(indicatorInputsMap.get(simpleMaPeriod), indicatorInputsMap.get(valueSDInputs));
                    break;
                case TI_RELATIVE_STRENGTH_INDEX:
                    changeRelativeStrengthIndexIndicator(indicatorInputsMap.get(simpleMaPeriod));
                    break;
                case TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE:
                    String fastKey = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_FAST_PERIOD);
                    String slowKey = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_SLOW_PERIOD);
                    String signalKey = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_MACD_SIGNAL_PERIOD);
                    // The slow value goes first, to match changeMACDIndicator's parameter order,
                    // even though the fast key is looked up first.
                    changeMACDIndicator(indicatorInputsMap.get(slowKey), indicatorInputsMap.get(fastKey), indicatorInputsMap.get(signalKey));
                    break;
            }
        }
    }

    /**
     * Map-based form of the public three-period method below. Each of the three periods is looked
     * up by its input name, and any that is missing becomes null.
     */
    private void changeSimpleMovingAverageIndicator(Map<String, String> indicatorInputsMap) {
        String simpleMaPeriod = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD);
        String simpleMaPeriod2 = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD2);
        String simpleMaPeriod3 = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD3);

        String period1Indicator = indicatorInputsMap.get(simpleMaPeriod);
        String period2Indicator = indicatorInputsMap.get(simpleMaPeriod2);
        String period3Indicator = indicatorInputsMap.get(simpleMaPeriod3);

        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                // The cast requires the object stored under the simple moving average key to be a
                // SimpleMovingAverageIndicator; any other class fails with a ClassCastException.
                SimpleMovingAverageIndicator indicator = (SimpleMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_SIMPLE_MOVING_AVERAGE)
                        );
                // Only the first period goes through a setter; the second and third are written
                // straight into the fields.
                indicator.setPeriod(period1Indicator);
                indicator.period2 = period2Indicator;
                indicator.period3 = period3Indicator;
            }
        }
    }

    /**
     * Applies the three periods to the simple moving average of every duration, so a setting
     * changed for one duration changes it for all of them.
     */
    public void changeSimpleMovingAverageIndicator(String period1, String period2, String period3) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                SimpleMovingAverageIndicator indicator = (SimpleMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_SIMPLE_MOVING_AVERAGE)
                        );
                indicator.setPeriod(period1);
                indicator.period2 = period2;
                indicator.period3 = period3;
            }
        }
    }



    /**
     * Follows the same flow as the simple moving average map form, but all three periods go
     * through setters here.
     */
    private void changeExponentialMovingAverageIndicator(Map<String, String> indicatorInputsMap) {
        String simpleMaPeriod = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD);
        String simpleMaPeriod2 = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD2);
        String simpleMaPeriod3 = CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.getValueFromIndicatorInputList(CommonParameters.TECHNICAL_INDICATOR_INPUT_NAME.TI_INPUT_PERIOD3);

        String period1Indicator = indicatorInputsMap.get(simpleMaPeriod);
        String period2Indicator = indicatorInputsMap.get(simpleMaPeriod2);
        String period3Indicator = indicatorInputsMap.get(simpleMaPeriod3);

        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                ExponentialMovingAverageIndicator indicator = (ExponentialMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_EXPONENTIAL_MOVING_AVERAGE)
                        );
                indicator.setPeriod(period1Indicator);
                indicator.setPeriod2(period2Indicator);
                indicator.setPeriod3(period3Indicator);
            }
        }
    }

    /**
     * Sets the exponential moving average's three periods in every duration through its setters.
     */
    public void changeExponentialMovingAverageIndicator(String period1, String period2, String period3) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                ExponentialMovingAverageIndicator indicator = (ExponentialMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_EXPONENTIAL_MOVING_AVERAGE)
                        );
                indicator.setPeriod(period1);
                indicator.setPeriod2(period2);
                indicator.setPeriod3(period3);
            }
        }
    }

    /**
     * The period goes through setPeriod, while the standard deviation string is assigned straight
     * to the field.
     */
    public void changeBollingerBandsIndicator(String period, String stddev) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                BollingerBandsIndicator indicator = (BollingerBandsIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_BOLLINGER_BANDS)
                        );
                indicator.setPeriod(period);
                indicator.standardDeviation = stddev;
            }
        }
    }

    /**
     * This is the only shown path that changes the volume moving average, because
     * changeAllIndicatorsInputs has no case for it.
     */
    public void changeVolumeMovingAverageIndicator(String period1) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                VolumeMovingAverageIndicator indicator = (VolumeMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_VOLUME_SMA)
                        );
                indicator.setPeriod(period1);
            }
        }
    }

    /**
     * Like the volume moving average above, this indicator's period changes only through this
     * method, applied to every duration.
     */
    public void changeVolumeExponentialMovingAverageIndicator(String period1) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                VolumeWeightedExponentialMovingAverageIndicator indicator = (VolumeWeightedExponentialMovingAverageIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_VOLUME_EMA)
                        );
                indicator.setPeriod(period1);
            }
        }
    }

    /**
     * Sets the RSI period in every duration's instance. changeAllIndicatorsInputs feeds it the
     * shared period input.
     */
    public void changeRelativeStrengthIndexIndicator(String period1) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                RelativeStrengthIndexIndicator indicator = (RelativeStrengthIndexIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_RELATIVE_STRENGTH_INDEX)
                        );
                indicator.setPeriod(period1);
            }
        }
    }

    /**
     * Sets all three MACD periods on every duration's instance, with each value passed to its
     * setter unchanged.
     */
    public void changeMACDIndicator(String slow, String fast, String signal) {
        if(weakReferencedChartTechnicalIndicatorInterface.get() != null) {
            List<String> allChartDurationsList = weakReferencedChartTechnicalIndicatorInterface.get().getAllChartDurationKeys();
            for(String duration  : allChartDurationsList) {
                Map<String,TechnicalIndicators> allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(duration);
                MovingAverageConvergenceDivergenceIndicator indicator = (MovingAverageConvergenceDivergenceIndicator)
                        allIndicatorsForDurationMap.get(
                                CommonParameters.TECHNICAL_INDICATOR_NAME.getIndicatorStringFromKeysList(CommonParameters.TECHNICAL_INDICATOR_NAME.TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE)
                        );
                indicator.setSlowPeriodInput(slow);
                indicator.setFastPeriodInput(fast);
                indicator.setSignalPeriodInput(signal);
            }
        }
    }

    /**
     * Feeds new price and volume lists to every selected indicator for one duration, recalculates
     * each one, and stores the duration's map. Indicators are looked up in the stored map, so a
     * duration with no stored map yields no indicators: the working map stays empty and nothing is
     * saved.
     */
    public void calculateOutputListsForAllIndicators(List<Double> newOpenPriceArray,
                                                     List<Double> newVolumeArray,
                                                     List<Double> previousOpenPriceValues,
                                                     List<Double> previousVolumeValues,
                                                     boolean isLive,
                                                     String chartDuration,
                                                     boolean isDragging,
                                                     boolean appendValues,
                                                     boolean isFirstTimeLoading) {

        // When a stored, non-empty map exists for the duration, this variable ends up as that same
        // map object, so the puts below change the stored map directly. Otherwise it is a fresh
        // map.
        Map<String,TechnicalIndicators> allIndicatorsForDurationMap = new HashMap<>();

        if(technicalIndicatorsDataMap != null) {
            if(technicalIndicatorsDataMap.keySet().size() > 0) {
                allIndicatorsForDurationMap = technicalIndicatorsDataMap.get(chartDuration);

                if(allIndicatorsForDurationMap == null || allIndicatorsForDurationMap.keySet().size() == 0) {
                    allIndicatorsForDurationMap = new HashMap<>();
                }
            }
        }

        List<String> selectedKeysList = getAllTechnicalIndicatorsSelected();
        for(String key : selectedKeysList) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key,chartDuration);
            if(indicatorObject != null) {
                if(appendValues) {
                    // With appendValues, the new values are added to the end of a copy of the
                    // indicator's existing lists. The previous-value lists are replaced in both branches.
                    indicatorObject.inputPriceValuesList = new ArrayList<>(indicatorObject.inputPriceValuesList);
                    // For example, an existing price list [10.0, 11.0] with new values [12.0]
                    // becomes a new list [10.0, 11.0, 12.0], and the old list object is left
                    // untouched.
                    indicatorObject.inputPriceValuesList.addAll(newOpenPriceArray);
                    indicatorObject.volumeValuesList = new ArrayList<>(indicatorObject.volumeValuesList);
                    indicatorObject.volumeValuesList.addAll(newVolumeArray);
                    indicatorObject.previousInputPriceValuesList = previousOpenPriceValues;
                    indicatorObject.previousVolumeValuesList = previousVolumeValues;

                }
                else {
                    // Without appendValues, every selected indicator gets a reference to the same
                    // caller lists, not a copy. A later append copies the list the indicator
                    // holds at that point and adds to the copy.
                    indicatorObject.inputPriceValuesList = newOpenPriceArray;
                    indicatorObject.volumeValuesList = newVolumeArray;
                    indicatorObject.previousInputPriceValuesList = previousOpenPriceValues;
                    indicatorObject.previousVolumeValuesList = previousVolumeValues;
                }
                // Outputs are computed only after all four input lists are assigned.
                // calculateOutputLists receives only the live and dragging flags.
                indicatorObject.calculateOutputLists(isLive,isDragging);
                // Puts the same instance back under its key. When the working map is the stored
                // one, this leaves it unchanged.
                allIndicatorsForDurationMap.put(key,indicatorObject);
            }
        }

        //save all new Maps into the global map with Duration as key
        saveTechnicalIndicatorsToMap(allIndicatorsForDurationMap, chartDuration);
    }

    /**
     * Skips empty maps, so a duration with no indicators never adds an entry or replaces an
     * existing one.
     */
    private void saveTechnicalIndicatorsToMap(Map<String,TechnicalIndicators> allIndicatorsForDurationMap, String chartDuration) {
        if(allIndicatorsForDurationMap.keySet().size() > 0) {
            technicalIndicatorsDataMap.put(chartDuration,allIndicatorsForDurationMap);
        }
    }

    /**
     * Passes the past candle count and the append flag to every selected indicator of the given
     * duration. Keys with no indicator there are skipped.
     */
    public void removeOverlappingIndicesForAllIndicators(int pastCandleCount, String chartDuration, boolean isAppendNewData) {
        List<String> selectedKeysList = getAllTechnicalIndicatorsSelected();
        for(String key : selectedKeysList) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key,chartDuration);
            if(indicatorObject != null) {
                indicatorObject.removeHistoryIndicesfromIndex(pastCandleCount, isAppendNewData);
            }
        }
    }

    /**
     * Returns the price list of the first selected indicator, in selection order, whose list is
     * non-null and non-empty for the duration. That list object is returned itself. When none
     * qualifies, a new empty list is returned, never null.
     */
    public List<Double> getInputPriceValuesList(String chartDuration) {
        List<String> selectedKeysList = getAllTechnicalIndicatorsSelected();
        for(String key : selectedKeysList) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key,chartDuration);
            if(indicatorObject != null) {
                if(indicatorObject.inputPriceValuesList != null && !indicatorObject.inputPriceValuesList.isEmpty())
                    return indicatorObject.inputPriceValuesList;
            }
        }
        return new ArrayList<Double>();
    }

    /**
     * Same search as getInputPriceValuesList, but over the volume lists. It returns the first
     * non-empty one found or a new empty list.
     */
    public List<Double> getVolumeValuesList(String chartDuration) {
        List<String> selectedKeysList = getAllTechnicalIndicatorsSelected();
        for(String key : selectedKeysList) {
            TechnicalIndicators indicatorObject = getTechnicalIndicatorForIndicatorKey(key,chartDuration);
            if(indicatorObject != null) {
                if(indicatorObject.volumeValuesList != null && !indicatorObject.volumeValuesList.isEmpty())
                    return indicatorObject.volumeValuesList;
            }
        }
        return new ArrayList<Double>();
    }

    /**
     * Callback that supplies every duration key and the current duration. Both are asked for on
     * demand each time they are needed.
     */
    public interface ChartTechnicalIndicatorsInterface {
        List<String> getAllChartDurationKeys();
        String getCurrentChartDuration();
    }

}
