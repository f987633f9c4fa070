/*
 * Holds the chart's shared settings: chart states, sort and operation kinds, rounding settings,
 * indicator input defaults and limits, and the name, input and output tables for technical
 * indicators. Each indicator enum turns a constant into a position with a hand-written switch.
 * That position indexes the parallel lists declared further down, and the reverse lookups go from
 * a position or key string back to a constant. The switches and the lists must stay in the same
 * order, or a constant will silently read another entry's label or color. Some statics are not
 * final, so any code can reassign them and the change is seen everywhere.
 */
package chart.chart.commonclasses;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

/**
 * Class containing different parameters common across the chart classes
 **/

public class CommonParameters {
    // Minimum number of points required in chart to draw it
    public static final int MINIMUM_NUMBER_OF_POINTS_DRAW_CHART = 1;

    // Different States of the chart
    public enum CHART_STATE {
        CHART_STATE_PAN_AND_ZOOM,
        CHART_STATE_CROSSHAIR,
        CHART_STATE_TREND_LINE_HORIZONTAL,
        CHART_STATE_TREND_LINE_VERTICAL,
        CHART_STATE_TREND_LINE_ANY
    }

    public enum RESULT_FOR_OPERATION {
        RESULT_FOR_OPERATION_ADDITION_SUBTRACTION,
        RESULT_FOR_OPERATION_MULTIPLICATION_DIVISION
    }

    public enum OPERATION_TYPE {
        OPERATION_TYPE_ADDITION,
        OPERATION_TYPE_SUBTRACTION,
        OPERATION_TYPE_DIVISION,
        OPERATION_TYPE_MULTIPLICATION
    }

    /**
     * Three orderings that convert to the -1/0/1 convention used by comparison results.
     */
    public enum SORT_ORDER {
        SORT_ORDER_ASCENDING,
        SORT_ORDER_EQUAL,
        SORT_ORDER_DESCENDING;

        /**
         * Maps ascending to -1, equal to 0 and descending to 1. A null argument makes the enum
         * switch throw NullPointerException.
         */
        public static int getIntFromSortOrder (SORT_ORDER sortOrder) {
            // Java needs this local assigned before the return because the switch has no default.
            // All three constants are matched below, so this starting value is always overwritten.
            int compareIntValue = -1;

            switch (sortOrder) {
                case SORT_ORDER_ASCENDING:
                    compareIntValue = -1;
                    break;
                case SORT_ORDER_EQUAL:
                    compareIntValue = 0;
                    break;
                case SORT_ORDER_DESCENDING:
                    compareIntValue = 1;
                    break;
            }

            return compareIntValue;
        }
    }

    // Number of digits values are rounded off to
    public static int ROUND_OFF_NUMBER_OF_DIGITS = 3;
    /**
     * 0.001 is one unit in the third decimal place, matching the three digits above. Neither value
     * is computed from the other, so changing one leaves the other as it is.
     */
    public static float MINIMUM_VALUE_ROUND_OFF_DIGITS = 0.001f;
    /**
     * A final copy of the starting digit count, kept apart from the reassignable field above.
     */
    public static final int ROUND_OFF_NUMBER_OF_DIGITS_DEFAULT = 3;

    // TREND LINE DATE FORMAT
    public static final String TREND_LINE_DATE_FORMAT = "dd/MM/yyyy";

    // Technical Indicator section
    public enum TECHNICAL_INDICATOR_NAME {
        /**
         * The declaration order here matches the positions in TECHNICAL_INDICATORS_KEYS_LIST and
         * TECHNICAL_INDICATORS_VALUES_LIST. Those positions come from explicit numbers in the
         * switches below, not from ordinal().
         */
        TI_SIMPLE_MOVING_AVERAGE,
        TI_EXPONENTIAL_MOVING_AVERAGE,
        TI_BOLLINGER_BANDS,
        TI_VOLUME_SMA,
        TI_VOLUME_EMA,
        TI_RELATIVE_STRENGTH_INDEX,
        TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE;

