package utils;

/**
 * The app's logger. It is the logger of the chart library under the app's package: the same
 * tag, the same switch (loggerSwitch, off unless set) and the same msg and error calls, so one
 * switch turns logging on for the app and the charts together.
 */
public class MSFLog extends com.brivibex.chart.util.MSFLog {
}
