/*
 * Static helpers for a chart: dp-to-pixel scaling, date parsing and reformatting, BigDecimal
 * arithmetic that returns a neutral value instead of throwing, and checks on ranges, lists and
 * sets. Numbers enter through the convertToBigDecimal overloads, with float and double going
 * through their string form. They are combined by operateWithTryCatch or its rounding variant, and
 * a failure in any of these becomes the value from getValidDecimalNumberForResult. The year and
 * day comparisons build on convertStringToDisplayInXAxis. The class holds no fields, so calls
 * share no state and need no order.
 */
package chart.chart.commonclasses;

import android.util.DisplayMetrics;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import utils.MSFLog;

@SuppressWarnings("unused")
public class CommonFunctions {

    /**
     * Scales by the display density without rounding, so 8dp at density 2.0 gives 16.0px.
     */
    public static float convertDPIntoPX(float fValue, DisplayMetrics displayMetrics) {

        return fValue * displayMetrics.density;

    }

    /**
     * Counts every character after the first '.', so "12.340" gives 6 - (2 + 1) = 3, trailing
     * zeros included; "5." gives 0, as does a string with no point.
     */
    public static int findNumberOfDecimalDigits(String string) {

        int iNumberOfDecimalDigits = 0;

        int iIndexOfDecimalPoint = string.indexOf(".");

        if (iIndexOfDecimalPoint != -1) {

            iNumberOfDecimalDigits =
                    string.length() - (iIndexOfDecimalPoint + 1);

        }

        return iNumberOfDecimalDigits;

    }