        /**
         * Gives the list position for a constant. For example, TI_VOLUME_EMA gives 4, so its key
         * is "VEMA" and its label is "Volume EMA".
         */
        private static int getIntFromTechnicalIndicatorName (TECHNICAL_INDICATOR_NAME name) {
            int value = 0;

            // The cases are not written in numeric order (RSI's 5 comes before VSMA's 3), but each
            // number still equals the constant's place in the declaration.
            switch (name) {
                case TI_SIMPLE_MOVING_AVERAGE:
                    value = 0;
                    break;
                case TI_EXPONENTIAL_MOVING_AVERAGE:
                    value = 1;
                    break;
                case TI_BOLLINGER_BANDS:
                    value = 2;
                    break;
                case TI_RELATIVE_STRENGTH_INDEX:
                    value = 5;
                    break;
                case TI_VOLUME_SMA:
                    value = 3;
                    break;
                case TI_VOLUME_EMA:
                    value = 4;
                    break;
                case TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE:
                    value = 6;
                    break;
            }

            return value;
        }

        /**
         * Reverses the mapping above. Any index outside 0 to 6, including -1, falls back to
         * TI_SIMPLE_MOVING_AVERAGE instead of failing.
         */
        public static TECHNICAL_INDICATOR_NAME getIndicatorEnumFromIndex (int index) {
            TECHNICAL_INDICATOR_NAME indicatorName = TI_SIMPLE_MOVING_AVERAGE;

            switch (index) {
                case 0:
                    indicatorName = TI_SIMPLE_MOVING_AVERAGE;
                    break;
                case 1:
                    indicatorName = TI_EXPONENTIAL_MOVING_AVERAGE;
                    break;
                case 2:
                    indicatorName = TI_BOLLINGER_BANDS;
                    break;
                case 3:
                    indicatorName = TI_VOLUME_SMA;
                    break;
                case 4:
                    indicatorName = TI_VOLUME_EMA;
                    break;
                case 5:
                    indicatorName = TI_RELATIVE_STRENGTH_INDEX;
                    break;
                case 6:
                    indicatorName = TI_MOVING_AVERAGE_CONVERGENCE_DIVERGENCE;
                    break;
            }

            return indicatorName;
        }

        /**
         * Returns the short key, such as "BBands" for TI_BOLLINGER_BANDS at position 2.
         */
        public static String getIndicatorStringFromKeysList(TECHNICAL_INDICATOR_NAME name) {
            return TECHNICAL_INDICATORS_KEYS_LIST.get(getIntFromTechnicalIndicatorName(name));
        }

        /**
         * Returns the full display name stored at the same position as the key.
         */
        public static String getIndicatorStringFromValuesList(TECHNICAL_INDICATOR_NAME name) {
            return TECHNICAL_INDICATORS_VALUES_LIST.get(getIntFromTechnicalIndicatorName(name));
        }

        /**
         * Parses a key string back to a constant. indexOf uses an exact, case-sensitive equals
         * match. An unknown string, or null, gives -1, and the result stays
         * TI_SIMPLE_MOVING_AVERAGE, so callers cannot tell a miss from a real "SMA".
         */
        public static TECHNICAL_INDICATOR_NAME getIndicatorEnumFromKeysList(String indicatorString) {
            TECHNICAL_INDICATOR_NAME indicatorEnum = TI_SIMPLE_MOVING_AVERAGE;

            int indicatorIndex = TECHNICAL_INDICATORS_KEYS_LIST.indexOf(indicatorString);

            if (indicatorIndex != -1) {
                indicatorEnum = getIndicatorEnumFromIndex(indicatorIndex);
            }

            return indicatorEnum;
        }
    }

    // Input parameters for Indicators
    public enum TECHNICAL_INDICATOR_INPUT_NAME {
        /**
         * Input slots. Each one is tied by position to a name in TECHNICAL_INDICATORS_INPUT_LIST.
         */
        TI_INPUT_PERIOD,
        TI_INPUT_PERIOD2,
        TI_INPUT_PERIOD3,
        TI_INPUT_BB_STANDARD_DEVIATION,
        TI_INPUT_MACD_FAST_PERIOD,
        TI_INPUT_MACD_SLOW_PERIOD,
        TI_INPUT_MACD_SIGNAL_PERIOD;

