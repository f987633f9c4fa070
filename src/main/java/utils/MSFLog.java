package utils;
public class MSFLog extends com.brivibex.chart.util.MSFLog {}