    public static Date convertStringToDate(String date, String dateFormat) {

        try {

            // A new formatter is built on each call, and the pattern is read with the device's
            // default locale, so month and day names follow that locale.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(dateFormat
                            , Locale.getDefault());

            return simpleDateFormat.parse(date);

        } catch (ParseException e) {

            // A parse failure returns null so callers can tell it from a real date.
            // parse also accepts a valid prefix and ignores trailing text.
            MSFLog.error(Log.getStackTraceString(e));
            return null;

        }

    }

    /**
     * One formatter parses with inputFormat, then applyPattern switches it to outputFormat before
     * formatting, so the parsed instant is rewritten in the new pattern.
     */
    public static String convertStringToDisplayInXAxis(String date, String inputFormat, String outputFormat) {

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());

            Date dt = simpleDateFormat.parse(date);

            simpleDateFormat.applyPattern(outputFormat);

            return simpleDateFormat.format(dt);

        } catch (ParseException e) {

            // An empty string on failure means two unparseable inputs compare as equal in the year
            // and day checks below.
            return "";

        }

    }

    /**
     * An int converts exactly, with scale 0.
     */
    public static BigDecimal convertToBigDecimal(final int fValue) {

        return new BigDecimal(fValue);

    }

    /**
     * Method to convert given float to BigDecimal
     *
     * @param fValue        - float value
     * @param eOperationFor - RESULT_FOR_OPERATION enum
     * @return Converted BigDecimal Value
     */
    public static BigDecimal convertToBigDecimal(final float fValue
            , CommonParameters.RESULT_FOR_OPERATION eOperationFor) {

        BigDecimal bigDecimal;

        // Going through Float.toString keeps the short decimal form, so 0.1f becomes 0.1 rather
        // than its long binary expansion; NaN and infinity produce strings BigDecimal rejects, so
        // they end up as the neutral value.
        bigDecimal = convertToBigDecimal(Float.toString(fValue), eOperationFor);

        return bigDecimal;

    }

    /**
     * Method to convert given double to BigDecimal
     *
     * @param dValue        - double value
     * @param eOperationFor - RESULT_FOR_OPERATION enum
     * @return Converted BigDecimal Value
     */
    public static BigDecimal convertToBigDecimal(final double dValue
            , CommonParameters.RESULT_FOR_OPERATION eOperationFor) {

        BigDecimal bigDecimal;

        // Double.toString is used for the same reason, so 0.1 stays 0.1.
        bigDecimal = convertToBigDecimal(Double.toString(dValue), eOperationFor);

        return bigDecimal;

    }

    /**
     * Parses the string; falls back to the neutral value for the operation on empty or invalid input.
     */
    public static BigDecimal convertToBigDecimal(final String strValue
            , CommonParameters.RESULT_FOR_OPERATION eOperationFor) {

        BigDecimal bigDecimal;

        try {
            // Null or empty input skips parsing; a whitespace-only string is not empty and so
            // reaches the constructor.
            if (isStringNullOrEmpty(strValue)) {
                bigDecimal = getValidDecimalNumberForResult(eOperationFor);
            } else {
                // Input such as "abc" or "1,5" throws NumberFormatException, which the catch turns
                // into the neutral value.
                bigDecimal = new BigDecimal(strValue);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            bigDecimal = getValidDecimalNumberForResult(eOperationFor);
        }

        return bigDecimal;

    }

    /**
     * The result starts as bdFirst, so an operation type the switch does not match returns bdFirst
     * unchanged; a null operand or a null operation type throws NullPointerException and falls
     * back.
     */
    public static BigDecimal operateWithTryCatch(final BigDecimal bdFirst, final BigDecimal bdSecond
            , final CommonParameters.OPERATION_TYPE eOperationType, final CommonParameters.RESULT_FOR_OPERATION eResultFor) {

        BigDecimal bdResult = bdFirst;

        try {

            switch (eOperationType) {

                case OPERATION_TYPE_ADDITION:

                    bdResult = bdResult.add(bdSecond);

                    break;

                case OPERATION_TYPE_SUBTRACTION:

                    bdResult = bdResult.subtract(bdSecond);

                    break;

                case OPERATION_TYPE_MULTIPLICATION:

                    bdResult = bdResult.multiply(bdSecond);

                    break;

                case OPERATION_TYPE_DIVISION:

                    // Division keeps six places with HALF_UP, so 1 / 3 gives 0.333333; a zero
                    // divisor throws ArithmeticException.
                    bdResult = bdResult.divide(bdSecond, 6, RoundingMode.HALF_UP);

                    break;

                default:
                    break;
            }

        } catch (NullPointerException e) {

            // Every catch gives the same fallback, picked by eResultFor rather than by the
            // operation, so 5 / 0 with the multiplication-division result yields 1.
            bdResult = getValidDecimalNumberForResult(eResultFor);

        } catch (ArithmeticException e) {

            bdResult = getValidDecimalNumberForResult(eResultFor);

        } catch (Exception e) {

            bdResult = getValidDecimalNumberForResult(eResultFor);

        }

        return bdResult;

    }

    /**
     * Same as operateWithTryCatch, except that division and the final scale both use
     * iRoundUptoPlaces.
     */
    public static BigDecimal operateWithTryCatchAndRoundingDecimal(final BigDecimal bdFirst, final BigDecimal bdSecond
            , final CommonParameters.OPERATION_TYPE eOperationType
            , final int iRoundUptoPlaces, final CommonParameters.RESULT_FOR_OPERATION eResultFor) {

        BigDecimal bdResult = bdFirst;

        try {

            switch (eOperationType) {

                case OPERATION_TYPE_ADDITION:

                    bdResult = bdResult.add(bdSecond);

                    break;

                case OPERATION_TYPE_SUBTRACTION:

                    bdResult = bdResult.subtract(bdSecond);

                    break;

                case OPERATION_TYPE_MULTIPLICATION:

                    bdResult = bdResult.multiply(bdSecond);

                    break;

                case OPERATION_TYPE_DIVISION:

                    bdResult = bdResult.divide(bdSecond, iRoundUptoPlaces, RoundingMode.HALF_UP);

                    break;

                default:
                    break;
            }

            // The scale is applied to every result, not just quotients, so 1.005 + 0 with two
            // places becomes 1.01 and 2 * 3 becomes 6.00; the fallback values are returned at
            // scale 0.
            bdResult = bdResult.setScale(iRoundUptoPlaces, RoundingMode.HALF_UP);

        } catch (NullPointerException e) {

            bdResult = getValidDecimalNumberForResult(eResultFor);

        } catch (ArithmeticException e) {

            bdResult = getValidDecimalNumberForResult(eResultFor);

        } catch (Exception e) {

            bdResult = getValidDecimalNumberForResult(eResultFor);

        }

        return bdResult;

    }

    // Neutral element for the operation: zero for addition/subtraction, one otherwise
    public static BigDecimal getValidDecimalNumberForResult(CommonParameters.RESULT_FOR_OPERATION resultForOperation) {

        BigDecimal bigDecimal;

        // Zero leaves a sum unchanged and one leaves a product unchanged; a null argument makes
        // this switch throw NullPointerException.
        switch (resultForOperation) {

            case RESULT_FOR_OPERATION_ADDITION_SUBTRACTION:

                bigDecimal = BigDecimal.ZERO;

                break;

            case RESULT_FOR_OPERATION_MULTIPLICATION_DIVISION:

                bigDecimal = BigDecimal.ONE;

                break;

            // Any other constant also gets one.
            default:
                bigDecimal = BigDecimal.ONE;
                break;

        }

        return bigDecimal;

    }

    public static boolean isStringNotNullAndNotEmpty(String strValue) {

        return ((strValue != null) && (!strValue.isEmpty()));

    }

    /**
     * Whitespace counts as content, so " " is neither null nor empty.
     */
    public static boolean isStringNullOrEmpty(String strValue) {

        return ((strValue == null) || (strValue.isEmpty()));

    }

    /**
     * Valid when location is in [0, size) and location + length ≤ size; with 10 items, location 7
     * and length 3 pass, while length 4 fails.
     */
    public static boolean isRangeValid(ListRange listRange, List<String> history) {

        return !(listRange == null || listRange.location == -1
                || listRange.length <= 0 || listRange.location < 0
                || listRange.location >= history.size()
                || (listRange.location + listRange.length) > history.size());

    }

    /**
     * The same rule as the list form, against a size the caller supplies.
     */
    public static boolean isRangeValidSize(ListRange listRange, int size) {

        return !(listRange == null || listRange.location == -1
                || listRange.length <= 0 || listRange.location < 0
                || listRange.location >= size
                || (listRange.location + listRange.length) > size);

    }

    /**
     * Checks that the span fits inside the string's length, for example location 2 and length 3 in
     * "abcde".
     */
    public static boolean isRangeValid(ListRange listRange, String strValue) {

        return !(listRange == null || listRange.location == -1
                || listRange.length <= 0 || listRange.location >= strValue.length()
                || (listRange.location + listRange.length) > strValue.length());

    }

    /**
     * Date.compareTo yields -1, 0 or 1; the check passes when that equals the integer SORT_ORDER
     * gives for EQUAL or for ASCENDING.
     */
    public static boolean isFirstDateLessThanEqualToSecondDate(Date firstDate, Date secondDate) {

        return firstDate.compareTo(secondDate)
                == CommonParameters.SORT_ORDER.getIntFromSortOrder(CommonParameters.SORT_ORDER.SORT_ORDER_EQUAL)
                || firstDate.compareTo(secondDate) == CommonParameters.SORT_ORDER.getIntFromSortOrder(CommonParameters.SORT_ORDER.SORT_ORDER_ASCENDING);

    }

    public static boolean isFirstDateGreaterThanEqualToSecondDate(Date firstDate, Date secondDate) {

        // As above, but matches EQUAL or DESCENDING.
        return firstDate.compareTo(secondDate)
                == CommonParameters.SORT_ORDER.getIntFromSortOrder(CommonParameters.SORT_ORDER.SORT_ORDER_EQUAL)
                || firstDate.compareTo(secondDate) == CommonParameters.SORT_ORDER.getIntFromSortOrder(CommonParameters.SORT_ORDER.SORT_ORDER_DESCENDING);

    }

    public static boolean isFirstDateYearSameAsSecondDateYear(String firstDateStr, String secondDateStr, String inputDateFormat) {

        // Both dates are reduced to their "yyyy" text; if both fail to parse, both are "" and the
        // method returns true.
        String firstYear = CommonFunctions.convertStringToDisplayInXAxis(firstDateStr, inputDateFormat, "yyyy");
        String secondYear = CommonFunctions.convertStringToDisplayInXAxis(secondDateStr, inputDateFormat, "yyyy");

        return firstYear.equals(secondYear);

    }

    public static boolean isFirstDateDaySameAsSecondDateDay(String firstDateStr, String secondDateStr, String inputDateFormat) {

        // Only the day of the month is compared, so the fifth of two different months counts as
        // the same day.
        String firstDay = CommonFunctions.convertStringToDisplayInXAxis(firstDateStr, inputDateFormat, "dd");
        String secondDay = CommonFunctions.convertStringToDisplayInXAxis(secondDateStr, inputDateFormat, "dd");

        return firstDay.equals(secondDay);

    }

    public static boolean canListBeAccessedForIndex(List<String> history, int iIndex) {

        // Null and empty lists fail first, so the index is then checked against [0, size).
        return (isListValid(history)
                && (iIndex < history.size())
                && iIndex >= 0);

    }

    public static boolean canBigDecimalListBeAccessedForIndex(List<BigDecimal> bigDecimalList
            , int iIndex) {

        return (isBigDecimalListValid(bigDecimalList)
                && (iIndex < bigDecimalList.size())
                && iIndex >= 0);

    }

    public static boolean isListValid(List<String> arrList) {

        return arrList != null && (arrList.size() > 0);

    }

    public static boolean isBigDecimalListValid(List<BigDecimal> arrList) {

        return arrList != null && (arrList.size() > 0);

    }

    public static boolean isSetValid(Set<String> set) {

        return set != null && set.size() > 0;

    }

    /**
     * Returns the change as a percentage, so a new close of 110 against 100 gives 10.0.
     */
    public static double getChangePercentforNewClose(double newClose, double prevClose) {
        double changePer;
        // A previous close of zero returns 0 rather than dividing, which would give infinity or
        // NaN.
        if (prevClose != 0)
            changePer = ((newClose - prevClose) / prevClose) * 100;
        else
            changePer = 0;
        return changePer;

    }

}