        /**
         * Positions follow declaration order. For example, TI_INPUT_MACD_SLOW_PERIOD gives 5,
         * which selects "SlowPeriod".
         */
        private static int getIntFromTechnicalIndicatorInputName (TECHNICAL_INDICATOR_INPUT_NAME name) {
            int value = 0;

            switch (name) {
                case TI_INPUT_PERIOD:
                    value = 0;
                    break;
                case TI_INPUT_PERIOD2:
                    value = 1;
                    break;
                case TI_INPUT_PERIOD3:
                    value = 2;
                    break;
                case TI_INPUT_BB_STANDARD_DEVIATION:
                    value = 3;
                    break;
                case TI_INPUT_MACD_FAST_PERIOD:
                    value = 4;
                    break;
                case TI_INPUT_MACD_SLOW_PERIOD:
                    value = 5;
                    break;
                case TI_INPUT_MACD_SIGNAL_PERIOD:
                    value = 6;
                    break;
            }

            return value;
        }

        /**
         * Returns the input's string name from TECHNICAL_INDICATORS_INPUT_LIST at the mapped
         * position.
         */
        public static String getValueFromIndicatorInputList (TECHNICAL_INDICATOR_INPUT_NAME name) {
            return TECHNICAL_INDICATORS_INPUT_LIST.get(getIntFromTechnicalIndicatorInputName(name));
        }
    }

    public enum TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME {
        /**
         * Fifteen output lines. Each one indexes both TECHNICAL_INDICATORS_OUTPUT_LIST and
         * TECHNICAL_INDICATORS_OUTPUT_LINE_COLORS_LIST at the same position.
         */
        TI_OUTPUT_SMA,
        TI_OUTPUT_SMA2,
        TI_OUTPUT_SMA3,
        TI_OUTPUT_EMA,
        TI_OUTPUT_EMA2,
        TI_OUTPUT_EMA3,
        TI_OUTPUT_BB_UPPER_BAND,
        TI_OUTPUT_BB_MIDDLE_BAND,
        TI_OUTPUT_BB_LOWER_BAND,
        TI_OUTPUT_VSMA,
        TI_OUTPUT_VEMA,
        TI_OUTPUT_RSI,
        TI_OUTPUT_MACD_LINE,
        TI_OUTPUT_MACD_HISTOGRAM,
        TI_OUTPUT_MACD_SIGNAL_LINE;

        /**
         * Positions 0 to 14 follow declaration order. A new constant needs a new case here plus an
         * entry at the same place in both output lists. Without the case it maps to 0 and reads
         * the first line's name and color.
         */
        private static int getIntFromTechnicalIndicatorOutputName (TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME name) {
            int value = 0;

            switch (name) {
                case TI_OUTPUT_SMA:
                    value = 0;
                    break;
                case TI_OUTPUT_SMA2:
                    value = 1;
                    break;
                case TI_OUTPUT_SMA3:
                    value = 2;
                    break;
                case TI_OUTPUT_EMA:
                    value = 3;
                    break;
                case TI_OUTPUT_EMA2:
                    value = 4;
                    break;
                case TI_OUTPUT_EMA3:
                    value = 5;
                    break;
                case TI_OUTPUT_BB_UPPER_BAND:
                    value = 6;
                    break;
                case TI_OUTPUT_BB_MIDDLE_BAND:
                    value = 7;
                    break;
                case TI_OUTPUT_BB_LOWER_BAND:
                    value = 8;
                    break;
                case TI_OUTPUT_VSMA:
                    value = 9;
                    break;
                case TI_OUTPUT_VEMA:
                    value = 10;
                    break;
                case TI_OUTPUT_RSI:
                    value = 11;
                    break;
                case TI_OUTPUT_MACD_LINE:
                    value = 12;
                    break;
                case TI_OUTPUT_MACD_HISTOGRAM:
                    value = 13;
                    break;
                case TI_OUTPUT_MACD_SIGNAL_LINE:
                    value = 14;
                    break;
            }

            return value;
        }

