/*
 * Empty class with no fields or methods, so it holds no settings yet.
 */
package common.features.quotes.ut.performance;

public class CompareChartSettings {
}
