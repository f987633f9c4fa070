/*
 * Turns the open, high, low, close, volume and date series held in a ChartSettings into an
 * MSFChartView placed in a LinearLayout, and keeps that view current as streamed values arrive.
 * Each show method stores the settings, lets splitValuesFromResponse cache the arrays and
 * indicator series once, and calls handleChartSettings. That method deep-clones the settings into
 * mainChartRenderer, derives margins, point spacing, scroll offset and date format, then builds
 * the main, volume and indicator charts and attaches the view. Streaming ticks fill pending
 * values, append a bar or replace the last one, and then rerun handleChartSettings with the
 * arguments it saved. The multi-instrument streaming line chart takes a separate path over
 * XYSeries and reDraw. The static isIndicator and isOpenUser flags, together with static
 * MSFChartView state, decide whether a rebuild keeps the previous zoom and pan.
 */
package com.brivibex.chart.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivibex.chart.AbstractChart;
import com.brivibex.chart.CandleOHLCChart;
import com.brivibex.chart.IGetIndexValues;
import com.brivibex.chart.LineChart;
import com.brivibex.chart.NotifyChartData;
import com.brivibex.chart.OutlineChart;
import com.brivibex.chart.VolumeBarChart;
import com.brivibex.chart.dataset.BuildDataSet;
import com.brivibex.chart.dataset.XYChartDataCallBack;
import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.dataset.XYSeries;
import com.brivibex.chart.scroll.ChartInterceptScrollView;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.tools.CalculatePoints;
import com.brivibex.chart.util.MSFChartLogger;
import com.brivibex.chart.util.MSFLog;
import com.brivibex.chart.util.MathHelper;
import com.brivibex.chart.xml.IndicatorData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * <p>
 * Draws line, area, OHLC, candlestick, spark and streaming charts into a
 * LinearLayout and manages the indicators shown with them.
 * </p>
 */
public class DrawChart implements IGetIndexValues {
	/**
	 * Static, so every DrawChart shares it. When true, a rebuild takes the carried-over pan offset
	 * from MSFChartView's static virtualVal and panPixels instead of from the previous view's
	 * renderer. handleChartSettings also takes its spacing from the static intervalBtwPoints.
	 * isOpenUser or the HA setting can still force fresh values.
	 */
	public static boolean isIndicator = false;
	/**
	 * Static and shared. When true, every rebuild uses the freshly computed spacing and scroll
	 * offset instead of carrying over the previous zoom and pan.
	 */
	public static boolean isOpenUser = false;
	private Context context;
	private AbstractChart mChart = null;
	private float chartHeight;
	private float chartWidth;
	private List<double[]> streamValues = new ArrayList<double[]>();
	/**
	 * Holds one series per streaming instrument, created by showStreamingChart and filled by the
	 * add methods. Series 0 drives the x positions, the redraw checks and the point cap for all of
	 * them.
	 */
	private XYSeries[] xySeries;
	private float scale;
	private int length;
	/**
	 * appendValues replaces this with a table of the six base arrays after they grow, and hands it
	 * back to chartSettings as its chart data.
	 */
	public Hashtable cData;
	private double[] openValues, highValues, lowValues, closeValues,
			volumeValues, indicatorValues;
	private String[] dateValues;
	private List<double[]> seriesValues = new ArrayList<double[]>();
	private ArrayList<String> seriesName = new ArrayList<String>();
	private ArrayList<Date> date = new ArrayList<Date>();
	/**
	 * Milliseconds in a day. handleChartSettings switches X labels to MM/dd only when the last
	 * date is more than three of these after the first.
	 */
	private long DAY = 24 * 60 * 60 * 1000;
	private ArrayList<ChartSettings> multipleRenderer = new ArrayList<ChartSettings>();
	private ArrayList<AbstractChart> multipleCharts = new ArrayList<AbstractChart>();
	private NotifyChartData notifyChartData = new NotifyChartData();
	/**
	 * Separates an indicator name from its parameters, as in MACD:9:12:26. Commas in incoming
	 * indicator strings are rewritten to it first, and data keys for indicator outputs use it too.
	 */
	private String VALUE_SEPERATOR = ":";
	private String INLINE = "inline";
	/**
	 * Palette for indicator lines, picked by colorIndex. Once colorIndex passes the last entry,
	 * every later pick returns entry 0 until clearColorIndex resets the index.
	 */
	private int[] INLINE_IND_COLORS = { -6592949, -8269056, -6207251,
			-10052353, -16725143, -35528, -16727365, -6710887,
			-46851, -19456, -16730816, -16735489 };
	/**
	 * colorIndex is shared by inline and outline indicators, so their colors follow the order in
	 * which indicators are added. indicatorIndex is reset at each draw and raised once per inline
	 * indicator.
	 */
	private int colorIndex = 0, indicatorIndex = 0;
	/**
	 * chartSettings is the caller's object from the latest show call and is changed in place in a
	 * few spots. mainChartRenderer is its deep clone, which the main chart draws with. settingS
	 * holds the previous view's first renderer so a rebuild can carry zoom and pan over.
	 * streamChartSettings is the clone used only by the streaming line chart.
	 */
	private ChartSettings chartSettings, mainChartRenderer, settingS = null,
			streamChartSettings;
	public ChartSettings volumeChartRenderer;
	private AbstractChart volumeChart;
	public boolean zoomFirstTime = true;
	private ChartConstants.ChartType chartType;
	private LineChart lineChart = null;
	private CandleOHLCChart candleOHLCChart = null;
	
	private MSFChartListener.onLongClickListener longClickListener;
	private MSFChartListener.onDoubleTapListener doubleTapListener;
	private MSFChartListener.onSingleTapListener singleTapListener;
	private MSFChartListener.onNotifyListener notifyListener;
	private MSFChartListener.onPanningListener panningListener;
	private MSFChartListener.onTrendLineListener onTrendLineListener;
	private MSFChartListener.onRemoveIndicatorListener removeIndicatorListener;
	private MSFChartListener.onIndicatorMissingListener indicatorMissingListener;
	private boolean isStreamingEnable = false;
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	/**
	 * Date string of the bar that addValuesForChart measures elapsed time against.
	 * splitValuesFromResponse clears it, and appendValues sets it to the newest bar.
	 */
	String diffDate;
	/**
	 * Holds the non-zero series from the chart data, keyed by their data key. Indicator lookups
	 * build keys as output key plus parameter suffix, for example SMA:14. Volume is kept here too,
	 * so an indicator can use it.
	 */
	private Hashtable<String, double[]> indicatorKeyValues;
	private ArrayList<String> indicatorKey;
	/**
	 * Maps each indicator string to the color chosen for each of its legend segments. The same
	 * table is shared with the main and outline renderers.
	 */
	Hashtable<String, Hashtable<String, Integer>> inLineIndicatorsColors = new Hashtable<String, Hashtable<String, Integer>>();
	private int l;
	private Hashtable indicatorHashtable;
	private DateFormat formatter;
	private MSFChartView chartView;
	/**
	 * chartLayout is created once and refilled on every draw. ll is the target layout saved by the
	 * latest handleChartSettings call, so streaming updates can redraw into it.
	 */
	private LinearLayout chartLayout, ll;
	private TextView legendTextView;
	/**
	 * Captured from ll on the first draw that has no height setting, and reused on later draws
	 * unless the parent is a ChartInterceptScrollView. setFirstChartHeight(0) makes the next draw
	 * measure again.
	 */
	private float firstChartHeight = 0;
	/**
	 * Starts at -1 so the first height the view reports is always applied to chartLayout.
	 */
	private int color1, color2, oldHeight = -1;
	private int len;
	/**
	 * Comma-separated list of indicators, or name and parameter entries, that could not be drawn.
	 * It is reset at the start of each draw and sent to indicatorMissingListener at the end.
	 */
	private String missedIndicators = null;
	/**
	 * Values of the bar being streamed. appendValues or replaceValues writes them into the last
	 * slot of the arrays.
	 */
	private double openVal = 0.0, closeVal = 0.0, lowVal = 0.0, highVal = 0.0,
			volumeVal = 0.0, indicatorVal = 0.0;
	private String dateVal = null;
	private int len1 = 0;

	/**
	 * The owned vertical layout must exist before any show method runs, because
	 * handleChartSettings fills it and the spark overloads draw straight into it.
	 */
	public DrawChart(Context context) {
		this.context = context;
		chartLayout = new LinearLayout(context);
		chartLayout.setOrientation(LinearLayout.VERTICAL);
		initialize();
	}

	/**
	 * Initialize values needed for charts.
	 */
	public void initialize() {
		// Resets a static list on MSFChartView that every DrawChart shares, so creating or
		// reinitialising one chart clears it for all.
		MSFChartView.removeList = new ArrayList<>();
		// Display density. Settings such as margins and point spacing are multiplied by it: a left
		// margin of 10 on a density of 2 becomes 20 pixels.
		scale = context.getResources().getDisplayMetrics().density;
		indicatorIndex = 0;
		legendTextView = new TextView(context);
	}