        /**
         * Returns the output line's name. For example, TI_OUTPUT_RSI maps to 11 and returns
         * "RSIValue".
         */
        public static String getValueFromIndicatorOutputList (TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME name) {
            return TECHNICAL_INDICATORS_OUTPUT_LIST.get(getIntFromTechnicalIndicatorOutputName(name));
        }

        /**
         * Returns the packed color int for the same position used by the output names. The three
         * Bollinger band outputs share one color code.
         */
        public static int getColorValueFromIndicatorOutputColorList (TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME name) {
            return TECHNICAL_INDICATORS_OUTPUT_LINE_COLORS_LIST.get(getIntFromTechnicalIndicatorOutputName(name));
        }
    }

    public enum TECHNICAL_INDICATOR_TYPE {
        TECHNICAL_INDICATOR_TYPE_INLINE,
        TECHNICAL_INDICATOR_TYPE_OUTLINE,
        TECHNICAL_INDICATOR_TYPE_VOLUME
    }

    /**
     * The short keys, in the order the TECHNICAL_INDICATOR_NAME switches number them.
     * Arrays.asList gives a fixed-size list, so add or remove throws, but set would still replace
     * an entry.
     */
    public static final List<String> TECHNICAL_INDICATORS_KEYS_LIST = Arrays.asList(
            "SMA",
            "EMA",
            "BBands",
            "VSMA",
            "VEMA",
            "RSI",
            "MACD");

    /**
     * Display names at the same positions as the keys above, so index 5 pairs "RSI" with "Relative
     * Strength Index".
     */
    public static final List<String> TECHNICAL_INDICATORS_VALUES_LIST = Arrays.asList(
            "Simple Moving Average",
            "Exponential Moving Average",
            "Bollinger Bands",
            "Volume SMA",
            "Volume EMA",
            "Relative Strength Index",
            "Moving Average Convergence Divergence");

    /**
     * Input names at positions 0 to 6, the same numbers produced by
     * getIntFromTechnicalIndicatorInputName.
     */
    public static final List<String> TECHNICAL_INDICATORS_INPUT_LIST = Arrays.asList(
            "Period",
            "Period2",
            "Period3",
            "StandardDeviation",
            "FastPeriod",
            "SlowPeriod",
            "SignalPeriod");

    /**
     * Output names at positions 0 to 14. The length must stay equal to the color list below,
     * because both are read with the same index.
     */
    public static final List<String> TECHNICAL_INDICATORS_OUTPUT_LIST = Arrays.asList(
            "SMALine",
            "SMALine2",
            "SMALine3",
            "EMALine",
            "EMALine2",
            "EMALine3",
            "BBUpper",
            "BBMiddle",
            "BBLower",
            "VSMA",
            "VEMA",
            "RSIValue",
            "MACDLine",
            "MACDHistogram",
            "MACDSignalLine");

