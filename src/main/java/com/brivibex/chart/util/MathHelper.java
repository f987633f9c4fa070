/*
 * Static numeric helpers for chart layout. One group snaps a value to the nearest list entry, with
 * variants that step to the neighbouring entry on one side. The others compute min/max ranges,
 * where getMinMaxFromSelectedValue folds per-array ranges through getMinMaxValue, and
 * getGraphPoints rounds a range outward to integer axis limits.
 */
package com.brivibex.chart.util;

import java.util.List;

/**
 * Utility class, which provides common static math functions.
 */
public class MathHelper {

	/**
	 * A linear scan keeps the first entry at the smallest distance, so a tie goes to the earlier
	 * entry. An empty list, or one whose entries are all farther than Integer.MAX_VALUE away,
	 * returns refValue itself.
	 */
	public static double closestValue(double refValue, List<Double> valueList) {
		double result = refValue;
		double diff = Integer.MAX_VALUE;

		for (double value : valueList) {
			double d = Math.abs(value - refValue);
			if (d < diff) {
				diff = d;
				result = value;
			}
		}
		return result;
	}

	/**
	 * If the closest entry lies above refValue, this steps back one index, assuming an ascending
	 * list. For example, ref 4.6 in [2,4,5] has closest 5 at index 2, so it returns 4. At index 0
	 * the entry above is kept.
	 */
	public static double preNearestValue(double refValue, List<Double> valueList) {
		double nearestValue = closestValue(refValue, valueList);
		if (nearestValue > refValue) {
			int index = valueList.indexOf(nearestValue);
			nearestValue = (index == 0) ? valueList.get(index) : valueList
					.get(index - 1);
		}
		return nearestValue;
	}

	/**
	 * The mirror case: ref 4.4 in [2,4,5] has closest 4, which lies below, so it returns 5. The
	 * last index keeps the entry below.
	 */
	public static double postNearestValue(double refValue,
			List<Double> valueList) {
		double nearestValue = closestValue(refValue, valueList);
		if (nearestValue < refValue) {
			int index = valueList.indexOf(nearestValue);
			nearestValue = (index == valueList.size() - 1) ? valueList
					.get(index) : valueList.get(index + 1);
		}
		return nearestValue;
	}

	/**
	 * The float overloads follow the same rules as the double versions above.
	 */
	public static float closestValue(float refValue, List<Float> valueList) {
		float result = refValue;
		float diff = Integer.MAX_VALUE;

		for (float value : valueList) {
			float d = Math.abs(value - refValue);
			if (d < diff) {
				diff = d;
				result = value;
			}
		}
		return result;
	}

	public static float preNearestValue(float refValue, List<Float> valueList) {
		float nearestValue = closestValue(refValue, valueList);
		if (nearestValue > refValue) {
			int index = valueList.indexOf(nearestValue);
			nearestValue = (index == 0) ? valueList.get(index) : valueList
					.get(index - 1);
		}
		return nearestValue;
	}

	public static float postNearestValue(float refValue, List<Float> valueList) {
		float nearestValue = closestValue(refValue, valueList);
		if (nearestValue < refValue) {
			int index = valueList.indexOf(nearestValue);
			nearestValue = (index == valueList.size() - 1) ? valueList
					.get(index) : valueList.get(index + 1);
		}
		return nearestValue;
	}

	/** Returns the minimum and maximum of a set of values. */
	public static double[] getMinMaxFromSelectedValue(List<double[]> dataArray,
			int startindex, int endindex) {
		// Each array gives its min and max over indices startindex to endindex-1 as one pair in
		// arr. For example, [[3,1,7,5]] with start 1 and end 3 gives {1,7}. Indices past an
		// array's end are skipped, but startindex itself is read unchecked.
		double[] arr = new double[dataArray.size() * 2];

		for (int i = 0, j = 0; i < dataArray.size(); i++, j += 2) {
			double min = dataArray.get(i)[startindex];
			double max = dataArray.get(i)[startindex];

			for (int prindex = startindex + 1; prindex < endindex; prindex++) {
				if (dataArray.get(i).length > prindex
						&& dataArray.get(i)[prindex] < min)
					min = dataArray.get(i)[prindex];

				if (dataArray.get(i).length > prindex
						&& dataArray.get(i)[prindex] > max)
					max = dataArray.get(i)[prindex];
			}
			arr[j] = min;
			arr[j + 1] = max;
		}

		return getMinMaxValue(arr);
	}

	/**
	 * Returns the minimum of the first value and the values at odd indices.
	 */
	public static float getMinValueFromEvenOrder(float[] values) {
		// An empty array throws ArrayIndexOutOfBoundsException. For [5,3,1,2] the result is 2,
		// because index 2 is never read.
		float minValue = values[0];
		for (int i = 1; i < values.length; i += 2) {
			if (values[i] < minValue)
				minValue = values[i];
		}
		return minValue;
	}

	public static double[] getMinMaxValue(double[] values) {

		// Null or empty input yields {0,0}, which looks the same as a real range of 0 to 0.
		if (values == null || values.length == 0)
			return new double[2];

		double minValue = values[0], maxValue = values[0];

		for (int i = 1; i < values.length; i++) {
			if (values[i] < minValue) {
				minValue = values[i];
			}

			if (values[i] > maxValue) {
				maxValue = values[i];
			}
		}

		return new double[] { minValue, maxValue };
	}

	/* Rounds the min and max values outward to grid-friendly start and end points. */
	public static int[] getGraphPoints(double minVal, double maxVal) {

		// define the variables
		int[] startPoints = new int[2];
		int newMin;
		int newMax;

		// Spans under 100 pad each end by 1, or by 10 at multiples of 10. For example, 12..57
		// gives 11..58 and 20..60 gives 10..70.
		int result = (int) (maxVal - minVal);
		if (result < 100) {
			newMax = -10;
			if (minVal % 10 == 0) {
				newMin = (minVal > 0 ? 10 : -10);
			} else {
				newMin = (minVal > 0 ? 1 : -1);
			}
			if (maxVal % 10 == 0) {
				if (maxVal > 0) {
					newMax = 10;
				}
			} else {
				newMax = (maxVal > 0 ? 1 : -1);
			}

		} else {
			// The step is 10 to the power of (digits of span − 2). For example, 123..4567 has span
			// 4444 and step 100, which gives 100..4600.
			int step = (int) Math.pow(10, Integer.toString(result).length() - 2);
			if (step == 0) {
				step = 1;
			} else if (1 == step) {
				step = 10;
			}
			newMin = (int) (minVal < 0 ? -minVal % step : minVal % step);
			newMax = (int) (maxVal % step);
			// An exact multiple is pushed out a full step, so a min of 200 with step 100 starts at
			// 100.
			if (newMin == 0) {
				newMin = step;
			}
			// A negative min pads by the distance to the next lower multiple. For example, −123
			// with step 100 gives −200.
			if (minVal < 0) {
				newMin = (newMin != step ? step - newMin : newMin) * -1;
			}
			if (!(maxVal < 0)) {
				newMax = step - newMax;
			}
		}
		// Calculate the Start and end edge values
		int startValue = (int) (minVal > 0 ? minVal - (newMin)
				: minVal + (newMin));
		int endValue = (int) (maxVal > 0 ? maxVal + (newMax) : maxVal
				- (newMax));
		startPoints[0] = startValue;
		startPoints[1] = endValue;
		return startPoints;
	}
}