	/**
	 * Draws a line chart.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param color
	 *            Integer (Line color)
	 * 
	 */
	public void showLineChart(ChartSettings chartSettings, LinearLayout ll,
			int color) {
		this.chartSettings = chartSettings;
		// Reads chartSettings, which is why the field is assigned first. It returns at once if
		// openValues is already set. A second show call therefore redraws the cached arrays and
		// ignores new data in chartSettings until setValueOpenToNullIndicatorLoad clears the
		// cache.
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, color, 0, ChartConstants.ChartType.LineChart);
	}

	/**
	 * 
	 * Areachart is linechart with colored background to resemble an area.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param lineColor
	 *            Integer (Line color)
	 * 
	 * @param fillColor
	 *            Integer (fill color)
	 * 
	 */
	public void showAreaChart(ChartSettings chartSettings, LinearLayout ll,
			int lineColor, int fillColor) {
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, lineColor, fillColor, ChartConstants.ChartType.AreaChart);
	}

	/**
	 * OHLC Chart A Bar Chart drawn by 4 points (OHLC).
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param positiveColor
	 *            Integer
	 * 
	 * @param negativeColor
	 *            Integer
	 */
	public void showOHLCChart(ChartSettings chartSettings, LinearLayout ll,
			int positiveColor, int negativeColor) {
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, positiveColor, negativeColor, ChartConstants.ChartType.OHLCChart);
	}

	/**
	 * A CandleStick Chart drawn by 4 points (OHLC).
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param positiveColor
	 *            Integer
	 * 
	 * @param negativeColor
	 *            Integer
	 */
	public void showCandleStickChart(ChartSettings chartSettings,
			LinearLayout ll, int positiveColor, int negativeColor) {
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, positiveColor, negativeColor,
				ChartConstants.ChartType.CandleStickChart);
	}

	/**
	 * Draws a streaming line chart for the given instruments.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Streaming chart.)
	 * 
	 * @param instrument
	 *            String
	 * 
	 * @param colors
	 *            Integer array(lines color for chart)
	 * 
	 * @param noOfValues
	 *            int (no of instrument for the streaming chart)
	 * 
	 * @param isReset
	 *            boolean (true for reset/update the chart layout)
	 */
	public void showStreamingChart(ChartSettings chartSettings,
			LinearLayout ll, String[] instrument, int[] colors, int noOfValues, boolean isReset) {
		chartLayout.removeAllViews();
		ll.removeAllViews();

		// On a plain redraw the existing clone is kept, with width and height set to 0 so they are
		// measured from ll again below. On reset or first use, a fresh deep clone of the caller's
		// settings is taken.
		if (xySeries != null && !isReset) {
			streamChartSettings.setChartWidth(0);
			streamChartSettings.setChartHeight(0);
		} 
		else {
			try {
				streamChartSettings = chartSettings.deepClone();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		streamChartSettings.setXGridCount(-1);
		streamChartSettings.setYGridCount(-1);
		if (streamChartSettings.getChartWidth() == 0) {
			chartWidth = ll.getWidth();
		} else
			chartWidth = streamChartSettings.getChartWidth();
		// Inside a ChartInterceptScrollView the scroll view's height is used; otherwise ll's own
		// height.
		if (streamChartSettings.getChartHeight() == 0) {
			if (ll.getParent() instanceof ChartInterceptScrollView)
				chartHeight = ((ChartInterceptScrollView) ll.getParent()).getHeight();
			else
				chartHeight = ll.getHeight();
		} else
			chartHeight = streamChartSettings.getChartHeight();
		
		TextView top = new TextView(context);
		top.setPadding(5, 0, 0, 0);
		top.setTextSize(streamChartSettings.getDateFontSize());
		String legend = "";
		// Builds the HTML legend, with each instrument name in a font tag carrying its color as a
		// decimal int. colors needs at least as many entries as instrument.
		for (int i = 0; i < instrument.length; i++) {
			legend += "<font color=" + colors[i] + ">";
			legend += instrument[i];
			legend += "</font>";
		}
		top.setText(Html.fromHtml(legend));
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(top);
		
		// The legend sits above the chart in ll, so its line height is taken off the chart height
		// before that height is stored.
		chartHeight -= top.getLineHeight();
		streamChartSettings.setChartWidth(chartWidth);
		streamChartSettings.setChartHeight(chartHeight);
		
		// Series are created only on first use or reset. A plain redraw keeps the points already
		// collected in mDataset.
		if (xySeries == null || isReset) {
			xySeries = new XYSeries[noOfValues];
			mDataset.removeAllSeries();
			for (int i = 0; i < noOfValues; i++) {
				xySeries[i] = new XYSeries("");
				mDataset.addSeries(xySeries[i]);
			}
		}
	
		streamChartSettings.setChartType(ChartConstants.ChartType.StreamingChart);
		float scale = context.getResources().getDisplayMetrics().density;
		Paint p = new Paint();
		p.setTextSize(streamChartSettings.getChartTitleTextSize() * scale);
		Rect bounds = new Rect();
		p.getTextBounds("a", 0, 1, bounds);
		
		// Margins and spacing are scaled only on reset, because the non-reset path reuses a clone
		// whose values were already scaled. Scaling again would compound, turning a left margin of
		// 10 at density 2 into 40. The right margin is the measured width of the sample text plus
		// 5, and the bottom margin is the height of a letter plus 5.
		if (isReset) {
			streamChartSettings
					.setLeftMargin(Math.round(scale
							* streamChartSettings.getLeftMargin()));
			streamChartSettings.setTopMargin(Math.round(streamChartSettings
					.getTopMargin() * scale));
			streamChartSettings.setRightMargin(Math.round(p
					.measureText(streamChartSettings.getTextWidthCalculateText()))+ 5);
			streamChartSettings.setBottomMargin(bounds.height() + 5);
			streamChartSettings.setIntervalBtwPoints(streamChartSettings.getIntervalBtwPoints() * scale);
		}
		streamChartSettings.setDataset(mDataset);
		streamChartSettings.setColors(colors);
		streamChartSettings.setDateFormat("kk:mm:ss");
		streamChartSettings.setMainChart(true);
		// Reset starts at offset 0. Otherwise the last point of series 0 is popped and re-added
		// with its time at second precision, and addValuesForStreamingChart recomputes positions
		// and offset. This runs before the new chartView is created, so any reDraw it triggers
		// goes to the view that existed before.
		if (isReset)
			streamChartSettings.setVirtualValues(0.0);
		else {
			if (xySeries[0].getItemCount() > 1) {
				// Re-add the last point so the view scrolls to the latest value.
				double time = xySeries[0].getX()
						.get(xySeries[0].getX().size() - 1), val = xySeries[0]
						.getY().get(xySeries[0].getY().size() - 1);
				xySeries[0].remove(xySeries[0].getX().size() - 1);
				addValuesForStreamingChart(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
						.format(new Date((long) time)), new double[] { val });
			}
		}
		// The chart is built over the shared mDataset, so points added to xySeries later appear in
		// it without a rebuild.
		mChart = new LineChart(context, mDataset, streamChartSettings, this);

		ArrayList<AbstractChart> charts = new ArrayList<AbstractChart>();
		charts.add(mChart);

		ArrayList<ChartSettings> renderers = new ArrayList<ChartSettings>();
		renderers.add(streamChartSettings);
		chartView = new MSFChartView(context, charts, renderers, chartHeight,
				chartWidth, new MSFChartListener.onHeightChangeListener() {

					@Override
					public void onHeightChange(int height) {
						// Resizes chartLayout to the height the view reports. oldHeight skips
						// repeat requests for the same height.
						if (oldHeight != height) {
							chartLayout
									.setLayoutParams(new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT, height));
							oldHeight = height;
						}
					}
				});

		chartLayout.addView(chartView);
		ll.addView(chartLayout);
		
		// On a plain redraw, reDraw is called at the stored offset only when series 0 has two or
		// more points.
		if (!isReset) {
			if (chartView != null && xySeries[0].getItemCount() > 1)
				chartView.reDraw(streamChartSettings.getVirtualValues(),
						renderers);
		}
	}

	/**
	 * Add initial values
	 * 
	 * @param	time
	 * 				String[] (Append the date/time values for the instruments)
	 * 
	 * @param	values
	 * 			double[][] (Append the instrument values for the streaming chart)
	 */
	public void addInitialValuesForStreamingChart(String[] time,
			double[][] values) {
		// Needs showStreamingChart to have run first; otherwise it returns without effect. values
		// is indexed by series first and time second, so values[j][i] is instrument j at time[i].
		// A time that fails to parse falls back to the current time. A null series stops the
		// method before the offset is set.
		if (streamChartSettings == null)
			return;
		formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		double tempDouble = 0.0;
		for (int i = 0; i < time.length; i++) {
			Date d = new Date();
			try {
				d = formatter.parse(time[i]);
			} catch (ParseException e) {
				MSFLog.error(Log.getStackTraceString(e));
			}
			streamValues.clear();
			
			for (int j = 0; j < values.length; j++) 
			{
				if (xySeries[j] == null)
					return;
				else {
					xySeries[j].add(d.getTime(), values[j][i]);
				}

			}
		}

		// Starts scrolled so the last point touches the right edge: the offset is the span of all
		// points minus the plot width, clamped at 0. Example: 100 times, spacing 10 and plot width
		// 600 give 990 - 600 = 390. With 50 times, 490 - 600 is negative, so the offset is 0.
		float chartWidth = streamChartSettings.getChartWidth()
				- streamChartSettings.getRightMargin()
				- streamChartSettings.getLeftMargin();
		double value = (double) ((time.length - 1) * streamChartSettings
				.getIntervalBtwPoints()) - chartWidth;
		value = value < 0 ? tempDouble : value;
		streamChartSettings.setVirtualValues(value);
		showStreamingChart();

	}

	/**
	 * 
	 * Show the Inintial/Simulation SreamingChart 
	 */
	private void showStreamingChart() {
		// Lays points at whole-pixel steps, because the spacing is cast to int (7.5 becomes 7),
		// and maxX is the last point's position. The offset moves one step right per call and
		// snaps to the right end when a step would pass it, so a chart already at the end stays
		// pinned there. When all points fit, the offset is 0.
		float chartWidth = streamChartSettings.getChartWidth()
				- streamChartSettings.getRightMargin()
				- streamChartSettings.getLeftMargin();
		int gap = (int) streamChartSettings.getIntervalBtwPoints();
		double x = 0;
		List<Double> xPositions = new ArrayList<Double>();
		for (int i = 0; i < xySeries[0].getItemCount(); i++) {
			xPositions.add(x);
			if (i != xySeries[0].getItemCount() - 1)
				x += gap;
		}
		streamChartSettings.setWidth(chartWidth);
		streamChartSettings.setMaxX(x);
		streamChartSettings.setxAxisPositions(xPositions);
		double diff = x - chartWidth;
		double value = 0;
		// Example: 100 points, step 10 and plot 600 give x 990 and diff 390. From offset 390, the
		// next step would show up to 1000, past 990, so the offset snaps back to 390. From offset
		// 100 it moves to 110.
		if (!(diff < 0)) {
			value = streamChartSettings.getVirtualValues() + gap;
			if ((chartWidth + value) >= x)
				value = diff;
		}
		streamChartSettings.setVirtualValues(value);
		ArrayList<ChartSettings> newRenderer = new ArrayList<ChartSettings>();
		newRenderer.add(streamChartSettings);
		// reDraw needs an existing view and at least two points in series 0.
		if (chartView != null
				&& xySeries[0].getItemCount() > 1) {
			chartView.reDraw(value, newRenderer);
		}
	}

	/**
	 * Append values
	 * 
	 * @param	time
	 * 			 String (Append the date/time values for the instruments)
	 * 
	 * @param 	values
	 * 			 double[] (Append the instrument values for the streaming chart)
	 */
	public void addValuesForStreamingChart(String time, double[] values) {
		// Needs showStreamingChart first. The time must match yyyy/MM/dd HH:mm:ss; if parsing
		// fails, the point is stamped with the current time.
		if (streamChartSettings == null)
			return;
		formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date d = new Date();
		try {
			d = formatter.parse(time);
		} catch (ParseException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		// Keep at most 850 points per series.
		if (xySeries[0].getItemCount()>850)
		{
			// The count of series 0 decides for every series. The oldest point is dropped from
			// each non-null series before the new one is added.
			for (XYSeries series : xySeries) {
				if (series != null)
					series.remove(0);
			}
		}
		streamValues.clear();
		// values[j] goes to series j. A null series returns before the redraw.
		for (int j = 0; j < values.length; j++) {
			if (xySeries[j] == null)
				return;
			else {
				xySeries[j].add(d.getTime(), values[j]);
			}

		}
		showStreamingChart();
	}

	/**
	 * Draws a spark line chart into the given layout.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param chartlinecolor
	 *            int
	 * 
	 */
	public void showSparkLineChart(ChartSettings chartSettings,
			LinearLayout ll, int chartlinecolor) {
		// Turns off panning, crosshairs, volume, labels, grids, axis and date on the caller's own
		// settings object, so these changes stay on it after the call. It also gives the main
		// chart the full height.
		chartSettings.setPanningEnabled(false);
		chartSettings.setJoinCharts(false);
		chartSettings.setShowCrossHairs(false);
		chartSettings.setShowVolumeChart(false);
		chartSettings.setShowXLabels(false);
		chartSettings.setShowYLabels(false);
		chartSettings.setShowXGrid(false);
		chartSettings.setShowYGrid(false);
		chartSettings.setShowAxis(false);
		chartSettings.setShowDate(false);
		chartSettings.setMainChartHeightinPercentage(100);

		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, chartlinecolor, 0, ChartConstants.ChartType.SparkLineChart);
	}

	/**
	 * Draws a spark line chart into this object's own chart layout.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param chartlinecolor
	 *            int
	 **/
	public void showSparkLineChart(ChartSettings chartSettings, int chartlinecolor) {
		// Draws into this object's chartLayout, which handleChartSettings then fills directly
		// instead of nesting it. The caller fetches it with getChartLayout.
		showSparkLineChart(chartSettings, chartLayout, chartlinecolor);
	}

	/**
	 * To draw Sparkarea chart you need to pass Linear layout and Line color and
	 * fill color.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param chartlinecolor
	 *            int
	 * 
	 * @param chartfillcolor
	 *            int
	 * 
	 */

	public void showSparkAreaChart(ChartSettings chartSettings,
			LinearLayout ll, int chartlinecolor, int chartfillcolor) {
		chartSettings.setPanningEnabled(false);
		chartSettings.setJoinCharts(false);
		chartSettings.setShowCrossHairs(false);
		chartSettings.setShowVolumeChart(false);
		chartSettings.setShowXLabels(false);
		chartSettings.setShowYLabels(false);
		chartSettings.setShowXGrid(false);
		chartSettings.setShowYGrid(false);
		chartSettings.setShowAxis(false);
		chartSettings.setShowDate(false);
		chartSettings.setMainChartHeightinPercentage(100);
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, chartlinecolor, chartfillcolor,
				ChartConstants.ChartType.SparkAreaChart);
	}

	/**
	 * To draw Sparkarea chart you need to pass Line color and fill color.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param chartlinecolor
	 *            int
	 * 
	 * @param chartfillcolor
	 *            int
	 * 
	 */
	public void showSparkAreaChart(ChartSettings chartSettings,
			int chartlinecolor, int chartfillcolor) {
		showSparkAreaChart(chartSettings, chartLayout, chartlinecolor,
				chartfillcolor);
	}

	/**
	 * Draws a colored spark line chart.
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * 
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * 
	 * @param chartlinecolor
	 *            int
	 */

	public void showSparkLineColoredChart(ChartSettings chartSettings,
			LinearLayout ll, int chartlinecolor) {
		chartSettings.setPanningEnabled(false);
		chartSettings.setJoinCharts(false);
		chartSettings.setShowCrossHairs(false);
		chartSettings.setShowVolumeChart(false);
		chartSettings.setShowXLabels(false);
		chartSettings.setShowYLabels(false);
		chartSettings.setShowXGrid(false);
		chartSettings.setShowYGrid(false);
		chartSettings.setShowAxis(false);
		chartSettings.setShowDate(false);
		chartSettings.setMainChartHeightinPercentage(100);
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, chartlinecolor, 0,
				ChartConstants.ChartType.SparkLineColoredChart);
	}

	/**
	 * 
	 * @param chartSettings
	 *            ChartSettings (ChartSettings is model class, which defined
	 *            chart settings)
	 * @param ll
	 *            LinearLayout (Get Linear layout object, and which used to
	 *            attach dynamic created Line chart.)
	 * @param chartlinecolor
	 *            int
	 * @param chartfillcolor
	 *            int
	 */
	public void showSparkAreaColoredChart(ChartSettings chartSettings,
			LinearLayout ll, int chartlinecolor, int chartfillcolor) {
		chartSettings.setPanningEnabled(false);
		chartSettings.setJoinCharts(false);
		chartSettings.setShowCrossHairs(false);
		chartSettings.setShowVolumeChart(false);
		chartSettings.setShowXLabels(false);
		chartSettings.setShowYLabels(false);
		chartSettings.setShowXGrid(false);
		chartSettings.setShowYGrid(false);
		chartSettings.setShowAxis(false);
		chartSettings.setShowDate(false);
		chartSettings.setMainChartHeightinPercentage(100);
		this.chartSettings = chartSettings;
		if (!splitValuesFromResponse(ll))
			return;
		handleChartSettings(ll, chartlinecolor, chartfillcolor,
				ChartConstants.ChartType.SparkAreaColoredChart);
	}

	/**
	 * Shows the crosshairs when you click the chart and highlights the data
	 * value.
	 * 
	 * @param chartSettings
	 */
	public void showCrossHairs(ChartSettings chartSettings) {
		// Also makes these settings the current chartSettings, which later rebuilds, streaming
		// updates and trend line calls read.
		this.chartSettings = chartSettings;
		if (chartView != null)
			chartView.setCrossHairs(chartSettings.isShowCrossHairs());
	}

	public void showMagnify(ChartSettings chartSettings) {
		this.chartSettings = chartSettings;
		if (chartView != null)
			chartView.setMagnify(chartSettings.isMagnify());
	}

	public void showFibonacciLine(boolean isFibonacci) {
		if (chartView != null)
			chartView.setFibonacciLine(isFibonacci);
	}

	public void showTrendLine(boolean isTrendline) {
		// Needs chartSettings set by an earlier show or crosshair call. The flag is stored there
		// so rebuilt views keep it.
		chartSettings.setTrendline(isTrendline);
		if (chartView != null)
			chartView.setTrendLine(isTrendline);
	}

	public void setMagnifyMovable(boolean isMagnifyMovable) {
		chartSettings.setMagnifyMovable(isMagnifyMovable);
		if (chartView != null)
			chartView.setMagnifyMovable(isMagnifyMovable);
	}

	public boolean getTrendLine() {
		if (chartView != null)
			return chartView.getTrendLine();
		return false;
	}

	public boolean getDeleteTrendLine() {
		if (chartView != null)
			return chartView.getDeleteTrendLine();
		return false;
	}

	/**
	 * Acts only on true; false leaves settings and view untouched. Both the trend line flag and
	 * its delete flag are set on chartSettings before the view is told.
	 */
	public void deleteTrendLine(boolean deleteTrendLine) {
		if (deleteTrendLine) {
			chartSettings.setTrendline(deleteTrendLine);
			chartSettings.setDeleteTrendline(deleteTrendLine);
			if (chartView != null) {
				chartView.deleteTrendLine(deleteTrendLine);
			}
		}
	}

	public boolean getFiboLine() {
		if (chartView != null)
			return chartView.getFibonacciLine();
		return false;
	}

	public boolean getDeleteFiboLine() {
		if (chartView != null)
			return chartView.getDeleteFibonacciLine();
		return false;
	}

	/**
	 * Follows the deleteTrendLine pattern for the Fibonacci line: only true is acted on, and both
	 * flags go onto chartSettings first.
	 */
	public void deleteFiboLine(boolean deleteFiboLine) {
		if (deleteFiboLine) {
			chartSettings.setFiboLine(deleteFiboLine);
			chartSettings.setDeleteFiboLine(deleteFiboLine);
			if (chartView != null) {
				chartView.deleteFibonacciLine(deleteFiboLine);
			}
		}
	}

	/**
	 * Adds the indicator described by the given string to the chart.
	 * Returns false if the indicator can't be added.
	 * 
	 * @param indicatorWithVal
	 *            is a string like MACD:9:12:26
	 **/
	private boolean addIndicator(String indicatorWithVal) {
		// Returns true once the definition is found and handed on, even when some of its output
		// series turn out to be missing; the create methods record those in missedIndicators.
		// Returns false when indicator data or definitions are absent, or the name is unknown.
		boolean isExists = false;
		if (indicatorKeyValues == null || indicatorKeyValues.size() == 0
				|| indicatorHashtable == null)
			MSFChartLogger
					.logError("Indicators not available || Indicator Hashtable null || Values are not splitted.");
		else {
			// Example: MACD,9,12,26 becomes MACD:9:12:26, giving the name MACD and the input
			// 9:12:26, which is only logged here.
			indicatorWithVal = indicatorWithVal.replaceAll(",", VALUE_SEPERATOR);
			String indicatorName = indicatorWithVal
					.split(VALUE_SEPERATOR)[0];
			String indicatorVal = "";
			if (indicatorWithVal.contains(VALUE_SEPERATOR)) {
				indicatorVal = indicatorWithVal.substring(indicatorWithVal
						.indexOf(VALUE_SEPERATOR) + 1);
			}
			MSFChartLogger.logMsg("Indicator Name=" + indicatorName);
			MSFChartLogger.logMsg("Indicator Input Value=" + indicatorVal);
			IndicatorData defaultData = null;

			if ((defaultData = getIndicatorDetails(indicatorHashtable,
					indicatorName)) == null)
				return false;

			// The first output plot type of the definition decides: inline outputs are drawn over
			// the main chart, and any other type gets its own chart.
			if (isInlineIndicator(defaultData))
				createInlineIndicator(defaultData, indicatorWithVal);
			else
				createOutlineIndicator(defaultData, indicatorWithVal);
			isExists = true;
		}
		return isExists;
	}

	private void createInlineIndicator(IndicatorData defaultData,
			String indicatorWithVal) {
		double[] maximum = null;
		// Runs only after the main chart exists. It also needs chartView, which
		// handleChartSettings creates before adding indicators.
		if (mChart != null) {

			mainChartRenderer.setIndicatorType(ChartConstants.ChartIndicatorType.INLINE);

			String value = "";
			if (indicatorWithVal.contains(VALUE_SEPERATOR))
				value = indicatorWithVal.substring(indicatorWithVal
						.indexOf(VALUE_SEPERATOR));
			String[] values1 = indicatorWithVal.split(VALUE_SEPERATOR);
			indicatorIndex++;
			if(chartSettings.getTypeface() != null){
				legendTextView.setTypeface(chartSettings.getTypeface());
			}
			mainChartRenderer.setIndicatorKeyValue(indicatorWithVal);

			// value keeps its leading separator, so output key SMA with SMA:14 looks up SMA:14.
			// Found series are drawn over the main chart. The first missing one records the
			// indicator in missedIndicators and stops the loop, leaving earlier outputs drawn.
			for (String key : defaultData.getOutputKey()) {
				key = key + value;
				boolean isExists = false;
				if (indicatorKeyValues.containsKey(key)) {
					maximum = MathHelper.getMinMaxValue(indicatorKeyValues
							.get(key));
					isExists = true;
					if (isExists)
						chartView.addInlineindicator(date,
								indicatorKeyValues.get(key), key, maximum[1]);

				} else {
					if (missedIndicators != null)
						missedIndicators += ", " + defaultData.getName()
								+ VALUE_SEPERATOR + value;
					else
						missedIndicators = defaultData.getName()
								+ VALUE_SEPERATOR + value;
					break;
				}
			}

			Hashtable<String, Integer> clrCodes = new Hashtable<String, Integer>();
			String str = "";
			// With a name and two or more parameters, each segment is colored on its own: the name
			// in the title color, and each parameter in the next palette color, which is also
			// recorded for that parameter. Example: BB:20:2 renders as BB(20,2), with 20 and 2
			// taking successive palette colors. Empty segments are skipped.
			if (values1.length > 2) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < values1.length; i++) {
					if (values1[i].isEmpty())
						continue;
					String colorCode = "";
					if (i == 0) {
						colorCode = "<font color="
								+ mainChartRenderer.getChartTitleColor() + ">";
					} else {
						colorCode = "<font color="
								+ INLINE_IND_COLORS[((colorIndex >= INLINE_IND_COLORS.length) ? 0
										: colorIndex)] + ">";
						clrCodes.put(values1[i],
								INLINE_IND_COLORS[((colorIndex >= INLINE_IND_COLORS.length) ? 0
										: colorIndex)]);
						colorIndex++;
					}
					colorCode += values1[i];
					colorCode += "</font>";

					if (i == values1.length - 1)
						sb.append(colorCode);
					else
						sb.append(colorCode + VALUE_SEPERATOR);
				}
				if (sb.toString().contains(VALUE_SEPERATOR))
					value = sb.substring(sb.indexOf(VALUE_SEPERATOR));
				str = sb.toString().split(VALUE_SEPERATOR)[0];
				str += ((value.length() > 0) ? "("
						+ value.substring(1).replace(VALUE_SEPERATOR, ",")
						+ ")" : value);
			} else {
				// With one parameter or none, the whole label takes one palette color, mapped to
				// the last segment. Example: SMA:14 renders as SMA(14) and maps 14 to that color;
				// a bare name maps the name itself.
				String colorCode = "<font color="
						+ INLINE_IND_COLORS[((colorIndex >= INLINE_IND_COLORS.length) ? 0
								: colorIndex)] + ">";
				str = colorCode;
				str += indicatorWithVal.split(VALUE_SEPERATOR)[0];
				str += ((value.length() > 0) ? "("
						+ value.substring(1).replace(VALUE_SEPERATOR, ",")
						+ ")" : value);
				str += "</font>";
				clrCodes.put(values1[values1.length - 1],
						INLINE_IND_COLORS[((colorIndex >= INLINE_IND_COLORS.length) ? 0
								: colorIndex)]);
				colorIndex++;
			}
			// Colors are keyed by the full indicator string, and the whole table is given to the
			// renderer. The label is appended to the legend after two non-breaking spaces.
			inLineIndicatorsColors.put(indicatorWithVal, clrCodes);
			mainChartRenderer.setInLineIndicatorsColors(inLineIndicatorsColors);
			legendTextView.append(Html.fromHtml("&nbsp;&nbsp;" + str));
		}
	}

	/**
	 * Uses the same parsing and lookup as addIndicator. Only the inline path differs: it adds
	 * lines to the view without touching the legend, colors or renderer indicator type. It is
	 * called while chart lists are rebuilt after a streamed bar is appended.
	 */
	private boolean addIndicatorWhileStreaming(String indicatorWithVal) {
		boolean isExists = false;
		if (indicatorKeyValues == null || indicatorKeyValues.size() == 0
				|| indicatorHashtable == null)
			MSFChartLogger
					.logError("Indicators not available || Indicator Hashtable null || Values are not splitted.");
		else {
			indicatorWithVal = indicatorWithVal.replaceAll(",", VALUE_SEPERATOR);
			String indicatorName = indicatorWithVal
					.split(VALUE_SEPERATOR)[0];
			String indicatorVal = "";
			if (indicatorWithVal.contains(VALUE_SEPERATOR)) {
				indicatorVal = indicatorWithVal.substring(indicatorWithVal
						.indexOf(VALUE_SEPERATOR) + 1);
			}
			MSFChartLogger.logMsg("Indicator Name=" + indicatorName);
			MSFChartLogger.logMsg("Indicator Input Value=" + indicatorVal);
			IndicatorData defaultData = null;

			if ((defaultData = getIndicatorDetails(indicatorHashtable,
					indicatorName)) == null)
				return false;

			if (isInlineIndicator(defaultData))
				createInlineIndicatorWhileStreaming(defaultData, indicatorWithVal);
			else
				createOutlineIndicator(defaultData, indicatorWithVal);
			isExists = true;
		}
		return isExists;
	}

	private void createInlineIndicatorWhileStreaming(
			IndicatorData defaultData, String indicatorWithVal) {
		double[] maximum = null;

		String value = "";
		if (indicatorWithVal.contains(VALUE_SEPERATOR))
			value = indicatorWithVal.substring(indicatorWithVal
					.indexOf(VALUE_SEPERATOR));
		// Follows the key rule of createInlineIndicator. Found series are added to the view with
		// the second value from MathHelper.getMinMaxValue, and the first missing key records the
		// indicator and ends the loop.
		for (String key : defaultData.getOutputKey()) {
			key = key + value;
			boolean isExists = false;
			if (indicatorKeyValues.containsKey(key)) {
				maximum = MathHelper.getMinMaxValue(indicatorKeyValues
						.get(key));
				isExists = true;
			}
			if (isExists)
				chartView.addInlineindicator(date,
						indicatorKeyValues.get(key), key, maximum[1]);
			else {
				if (missedIndicators != null)
					missedIndicators += ", " + defaultData.getName()
							+ VALUE_SEPERATOR + value;
				else
					missedIndicators = defaultData.getName() + VALUE_SEPERATOR
							+ value;
				break;
			}
		}

	}

	/**
	 * Caches the data: once openValues is set, it returns true without reading chartSettings. That
	 * is how addIndicatorsForStreaming can call it with a null layout.
	 */
	private boolean splitValuesFromResponse(LinearLayout ll) {
		if (openValues != null)
			return true;
		Hashtable chartData = chartSettings.getChartData();
		String key;
		// More than six keys means there are series beyond the six fixed ones (open, high, low,
		// close, volume, date), so indicator definitions are needed. They are taken from
		// chartSettings if already parsed; otherwise they are parsed from the XML and then the
		// JSON response, when present.
		if (chartData.size() > 6) {

			if (chartSettings.getFullIndicatorData() == null) {
				if (chartSettings.getIndicatorXMLResponse() != null) {
					chartSettings.parseXMLContent(chartSettings
							.getIndicatorXMLResponse());
					indicatorHashtable = chartSettings.getFullIndicatorData();
				}
				if (chartSettings.getIndicatorJSONResponse() != null) {
					chartSettings.parseIndicatorJSONContent(chartSettings
							.getIndicatorJSONResponse());
					indicatorHashtable = chartSettings.getFullIndicatorData();
				}
			} else
				indicatorHashtable = chartSettings.getFullIndicatorData();
		}

		// The indicator tables are rebuilt on every split that gets past the cache check.
		if (indicatorKeyValues != null)
			indicatorKeyValues.clear();
		indicatorKeyValues = new Hashtable<String, double[]>();
		indicatorKey = new ArrayList<String>();
		// Keys match case-insensitively. Volume and every extra series go into indicatorKeyValues
		// only when their two MathHelper.getMinMaxValue values are not both zero. Extra series
		// names go into indicatorKey regardless.
		for (Enumeration e = chartData.keys(); e.hasMoreElements();) {
			key = (String) e.nextElement();
			if (key.equalsIgnoreCase("open")) {
				openValues = (double[]) chartData.get(key);

			} else if (key.equalsIgnoreCase("high")) {
				highValues = (double[]) chartData.get(key);

			} else if (key.equalsIgnoreCase("low")) {
				lowValues = (double[]) chartData.get(key);

			} else if (key.equalsIgnoreCase("close")) {
				closeValues = (double[]) chartData.get(key);
			} else if (key.equalsIgnoreCase("volume")) {
				volumeValues = (double[]) chartData.get(key);
				double[] volIndi = MathHelper.getMinMaxValue(volumeValues);
				if (volIndi[0] != 0 || volIndi[1] != 0)
					indicatorKeyValues.put(key, volumeValues);
			} else if (key.equalsIgnoreCase("date")) {
				dateValues = (String[]) chartData.get(key);
			} else {
				indicatorKey.add(key);
				double[] volIndi1 = MathHelper
						.getMinMaxValue(((double[]) chartData.get(key)));
				if (volIndi1[0] != 0 || volIndi1[1] != 0) {
					indicatorKeyValues.put(key, (double[]) chartData.get(key));
					
				}
			}
		}
		// openValues sets the point count, so the date array must have at least as many entries.
		// When a midnight time is added, the date is rewritten in place in the array that came
		// from the chart data.
		length = openValues.length;
		formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		date.clear();
		for (int i = 0; i < length; i++) {
			try {
				// Dates without a time part are taken as midnight.
				if (!dateValues[i].contains(" ")) {
					dateValues[i] = dateValues[i] + " 00:00:00";
				}
				date.add(formatter.parse(dateValues[i]));
			} catch (ParseException e) {
				// A string that still fails to parse is retried with a midnight suffix. If that
				// fails too, the date is skipped, leaving the date list shorter than the price
				// arrays.
				try {
					date.add(formatter.parse(dateValues[i] + " 00:00:00"));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			} catch (Exception e1) {
				MSFLog.error(Log.getStackTraceString(e1));
			}
		}
		// Cleared so addValuesForChart has no reference date until a call with isChartUpdate true
		// sets one.
		diffDate = null;
		return true;
	}

	private IndicatorData getIndicatorDetails(Hashtable hashtable,
			String indicatorName) {
		IndicatorData value = null;
		// Exact, case-sensitive match on the definition name; the result is null when the name is
		// absent.
		if (hashtable.containsKey(indicatorName)) {
			value = (IndicatorData) hashtable.get(indicatorName);
		} else {
			MSFChartLogger.logError(indicatorName + " Indicator Not Exists.");
			value = null;
		}
		return value;
	}

	private boolean isInlineIndicator(IndicatorData defaultData) {
		// Only the first output plot type is checked, case-insensitively, against inline.
		if (defaultData.getOutputPlotType().get(0).toString()
				.equalsIgnoreCase(INLINE))
			return true;
		return false;
	}

	
	public void setFirstChartHeight(float firstChartHeight) {
		// Used as the chart height when the settings height is 0 and the layout's parent is not a
		// ChartInterceptScrollView. 0 makes the next draw measure ll again.
		this.firstChartHeight = firstChartHeight;
	}

	/**
	 * Common method that configures the renderer for the given chart type
	 * (margins, point interval, virtual values, date formats, colors), builds
	 * the chart view and adds the configured indicators.
	 * 
	 * @param ll
	 * @param color1
	 * @param color2
	 * @param chartType
	 */
	private void handleChartSettings(LinearLayout ll, int color1, int color2,
			ChartConstants.ChartType chartType) {
		// The layout, colors and type are saved before any check, so streaming updates can call
		// this again with the same arguments.
		this.ll = ll;
		this.color1 = color1;
		this.color2 = color2;
		this.chartType = chartType;
		// The previous view's main renderer is read before the view is replaced, so its spacing
		// and offset can be carried over below.
		if (chartView != null) {
			settingS = chartView.getRenderer().get(0);
		}
		if (ll == null)
			return;
		if (firstChartHeight == 0)
			firstChartHeight = ll.getHeight();
		chartLayout.removeAllViews();
		// The spark overloads pass chartLayout itself. When ll is chartLayout, drawing goes straight
		// into chartLayout and it is not added to itself at the end.
		if (chartLayout == ll)
			ll = chartLayout;
		ll.removeAllViews();
		legendTextView.setText("");
		// Get Chart Height and Width
		if (chartSettings.getChartWidth() == 0) {
			chartWidth = ll.getWidth();
		} else {
			chartWidth = (chartSettings.getChartWidth() * scale);
		}
		if (chartSettings.getChartHeight() == 0) {
			if (ll.getParent() instanceof ChartInterceptScrollView)
				chartHeight = ((ChartInterceptScrollView) ll.getParent()).getHeight();
			else
				chartHeight = firstChartHeight;
		} else {
			chartHeight = chartSettings.getChartHeight();
		}
		MSFChartLogger.logMsg("Chart Height = " + chartHeight);
		MSFChartLogger.logMsg("Chart Width = " + chartWidth);
		// Both sizes must be at least one pixel. A draw made before ll has been laid out, while
		// its width is still 0, stops here after the layouts were cleared.
		if (chartHeight < 1 || chartWidth < 1) {
			MSFChartLogger
					.logError("Chart Width or Height is lesser then 1. Can't proceed further.");
			return;
			
		}
		// X and Y Axis Values sets here based on Chart Type.
		seriesValues.clear();
		seriesName.clear();
		// Line-family charts plot close only. OHLC and candle charts plot four series in the fixed
		// order open, high, low, close, with names kept in step.
		if (chartType == ChartConstants.ChartType.AreaChart
				|| chartType == ChartConstants.ChartType.LineChart
				|| chartType == ChartConstants.ChartType.SparkLineChart
				|| chartType == ChartConstants.ChartType.SparkAreaChart
				|| chartType == ChartConstants.ChartType.SparkLineColoredChart
				|| chartType == ChartConstants.ChartType.SparkAreaColoredChart) {
			seriesValues.add(closeValues);
			seriesName.add("close");
		} else if (chartType == ChartConstants.ChartType.OHLCChart
				|| chartType == ChartConstants.ChartType.CandleStickChart) {
			seriesValues.add(openValues);
			seriesValues.add(highValues);
			seriesValues.add(lowValues);
			seriesValues.add(closeValues);
			seriesName.add("open");
			seriesName.add("high");
			seriesName.add("low");
			seriesName.add("close");
		}
		// Works on a deep clone, so scaling margins and spacing never touches the caller's
		// settings and each redraw starts from the original values. A margin of 10 at density 2 is
		// 20 every time, not 40 on the second draw.
		mainChartRenderer = chartSettings.deepClone();
		if(chartSettings.getTypeface() != null){
			mainChartRenderer.setTypeface(chartSettings.getTypeface());
		}
		// Load default values for primary Chart.
		double[] minmax = MathHelper.getMinMaxValue(volumeValues);
		// Volume whose two MathHelper.getMinMaxValue values are both 0 hides the volume chart.
		if ((minmax[0] == 0 && minmax[1] == 0)) {
			mainChartRenderer.setShowVolumeChart(false);
		}
		mainChartRenderer.setChartType(chartType);
		mainChartRenderer.setChartWidth(chartWidth);
		// Spacing is scaled here and may be replaced below by a fitted or carried-over value.
		mainChartRenderer.setIntervalBtwPoints(mainChartRenderer.getIntervalBtwPoints() * scale);
		mainChartRenderer.setVirtualValues(0.0);
		Paint p = new Paint();
		p.setTextSize(mainChartRenderer.getChartTitleTextSize() * scale);
		// For non-spark charts, the Y label side gets room for the sample text. With labels on the
		// left, left margin = text width + scaled margin, for example 48 + 10 × 2 = 68. With
		// labels on the right, the right margin gets the same treatment. Spark charts use zero
		// margins, so the line fills the view.
		if (chartType != ChartConstants.ChartType.SparkLineChart
				&& chartType != ChartConstants.ChartType.SparkAreaChart
				&& chartType != ChartConstants.ChartType.SparkLineColoredChart
				&& chartType != ChartConstants.ChartType.SparkAreaColoredChart) {
			if (mainChartRenderer.isShowYLabels() && !mainChartRenderer.isYAxisRightAlign()) {
				mainChartRenderer.setLeftMargin(Math.round(p
						.measureText(mainChartRenderer.getTextWidthCalculateText()))
						+ Math.round(scale * mainChartRenderer.getLeftMargin()));
			} else
				mainChartRenderer.setLeftMargin(Math.round(scale
						* mainChartRenderer.getLeftMargin()));

			mainChartRenderer.setTopMargin(Math.round(mainChartRenderer
					.getTopMargin() * scale));
			if (mainChartRenderer.isShowYLabels() && mainChartRenderer.isYAxisRightAlign()){
				mainChartRenderer.setRightMargin(Math.round(p
						.measureText(mainChartRenderer.getTextWidthCalculateText()))
						+ Math.round(scale
						* mainChartRenderer.getRightMargin()));
			}
			else{
				mainChartRenderer.setRightMargin(Math.round(scale
						* mainChartRenderer.getRightMargin()));
			}
		} else {
			mainChartRenderer.setLeftMargin(0);
			mainChartRenderer.setTopMargin(0);
			mainChartRenderer.setRightMargin(0.f);
		}
		Rect bounds = new Rect();
		p.getTextBounds("a", 0, 1, bounds);
		// The bottom margin leaves room for X labels: the height of a letter at title text size
		// plus the scaled margin. Spark charts get 0.
		if (chartType != ChartConstants.ChartType.SparkLineChart
				&& chartType != ChartConstants.ChartType.SparkAreaChart
				&& chartType != ChartConstants.ChartType.SparkLineColoredChart
				&& chartType != ChartConstants.ChartType.SparkAreaColoredChart) {
			mainChartRenderer.setBottomMargin(bounds.height()
					+ Math.round(mainChartRenderer.getBottomMargin() * scale));
		} else {
			mainChartRenderer.setBottomMargin(0);
		}
		mainChartRenderer.setxLabelValue(date);
		// Plot width is the chart width less the side margins. This local shadows the field for
		// the rest of the method.
		float chartWidth = mainChartRenderer.getChartWidth()
				- mainChartRenderer.getRightMargin()
				- mainChartRenderer.getLeftMargin();
		mainChartRenderer.setWidth(chartWidth);

		// Only OHLC and candle keep an end space, giving their first and last bars room; line
		// types start at the edges.
		if (mainChartRenderer.getChartType() != ChartConstants.ChartType.OHLCChart
				&& mainChartRenderer.getChartType() != ChartConstants.ChartType.CandleStickChart) {
			mainChartRenderer.setEndPointSpace(0);
		}
		float newGap = mainChartRenderer.getIntervalBtwPoints();

		// With panning, the configured spacing is kept unless all points fit in less than the plot
		// width; then they are stretched to fill it. Without panning they always fill it. Example:
		// plot width 500, no end space, spacing 6. 51 dates need 300, so spacing becomes 500 / 50
		// = 10, while 201 dates need 1200 and keep 6.
		if (chartSettings.isPanningEnabled()) {
			if (((date.size() - 1) * newGap) < chartWidth)
				newGap = ((chartWidth - (2 * mainChartRenderer
						.getEndPointSpace())) / (date.size() - 1));
		} else
			newGap = ((chartWidth - (2 * mainChartRenderer.getEndPointSpace())) / (date
					.size() - 1));
		// When isPannedPixels is set, a rebuild can keep the previous zoom. With a previous view
		// and isIndicator false, it reuses that view's spacing; with isIndicator true, it uses the
		// static MSFChartView spacing. isOpenUser, the HA setting or a static spacing of 0 force
		// the fitted spacing instead. With no previous view and isIndicator false, the scaled
		// configured spacing stays.
		if (mainChartRenderer.isPannedPixels){
			if ((settingS != null) && !isIndicator) {
				if (isOpenUser
						|| ChartSettings.haIndicator.equals("HA")
						|| MSFChartView.intervalBtwPoints == 0){
					mainChartRenderer.setIntervalBtwPoints(newGap);
				}
				else
					mainChartRenderer.setIntervalBtwPoints(settingS
							.getIntervalBtwPoints());
			} else if (isIndicator) {
				if (MSFChartView.intervalBtwPoints == 0
						|| (isOpenUser || ChartSettings.haIndicator.equals("HA")
								))	{
					mainChartRenderer.setIntervalBtwPoints(newGap);
				}
				else
					mainChartRenderer
							.setIntervalBtwPoints(MSFChartView.intervalBtwPoints);
			}
		} else
			mainChartRenderer.setIntervalBtwPoints(newGap);
		// The fitted spacing is stored as the base, whichever spacing was chosen above.
		mainChartRenderer.setBaseIntervalBtwPoints(newGap);
		MSFChartLogger.logMsg("Interval Btw 2 Points = " + newGap);
		// With default zoom-in on, positions use the fitted or carried-over spacing under the same
		// flags as above, and a first draw uses the fitted one. With it off, positions always fill
		// the plot width, whatever the panning setting. getMaxX is read below, after this has run
		// on the renderer.
		if (mainChartRenderer.isDefaultZoomIn()) {
			if ((settingS != null) && !isIndicator) {
				if (isOpenUser
						|| ChartSettings.haIndicator.equals("HA")
						|| MSFChartView.intervalBtwPoints == 0)
					new CalculatePoints().calculateXPoints(mainChartRenderer,
							newGap);
				else
					new CalculatePoints().calculateXPoints(mainChartRenderer,
							settingS.getIntervalBtwPoints());
			} else if (isIndicator) {
				if (MSFChartView.intervalBtwPoints == 0
						|| (isOpenUser || ChartSettings.haIndicator.equals("HA")
								))
					new CalculatePoints().calculateXPoints(mainChartRenderer,
							newGap);
				else
					new CalculatePoints().calculateXPoints(mainChartRenderer,
							MSFChartView.intervalBtwPoints);
			} else {
				new CalculatePoints().calculateXPoints(mainChartRenderer,
						newGap);
			}
		} else {
			// Without default zoom-in, positions always span the plot width less both end spaces.
			new CalculatePoints().calculateXPoints(mainChartRenderer, (chartWidth - (2 * mainChartRenderer
					.getEndPointSpace())) / (date.size() - 1));
		}
		double value = 0;

		// Sets the starting offset. When points span more than the plot and the Y axis is on the
		// right, the view opens scrolled to the end. Example: maxX 1200 and plot 500 give 700;
		// with a left axis the offset is 0 and the first points show.
		double x = mainChartRenderer.getMaxX();
		if ((chartWidth < x) && mainChartRenderer.isYAxisRightAlign())
			value = x - chartWidth;
		// The previous pan may then replace this offset, under the same flags as the spacing but
		// tested on MSFChartView.panPixels. In that case the old renderer's offset and panned
		// pixels, or the static ones, are copied over.
		if (settingS != null && !isIndicator) {
			if (isOpenUser
					|| ChartSettings.haIndicator.equals("HA")
					|| MSFChartView.panPixels == 0){
				mainChartRenderer.setVirtualValues(value);
			}
			else {
				mainChartRenderer.setVirtualValues(settingS.getVirtualValues());
				mainChartRenderer.setPannedPixels(settingS.getPannedPixels());
			}
		} else if (isIndicator) {
			if (MSFChartView.panPixels == 0
					|| (isOpenUser || ChartSettings.haIndicator.equals("HA")
							)){
				mainChartRenderer.setVirtualValues(value);
			}
			else {
				mainChartRenderer.setVirtualValues(MSFChartView.virtualVal);
				mainChartRenderer.setPannedPixels(MSFChartView.panPixels);
			}
		} else
			mainChartRenderer.setVirtualValues(value);
		mainChartRenderer.setMainChart(true);
		// Use Close Prices for moving or dynamic labels while Panning Control.
		mainChartRenderer.setyLabelValue(closeValues);
		String startTime = (String) android.text.format.DateFormat.format(
				mainChartRenderer.getMainChartDateFormat(), date.get(0));
		String endTime = (String) android.text.format.DateFormat.format(
				mainChartRenderer.getMainChartDateFormat(),
				date.get(date.size() - 1));
		
		/* Date range shown for the chart */
		try {
			// The same formatted start and end means one period: that text becomes the date range
			// and X labels use HH:mm. Otherwise the range is start - end, with MM/dd labels only
			// when the span exceeds three days; a two-day span still gets HH:mm.
			if (startTime.equalsIgnoreCase(endTime)) {
				mainChartRenderer.setIntraDate(startTime);
				mainChartRenderer.setDateFormat("HH:mm");
			} else {
				mainChartRenderer.setIntraDate(startTime + " - " + endTime);
				if ((date.get(0).getTime() + (DAY * 3)) < date.get(date.size() - 1).getTime())
					mainChartRenderer.setDateFormat("MM/dd");
				else mainChartRenderer.setDateFormat("HH:mm");
			}
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
		}

		/**
		 * Update the internal chart setting with the generated date range.
		 */
		
		chartSettings.setIntraDate(mainChartRenderer.getIntraDate());

		// An explicit X label format overrides the automatic one. DEFAULT keeps the automatic
		// format, and an unlisted value keeps the current one.
		if (mainChartRenderer.getxLabelDateFormat() != ChartConstants.XLabelDateFormat.DEFAULT) {
			String format = mainChartRenderer.getDateFormat();
			switch (mainChartRenderer.getxLabelDateFormat()) {
			case DAY_MONTH_ddMM:
				format = "dd/MM";
				break;
			case MONTH_DAY_MMdd:
				format = "MM/dd";
				break;
			case HOUR_MINUTES_HHmm:
				format = "HH:mm";
				break;
			case MONTH_DAY_YEAR_MMddyyyy:
				format = "MM/dd/yyyy";
				break;
			case DAY_MONTH_YEAR_ddMMyyyy:
				// Month and two-digit year, as the crosshair shows it: the x labels are spaced
				// for five characters.
				format = "MM/yy";
				break;
			case MINUTES_SECONDS_mmss:
				format = "mm:ss";
				break;
			case HOUR_MINUTES_SECONDS_HHmmss:
				format = "kk:mm:ss";
				break;
			case MONTH_YEAR_MMyyyy:
				format = "MM/yyyy";
				break;
			default:
				break;
			}
			mainChartRenderer.setDateFormat(format);
		}
		MSFChartLogger.logMsg("Date Format = "
				+ mainChartRenderer.getDateFormat());
		mainChartRenderer.setYAxisValue(seriesValues);
		// Color Conditions for Area chart, Line Chart & Candle Chart.
		if (chartType == ChartConstants.ChartType.LineChart
				|| chartType == ChartConstants.ChartType.AreaChart
				|| chartType == ChartConstants.ChartType.SparkLineChart
				|| chartType == ChartConstants.ChartType.SparkAreaChart
				|| chartType == ChartConstants.ChartType.SparkLineColoredChart
				|| chartType == ChartConstants.ChartType.SparkAreaColoredChart) {
			// For line types color1 is the line color, and area types fill below it with color2.
			// For OHLC and candle, color1 and color2 are the positive and negative candle colors.
			mainChartRenderer.setLineColor(color1);
			if (chartType == ChartConstants.ChartType.AreaChart
					|| chartType == ChartConstants.ChartType.SparkAreaChart
					|| chartType == ChartConstants.ChartType.SparkAreaColoredChart) {
				mainChartRenderer.setFillBelowLine(true);
				mainChartRenderer.setFillBelowLineColor(color2);
			}
		} else if (chartType == ChartConstants.ChartType.OHLCChart
				|| chartType == ChartConstants.ChartType.CandleStickChart) {
			mainChartRenderer.setCandlePositiveColor(color1);
			mainChartRenderer.setCandleNegativeColor(color2);
		}
		mainChartRenderer.setApplyBackgroundColor(true);
		mainChartRenderer.setVolumeValues(volumeValues);
		// The main chart is rebuilt only for line-family, OHLC and candle types; other types leave
		// mChart as it was.
		XYMultipleSeriesDataset mDataset = BuildDataSet.buildDateDataset(date,
				seriesValues, seriesName);
		mainChartRenderer.setDataset(mDataset);
		if (chartType == ChartConstants.ChartType.LineChart
				|| chartType == ChartConstants.ChartType.AreaChart
				|| chartType == ChartConstants.ChartType.SparkLineChart
				|| chartType == ChartConstants.ChartType.SparkAreaChart
				|| chartType == ChartConstants.ChartType.SparkLineColoredChart
				|| chartType == ChartConstants.ChartType.SparkAreaColoredChart) {
			mChart = new LineChart(context, mDataset, mainChartRenderer, this);
		} else if (chartType == ChartConstants.ChartType.CandleStickChart
				|| chartType == ChartConstants.ChartType.OHLCChart){
			mChart = new CandleOHLCChart(context, mDataset, mainChartRenderer,
					this);
		}

		if (chartSettings.isShowDate()) {
			legendTextView.setTextColor(chartSettings.getDateTextColor());
			// The padding spaces wrap the renderer's legend. A legend ending in a comma, such as
			// A, B, loses that comma and the space after it.
			String viewLegend = " " + mainChartRenderer.getLegend() + " ";
			if (viewLegend.endsWith(", "))
				viewLegend = viewLegend.substring(0, viewLegend.length() - 2);
			legendTextView.setText(Html.fromHtml(viewLegend));
			legendTextView.setPadding(15, 0, 0, 0);
			legendTextView.setTextSize(mainChartRenderer.getDateFontSize());
			if(chartSettings.getTypeface() != null){
				legendTextView.setTypeface(chartSettings.getTypeface());
			}
			chartLayout.addView(legendTextView);

			// The legend line is added above the chart, so its height comes off the chart height
			// before that height is stored.
			chartHeight -= legendTextView.getLineHeight();
		}

		mainChartRenderer.setChartHeight(chartHeight);
		// When charts are joined and volume shows, the main chart hides its X labels. The volume
		// renderer, cloned from the caller's settings, keeps the caller's value.
		if (chartSettings.isJoinCharts()
				&& mainChartRenderer.isShowVolumeChart()) {
			mainChartRenderer.setShowXLabels(false);
		}
		// The volume chart must be built before the lists below, so it takes second place after
		// the main chart.
		if (mainChartRenderer.isShowVolumeChart()) {
			drawVolumeChart();
		}
		// Chart and renderer lists are rebuilt in pairs at the same positions: main first, volume
		// second, then each outline indicator appended by createOutlineIndicator.
		multipleRenderer.clear();
		multipleCharts.clear();
		multipleRenderer.add(mainChartRenderer);
		multipleCharts.add(mChart);
		if (mainChartRenderer.isShowVolumeChart()) {
			multipleRenderer.add(volumeChartRenderer);
			multipleCharts.add(volumeChart);
		}
		// A new view is made on every draw. Inline indicators below call into it, so it must exist
		// before the indicator loop.
		chartView = new MSFChartView(context, multipleCharts, multipleRenderer,
				chartHeight, chartWidth, new MSFChartListener.onHeightChangeListener() {

					@Override
					public void onHeightChange(int height) {
						if (oldHeight != height) {
							chartLayout
									.setLayoutParams(new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT, height));
							oldHeight = height;
						}
					}
				});
		// Listeners stored by the setters are attached to each new view, so they survive redraws.
		chartView.setOnLongPressListener(longClickListener);
		chartView.setOnDoubleTapListener(doubleTapListener);
		chartView.setOnSingleTapListener(singleTapListener);
		chartView.setOnRemoveIndicatorListener(removeIndicatorListener);
		chartView.setOnNotifyListener(notifyListener);
		chartView.setOnPanningListener(panningListener);
		chartView.setOnTrendLineListener(onTrendLineListener);
		chartLayout.addView(chartView);
		// chartLayout goes into ll unless ll is chartLayout itself, which would add it to itself.
		if (chartLayout != ll)
			ll.addView(chartLayout);
		String indicatorString;
		// Every configured indicator is re-added on each draw. Names that fail are added to the
		// same list the create methods fill, and the listener gets one comma-separated report.
		missedIndicators = null;
		indicatorIndex = 0;
		for (Iterator<String> iterator = chartSettings.getIndicatorNameAndValues().iterator(); iterator
				.hasNext();) {
			indicatorString = iterator.next();
			if (!addIndicator(indicatorString)) {
				if (missedIndicators != null)
					missedIndicators += ", " + indicatorString;
				else
					missedIndicators = indicatorString;
			}
		}
		if (missedIndicators != null) {
			if (indicatorMissingListener != null)
				indicatorMissingListener.onIndicatorMissing(missedIndicators);
		}
	}
	
	/**
	 * Only stores the listener; it is read at the end of each draw.
	 */
	public void setOnIndicatorMissingListener (MSFChartListener.onIndicatorMissingListener indicatorMissingListener) {
		this.indicatorMissingListener = indicatorMissingListener;
	}

	/**
	 * Stored for views built later and applied to the current view if one exists. The other
	 * listener setters below follow the same pattern.
	 */
	public void setOnLongClickListener(MSFChartListener.onLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
		if (chartView != null)
			chartView.setOnLongPressListener(longClickListener);
	}
	
	public void setOnDoubleTapListener (MSFChartListener.onDoubleTapListener doubleTapListener) {
		this.doubleTapListener = doubleTapListener;
		if (chartView != null)
			chartView.setOnDoubleTapListener(doubleTapListener);
	}

	public void setOnSingleTapListener(MSFChartListener.onSingleTapListener singleTapListener) {
		this.singleTapListener = singleTapListener;
		if (chartView != null)
			chartView.setOnSingleTapListener(singleTapListener);
	}

	public void setOnRemoveIndicatorListener(MSFChartListener.onRemoveIndicatorListener removeIndicatorListener) {
		this.removeIndicatorListener = removeIndicatorListener;
		if (chartView != null)
			chartView.setOnRemoveIndicatorListener(removeIndicatorListener);
	}
	
	public void setOnNotifyListener (MSFChartListener.onNotifyListener notifyListener) {
		this.notifyListener = notifyListener;
		if (chartView != null)
			chartView.setOnNotifyListener(notifyListener);
	}
	
	public void setOnPanningTapListener(MSFChartListener.onPanningListener panningListener) {
		this.panningListener = panningListener;
		if (chartView != null)
			chartView.setOnPanningListener(panningListener);
	}

	public void setOnTrendLineListener(MSFChartListener.onTrendLineListener onTrendLineListener) {
		this.onTrendLineListener = onTrendLineListener;
		if (chartView != null)
			chartView.setOnTrendLineListener(onTrendLineListener);
	}

	public LinearLayout getChartLayout() {
		return chartLayout;
	}

	/**
	 * Needs a drawn chart; both getters call chartView directly.
	 */
	public Bitmap getChartAsBitmapView() {
		return chartView.toBitmapFromView();
	    
	}

	public View getChartView() {
		return chartView.chartView();
		
	}
	

	/**
	 * Common methods to be set for all the chart
	 * 
	 * @param settings
	 */
	private void setCommonMethods(ChartSettings settings) {
		// Copies the main renderer's x positions, offset, margins, width, date format, spacing and
		// maxX, so volume and indicator charts line up with the main chart. It must run after
		// those values are computed. It also sends the current offset to the notify listener.
		settings.setxAxisPositions(mainChartRenderer.getxAxisPositions());
		settings.setVirtualValues(mainChartRenderer.getVirtualValues());
		notifyChartData.setVirtualValues(mainChartRenderer.getVirtualValues());
		if (notifyListener != null)
			notifyListener.onNotifyData(notifyChartData);
		settings.setLeftMargin(mainChartRenderer.getLeftMargin());
		settings.setTopMargin(mainChartRenderer.getTopMargin());
		settings.setRightMargin(mainChartRenderer.getRightMargin());
		settings.setBottomMargin(mainChartRenderer.getBottomMargin());
		settings.setWidth(mainChartRenderer.getWidth());
		settings.setDateFormat(mainChartRenderer.getDateFormat());
		settings.setIntervalBtwPoints(mainChartRenderer.getIntervalBtwPoints());
		settings.setMaxX(mainChartRenderer.getMaxX());
	}

	private void drawVolumeChart() {
		try {
			// Cloned from the caller's settings, not from mainChartRenderer, so setCommonMethods
			// below copies the layout values across. Candle colors and chart type come from the
			// main renderer.
			volumeChartRenderer = chartSettings.deepClone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(chartSettings.getTypeface() != null){
			volumeChartRenderer.setTypeface(chartSettings.getTypeface());
		}
		volumeChartRenderer.setShowXGrid(false);
		volumeChartRenderer.setShowYGrid(false);
		volumeChartRenderer.setxLabelValue(date);
		volumeChartRenderer.setyLabelValue(volumeValues);

		volumeChartRenderer.setChartType(mainChartRenderer.getChartType());
		volumeChartRenderer.setCandlePositiveColor(mainChartRenderer
				.getCandlePositiveColor());
		volumeChartRenderer.setCandleNegativeColor(mainChartRenderer
				.getCandleNegativeColor());
		volumeChartRenderer.setChartTitle(chartSettings.getVolumeTitle());
		String indicatorName = "volume";
		volumeChartRenderer.setIndicatorLabel(indicatorName);
		setCommonMethods(volumeChartRenderer);

		ArrayList<double[]> lines = new ArrayList<double[]>();
		lines.add(volumeValues);
		volumeChartRenderer.setYAxisValue(lines);
		ArrayList<String> lable = new ArrayList<String>();
		lable.add("volume");
		XYMultipleSeriesDataset mDataset = BuildDataSet.buildDateDataset(date,
				lines, lable);
		volumeChart = new VolumeBarChart(context, mDataset,
				volumeChartRenderer, this);
	}

	/**
	 * Adds an indicator that is drawn in its own chart below the main chart.
	 * 
	 * @param indicatorWithVal
	 *            is a string like MACD:9:12:26
	 **/
	private void createOutlineIndicator(IndicatorData defaultData,
			String indicatorWithVal) {

		ChartSettings settings = new ChartSettings();
		Hashtable indicatorValues = new Hashtable();
		try {
			settings = chartSettings.deepClone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(chartSettings.getTypeface() != null){
			settings.setTypeface(chartSettings.getTypeface());
		}
		// Without a volume chart, the main chart's X label visibility follows isVolumeChartXLabel.
		if (!mainChartRenderer.isShowVolumeChart())
			mainChartRenderer.setShowXLabels(mainChartRenderer.isVolumeChartXLabel);
		settings.setxLabelValue(date);
		settings.setShowXGrid(false);
		settings.setShowYGrid(false);
		setCommonMethods(settings);

		settings.setIndicatorType(ChartConstants.ChartIndicatorType.OUTLINE);
		String indicatorName = indicatorWithVal
				.split(VALUE_SEPERATOR)[0];
		String value = "";
		// Parameters lose the leading separator here. The label joins them with commas, so
		// MACD:9:12:26 is shown as MACD(9,12,26).
		if (indicatorWithVal.contains(VALUE_SEPERATOR))
			value = indicatorWithVal.substring(indicatorWithVal
					.indexOf(VALUE_SEPERATOR) + 1);
		Hashtable<String, Integer> clrCodes = new Hashtable<String, Integer>();
		String[] values1 = value.split(":");
		if (value.length() > 0)
			indicatorName += "(" + value.replaceAll(VALUE_SEPERATOR, ",") + ")";
		settings.setIndicatorLabel(indicatorName);
		settings.setIndicatorKeyValue(indicatorWithVal);

		ArrayList<String> legendNames = new ArrayList<String>();
		List<double[]> indicatorChartValues = new ArrayList<double[]>();
		for (String key : defaultData.getOutputKey()) {
			String key1;
			// Data keys are output key, separator and parameters, for example MACD:9:12:26. A
			// volume output is the exception: it uses the plain volume key stored by
			// splitValuesFromResponse.
			if (value.length() > 0)
				key1 = key + VALUE_SEPERATOR + value;
			else
				key1 = key;
			if (key.equalsIgnoreCase("volume"))
				key1 = key;
			boolean isExists = false;
			if (indicatorKeyValues.containsKey(key1)) {
				isExists = true;
			}
			if (isExists) {
				if (isExists) {
					legendNames.add(key1);
					indicatorChartValues.add(indicatorKeyValues.get(key1));
				}
				// The collected values are also stored on the shared definition object, so it
				// holds this indicator's latest outputs.
				indicatorValues.put(defaultData.getName(),
						indicatorChartValues);
				defaultData.setIndicatorValues(indicatorValues);

				// Each output takes the parameter at its own position as its color key. Outputs
				// [A, B] with parameters 9:12:26 map 9 and 12 to the next two palette colors.
				String str = values1[defaultData.getOutputKey().indexOf(key)];
				int c = 0;
				c = INLINE_IND_COLORS[((colorIndex >= INLINE_IND_COLORS.length) ? 0
						: colorIndex)];
				clrCodes.put(str, c);
				colorIndex++;
			} else {
				// The first missing output records the indicator and stops the loop; outputs
				// already found are still charted.
				if (missedIndicators != null)
					missedIndicators += ", " + defaultData.getName()
							+ VALUE_SEPERATOR + value;
				else
					missedIndicators = defaultData.getName()
							+ VALUE_SEPERATOR + value;
				break;
			}
		}
		// Colors are registered even when nothing is charted. With no outputs found, the method
		// logs and returns without a chart.
		inLineIndicatorsColors.put(indicatorWithVal, clrCodes);
		mainChartRenderer.setInLineIndicatorsColors(inLineIndicatorsColors);
		settings.setInLineIndicatorsColors(inLineIndicatorsColors);
		if (indicatorChartValues.size() < 1) {
			MSFChartLogger.logError("No Output available for "
					+ indicatorName);
			return;
		}
		settings.setYAxisValue(indicatorChartValues);

		// The outline chart and its settings are appended at the same index in both lists. The
		// main renderer keeps only the last outline indicator's values.
		OutlineChart chart = new OutlineChart(context, BuildDataSet.buildDateDataset(date,
				indicatorChartValues, legendNames), settings, this);
		multipleCharts.add(chart);
		multipleRenderer.add(settings);
		mainChartRenderer.setOutLineValues(indicatorChartValues);
		mainChartRenderer.setOutLineIndicatorKeyAndValues(indicatorKeyValues);
	}

	/**
	 * Normal chart which add the values for the given start & end point.
	 */
	private void showChart() {
		seriesValues.clear();
		seriesName.clear();
		ChartConstants.ChartType cType = mainChartRenderer.getChartType();
		if (cType == ChartConstants.ChartType.AreaChart || cType == ChartConstants.ChartType.LineChart
				|| cType == ChartConstants.ChartType.SparkLineChart
				|| cType == ChartConstants.ChartType.SparkAreaChart
				|| cType == ChartConstants.ChartType.SparkLineColoredChart
				|| cType == ChartConstants.ChartType.SparkAreaColoredChart) {
			seriesValues.add(closeValues);
			seriesName.add("close");
		} else if (cType == ChartConstants.ChartType.OHLCChart
				|| cType == ChartConstants.ChartType.CandleStickChart) {
			seriesValues.add(openValues);
			seriesValues.add(highValues);
			seriesValues.add(lowValues);
			seriesValues.add(closeValues);
			seriesName.add("open");
			seriesName.add("high");
			seriesName.add("low");
			seriesName.add("close");
		}
		float chartWidth = mainChartRenderer.getChartWidth()
				- mainChartRenderer.getRightMargin()
				- mainChartRenderer.getLeftMargin();

		mainChartRenderer.setWidth(chartWidth);

		mainChartRenderer.setPrevClose(closeValues[closeValues.length - 1]);
		mainChartRenderer.setShowPrevClose(true);
		float newGap = mainChartRenderer.getIntervalBtwPoints();
		int xAxisSize = mainChartRenderer.getxLabelValue().size();
		List<Double> xAxisPositions = new ArrayList<Double>();
		double x = 0;

		x += mainChartRenderer.getEndPointSpace();

		for (int i = 0; i < xAxisSize; i++) {
			xAxisPositions.add(x);
			if (i != xAxisSize - 1)
				x += newGap;
		}
		x += mainChartRenderer.getEndPointSpace();
		mainChartRenderer.setMaxX(x);
		mainChartRenderer.setxAxisPositions(xAxisPositions);

		double value = 0;
		double diff = mainChartRenderer.getMaxX() - chartWidth;

		if (!(diff < 0)) {
			double x1 = mainChartRenderer.getMaxX();
			if ((chartWidth < x1) && mainChartRenderer.isYAxisRightAlign())
				value = x1 - chartWidth;
		}
		mainChartRenderer.setVirtualValues(value);
		multipleRenderer.clear();
		multipleRenderer.add(mainChartRenderer);
		if (chartView != null
				&& seriesValues.size() > 1) {
			chartView.reDraw(value, multipleRenderer);
		}
	}

	/**
	 * By using this method you can convert your local date into GMT format
	 *
	 * @param day
	 * @return
	 */
	public static Date convertDateandTimeToOtherZone(Date day) {
		// Returns convertFromOneTimeZoneToOhter with a GMT target; the Calendar round trip yields
		// the same instant.
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		Date newday = cal.getTime();
		return convertFromOneTimeZoneToOhter(newday, "GMT");
	}

	public static Date convertFromOneTimeZoneToOhter(Date day,
	                                                 String timezoneStr) {
		// The local zone is found again from its short display name, chosen by whether daylight
		// time is in effect now. A name that TimeZone.getTimeZone does not recognise resolves to
		// GMT, which for a GMT target makes the shift 0.
		Date currentTime = new Date();
		TimeZone timeZoneLocal = Calendar.getInstance().getTimeZone();
		String timezone = timeZoneLocal.getDisplayName(timeZoneLocal.inDaylightTime(currentTime), TimeZone.SHORT);
		TimeZone toTomeZone = TimeZone.getTimeZone(timezoneStr);
		TimeZone fromTimeZone = TimeZone.getTimeZone(timezone);
		long toTimeZoneoffset = toTomeZone.getOffset(day.getTime());
		long fromTimeZoneoffset = fromTimeZone.getOffset(day.getTime());
		// Shifts by the difference of the two offsets at that instant. With a local zone at +5
		// hours and target GMT, the result is 5 hours later than the input.
		long timeLog = day.getTime() - (toTimeZoneoffset - fromTimeZoneoffset);
		return new Date(timeLog);
	}

	public void removePrevClose() {
		// Needs a drawn chart. It redraws at the current offset with a copy of the renderer list.
		mainChartRenderer.setShowPrevClose(false);
		ArrayList<ChartSettings> newRenderer = new ArrayList<ChartSettings>();
		for (int i = 0; i < multipleRenderer.size(); i++)
			newRenderer.add(multipleRenderer.get(i));
		chartView.reDraw(mainChartRenderer.getVirtualValues(), newRenderer);
	}

	/**
	 * Add values for incoming streaming chart
	 * 
	 * @param	instrument1open
	 * 
	 * @param	instrument1close
	 * 
	 * @param	instrument1high
	 * 
	 * @param	instrument1low
	 * 
	 * @param	instrument1volume
	 * 
	 * @param	isChartUpdate
	 * 
	 * @param	isReplace
	 * 
	 * @param	instrument1time
	 * 
	 * @param	isSkip
	 */

	
	public void addValuesForChartOneMinuteIntraday(double instrument1open,
			double instrument1close, double instrument1high,
			double instrument1low, double instrument1volume,
			boolean isChartUpdate, boolean isReplace, double instrument1time,
			boolean isSkip) {
		try {
			// Without stored settings or price data, the tick is dropped before any state changes.
			if (chartSettings == null || closeValues == null) {
				return;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		closeVal = instrument1close;
		
		// l is the current bar count, used to read the last volume.
		l = closeValues.length;
		// Open, high and low come from the tick only when isChartUpdate is true. Otherwise the
		// pending values stay as they are; each append sets them to the appended close.
		if (isChartUpdate) {
			highVal = instrument1high;
			lowVal = instrument1low;
			openVal = instrument1open;
		}
		chartSettings.setPrevClose(closeVal);
		MSFChartLogger
				.logMsg("prev close ADD VALUES FOR CHART" + isReplace);
		chartSettings.setShowPrevClose(false);
		volumeVal = volumeValues[l - 1];

		dateVal = dateValues[dateValues.length - 1];
		// The time arrives as yyyyMMddHHmm digits and is turned into yyyy/MM/dd HH:mm:00.
		String strToDouble = String.format("%.0f", instrument1time);
		if (strToDouble != null && !strToDouble.isEmpty()) {
			StringBuilder sb = new StringBuilder(strToDouble);
			sb.insert(4, "/");
			sb.insert(7, "/");
			sb.insert(10, " ");
			sb.insert(13, ":");
			dateVal = sb.toString() + ":00";
		}
		volumeVal = instrument1volume;
		// The palette restarts, so the redraw below gives indicators the same colors as before.
		clearColorIndex();
		// isReplace updates the last bar in place; otherwise a new bar is appended. Either way,
		// handleChartSettings then rebuilds the whole view with the saved layout, colors and type.
		if (isReplace)
			replaceValues();
		else
			appendValues();
		handleChartSettings(ll, color1, color2, chartType);
	}

	/**
	 * Add values for incoming streaming chart
	 * 
	 * @param	closeVal
	 * 
	 * @param	isChartUpdate
	 * 
	 * @param	isReplace
	 */

	public void addValuesForChartOneMinuteIntraday(double closeVal,
			boolean isChartUpdate, boolean isReplace) {
		// With isChartUpdate, the pending open, high and low come from the last stored bar. High
		// and low then widen to include the new close: high 105, low 100 and close 107 give high
		// 107. The date stays the last bar's date, so an appended bar repeats it.
		this.closeVal = closeVal;
		l = this.closeValues.length;
		if (isChartUpdate) {
			this.highVal = highValues[l - 1];
			this.lowVal = lowValues[l - 1];
			this.openVal = openValues[l - 1];
		}
		chartSettings.setPrevClose(this.closeVal);
		MSFChartLogger.logMsg("prev close ADD VALUES FOR CHART");
		chartSettings.setShowPrevClose(true);
		volumeVal = volumeValues[l - 1];
		if (this.closeVal > highVal)
			this.highVal = this.closeVal;
		if (lowVal > this.closeVal)
			this.lowVal = this.closeVal;
		dateVal = dateValues[dateValues.length - 1];
		clearColorIndex();
		if (isReplace)
			replaceValues();
		else
			appendValues();
		handleChartSettings(ll, color1, color2, chartType);
	}

	/**
	 * Add values for incoming streaming chart
	 * 
	 * @param	response
	 * 
	 * @param	interval
	 * 		Designates the duration of streaming response (1m, 5m, 15m, 30m, 1hr, 4hr, 1day, 1week)
	 * 
	 * @param	isChartUpdate
	 */
	public void addValuesForChart(JSONObject response, String interval,
			boolean isChartUpdate) {
		// Reads the midRate field as the new close. Open, high and low are handled as in the
		// three-argument overload, but the previous close stays hidden.
		closeVal = response.optDouble("midRate");
		l = closeValues.length;
		if (isChartUpdate) {
			this.highVal = highValues[l - 1];
			this.lowVal = lowValues[l - 1];
			this.openVal = openValues[l - 1];
		}
		chartSettings.setPrevClose(closeVal);
		MSFChartLogger.logMsg("prev close ADD VALUES FOR CHART");
		chartSettings.setShowPrevClose(false);
		volumeVal = volumeValues[l - 1];
		if (closeVal > highVal)
			highVal = closeVal;
		if (lowVal > closeVal)
			lowVal = closeVal;

		// The first eight characters become yyyy/MM/dd, the ninth is dropped, and the rest is kept
		// as the time. The result is parsed, shifted with convertDateandTimeToOtherZone and
		// formatted back. formatter must have been set by an earlier split or append.
		dateVal = response.optString("date");
		dateVal = dateVal.substring(0, 4) + "/" + dateVal.substring(4, 6)
				+ "/" + dateVal.substring(6, 8) + " "
				+ dateVal.substring(9);
		Date day;
		try {
			day = new Date();
			TimeZone timeZoneLocal = Calendar.getInstance().getTimeZone();
			String timezone = timeZoneLocal.getDisplayName(
					timeZoneLocal.inDaylightTime(day), TimeZone.SHORT);
			// The shared formatter is switched to the zone found from the local short name and
			// keeps that zone for later parses.
			formatter.setTimeZone(TimeZone.getTimeZone(timezone));
			day = formatter.parse(dateVal);
			day = convertDateandTimeToOtherZone(day);
			dateVal = formatter.format(day);
		} catch (ParseException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		// Elapsed time is measured from diffDate. With isChartUpdate, that is the last stored
		// bar's date, which replaceValues overwrites with each tick's time; otherwise it is the
		// date left by the last append. It is null after a split, so the first call needs
		// isChartUpdate true.
		if (isChartUpdate)
			diffDate = dateValues[dateValues.length - 1];
		Date currentDate = null, diffDateVal = null;
		String currentDatestr, diffDatestr;
		// Parsing with a minute-precision pattern drops any seconds, so both dates are compared in
		// whole minutes.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		try {
			currentDate = format.parse(dateVal);
			diffDateVal = format.parse(diffDate);
		} catch (ParseException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		currentDatestr = format.format(currentDate);
		diffDatestr = format.format(diffDateVal);
		try {
			currentDate = format.parse(currentDatestr);
			diffDateVal = format.parse(diffDatestr);
		} catch (ParseException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		// Differences are truncated toward zero; minutes and hours use absolute values, while days
		// and weeks keep their sign. A tick at least one interval past the reference starts a new
		// bar; otherwise it replaces the last one. For 5m, 4 minutes replaces and 5 appends. An
		// unknown interval does neither and only redraws.
		long nDiff = currentDate.getTime() - diffDateVal.getTime();
		long minutes = nDiff / (60 * 1000);
		long hours = nDiff / (60 * 60 * 1000);
		long day1 = nDiff / (24 * 60 * 60 * 1000);
		long week = nDiff / (24 * 60 * 60 * 1000 * 7);
		long mintime = Math.abs(minutes);
		long hoursTime = Math.abs(hours);
		if (interval.equals("1m")) {
			if (mintime >= 1)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("5m")) {
			if (mintime >= 5)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("15m")) {
			if (mintime >= 15)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("30m")) {
			if (mintime >= 30)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("1hr")) {
			if (hoursTime >= 1)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("4hr")) {
			if (hoursTime >= 4)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("1day")) {
			if (day1 >= 1)
				appendValues();
			else
				replaceValues();
		} else if (interval.equals("1week")) {
			if (week >= 1)
				appendValues();
			else
				replaceValues();
		}
		clearColorIndex();
		handleChartSettings(ll, color1, color2, chartType);
	}

	/**
	 * Appends the latest streamed values as a new point to all series and
	 * rebuilds the chart data.
	 */
	private void appendValues() {
		// Each array is copied one element longer, so chartSettings' data keeps the old arrays
		// until cData is handed back below.
		closeValues = Arrays.copyOf(closeValues, closeValues.length + 1);
		openValues = Arrays.copyOf(openValues, openValues.length + 1);
		lowValues = Arrays.copyOf(lowValues, lowValues.length + 1);
		highValues = Arrays.copyOf(highValues, highValues.length + 1);
		volumeValues = Arrays.copyOf(volumeValues, volumeValues.length + 1);
		dateValues = Arrays.copyOf(dateValues, dateValues.length + 1);

		len = closeValues.length;
		closeValues[len - 1] = closeVal;
		openValues[len - 1] = openVal;
		lowValues[len - 1] = lowVal;
		highValues[len - 1] = highVal;
		volumeValues[len - 1] = volumeVal;
		dateValues[len - 1] = dateVal;
		// The next bar starts flat at this close until ticks move it.
		openVal = lowVal = highVal = closeVal;
		try {
			// Dates follow the same midnight and retry rule as splitValuesFromResponse.
			if (!dateValues[len - 1].contains(" ")) {
				dateValues[len - 1] = dateValues[len - 1] + " 00:00:00";
			}
			date.add(formatter.parse(dateValues[len - 1]));
			mainChartRenderer.setPrevClose(closeValues[closeValues.length - 1]);
		} catch (ParseException e) {
			try {
				date.add(formatter.parse(dateValues[len - 1]
						+ " 00:00:00"));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e1) {
			MSFLog.error(Log.getStackTraceString(e1));
		}
		// The new bar becomes the reference for the next elapsed-time check.
		diffDate = dateValues[dateValues.length - 1];
		// Positions are refitted so all points span the main chart renderer's width less the end
		// spaces, ignoring the configured spacing. Example: width 500, no end space and 101 dates
		// give 5 per point.
		new CalculatePoints().calculateXPoints(
				((XYChartDataCallBack) mChart).getRenderer(), (((XYChartDataCallBack) mChart)
						.getRenderer().getWidth() - (2 * ((XYChartDataCallBack) mChart)
						.getRenderer().getEndPointSpace()))
						/ (date.size() - 1));
		// The offset follows the same end-scroll and carry-over rules as handleChartSettings.
		double value = 0;
		double x = mainChartRenderer.getMaxX();
		if (mainChartRenderer.getWidth() < x && mainChartRenderer.isYAxisRightAlign())
			value = x - mainChartRenderer.getWidth();
		if (settingS != null && !isIndicator) {
			if (isOpenUser
					|| ChartSettings.haIndicator.equals("HA")
					|| MSFChartView.panPixels == 0){
				mainChartRenderer.setVirtualValues(value);
			}
			else {
				mainChartRenderer.setVirtualValues(settingS.getVirtualValues());
				mainChartRenderer.setPannedPixels(settingS.getPannedPixels());
			}
		} else if (isIndicator) {
			if (MSFChartView.panPixels == 0
					|| (isOpenUser || ChartSettings.haIndicator.equals("HA")
							)){
				mainChartRenderer.setVirtualValues(value);
			}
			else {
				mainChartRenderer.setVirtualValues(MSFChartView.virtualVal);
				mainChartRenderer.setPannedPixels(MSFChartView.panPixels);
			}
		} else
			mainChartRenderer.setVirtualValues(value);
		chartSettings.setIntraDate(mainChartRenderer.getIntraDate());
		mainChartRenderer.setChartHeight(chartHeight);
		XYMultipleSeriesDataset mDataset;
		// Only the six base series go back into chartSettings' data; indicator series stay in
		// indicatorKeyValues.
		Hashtable cdata = new Hashtable();
		cdata.put("open", openValues);
		cdata.put("high", highValues);
		cdata.put("low", lowValues);
		cdata.put("close", closeValues);
		cdata.put("date", dateValues);
		cdata.put("volume", volumeValues);
		cData = cdata;
		chartSettings.setChartData(cData);

		mainChartRenderer.setVolumeValues(volumeValues);
		mainChartRenderer.setxLabelValue(date);
		mainChartRenderer.setyLabelValue(closeValues);
		seriesValues.clear();
		seriesName.clear();
		ChartConstants.ChartType cType = mainChartRenderer.getChartType();

		if (cType == ChartConstants.ChartType.AreaChart || cType == ChartConstants.ChartType.LineChart
				|| cType == ChartConstants.ChartType.SparkLineChart
				|| cType == ChartConstants.ChartType.SparkAreaChart
				|| cType == ChartConstants.ChartType.SparkLineColoredChart
				|| cType == ChartConstants.ChartType.SparkAreaColoredChart) {
			seriesValues.add(closeValues);
			seriesName.add("close");
		} else if (cType == ChartConstants.ChartType.OHLCChart
				|| cType == ChartConstants.ChartType.CandleStickChart) {
			seriesValues.add(openValues);
			seriesValues.add(highValues);
			seriesValues.add(lowValues);
			seriesValues.add(closeValues);
			seriesName.add("open");
			seriesName.add("high");
			seriesName.add("low");
			seriesName.add("close");
		}
		mainChartRenderer.setYAxisValue(seriesValues);
		mDataset = BuildDataSet.buildDateDataset(date, seriesValues, seriesName);
		mainChartRenderer.setDataset(mDataset);
		MSFChartLogger.logMsg("ZOOM RATE"
				+ ((XYChartDataCallBack) mChart).getRenderer().getMaxZoomRate());
		((XYChartDataCallBack) mChart).setRenderer(mainChartRenderer);
		((XYChartDataCallBack) mChart).setDataSet(mDataset);
		// The volume chart found in the chart list gets a dataset built from the grown volume
		// array.
		if (mainChartRenderer.isShowVolumeChart()) {
			ArrayList<double[]> lines = new ArrayList<double[]>();
			lines.add(volumeValues);
			volumeChartRenderer.setYAxisValue(lines);
			ArrayList<String> lable = new ArrayList<String>();
			lable.add("volume");
			for (int i = 0; i < multipleCharts.size(); i++){
				if (multipleCharts.get(i) instanceof VolumeBarChart) {
					XYMultipleSeriesDataset volumeDataset = BuildDataSet
							.buildDateDataset(date, lines, lable);
					((XYChartDataCallBack) multipleCharts.get(i)).setDataSet(volumeDataset);
					((XYChartDataCallBack) multipleCharts.get(i))
							.setRenderer(volumeChartRenderer);
					break;
				}
			}
		}
		// Indicator series are lengthened and the chart lists rebuilt before the repaint.
		addIndicatorsForStreaming();
		if (!(chartView == null)) {
			if (!chartSettings.getIndicatorNameAndValues().isEmpty()) {
				if (chartView != null) {
					chartView.repaint();
				}
			} else {
				if (chartView != null)
					chartView.repaint();
			}

		}
	}

	/**
	 * Replaces the last point of all series with the latest streamed values
	 * and rebuilds the chart data.
	 */
	private void replaceValues() {
		// Overwrites the last slot in every array and swaps the last parsed date; positions and
		// offset are left as they are.
		len1 = closeValues.length;
		closeValues[len1 - 1] = closeVal;
		openValues[len1 - 1] = openVal;
		lowValues[len1 - 1] = lowVal;
		highValues[len1 - 1] = highVal;
		volumeValues[len1 - 1] = volumeVal;
		dateValues[len1 - 1] = dateVal;
		// The last date is removed first and re-added after parsing, so date keeps one entry per
		// bar.
		date.remove(len1 - 1);
		try {
			if (!dateValues[len1 - 1].contains(" ")) {
				dateValues[len1 - 1] = dateValues[len1 - 1] + " 00:00:00";
			}
			date.add(formatter.parse(dateValues[len1 - 1]));
			mainChartRenderer.setPrevClose(closeValues[closeValues.length - 1]);
		} catch (ParseException e) {
			try {
				date.add(formatter
						.parse(dateValues[len1 - 1] + " 00:00:00"));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e1) {
			MSFLog.error(Log.getStackTraceString(e1));
		}
		XYMultipleSeriesDataset mDataset;
		mainChartRenderer.setVolumeValues(volumeValues);
		mainChartRenderer.setxLabelValue(date);
		mainChartRenderer.setyLabelValue(closeValues);

		seriesValues.clear();
		seriesName.clear();
		ChartConstants.ChartType cType = mainChartRenderer.getChartType();
		if (cType == ChartConstants.ChartType.AreaChart || cType == ChartConstants.ChartType.LineChart
				|| cType == ChartConstants.ChartType.SparkLineChart
				|| cType == ChartConstants.ChartType.SparkAreaChart
				|| cType == ChartConstants.ChartType.SparkLineColoredChart
				|| cType == ChartConstants.ChartType.SparkAreaColoredChart) {
			seriesValues.add(closeValues);
			seriesName.add("close");
		} else if (cType == ChartConstants.ChartType.OHLCChart
				|| cType == ChartConstants.ChartType.CandleStickChart) {
			seriesValues.add(openValues);
			seriesValues.add(highValues);
			seriesValues.add(lowValues);
			seriesValues.add(closeValues);
			seriesName.add("open");
			seriesName.add("high");
			seriesName.add("low");
			seriesName.add("close");
		}
		mainChartRenderer.setYAxisValue(seriesValues);
		mDataset = BuildDataSet.buildDateDataset(date, seriesValues, seriesName);
		mainChartRenderer.setDataset(mDataset);
		MSFChartLogger.logMsg("ZOOM RATE"
				+ ((XYChartDataCallBack) mChart).getRenderer().getMaxZoomRate());
		((XYChartDataCallBack) mChart).setRenderer(mainChartRenderer);
		((XYChartDataCallBack) mChart).setDataSet(mDataset);

		// Repaints only when no indicators are configured; both callers rebuild the whole view
		// right after.
		if (chartView != null && chartSettings.getIndicatorNameAndValues().isEmpty()) {
			chartView.repaint();
		}
	}

	public void addIndicatorsForStreaming() {
		// Lists are reset to main and volume so indicators can be appended again.
		multipleRenderer.clear();
		multipleCharts.clear();
		multipleRenderer.add(mainChartRenderer);
		multipleCharts.add(mChart);
		if (mainChartRenderer.isShowVolumeChart()) {
			multipleRenderer.add(volumeChartRenderer);
			multipleCharts.add(volumeChart);
		}
		String indicatorString;
		// Returns at once because openValues is already set, so indicatorKeyValues keeps the
		// values extended on earlier appends.
		splitValuesFromResponse(null);
		if (indicatorKeyValues != null && indicatorKey != null)
			for (int j = 0; j < indicatorKey.size(); j++) {
				// Each known indicator series grows by one, repeating its last value, to match the
				// grown price arrays: [1, 2, 3] becomes [1, 2, 3, 3]. The longer copy is stored
				// only when its two MathHelper.getMinMaxValue values are not both 0.
				if (indicatorKeyValues.get(indicatorKey.get(j)) != null) {
					double[] data = Arrays
							.copyOf(indicatorKeyValues.get(indicatorKey
									.get(j)),
									indicatorKeyValues.get(indicatorKey.get(j)).length + 1);
					int len = data.length;
					indicatorValues = indicatorKeyValues.get(indicatorKey.get(j));
					indicatorVal = indicatorValues[indicatorValues.length - 1];
					data[len - 1] = indicatorVal;
					double[] minmax = MathHelper.getMinMaxValue(data);
					if (minmax[0] != 0 || minmax[1] != 0)
						indicatorKeyValues.put(indicatorKey.get(j), data);
				}
			}
		// Every configured indicator is added again. Failures join missedIndicators, which is not
		// reported here.
		for (Iterator<String> iterator = chartSettings.getIndicatorNameAndValues().iterator(); iterator
				.hasNext();) {
			indicatorString = iterator.next();
			if (!addIndicatorWhileStreaming(indicatorString)) {
				if (missedIndicators != null)
					missedIndicators += ", " + indicatorString;
				else
					missedIndicators = indicatorString;
			}
		}
	}
	
	@Override
	public double getIndexValueOfOpenValue(int index) throws NullPointerException {
		// An index past the end, or no data yet, throws NullPointerException. The other three
		// getters follow the same rule on their own arrays.
		if (openValues == null || openValues.length <= index)
			throw new NullPointerException("Don't have open values for the selected index");
		else
			return openValues[index];
	}
	
	@Override
	public double getIndexValueOfHighValue(int index) throws NullPointerException {
		if (highValues == null || highValues.length <= index)
			throw new NullPointerException("Don't have open values for the selected index");
		else
			return highValues[index];
	}
	
	@Override
	public double getIndexValueOfLowValue(int index) throws NullPointerException {
		if (lowValues == null || lowValues.length <= index)
			throw new NullPointerException("Don't have open values for the selected index");
		else
			return lowValues[index];
	}
	
	@Override
	public double getIndexValueOfCloseValue(int index) throws NullPointerException {
		if (closeValues == null || closeValues.length <= index)
			throw new NullPointerException("Don't have open values for the selected index");
		else
			return closeValues[index];
	}
	
	@Override
	public boolean isStreamingRequired() {
		// True only after setStreamingEnable(true) was called while a view existed.
		return isStreamingEnable;
	}
	
	/**
	 * 
	 * Enable/Disable the streaming of simulation
	 */
	public void setStreamingEnable (boolean enable) {
		// Ignored until a chart has been drawn, so call it after a show method.
		if (!(chartView == null)) {
			isStreamingEnable = enable;
			chartView.setStreamingEnable(enable);
		}
	}
	
	/**
	 * Repaint the view
	 */
	public void repaint() {
		chartView.repaint();
	}
	
	/**
	 * 
	 * Check The screen has reached right end or not
	 * 
	 * @return boolean
	 */
	public boolean isScrollReachedRightSideEnd () {
		if (chartView != null && chartView.isScrollReachedRightSideEnd())
			return true;
		else
			return false;
	}
	
	/**
	 * 
	 * Get the current indicator index
	 * 
	 * @return int
	 */
	public int getIndicatorIndex () {
		return indicatorIndex;
	}
	
	/**
	 * 
	 * Set the current indicator index
	 */
	public void setIndicatorIndex (int indicatorIndex) {
		this.indicatorIndex = indicatorIndex;
	}
	
	/**
	 * Set open values to NULL so the chart data is split again on the next draw.
	 */
	public void setValueOpenToNullIndicatorLoad() {
		// Clearing openValues makes the next show call split chartSettings' data again, rebuilding
		// the arrays, indicator series and dates.
		openValues = null;
	}
	
	/**
	 * Reset the color indexes
	 */
	public void clearColorIndex () {
		// Restarts palette picks at the first color. The streaming methods call it before each
		// redraw.
		colorIndex = 0;
	}
}