    /**
     * Color.parseColor turns each hex string into a packed int when the class loads. The reference
     * is not final, so it can be swapped for another list.
     */
    public static List<Integer> TECHNICAL_INDICATORS_OUTPUT_LINE_COLORS_LIST = Arrays.asList(
            Color.parseColor("#FFFF00"),
            Color.parseColor("#99FF33"),
            Color.parseColor("#33CC33"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#FF3399"),
            Color.parseColor("#CC00FF"),
            Color.parseColor("#7798BF"),
            Color.parseColor("#7798BF"),
            Color.parseColor("#7798BF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#6CBB3C"),
            Color.parseColor("#DDDF0D"),
            Color.parseColor("#DDDF0D"),
            Color.parseColor("#FF0000"));

    // Input parameters for the indicators
    // PERIOD 1 - SMA, EMA, RSI, VSMA, VEMA
    //SMA and EMA default Period Input values
    public static final String SMA_DEFAULT_PERIOD = "20";
    /**
     * Defaults and limits are kept as strings, not numbers, so any numeric use needs parsing
     * first.
     */
    public static final String SMA_DEFAULT_PERIOD2 = "50";
    public static final String SMA_DEFAULT_PERIOD3 = "100";
    public static final String EMA_DEFAULT_PERIOD = "20";
    public static final String EMA_DEFAULT_PERIOD2 = "50";
    public static final String EMA_DEFAULT_PERIOD3 = "100";

    //Period Input limits
    public static final String SMA_PERIOD_LOWER_LIMIT = "1";
    /**
     * The SMA and EMA period limits share the range 1 to 200.
     */
    public static final String SMA_PERIOD_UPPER_LIMIT = "200";
    public static final String EMA_PERIOD_LOWER_LIMIT = "1";
    public static final String EMA_PERIOD_UPPER_LIMIT = "200";

    // DEFAULT Input Values for Bollinger Bands
    public static final String BBANDS_DEFAULT_PERIOD = "20";
    /**
     * The default multiplier is "2", which is inside the "1" to "50" limits further down.
     */
    public static final String BBANDS_DEFAULT_STANDARD_DEVIATION = "2";
    public static final String BBANDS_DEFAULT_STANDARD_DEVIATION_DEFAULT = "4";

    //Input limits for Bollinger Bands
    public static final String BBANDS_PERIOD_LOWER_LIMIT = "2";
    /**
     * The Bollinger period starts at 2, unlike the lower limit of 1 for the SMA and EMA periods.
     */
    public static final String BBANDS_PERIOD_UPPER_LIMIT = "200";
    public static final String BBANDS_SD_LOWER_LIMIT = "1";
    public static final String BBANDS_SD_UPPER_LIMIT = "50";

    //Volume SMA default Period Input value
    public static final String VSMA_DEFAULT_PERIOD = "14";

    //Volume SMA Period Input limits
    public static final String VSMA_PERIOD_LOWER_LIMIT = "1";
    /**
     * The volume SMA range, 1 to 200, matches the volume EMA and RSI limits below.
     */
    public static final String VSMA_PERIOD_UPPER_LIMIT = "200";

    //Volume EMA default Period Input value
    public static final String VEMA_DEFAULT_PERIOD = "14";

    //Volume EMA Period Input limits
    public static final String VEMA_PERIOD_LOWER_LIMIT = "1";
    public static final String VEMA_PERIOD_UPPER_LIMIT = "200";

    //Relative Strength Index default Period Input value
    public static final String RSI_DEFAULT_PERIOD = "14";

    //Relative Strength Index Period Input limits
    public static final String RSI_PERIOD_LOWER_LIMIT = "1";
    public static final String RSI_PERIOD_UPPER_LIMIT = "200";

    // DEFAULT Input Period Values for MACD
    public static final String MACD_DEFAULT_FAST_PERIOD = "20";
    /**
     * The default fast period "20" is below the default slow period "26". Both lie inside their
     * limits.
     */
    public static final String MACD_DEFAULT_SLOW_PERIOD = "26";
    public static final String MACD_DEFAULT_SIGNAL_PERIOD = "9";

    //Period Input limits for MACD
    public static final String MACD_FAST_PERIOD_LOWER_LIMIT = "1";
    /**
     * The fast period is capped at 119, the slow period at 200 and the signal period at 9. The
     * signal default of "9" sits exactly on its upper limit.
     */
    public static final String MACD_FAST_PERIOD_UPPER_LIMIT = "119";
    public static final String MACD_SLOW_PERIOD_LOWER_LIMIT = "2";
    public static final String MACD_SLOW_PERIOD_UPPER_LIMIT = "200";
    public static final String MACD_SIGNAL_PERIOD_LOWER_LIMIT = "1";
    public static final String MACD_SIGNAL_PERIOD_UPPER_LIMIT = "9";

    // Fixed Lines values for Relative Strength Index
    public static List<Integer> RSI_FIXED_LINE_VALUE = Arrays.asList(30, 70);
}
