/*
 * Turns chart price data into the open, high, low, close, date and volume arrays that
 * ChartSettings holds, and tells an IChartParseDataAdded listener when the close and volume series
 * change. History arrives as QueryReturnValues whose items carry JSON rows, or as Data rows of
 * strings; live updates arrive as numeric lists from StreamerParser objects and are appended to
 * whatever series ChartSettings already holds. Before parsing, parseDataAccordingToSelection can
 * cut a history down to a chosen range measured back from today's date. A static cache filled by
 * parseFullChartData holds full close and volume lists; when it has data, the other parsers send
 * those lists to the listener with isFullData true, so it has to be filled first for that to
 * happen. The class also builds the indicator definition table from an embedded JSON string and
 * maps a range code to a string from a pre-auth response.
 */
package common.features.charts;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import chart.chart.msfindicators.ChartIndicatorInput;
import chart.chart.msfindicators.Indicator;
import chart.chart.msfindicators.InputList;
import chart.chart.msfindicators.OutputList;
import chart.chart.msfindicators.Overlay;
import chart.chart.technicalindicators.TechnicalIndicatorsInformation;

import com.google.gson.Gson;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.xml.IndicatorData;
import com.brivibex.poems.pmpchartfutures100.Data;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;
import com.renvivo.pmp.bean.Items;
import com.renvivo.pmp.bean.QueryReturnValues;

import common.features.charts.chartsettings.ChartOptionsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import streamer.StreamerParser;

import utils.MSFLog;

/**
 * Every method is static, and fullChartData is the only state. Series are passed around as raw
 * Hashtables keyed by "open", "high", "low", "close", "date" and "volume", holding double[] values
 * except "date", which holds a String[] of slash-separated timestamps.
 */
public class ChartParserUtil {

    /**
     * Shared cache that only parseFullChartData writes. Its "CLOSE_LIST" and "VOLUME_LIST" entries
     * are looked up by parseChartData, setDataToTechnicalIndicatorInfo and
     * parseChartDataWithItems; when both exist and are non-empty, those lists go to the listener
     * instead of the freshly parsed ones. Being static, it keeps its contents across calls until
     * parseFullChartData overwrites the keys.
     */
    static Hashtable fullChartData = new Hashtable();
    /**
     * Indicator catalogue in JSON, read only by parseIndicatorData. IndicatorList holds two
     * objects: the first has five entries under "Overlays", the second has nineteen under
     * "Indicators". Each entry has a name, a category and a description. It also has an InputList
     * of parameters, whose defaultValue is a string even when type is int or double, and an
     * OutputList naming each plotted series with its line type and plot type. Names must stay
     * unique, because parseIndicatorData keys its table by name and a repeated name would replace
     * the earlier entry.
     */
    public static final String indicatorInputData = "{\n" +
            "  \"IndicatorList\": [\n" +
            "    {\n" +
            "      \"Overlays\": [\n" +
            "        {\n" +
            "          \"name\": \"BBands\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Bollinger Bands (BBANDS)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"The number of periods.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"20\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"Deviations\",\n" +
            "              \"description\": \"The number of standard deviations.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"2\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"BBLower\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"BBMiddle\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"BBUpper\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"EMA\",\n" +
            "          \"category\": \"Simple\",\n" +
            "          \"description\": \"Exponential Weighted Moving Average (EMA)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"50\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"EMALine\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"SMAENV\",\n" +
            "          \"category\": \"Simple\",\n" +
            "          \"description\": \"Simple Moving Average Envelope (SMAENV)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"20\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"inline%\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"50\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"SMAENV\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"SMAENV_ENVELOPE_UPPER\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"SMAENV_ENVELOPE_LOWER\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"PSAR\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Parabolic SAR (PSAR)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Step\",\n" +
            "              \"description\": \"The sensitivity of SAR.\",\n" +
            "              \"type\": \"double\",\n" +
            "              \"defaultValue\": \"0.02\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"Maximum\",\n" +
            "              \"description\": \"The maximum value of Step.\",\n" +
            "              \"type\": \"double\",\n" +
            "              \"defaultValue\": \"0.2\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"PSAR\",\n" +
            "              \"linetype\": \"dot\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"SMA\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Simple Moving Average (SMA)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"20\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"SMALine\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "           {\n" +
            "              \"key\": \"SMALine2\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"SMALine3\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"Indicators\": [\n" +
            "        {\n" +
            "          \"name\": \"AD\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Accumulation Distribution Line (AD)\",\n" +
            "          \"InputList\": [],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"AD\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"ADX\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Directional Movement - Average Directional Index (ADX)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"14\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"ADX\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"ATR\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Average True Range (ATR)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"ATR\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"CCI\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Commodity Channel Index (CCI)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"CCI\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"CMF\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Chaikin Money Flow Indicator (CMF)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"CMF\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"SSTOCH\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Slow Stochastics Oscillator (SSTOCH)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"%K period\",\n" +
            "              \"description\": \"The number of periods for fast %K\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"5\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"%D slowing period\",\n" +
            "              \"description\": \"The number of periods for slow %D\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"3\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"%D period\",\n" +
            "              \"description\": \"The number of periods for slow %D\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"3\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"slow_stochastic_k\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"slow_stochastic_d\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"FSTOCH\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Fast Stochastics Oscillator (FSTOCH)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"%K period\",\n" +
            "              \"description\": \"The number of periods for fast %K\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"5\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"%D period\",\n" +
            "              \"description\": \"The number of periods for fast %D\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"3\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"fast_stochastic_k\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"fast_stochastic_d\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"MACD\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Moving Average Convergence/Divergence (MACD)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Fast EMA\",\n" +
            "              \"description\": \"The period of the fast EMA.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"20\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"Slow EMA\",\n" +
            "              \"description\": \"The period of the slow EMA.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"26\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"MACD SMA\",\n" +
            "              \"description\": \"The number of periods for the MACD SMA (MACD)\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"9\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"MACDLine\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"MACDSignalLine\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"MACDHistogram\",\n" +
            "              \"linetype\": \"histogram\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"MOM\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Momentum Oscillator (MOM)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"MOM\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"MFI\",\n" +
            "          \"category\": \"Advanced\",\n" +
            "          \"description\": \"Money Flow Index (MFI)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"The number of periods for calculating the average\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"MFI\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"OBV\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"On Balance Volume (OBV)\",\n" +
            "          \"InputList\": [],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"OBV\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"inline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"ROC\",\n" +
            "          \"category\": \"Simple\",\n" +
            "          \"description\": \"Rate Of Change (ROC)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"ROC\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"Outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"RSI\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Relative Strength Index (RSI)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"The number of periods.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"14\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"RSIValue\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"RVI\",\n" +
            "          \"category\": \"Oscillators\",\n" +
            "          \"description\": \"Relative Vigor Index (RVI)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period1\",\n" +
            "              \"description\": \"The number of periods.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"name\": \"Period2\",\n" +
            "              \"description\": \"The number of periods.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"RVI\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"key\": \"RVISignal\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"STDDEV\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Standard Deviation (STDDEV)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"STDDEV\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"TRIX\",\n" +
            "          \"category\": \"Simple\",\n" +
            "          \"description\": \"TRIX-Derivative of TEMA (TRIX)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Number of data point samples to consider for calculating the average.\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"TRIX\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"VSMA\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Volume Simple Moving Average (VSMA)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"14\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"VSMA\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"VEMA\",\n" +
            "          \"category\": \"Trend\",\n" +
            "          \"description\": \"Volume Exponential Moving Average (VEMA)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"Period\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"14\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"VEMA\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"name\": \"WILLR\",\n" +
            "          \"category\": \"Advanced\",\n" +
            "          \"description\": \"William's %R (WILLR)\",\n" +
            "          \"InputList\": [\n" +
            "            {\n" +
            "              \"name\": \"Period\",\n" +
            "              \"description\": \"The number of periods for calculating the average\",\n" +
            "              \"type\": \"int\",\n" +
            "              \"defaultValue\": \"7\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"OutputList\": [\n" +
            "            {\n" +
            "              \"key\": \"WILLR\",\n" +
            "              \"linetype\": \"line\",\n" +
            "              \"plottype\": \"outline\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}\n" +
            "\n";

    /**
     * Converts the items of each QueryReturnValues into price, date and volume arrays, stores them
     * in chartSettings and notifies the listener. Items whose date is null or fits neither
     * accepted pattern are dropped, and the arrays are trimmed to the items kept. Each pass calls
     * setChartData, so with several QueryReturnValues chartSettings ends up with the last one's
     * data, and the listener is notified once per pass.
     */
    public static void parseChartData(final QueryReturnValues[] queryReturnValues, final ChartSettings chartSettings,
                                      TechnicalIndicatorsInformation technicalIndicatorsInformation, final String instanceID,
                                      final IChartParseDataAdded iChartParseDataAdded, final Context mContext) {
        Items[] itemses;
        final Gson gson = new Gson();
        // The two accepted inputs and what they become: "2024-03-15 09:30" becomes "2024/03/15
        // 09:30:00", while a date-only "2024-03-15" falls through to dayFormat and becomes
        // "2024/03/15". DateFormat.parse reads from the start of the string and ignores trailing
        // text, so a value that carries seconds parses with the seconds dropped.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final SimpleDateFormat slashFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat slashDayFormat = new SimpleDateFormat("yyyy/MM/dd");

        // One pass per QueryReturnValues. The arrays, lists and counter are created fresh for each
        // pass, so nothing carries over between passes.
        for (int index = 0; index < queryReturnValues.length; index++) {
            final double[] open;
            final double[] close;
            final List closeList = new ArrayList();
            final double[] high;
            final double[] low;
            final double[] volume;
            final List volumeList = new ArrayList();
            final String[] date;
            itemses = queryReturnValues[index].getItem();

            // Sized to the full item count as an upper bound; the copies stored below are cut to
            // itemConuter entries.
            open = new double[itemses.length];
            close = new double[itemses.length];
            high = new double[itemses.length];
            low = new double[itemses.length];
            volume = new double[itemses.length];
            date = new String[itemses.length];

            // Number of items kept so far, which is also the next free slot. It only advances once
            // a date has been parsed.
            int itemConuter = 0;
            for (Items items : itemses) {
                // Each item's getVal() is a JSON object read into QueryChartResponse. Gson throws
                // on malformed JSON, and nothing here catches it, so a bad item ends the whole
                // call.
                final QueryChartResponse queryChartResponse = gson.fromJson(items.getVal(), QueryChartResponse.class);
                // Prices are written into the current slot before the date is checked. If the item
                // is then skipped, the slot is not counted and the next item writes over it, so
                // skipped items never reach the stored arrays.
                open[itemConuter] = queryChartResponse.getDayOpen();
                close[itemConuter] = queryChartResponse.getDayClose();
                high[itemConuter] = queryChartResponse.getDayHigh();
                low[itemConuter] = queryChartResponse.getDayLow();
                volume[itemConuter] = queryChartResponse.getDayVol();
                // An item without a date is skipped outright.
                if (queryChartResponse.getDate() == null) {
                    continue;
                }
                // The date-and-minute pattern is tried first, and ":00" is appended so every
                // intraday date carries seconds.
                try {
                    Date d = format.parse(queryChartResponse.getDate());
                    date[itemConuter] = slashFormat.format(d) + ":00";
                    MSFLog.msg("Date Fromat" + date[itemConuter]);
                } catch (ParseException e) {
                    // Parsing with minutes failed, so the value is retried as a plain day.
                    MSFLog.error(Log.getStackTraceString(e));
                    if (queryChartResponse.getDate() == null) {
                        continue;
                    }
                    try {
                        // Date-only values get no time part, so daily and intraday items produce
                        // differently shaped strings.
                        Date d = dayFormat.parse(queryChartResponse.getDate());
                        date[itemConuter] = slashDayFormat.format(d);
                        MSFLog.msg("Date Fromat" + date[itemConuter]);
                    } catch (Exception e1) {
                        // The value fits neither pattern, so the item is skipped the same way as a
                        // null date.
                        e1.printStackTrace();
                        continue;
                    }
                }
                // Added only after a date parsed, so closeList and volumeList stay index-aligned
                // with the trimmed close and volume arrays.
                closeList.add(queryChartResponse.getDayClose());
                volumeList.add(queryChartResponse.getDayVol());
                itemConuter++;
            }
            Hashtable hashtable = new Hashtable();
            // Arrays.copyOf cuts each array to the kept count. If every item was skipped, each
            // stored array is empty.
            hashtable.put("open", Arrays.copyOf(open, itemConuter));
            hashtable.put("high", Arrays.copyOf(high, itemConuter));
            hashtable.put("low", Arrays.copyOf(low, itemConuter));
            hashtable.put("close", Arrays.copyOf(close, itemConuter));
            hashtable.put("date", Arrays.copyOf(date, itemConuter));
            hashtable.put("volume", Arrays.copyOf(volume, itemConuter));

            // Looked up here, before posting, so the Runnable uses whatever lists were cached at
            // parse time.
            final List chartFullClose = (List) fullChartData.get("CLOSE_LIST");
            final List chartFullVolume = (List) fullChartData.get("VOLUME_LIST");


            // Each pass replaces the whole table in chartSettings rather than merging into it.
            chartSettings.setChartData(hashtable);
            // The listener is called on the UI thread through runOnUiThread. That needs mContext
            // to be an Activity; any other Context fails the cast with a ClassCastException.
            if (iChartParseDataAdded != null) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cached full series wins, flagged with true, when both lists exist
                        // and hold data. Otherwise this pass's own lists are sent with false.
                        if (chartFullClose != null && chartFullVolume != null && chartFullClose.size() > 0 && chartFullVolume.size() > 0) {
                            iChartParseDataAdded.dataAddedToChartSettings(chartFullClose, chartFullVolume, true);
                        } else {
                            iChartParseDataAdded.dataAddedToChartSettings(closeList, volumeList, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-sends the close and volume series already stored in chartSettings to the listener, on the
     * calling thread. It needs chart data with "close" and "volume" arrays, and the volume array
     * must be at least as long as the close array because both are read with the same index.
     */
    public static void setDataToTechnicalIndicatorInfo(ChartSettings chartSettings, IChartParseDataAdded iChartParseDataAdded) {
        Hashtable hashtable = chartSettings.getChartData();
        List closeList = new ArrayList();
        List volumeList = new ArrayList();

        double close[] = (double[]) hashtable.get("close");
        double volume[] = (double[]) hashtable.get("volume");

        // Boxes each value so the listener receives lists of Double. A missing "close" key gives a
        // null array and a NullPointerException here.
        for (int i = 0; i < close.length; i++) {
            closeList.add(close[i]);
            volumeList.add(volume[i]);
        }


        List fullClose = (List) fullChartData.get("CLOSE_LIST");
        List fullVolume = (List) fullChartData.get("VOLUME_LIST");

        // Same choice as the other parsers: the cached full lists, flagged with true, win whenever
        // both are non-empty.
        if (fullClose != null && fullVolume != null && fullClose.size() > 0 && fullVolume.size() > 0) {
            iChartParseDataAdded.dataAddedToChartSettings(fullClose, fullVolume, true);
        } else {
            iChartParseDataAdded.dataAddedToChartSettings(closeList, volumeList, false);
        }

    }

    /**
     * Builds the chart series from Data rows whose numbers and dates are strings. It reverses the
     * rows first, then stores the series in chartSettings and notifies the listener on the calling
     * thread.
     */
    public static void handleFUTData(List<Data> mDataValues, ChartSettings chartSettings, IChartParseDataAdded iChartParseDataAdded) {

        // Reverses the caller's list in place. The caller sees the new order afterwards, and a
        // second call on the same list flips it back.
        Collections.reverse(mDataValues);
        final double[] open = new double[mDataValues.size()];
        final double[] close = new double[mDataValues.size()];
        final List closeList = new ArrayList();
        final double[] high = new double[mDataValues.size()];
        final double[] low = new double[mDataValues.size()];
        final double[] volume = new double[mDataValues.size()];
        final List volumeList = new ArrayList();
        final String[] date = new String[mDataValues.size()];
        // Dates here carry seconds; for example, "2024-03-15 09:30:05" becomes "2024/03/15
        // 09:30:05".
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat slashFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Next free slot; it advances only for rows that end up with a date.
        int dataCount = 0;
        for (Data data : mDataValues) {
            // Open, close, high and low are parsed without a guard, so a null or non-numeric value
            // throws out of the method before chartSettings is touched.
            open[dataCount] = Double.parseDouble(data.getOpen());
            close[dataCount] = Double.parseDouble(data.getClose());
            closeList.add(Double.parseDouble(data.getClose()));
            high[dataCount] = Double.parseDouble(data.getHigh());
            low[dataCount] = Double.parseDouble(data.getLow());
            // Only volume may be missing or malformed. Such a row gets volume 0 in both the array
            // and the list instead of failing.
            try {
                volume[dataCount] = Double.parseDouble(data.getVolume());
                volumeList.add(Double.parseDouble(data.getVolume()));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                volume[dataCount] = 0;
                volumeList.add(0.0);
            }
            // A row whose dttm text doesn't parse falls back to its time field, read as
            // milliseconds since the epoch. If that field is null, the row gets no date.
            Date d = null;
            try {
                d = format.parse(data.getDttm());
            } catch (ParseException e) {
                MSFLog.error(Log.getStackTraceString(e));
                if (data.getTime() != null) {
                    // Long.parseLong throws on a non-numeric time, and nothing here catches it, so
                    // it ends the call.
                    d = new Date(Long.parseLong(data.getTime()));
                }
            }
            // Only dated rows advance dataCount, and an undated row's slot is reused by the next
            // row. closeList and volumeList have already received this row's values above.
            if (d != null) {
                date[dataCount] = slashFormat.format(d);
                dataCount++;
            }
        }
        // The arrays are stored at their full length, mDataValues.size(), without the trimming
        // parseChartData applies.
        Hashtable hashtable = new Hashtable();
        hashtable.put("open", open);
        hashtable.put("high", high);
        hashtable.put("low", low);
        hashtable.put("close", close);
        hashtable.put("date", date);
        hashtable.put("volume", volume);
        chartSettings.setChartData(hashtable);
        // The listener is called directly rather than through the UI thread, always with
        // isFullData false; fullChartData is not consulted.
        if (iChartParseDataAdded != null) {
            iChartParseDataAdded.dataAddedToChartSettings(closeList, volumeList, false);
        }

    }

    /**
     * Callback through which the parsers report the close and volume series they produced.
     */
    public interface IChartParseDataAdded {
        /**
         * isFullData is true when the lists come from fullChartData. It is false when they are the
         * series the caller just parsed, or re-read from chartSettings.
         */
        public void dataAddedToChartSettings(List<Double> closeList, List<Double> volumeList, boolean isFullData);
    }


    /**
     * Returns only a day of month for one week earlier; callers set the month themselves. From day
     * 7 on it subtracts 7. Below 7 it takes the length of the month before month and returns that
     * length minus 3, which is why a January caller passes 13 to reach December.
     */
    private static int getPrevWeekDate(int month, int date, int year) {

        // Example: day 3 with month 3 in 2024 looks at month 2, which has 29 days, and returns 26.
        if (date < 7) {
            month = month - 1;
            int noOfDays = getMonthDate(month, year);
            date = noOfDays - 3;

        } else {
            // Example: day 15 returns 8, still in the same month.
            date = date - 7;
        }
        return date;
    }

    /**
     * Days in a month numbered from 1, using the Gregorian leap rule for February.
     */
    private static int getMonthDate(int month, int year) {
        int date = 0;

        // Any value other than 2, 4, 6, 9 or 11 reaches the final branch and gets 31, including
        // values outside 1 to 12.
        if (month == 4 ||
                month == 6 ||
                month == 9 ||
                month == 11) {
            date = 30;

        } else if (month == 2) {
            // A year divisible by 400, or by 4 but not by 100, is a leap year: 2000 and 2024 give
            // 29, while 1900 and 2023 give 28.
            date = (((year % 400 == 0)
                    || ((year % 4 == 0)
                    && (year % 100 != 0))) ? 29 : 28);
        } else {
            date = 31;
        }
        return date;
    }

    /**
     * Maps a range code to one of the strings in the response's contract info. Codes 1 to 10 and
     * 60 each pick a different getter.
     */
    public static String getTopicAccordingToSelection(int selectedDays, PMPChartPreAuthResponse mChartAuthResponse) {

        // A null response, null contract info or an unlisted code all end in null, so callers must
        // allow for it.
        if (mChartAuthResponse != null && mChartAuthResponse.getContractInfo() != null) {

            // Example: code 4 returns getServerHisDailyD(), while code 11 matches no case and
            // leaves the switch.
            switch (selectedDays) {
                case 1:
                    return mChartAuthResponse.getContractInfo().getHistoryMinDate();
                case 2:
                    return mChartAuthResponse.getContractInfo().getServerHisMinutelyD();
                case 3:
                    return mChartAuthResponse.getContractInfo().getServerLiveMinutelyD();
                case 4:
                    return mChartAuthResponse.getContractInfo().getServerHisDailyD();
                case 5:
                    return mChartAuthResponse.getContractInfo().getTopicHisDaily();
                case 6:
                    return mChartAuthResponse.getContractInfo().getServerHisDaily();
                case 7:
                    return mChartAuthResponse.getContractInfo().getTopicLiveMinutely();
                case 8:
                    return mChartAuthResponse.getContractInfo().getHistoryDayDate();
                case 9:
                    return mChartAuthResponse.getContractInfo().getServerHisMinutely();
                case 10:
                    return mChartAuthResponse.getContractInfo().getServerLiveMinutely();
                case 60:
                    return mChartAuthResponse.getContractInfo().getTopicHisMinutely();


            }
        }
        return null;
    }

    /**
     * Builds a table from indicator name to IndicatorData out of indicatorInputData and hands it
     * to chartSettings as the full indicator set. Each call parses the JSON afresh and replaces
     * the stored table.
     */
    public static void parseIndicatorData(ChartSettings chartSettings, String instanceId) {
        Hashtable hashtable = new Hashtable();
        // Parses the embedded JSON into IndicatorList elements that carry overlays and indicators.
        ChartIndicatorInput chartIndicatorInput = ChartIndicatorInput.getTradeGsonString(indicatorInputData);


        for (int i = 0; i < chartIndicatorInput.getIndicatorList().size(); i++) {
            // For each IndicatorList element, both its overlays and its indicators
            // are walked. In indicatorInputData the first element holds only "Overlays" and the
            // second only "Indicators".
            List<Overlay> overlays = chartIndicatorInput.getIndicatorList().get(i).getOverlays();
            List<Indicator> indicators = chartIndicatorInput.getIndicatorList().get(i).getIndicators();

            // Overlays and indicators are turned into IndicatorData by the same steps; only the
            // source type differs.
            for (Overlay overlay : overlays) {
                List<InputList> inputLists = overlay.getInputList();
                List<OutputList> outputLists = overlay.getOutputList();

                // A new IndicatorData for each entry, so no two entries share an object.
                IndicatorData indicatorData = new IndicatorData();
                indicatorData.setCategory(overlay.getCategory());
                indicatorData.setDescription(overlay.getDescription());
                // Every output of the entry is passed to the setters in list order; for BBands
                // that is BBLower, then BBMiddle, then BBUpper.
                for (OutputList outputList : outputLists) {
                    indicatorData.setOutputKey(outputList.getKey());
                    indicatorData.setOutputLineType(outputList.getLinetype());
                    indicatorData.setOutputPlotType(outputList.getPlottype());
                }

                // Parameters are passed the same way. Entries with an empty InputList, such as AD
                // and OBV, make no input setter calls.
                for (InputList inputList : inputLists) {
                    indicatorData.setInputDefault(inputList.getDefaultValue());
                    indicatorData.setInputDescription(inputList.getDescription());
                    indicatorData.setInputName(inputList.getName());
                    indicatorData.setInputType(inputList.getType());
                }
                indicatorData.setName(overlay.getName());
                // Keyed by name, so the five overlays and nineteen indicators give 24 keys. A
                // repeated name would replace the earlier entry.
                hashtable.put(overlay.getName(), indicatorData);
            }

            // Indicator entries, from the second IndicatorList element, follow the same steps as
            // the overlays.
            for (Indicator indicator : indicators) {
                List<InputList> inputLists = indicator.getInputList();
                List<OutputList> outputLists = indicator.getOutputList();


                IndicatorData indicatorData = new IndicatorData();
                indicatorData.setCategory(indicator.getCategory());
                indicatorData.setDescription(indicator.getDescription());
                for (OutputList outputList : outputLists) {
                    indicatorData.setOutputKey(outputList.getKey());
                    indicatorData.setOutputLineType(outputList.getLinetype());
                    indicatorData.setOutputPlotType(outputList.getPlottype());
                }

                for (InputList inputList : inputLists) {
                    indicatorData.setInputDefault(inputList.getDefaultValue());
                    indicatorData.setInputDescription(inputList.getDescription());
                    indicatorData.setInputName(inputList.getName());
                    indicatorData.setInputType(inputList.getType());
                }
                indicatorData.setName(indicator.getName());
                hashtable.put(indicator.getName(), indicatorData);
            }

        }
        // The finished table replaces whatever full indicator data chartSettings held.
        chartSettings.setFullIndicatorData(hashtable);
    }


    /**
     * Trims a history to a selected range. Codes 7, 30, 90, 180 and 1230 use a cut-off date
     * together with a window of recent items, while 360, 720, 1095, 1825 and 3600 go back whole
     * years; any other code returns the input unchanged. The result can be null when every item in
     * the window predates the cut-off, and either path may replace the items of the caller's last
     * QueryReturnValues.
     */
    public static QueryReturnValues[] parseDataAccordingToSelection(int selectedDays, QueryReturnValues[] queryReturnValueses, PhillipChartModel.PRODUCT_TYPE productType) {
        QueryReturnValues[] mQueryReturnValues = queryReturnValueses;
        // selectedDays is passed twice to the window method: once to pick the cut-off rule, and
        // once as the item count, which is replaced for 1230.
        switch (selectedDays) {
            case 7:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 7, queryReturnValueses, productType);
                break;
            case 30:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 30, queryReturnValueses, productType);
                break;
            case 90:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 90, queryReturnValueses, productType);
                break;
            case 180:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 180, queryReturnValueses, productType);
                break;
            // 1230 is handled as year to date: the window size comes from getIndexCountForYTD and
            // the cut-off is January 1.
            case 1230:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 1230, queryReturnValueses, productType);

                break;
            // Longer ranges move back whole years and scan every item instead of a fixed-size
            // window.
            case 360:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(360, queryReturnValueses);
                break;
            case 720:
                mQueryReturnValues = parseDataAccordingToSelectionValuesForMoreThanYear(720, queryReturnValueses);
                break;
            case 1095:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(1095, queryReturnValueses);
                break;
            case 1825:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(1825, queryReturnValueses);
                break;
            case 3600:
                mQueryReturnValues = parseDataAccordingToSelectionValuesForMoreThanYear(3600, queryReturnValueses);
                break;


        }
        // For unmatched codes this is still the caller's own array.
        return mQueryReturnValues;
    }


    /**
     * Same dispatch as the overload above, but taking ChartModel.PRODUCT_TYPE; the product type
     * only matters for the 7-day case.
     */
    public static QueryReturnValues[] parseDataAccordingToSelection(int selectedDays, QueryReturnValues[] queryReturnValueses, ChartModel.PRODUCT_TYPE productType) {
        QueryReturnValues[] mQueryReturnValues = queryReturnValueses;
        // Example: 90 goes to the window method with a window of 90 items, while 720 goes back two
        // years through the whole-year method.
        switch (selectedDays) {
            case 7:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 7, queryReturnValueses, productType);
                break;
            case 30:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 30, queryReturnValueses, productType);
                break;
            case 90:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 90, queryReturnValueses, productType);
                break;
            case 180:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 180, queryReturnValueses, productType);
                break;
            case 1230:
                mQueryReturnValues = parseDataAccordingToSelectionValues(selectedDays, 1230, queryReturnValueses, productType);

                break;
            case 360:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(360, queryReturnValueses);
                break;
            case 720:
                mQueryReturnValues = parseDataAccordingToSelectionValuesForMoreThanYear(720, queryReturnValueses);
                break;
            case 1095:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(1095, queryReturnValueses);
                break;
            case 1825:
                mQueryReturnValues =  parseDataAccordingToSelectionValuesForMoreThanYear(1825, queryReturnValueses);
                break;
            case 3600:
                mQueryReturnValues = parseDataAccordingToSelectionValuesForMoreThanYear(3600, queryReturnValueses);
                break;

        }
        return mQueryReturnValues;
    }


    /**
     * Drops the items older than the same calendar day N years ago, where days sets N to 1, 2, 3,
     * 5 or 10. Only the last QueryReturnValues is used, and the result is a one-element array
     * holding that same object with its items replaced. Item dates are split by position into
     * year, month and day, so they must be year-first with a '/' or '-' separator. Anything that
     * fails to split or parse throws, and the input array comes back as it was.
     */
    private static QueryReturnValues[] parseDataAccordingToSelectionValuesForMoreThanYear(int days, QueryReturnValues[] queryReturnValuesesUnParsed) {

        // Index of the last element; only that element's items are examined.
        int p=queryReturnValuesesUnParsed.length-1;
        // An empty input array is returned as is.
        if(queryReturnValuesesUnParsed.length>0) {
            try {

                // One-element result; the trimmed data is carried by its only element.
                QueryReturnValues mQueryReturnValues[] = new QueryReturnValues[1];
                // This is the caller's own object, so every setItem below also changes the input
                // array's last element.
                mQueryReturnValues[0] = queryReturnValuesesUnParsed[p];
                Items[] itemses = queryReturnValuesesUnParsed[p].getItem();
                // With zero or one item there is nothing to trim, and the items are set back
                // unchanged.
                if (itemses.length > 1) {
                    final Gson gson = new Gson();
                    QueryChartResponse queryChartResponse = null;
                    boolean dateFormatWithBackSlash = false;
                    // The separator is taken from the last item alone and assumed for every item;
                    // a null date there throws into the catch.
                    queryChartResponse = gson.fromJson(itemses[itemses.length - 1].getVal(), QueryChartResponse.class);
                    if (queryChartResponse.getDate().contains("/")) {
                        dateFormatWithBackSlash = true;
                    }
                    Calendar cal = Calendar.getInstance();
                    // Today's date in yyyy-MM-dd form. With a four-digit year its first part has
                    // four characters, which gives yearIndex 0, monthIndex 1 and dateIndex 2; the
                    // same positions are then used on item dates.
                    String dateString = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                    String arr[] = dateString.split("-");
                    if (arr != null) {
                        int monthIndex = 1;
                        int yearIndex = 2;
                        int forSemiAlbum = 0;
                        if (arr[0].length() == 4) {
                            yearIndex = 0;
                            forSemiAlbum = 1;
                        }
                        int dateIndex = 0;

                        if (forSemiAlbum == 1) {
                            dateIndex = 2;
                        }
                        int prevDate = Integer.parseInt(arr[dateIndex]);
                        int prevMonth = Integer.parseInt(arr[monthIndex]);
                        int prevyear = Integer.parseInt(arr[yearIndex]);
                        // Only the year moves back; month and day stay today's. Example: today
                        // 2024-03-15 with 720 gives a cut-off of 2022-03-15.
                        switch (days) {
                            case 360:
                                prevyear = prevyear - 1;
                                break;
                            case 720:
                                prevyear = prevyear - 2;

                                break;
                            case 1095:
                                prevyear = prevyear - 3;

                                break;
                            case 1825:
                                prevyear = prevyear - 5;


                                break;
                            case 3600:
                                prevyear = prevyear - 10;

                                break;
                        }

                        MSFLog.msg("Prevyear::" + prevyear + "-prevMonth" + prevMonth + "-PrevDate" + prevDate);
                        // Counts the items to drop from the front: every item the loop examines
                        // before it stops.
                        int setIndex = 0;
                        // reaches 0 once the start of the range has been located
                        int flag = 6;

                        String[] splitArr = null;
                        // Walks the items oldest first until it passes the cut-off. An item in any
                        // year other than the cut-off year counts as one to drop, so a history
                        // that starts after the cut-off year counts every item and is left
                        // untrimmed because flag stays 6.
                        for (Items items : itemses) {
                            QueryChartResponse chartResponse = gson.fromJson(items.getVal(), QueryChartResponse.class);
                            if (dateFormatWithBackSlash) {
                                splitArr = chartResponse.getDate().split("/");
                            } else {
                                splitArr = chartResponse.getDate().split("-");
                            }
                            if (prevyear != Integer.parseInt(splitArr[yearIndex])) {
                                setIndex++;

                            } else {
                                // Within the cut-off year the month decides: the same month
                                // compares days, a later month ends the scan, and an earlier month
                                // is counted.
                                if (prevMonth == Integer.parseInt(splitArr[monthIndex])) {

                                    // For all five supported ranges, reaching the cut-off month is
                                    // enough to allow trimming.
                                    if(days == 360
                                            || days == 1095
                                            || days == 720
                                            || days == 1825
                                            || days == 3600){
                                        flag = 0;
                                    }

                                    // An item on the exact cut-off day is itself counted, so the
                                    // kept range starts with the item after it.
                                    if (prevDate == Integer.parseInt(splitArr[dateIndex])) {
                                        setIndex++;
                                        flag = 0;
                                        break;
                                    } else if (prevDate < Integer.parseInt(splitArr[dateIndex])) {
                                        break;
                                    } else if(flag > 0){
                                        if ((prevDate - 5) >= 1) {
                                            if (Integer.parseInt(splitArr[dateIndex]) > (prevDate - 5)) {
                                                flag = flag - 1;
                                            }
                                        }else if ((prevDate - 5) < 1) {
                                            if (Integer.parseInt(splitArr[dateIndex]) > (prevDate + 5)) {
                                                flag = flag - 1;
                                            }
                                        }
                                    }
                                    // Items earlier in the cut-off month are counted for dropping.
                                    setIndex++;
                                } else if (prevMonth < Integer.parseInt(splitArr[monthIndex])) {
                                    // A later month means the cut-off day had no item. The scan
                                    // stops here and this item is kept.
                                    break;
                                } else {
                                    // An earlier month of the cut-off year is dropped.
                                    setIndex++;
                                }
                            }


                        }
                        // Trims only when more than two items are dropped and the cut-off month
                        // was reached. Example: with a cut-off of 2023-03-15 and items 2022-12-30,
                        // 2023-02-28, 2023-03-14, 2023-03-15 and 2023-03-16, the scan stops at
                        // 2023-03-15 with setIndex 4 and keeps only 2023-03-16. If the history has
                        // no item in the cut-off month, flag stays 6 and nothing is trimmed.
                        if (setIndex > 2 && flag == 0) {
                            // Copies the tail starting at setIndex into a new array.
                            Items[] itemsArr = new Items[itemses.length - setIndex];
                            for (int i = 0; i < itemsArr.length; i++) {

                                itemsArr[i] = itemses[i + setIndex];
                            }
                            mQueryReturnValues[0].setItem(itemsArr);
                            return mQueryReturnValues;
                        }
                    }
                }

                // No trim applied: the last element's items are set back as they were and returned
                // in a one-element array.
                mQueryReturnValues[0].setItem(itemses);
                return mQueryReturnValues;
            }catch(Exception e){
                MSFLog.error(Log.getStackTraceString(e));
                return queryReturnValuesesUnParsed;
            }
        }
            // Reached only for an empty input.
            return queryReturnValuesesUnParsed;
    }

    /**
     * Keeps the items on or after a cut-off date counted back from today, looking only at the last
     * days items of the last QueryReturnValues. It returns a one-element array holding that same
     * object with its items replaced, or the caller's array on any exception. It returns null when
     * even the newest item in the window is on or before the cut-off. The 7-day case trims by
     * count instead of comparing dates.
     */
    private static QueryReturnValues[] parseDataAccordingToSelectionValues(int selectedDays, int days, QueryReturnValues[] queryReturnValueses, PhillipChartModel.PRODUCT_TYPE productType) {

        // Only the last element is used. An empty array gives p = -1, and the index below throws
        // into the catch.
        int p = queryReturnValueses.length-1;
        try {

            QueryReturnValues mQueryReturnValues[] = new QueryReturnValues[1];
            mQueryReturnValues[0] = queryReturnValueses[p];
            // Year to date: the window holds one item per day elapsed since January 1, so on
            // January 1 itself the window is empty and an empty item array is set.
            if (days == 1230) {
                days = getIndexCountForYTD();
            }
            // Window of the newest days items. Example: 100 items with days 30 copies indices 70
            // to 99. A history shorter than days gives a negative start index, which throws into
            // the catch and returns the input.
            Items[] itemsesUnParsed = new Items[days];
            Items[] itemses;
            int counter = 0;
            for (int i = queryReturnValueses[p].getItem().length - days; i < queryReturnValueses[p].getItem().length; i++) {
                itemsesUnParsed[counter] = queryReturnValueses[p].getItem()[i]; // filling item array from last
                counter++;
            }
            // A window of zero or one item is set and returned untrimmed.
            if (itemsesUnParsed.length > 1) {
                final Gson gson = new Gson();
                QueryChartResponse queryChartResponse = null;
                boolean dateFormatWithBackSlash = false;
                // The newest item decides the separator for all items; a null date there throws
                // into the catch.
                queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                if (queryChartResponse.getDate().contains("/")) {
                    dateFormatWithBackSlash = true;
                }
                String arr[] = null;
                if (dateFormatWithBackSlash) {
                    arr = queryChartResponse.getDate().split("/");
                } else {
                    arr = queryChartResponse.getDate().split("-");
                }
                if (arr != null) {
                    // Today's date in yyyy-MM-dd replaces the split item parts. With a four-digit
                    // year this gives monthIndex 1 and dateIndex 2, positions that are reused on
                    // item dates, so items must list month before day.
                    Calendar cal = Calendar.getInstance();
                    String dateString = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                    arr = dateString.split("-");
                    int monthIndex = 1;
                    int yearIndex = 2;
                    int forSemiAlbum = 0;
                    if (arr[0].length() == 4) {
                        yearIndex = 0;
                        forSemiAlbum = 1;
                    }
                    int dateIndex = 0;
                    if (forSemiAlbum == 1) {
                        dateIndex = 2;
                    }
                    int prevDate = Integer.parseInt(arr[dateIndex]);
                    int prevMonth = Integer.parseInt(arr[monthIndex]);
                    int prevyear = Integer.parseInt(arr[yearIndex]);
                    // Length of the current month, used by the 30-day rule to spot the last day of
                    // a month.
                    int dayMonth = getMonthDate(prevMonth, prevyear);
                    // Today's day number, kept before prevDate is rewritten; the 7-day branch
                    // compares it with the newest item.
                    int todayDate = prevDate;

                    // Turns today's date into the cut-off prevyear, prevMonth and prevDate,
                    // clamping the day to the target month's length where the rule needs it.
                    switch (selectedDays) {
                        // Week rule: 2024-03-15 gives 2024-03-08, and 2024-03-03 gives February's
                        // 29 days minus 3, so 2024-02-26. In January with a day below 7,
                        // 2024-01-03 gives 2023-12-28. The 7-day selection then returns through
                        // the count-based branches below, before these values are compared.
                        case 7:

                            if (prevMonth == 1) { // January
                                if (prevDate < 7) {
                                    prevyear = prevyear - 1;
                                    prevDate = getPrevWeekDate(13, prevDate, prevyear);
                                    prevMonth = 12;
                                } else {
                                    prevDate = getPrevWeekDate(prevMonth, prevDate, prevyear);
                                }
                            } else {
                                int weekMonth = prevDate < 7 ? prevMonth - 1 : prevMonth;
                                prevDate = getPrevWeekDate(prevMonth, prevDate, prevyear);
                                prevMonth = weekMonth;
                            }
                            break;
                        // Month rule outside January: a day short of the month's end moves to the
                        // same day of the previous month, clamped to that month's length, so
                        // 2024-03-30 gives 2024-02-29. The last day of a month gives day 1 of that
                        // month, so 2024-04-30 gives 2024-04-01. In January a day below 31 moves
                        // to the same day of the previous December, and January 31 gives January
                        // 1.
                        case 30:
                            if (prevMonth == 1) {// January
                                int noOfDays = getMonthDate(prevMonth, prevyear); // calculating current month no of days
                                int prevYeardays = getMonthDate(12, prevyear - 1);
                                if (prevDate < noOfDays) {
                                    prevyear = prevyear - 1;
                                    if (prevDate <= prevYeardays) {
                                        prevDate = prevDate;
                                    } else {
                                        prevDate = prevYeardays;
                                    }
                                    prevMonth = 12;
                                } else {
                                    prevDate = 1;
                                }
                            } else {
                                if (prevDate < dayMonth) {
                                    prevMonth = prevMonth - 1;
                                    int noOfDays = getMonthDate(prevMonth, prevyear);
                                    if (prevDate <= noOfDays) {
                                        prevDate = prevDate;
                                    } else {
                                        prevDate = noOfDays;
                                    }
                                } else {
                                    prevDate = 1;
                                }
                            }
                            break;
                        // Quarter rule: from April on the month drops by 3 and the day is clamped
                        // to that month, so 2024-05-31 gives 2024-02-29. From January to March the
                        // cut-off moves to October, November or December of the previous year,
                        // with the day clamped by getMonthDate(11 - month); 2024-02-15 gives
                        // 2023-11-15.
                        case 90:
                            if (prevMonth < 4) {
                                prevyear = prevyear - 1;
                                int noOfDays = getMonthDate(11 - prevMonth, prevyear);
                                prevMonth = 12 - (3 - prevMonth);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            } else {
                                prevMonth = prevMonth - 3;
                                if (prevMonth <= 0) {
                                    prevMonth = 12 - prevMonth;
                                }
                                int noOfDays = getMonthDate(prevMonth, prevyear);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            }
                            break;
                        // Year to date: January 1 of the current year.
                        case 1230:
                            prevDate = 1;
                            prevMonth = 1;
                            break;

                        // Half-year rule: from July on the month drops by 6 with the day clamped,
                        // so 2024-08-31 gives 2024-02-29. Earlier months move to the month six
                        // later in the previous year, so 2024-03-31 gives 2023-09-30.
                        case 180:
                            if (prevMonth < 7) {
                                prevyear = prevyear - 1;
                                int noOfDays = getMonthDate(prevMonth + 6, prevyear);
                                prevMonth = 12 - (6 - prevMonth);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            } else {
                                prevMonth = prevMonth - 6;
                                if (prevMonth <= 0) {
                                    prevMonth = 12 - prevMonth;
                                }
                                int noOfDays = getMonthDate(prevMonth, prevyear);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            }
                            break;
                    }
                    // 7-day selection for products that isUTProduct accepts. The window stays
                    // whole when its newest item is dated today; otherwise its oldest item is
                    // dropped and six remain.
                    if (ChartOptionsUtil.isUTProduct(productType) && 7 == selectedDays) {
                        itemses = new Items[itemsesUnParsed.length];
                        String[] splitArr = null;
                        queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                        if (dateFormatWithBackSlash) {
                            splitArr = queryChartResponse.getDate().split("/");
                        } else {
                            splitArr = queryChartResponse.getDate().split("-");
                        }
                        // Compares the newest item's day part, as text, with today's day number as
                        // text. Example: today the 15th and a newest item of 2024/03/15 keeps all
                        // seven items.
                        if (splitArr[dateIndex].equalsIgnoreCase(String.valueOf(todayDate))) {
                            itemses = new Items[itemsesUnParsed.length];
                            for (int i = 0; i < itemsesUnParsed.length; i++) {

                                itemses[i] = itemsesUnParsed[i];
                            }
                        } else {
                            // The newest item is not from today, so the first item is dropped and
                            // the later six are kept.
                            itemses = new Items[itemsesUnParsed.length - 1];
                            for (int i = 0; i < itemses.length; i++) {

                                itemses[i] = itemsesUnParsed[i + 1];
                            }
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    } else if(7 == selectedDays){
                        itemses = new Items[itemsesUnParsed.length - 1];
                        for (int i = 0; i < itemses.length; i++) {
                            itemses[i] = itemsesUnParsed[i + 1];
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    }

                    // Only 30, 90, 180 and 1230 get this far. If the oldest item in the window is
                    // already on or after the cut-off, the whole window is kept.
                    String[] splitArr = null;
                    queryChartResponse = gson.fromJson(itemsesUnParsed[0].getVal(), QueryChartResponse.class);
                    if (dateFormatWithBackSlash) {
                        splitArr = queryChartResponse.getDate().split("/");
                    } else {
                        splitArr = queryChartResponse.getDate().split("-");
                    }

                    // first Check ,if first date compare to prev date
                    int firstIndex = 2;
                    // The year position is read from the item itself: a four-character first part
                    // means the year comes first.
                    if (splitArr[0].length() == 4) {
                        firstIndex = 0;
                    }


                    // Example: a cut-off of 2023-12-15 keeps the whole window when its oldest item
                    // is 2023-12-20 or 2024-01-02, while an oldest item of 2023-12-10 falls
                    // through to the checks below.
                    if (Integer.parseInt(splitArr[firstIndex]) >= prevyear) {
                        if (Integer.parseInt(splitArr[firstIndex]) == prevyear && Integer.parseInt(splitArr[monthIndex]) >= prevMonth) {
                            if (Integer.parseInt(splitArr[monthIndex]) == prevMonth && Integer.parseInt(splitArr[dateIndex]) >= prevDate) {
                                mQueryReturnValues[0].setItem(itemsesUnParsed);
                                return mQueryReturnValues;
                            } else if (Integer.parseInt(splitArr[monthIndex]) > prevMonth) {
                                mQueryReturnValues[0].setItem(itemsesUnParsed);
                                return mQueryReturnValues;
                            }
                        } else if (Integer.parseInt(splitArr[firstIndex]) > prevyear) {
                            mQueryReturnValues[0].setItem(itemsesUnParsed);
                            return mQueryReturnValues;
                        }
                    }

                    // Next the newest item is checked: if it is on or before the cut-off, nothing
                    // in the window is recent enough.
                    queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                    if (dateFormatWithBackSlash) {
                        splitArr = queryChartResponse.getDate().split("/");
                    } else {
                        splitArr = queryChartResponse.getDate().split("-");
                    }
                    int lastYearIndex = 2;
                    if (splitArr[0].length() == 4) {
                        lastYearIndex = 0;
                    }


                    // Returns null here, for example with a cut-off of 2024-02-15 and a newest
                    // item dated 2024-02-15 or 2024-01-31; callers of
                    // parseDataAccordingToSelection receive that null.
                    if (Integer.parseInt(splitArr[lastYearIndex]) <= prevyear) {
                        if (Integer.parseInt(splitArr[lastYearIndex]) == prevyear && Integer.parseInt(splitArr[monthIndex]) <= prevMonth) {
                            if (Integer.parseInt(splitArr[monthIndex]) == prevMonth && Integer.parseInt(splitArr[dateIndex]) <= prevDate) {
                                return null;
                            } else if (Integer.parseInt(splitArr[monthIndex]) < prevMonth) {
                                return null;
                            }
                        } else if (Integer.parseInt(splitArr[lastYearIndex]) < prevyear) {
                            return null;
                        }
                    }

                    // calculating index actual from last index
                    int setIndex = 0;
                    // Set when an item on or after the cut-off is found; without it no trimming
                    // happens.
                    boolean isIndexFound = false;
                    // setIndex ends as the number of items before the first item in the cut-off
                    // year that is either in the cut-off month on or after the cut-off day, or in
                    // a later month. Only items from the cut-off year can match.
                    for (Items items : itemsesUnParsed) {
                        queryChartResponse = gson.fromJson(items.getVal(), QueryChartResponse.class);
                        if (dateFormatWithBackSlash) {
                            splitArr = queryChartResponse.getDate().split("/");
                        } else {
                            splitArr = queryChartResponse.getDate().split("-");
                        }
                        int itemYearIndex = 2;
                        if (splitArr[0].length() == 4) {
                            itemYearIndex = 0;
                        }

                        // Same year and month: the cut-off day itself or any later day stops the
                        // scan at this item.
                        if (prevyear == Integer.parseInt(splitArr[itemYearIndex]) && prevMonth == Integer.parseInt(splitArr[monthIndex])) { // year and month
                            if (prevDate == Integer.parseInt(splitArr[dateIndex])) { //date
                                isIndexFound = true;
                                break;
                            } else if (Integer.parseInt(splitArr[dateIndex]) > prevDate) {
                                isIndexFound = true;
                                break;
                            }
                        } else if (prevyear == Integer.parseInt(splitArr[itemYearIndex]) && Integer.parseInt(splitArr[monthIndex]) > prevMonth) {
                            // Same year, later month: the cut-off day had no item, so this is the
                            // first one kept.
                            isIndexFound = true;
                            break;
                        }
                        // Every item before the match is counted for dropping.
                        setIndex++;
                    }

                    // 90 and 180 drop one more item, so the matched item is removed as well.
                    // Example: a match at index 5 keeps items from index 6 on.
                    if (90 == selectedDays || 180 == selectedDays) {
                        setIndex++;
                    }

                    // Trims only when a match was found and more than one item comes before it.
                    // Example: 30 items with setIndex 4 returns the last 26.
                    if (setIndex > 1 && isIndexFound) {
                        itemses = new Items[itemsesUnParsed.length - setIndex];
                        for (int i = 0; i < itemses.length; i++) {

                            itemses[i] = itemsesUnParsed[i + setIndex];
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    }
                }

            }


            // Untrimmed path: the window itself becomes the last element's items, so the history
            // is still cut to its newest days items.
            mQueryReturnValues[0].setItem(itemsesUnParsed);
            return mQueryReturnValues;
        }catch (Exception e){
            // Any failure, including a history shorter than the window, a missing date or a date
            // part that isn't a plain integer, returns the caller's array as passed.
            e.printStackTrace();
            MSFLog.error(Log.getStackTraceString(e));
            return queryReturnValueses;
        }
    }


    /**
     * Same window and cut-off steps as the overload above, taking ChartModel.PRODUCT_TYPE so that
     * isUTProduct receives that model's product type.
     */
    private static QueryReturnValues[] parseDataAccordingToSelectionValues(int selectedDays, int days, QueryReturnValues[] queryReturnValueses, ChartModel.PRODUCT_TYPE productType) {

        int p = queryReturnValueses.length-1;
        try {

            QueryReturnValues mQueryReturnValues[] = new QueryReturnValues[1];
            mQueryReturnValues[0] = queryReturnValueses[p];
            // For the 1230 code the window size becomes the number of days since January 1. On
            // January 2 that is 1, which leaves a one-item window that is returned untrimmed.
            if (days == 1230) {
                days = getIndexCountForYTD();
            }
            Items[] itemsesUnParsed = new Items[days];
            Items[] itemses;
            int counter = 0;
            // Copies the newest days items, oldest first; for example, 10 items with days 7 copies
            // indices 3 to 9.
            for (int i = queryReturnValueses[p].getItem().length - days; i < queryReturnValueses[p].getItem().length; i++) {
                itemsesUnParsed[counter] = queryReturnValueses[p].getItem()[i]; // filling item array from last
                counter++;
            }
            if (itemsesUnParsed.length > 1) {
                final Gson gson = new Gson();
                QueryChartResponse queryChartResponse = null;
                boolean dateFormatWithBackSlash = false;
                // The separator found in the newest item is assumed for every item in the window.
                queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                if (queryChartResponse.getDate().contains("/")) {
                    dateFormatWithBackSlash = true;
                }
                String arr[] = null;
                if (dateFormatWithBackSlash) {
                    arr = queryChartResponse.getDate().split("/");
                } else {
                    arr = queryChartResponse.getDate().split("-");
                }
                if (arr != null) {
                    Calendar cal = Calendar.getInstance();
                    String dateString = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                    arr = dateString.split("-");
                    int monthIndex = 1;
                    int yearIndex = 2;
                    int forSemiAlbum = 0;
                    if (arr[0].length() == 4) {
                        yearIndex = 0;
                        forSemiAlbum = 1;
                    }
                    int dateIndex = 0;
                    if (forSemiAlbum == 1) {
                        dateIndex = 2;
                    }
                    // Today's day, month and year, which the switch turns into the cut-off.
                    int prevDate = Integer.parseInt(arr[dateIndex]);
                    int prevMonth = Integer.parseInt(arr[monthIndex]);
                    int prevyear = Integer.parseInt(arr[yearIndex]);
                    int dayMonth = getMonthDate(prevMonth, prevyear);
                    int todayDate = prevDate;

                    switch (selectedDays) {
                        // Week rule in January from day 7 on: 2024-01-10 gives 2024-01-03.
                        case 7:

                            if (prevMonth == 1) { // January
                                if (prevDate < 7) {
                                    prevyear = prevyear - 1;
                                    prevDate = getPrevWeekDate(13, prevDate, prevyear);
                                    prevMonth = 12;
                                } else {
                                    prevDate = getPrevWeekDate(prevMonth, prevDate, prevyear);
                                }
                            } else {
                                int weekMonth = prevDate < 7 ? prevMonth - 1 : prevMonth;
                                prevDate = getPrevWeekDate(prevMonth, prevDate, prevyear);
                                prevMonth = weekMonth;
                            }
                            break;
                        // Example: 2023-01-20 gives 2022-12-20, and 2023-06-15 gives 2023-05-15.
                        case 30:
                            if (prevMonth == 1) {// January
                                int noOfDays = getMonthDate(prevMonth, prevyear); // calculating current month no of days
                                int prevYeardays = getMonthDate(12, prevyear - 1);
                                if (prevDate < noOfDays) {
                                    prevyear = prevyear - 1;
                                    if (prevDate <= prevYeardays) {
                                        prevDate = prevDate;
                                    } else {
                                        prevDate = prevYeardays;
                                    }
                                    prevMonth = 12;
                                } else {
                                    prevDate = 1;
                                }
                            } else {
                                if (prevDate < dayMonth) {
                                    prevMonth = prevMonth - 1;
                                    int noOfDays = getMonthDate(prevMonth, prevyear);
                                    if (prevDate <= noOfDays) {
                                        prevDate = prevDate;
                                    } else {
                                        prevDate = noOfDays;
                                    }
                                } else {
                                    prevDate = 1;
                                }
                            }
                            break;
                        // Example: 2023-03-31 gives 2022-12-31, because getMonthDate(8, 2022) is
                        // 31, and 2023-07-31 gives 2023-04-30.
                        case 90:
                            if (prevMonth < 4) {
                                prevyear = prevyear - 1;
                                int noOfDays = getMonthDate(11 - prevMonth, prevyear);
                                prevMonth = 12 - (3 - prevMonth);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            } else {
                                prevMonth = prevMonth - 3;
                                if (prevMonth <= 0) {
                                    prevMonth = 12 - prevMonth;
                                }
                                int noOfDays = getMonthDate(prevMonth, prevyear);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            }
                            break;
                        case 1230:
                            prevDate = 1;
                            prevMonth = 1;
                            break;

                        // Example: 2023-12-31 gives 2023-06-30, and 2023-01-31 gives 2022-07-31.
                        case 180:
                            if (prevMonth < 7) {
                                prevyear = prevyear - 1;
                                int noOfDays = getMonthDate(prevMonth + 6, prevyear);
                                prevMonth = 12 - (6 - prevMonth);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            } else {
                                prevMonth = prevMonth - 6;
                                if (prevMonth <= 0) {
                                    prevMonth = 12 - prevMonth;
                                }
                                int noOfDays = getMonthDate(prevMonth, prevyear);
                                if (prevDate <= noOfDays) {
                                    prevDate = prevDate;
                                } else {
                                    prevDate = noOfDays;
                                }
                            }
                            break;
                    }
                    // The product type only changes this 7-day branch: a window whose newest item
                    // is dated today stays at seven items.
                    if (ChartOptionsUtil.isUTProduct(productType) && 7 == selectedDays) {
                        itemses = new Items[itemsesUnParsed.length];
                        String[] splitArr = null;
                        queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                        if (dateFormatWithBackSlash) {
                            splitArr = queryChartResponse.getDate().split("/");
                        } else {
                            splitArr = queryChartResponse.getDate().split("-");
                        }
                        // Example: today the 8th and a newest item on the 5th, so the first item
                        // is dropped and six remain.
                        if (splitArr[dateIndex].equalsIgnoreCase(String.valueOf(todayDate))) {
                            itemses = new Items[itemsesUnParsed.length];
                            for (int i = 0; i < itemsesUnParsed.length; i++) {

                                itemses[i] = itemsesUnParsed[i];
                            }
                        } else {
                            itemses = new Items[itemsesUnParsed.length - 1];
                            for (int i = 0; i < itemses.length; i++) {

                                itemses[i] = itemsesUnParsed[i + 1];
                            }
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    } else if(7 == selectedDays){
                        // The 7-day selection for other products keeps the six newest items,
                        // whatever their dates.
                        itemses = new Items[itemsesUnParsed.length - 1];
                        for (int i = 0; i < itemses.length; i++) {
                            itemses[i] = itemsesUnParsed[i + 1];
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    }

                    String[] splitArr = null;
                    queryChartResponse = gson.fromJson(itemsesUnParsed[0].getVal(), QueryChartResponse.class);
                    if (dateFormatWithBackSlash) {
                        splitArr = queryChartResponse.getDate().split("/");
                    } else {
                        splitArr = queryChartResponse.getDate().split("-");
                    }

                    // first Check ,if first date compare to prev date
                    int firstIndex = 2;
                    if (splitArr[0].length() == 4) {
                        firstIndex = 0;
                    }


                    // The whole window is kept when its oldest item falls on or after the cut-off,
                    // comparing year, then month, then day.
                    if (Integer.parseInt(splitArr[firstIndex]) >= prevyear) {
                        if (Integer.parseInt(splitArr[firstIndex]) == prevyear && Integer.parseInt(splitArr[monthIndex]) >= prevMonth) {
                            if (Integer.parseInt(splitArr[monthIndex]) == prevMonth && Integer.parseInt(splitArr[dateIndex]) >= prevDate) {
                                mQueryReturnValues[0].setItem(itemsesUnParsed);
                                return mQueryReturnValues;
                            } else if (Integer.parseInt(splitArr[monthIndex]) > prevMonth) {
                                mQueryReturnValues[0].setItem(itemsesUnParsed);
                                return mQueryReturnValues;
                            }
                        } else if (Integer.parseInt(splitArr[firstIndex]) > prevyear) {
                            mQueryReturnValues[0].setItem(itemsesUnParsed);
                            return mQueryReturnValues;
                        }
                    }

                    queryChartResponse = gson.fromJson(itemsesUnParsed[itemsesUnParsed.length - 1].getVal(), QueryChartResponse.class);
                    if (dateFormatWithBackSlash) {
                        splitArr = queryChartResponse.getDate().split("/");
                    } else {
                        splitArr = queryChartResponse.getDate().split("-");
                    }
                    int lastYearIndex = 2;
                    if (splitArr[0].length() == 4) {
                        lastYearIndex = 0;
                    }


                    // Null when the newest item is no later than the cut-off, for example a newest
                    // item in an earlier year.
                    if (Integer.parseInt(splitArr[lastYearIndex]) <= prevyear) {
                        if (Integer.parseInt(splitArr[lastYearIndex]) == prevyear && Integer.parseInt(splitArr[monthIndex]) <= prevMonth) {
                            if (Integer.parseInt(splitArr[monthIndex]) == prevMonth && Integer.parseInt(splitArr[dateIndex]) <= prevDate) {
                                return null;
                            } else if (Integer.parseInt(splitArr[monthIndex]) < prevMonth) {
                                return null;
                            }
                        } else if (Integer.parseInt(splitArr[lastYearIndex]) < prevyear) {
                            return null;
                        }
                    }

                    // calculating index actual from last index
                    int setIndex = 0;
                    boolean isIndexFound = false;
                    // Counts how many leading items are older than the cut-off; the first match
                    // stops the count.
                    for (Items items : itemsesUnParsed) {
                        queryChartResponse = gson.fromJson(items.getVal(), QueryChartResponse.class);
                        if (dateFormatWithBackSlash) {
                            splitArr = queryChartResponse.getDate().split("/");
                        } else {
                            splitArr = queryChartResponse.getDate().split("-");
                        }
                        int itemYearIndex = 2;
                        if (splitArr[0].length() == 4) {
                            itemYearIndex = 0;
                        }

                        if (prevyear == Integer.parseInt(splitArr[itemYearIndex]) && prevMonth == Integer.parseInt(splitArr[monthIndex])) { // year and month
                            if (prevDate == Integer.parseInt(splitArr[dateIndex])) { //date
                                isIndexFound = true;
                                break;
                            } else if (Integer.parseInt(splitArr[dateIndex]) > prevDate) {
                                isIndexFound = true;
                                break;
                            }
                        } else if (prevyear == Integer.parseInt(splitArr[itemYearIndex]) && Integer.parseInt(splitArr[monthIndex]) > prevMonth) {
                            isIndexFound = true;
                            break;
                        }
                        setIndex++;
                    }

                    // Example: with 90 and a first match at index 2, setIndex becomes 3 and three
                    // items are dropped.
                    if (90 == selectedDays || 180 == selectedDays) {
                        setIndex++;
                    }

                    // A first match at index 1 under the 30-day rule leaves setIndex at 1, so
                    // nothing is trimmed and the window is returned whole below.
                    if (setIndex > 1 && isIndexFound) {
                        itemses = new Items[itemsesUnParsed.length - setIndex];
                        for (int i = 0; i < itemses.length; i++) {

                            itemses[i] = itemsesUnParsed[i + setIndex];
                        }

                        mQueryReturnValues[0].setItem(itemses);
                        return mQueryReturnValues;
                    }
                }

            }


            // The window is returned untrimmed.
            mQueryReturnValues[0].setItem(itemsesUnParsed);
            return mQueryReturnValues;
        }catch (Exception e){
            // Failures are logged, and the input array comes back as passed.
            e.printStackTrace();
            MSFLog.error(Log.getStackTraceString(e));
            return queryReturnValueses;
        }
    }


    /**
     * Appends the live rows held by the given StreamerParsers to the series already in
     * chartSettings, stores the combined series and notifies the listener on the UI thread. The
     * method is synchronized on the class, so two calls of it never merge into chartSettings at
     * the same time.
     */
    public static synchronized void parseChartDataWithItems(final List<StreamerParser> streamerParsers, final ChartSettings chartSettings,
                                                            TechnicalIndicatorsInformation technicalIndicatorsInformation, final String instanceID, final IChartParseDataAdded iChartParseDataAdded, final Context mContext) {
        List listOfQuery = new ArrayList();

        // Every parser's live rows are appended in parser order; each row is itself a List of
        // numbers.
        for (StreamerParser streamerParser : streamerParsers) {
            listOfQuery.addAll(streamerParser.getLiveStreamingValues());
        }

        // No live rows: returns before touching chartSettings or the listener.
        if (listOfQuery.isEmpty()) {
            return;
        }
        final List closeList = new ArrayList();
        final List volumeList = new ArrayList();
        final double[] open;
        final double[] close;
        final double[] high;
        final double[] low;
        final double[] volume;
        final String[] date;
        int prevArrayLength = 0;
        // When the stored data has a "close" key, it is copied to the front of arrays enlarged by
        // the number of new rows, and the new rows go after it.
        if (chartSettings != null && chartSettings.getChartData() != null && !chartSettings.getChartData().isEmpty()) {
            Hashtable hashtable = chartSettings.getChartData();
            if (hashtable.containsKey("close")) {
                double closePrevLable[] = (double[]) hashtable.get("close");
                double volumePrvLable[] = (double[]) hashtable.get("volume");
                double highPrvLable[] = (double[]) hashtable.get("high");
                double lowPrvLable[] = (double[]) hashtable.get("low");
                double openPrvLable[] = (double[]) hashtable.get("open");
                String datePrvLable[] = (String[]) hashtable.get("date");
                // Example: 120 stored points plus 5 live rows give arrays of length 125.
                prevArrayLength = closePrevLable.length;
                prevArrayLength = prevArrayLength + listOfQuery.size();
                open = new double[prevArrayLength];
                close = new double[prevArrayLength];
                high = new double[prevArrayLength];
                low = new double[prevArrayLength];
                volume = new double[prevArrayLength];
                date = new String[prevArrayLength];
                // Old values are copied slot for slot and also added to closeList and volumeList,
                // so the listener gets the whole combined series. The old volume, high, low, open
                // and date arrays must be at least as long as the old close array.
                for (int localCounter = 0; localCounter < closePrevLable.length; localCounter++) {
                    open[localCounter] = openPrvLable[localCounter];
                    close[localCounter] = closePrevLable[localCounter];
                    high[localCounter] = highPrvLable[localCounter];
                    low[localCounter] = lowPrvLable[localCounter];
                    volume[localCounter] = volumePrvLable[localCounter];
                    date[localCounter] = datePrvLable[localCounter];
                    closeList.add(close[localCounter]);
                    volumeList.add(volume[localCounter]);
                }
            } else {
                // Stored data without a "close" key is ignored, and only the live rows are kept.
                open = new double[listOfQuery.size()];
                close = new double[listOfQuery.size()];
                high = new double[listOfQuery.size()];
                low = new double[listOfQuery.size()];
                volume = new double[listOfQuery.size()];
                date = new String[listOfQuery.size()];
                prevArrayLength = listOfQuery.size();
            }
        } else {
            // No stored data yet: the arrays hold just the live rows.
            open = new double[listOfQuery.size()];
            close = new double[listOfQuery.size()];
            high = new double[listOfQuery.size()];
            low = new double[listOfQuery.size()];
            volume = new double[listOfQuery.size()];
            date = new String[listOfQuery.size()];
            prevArrayLength = listOfQuery.size();
        }

        // First slot for the live rows: the old length, or 0 when nothing was kept.
        int localCounter = prevArrayLength - listOfQuery.size();
        for (int i = 0; i < listOfQuery.size(); i++) {
            // Row layout: index 1 holds the time, 2 open, 3 high, 4 low, 5 close and 6 volume.
            // Each price and volume must be a Double, or the cast fails with a ClassCastException.
            List streamValues = (List) listOfQuery.get(i);
            double openPrice = (Double) streamValues.get(2);
            double closePrice = (Double) streamValues.get(5);
            double highPrice = (Double) streamValues.get(3);
            double lowPrice = (Double) streamValues.get(4);
            double vol = (Double) streamValues.get(6);

            String dateVal = " ";
            // The time is printed as a whole number with no decimals, for example 202403150930.
            String streamerTime = String.format("%.0f", streamValues.get(1));
            if (streamerTime != null && !streamerTime.isEmpty()) {

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(streamerTime);
                // Inserting at 4, 7, 10 and 13 turns 202403150930 into "2024/03/15 09:30", and
                // appending ":00" matches the strings parseChartData produces for intraday items.
                // A time with fewer than ten digits makes one of the inserts throw.
                stringBuilder.insert(4, "/");
                stringBuilder.insert(7, "/");
                stringBuilder.insert(10, " ");
                stringBuilder.insert(13, ":");
                dateVal = stringBuilder.toString() + ":00";
            } else {
                if (localCounter > 0) {
                    MSFLog.msg("Adding previous date bcoz, original date is wrong");
                    date[localCounter] = date[localCounter - 1];
                }
            }
            // Live values fill the slots from localCounter on, keeping all six arrays
            // index-aligned.
            open[localCounter] = openPrice;
            close[localCounter] = closePrice;
            closeList.add(closePrice);
            high[localCounter] = highPrice;
            low[localCounter] = lowPrice;
            volume[localCounter] = vol;
            volumeList.add(vol);
            date[localCounter] = dateVal;
            localCounter++;

        }
        // A new table replaces the stored one; the old arrays are only read.
        Hashtable hashtable = new Hashtable(); // open, high, low, close, date, volume
        hashtable.put("open", open);
        hashtable.put("high", high);
        hashtable.put("low", low);
        hashtable.put("close", close);
        hashtable.put("date", date);
        hashtable.put("volume", volume);
        chartSettings.setChartData(hashtable);

        // As in parseChartData, mContext must be an Activity for the listener to be called.
        if (iChartParseDataAdded != null) {
            final List volumeListData = volumeList;
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike parseChartData, the cache is read when the Runnable runs, so a
                    // parseFullChartData call made after posting is already visible.
                    List chartFullClose = (List) fullChartData.get("CLOSE_LIST");
                    List chartFullVolume = (List) fullChartData.get("VOLUME_LIST");
                    if (chartFullClose != null && chartFullVolume != null && chartFullClose.size() > 0 && chartFullVolume.size() > 0) {
                        iChartParseDataAdded.dataAddedToChartSettings(chartFullClose, chartFullVolume, true);
                    } else {
                        iChartParseDataAdded.dataAddedToChartSettings(closeList, volumeListData, false);
                    }

                }

            });

        }
    }

    /**
     * Fills fullChartData from history rows, using the same item parsing and date rules as
     * parseChartData. The result goes into the shared cache rather than chartSettings, and no one
     * is notified. Once it has run with at least one dated item, the other parsers hand the
     * listener these cached close and volume lists with isFullData true.
     */
    public static void parseFullChartData(QueryReturnValues[] queryReturnValues, ChartSettings chartSettings) {
        Items[] itemses;
        final Gson gson = new Gson();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final SimpleDateFormat slashFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat slashDayFormat = new SimpleDateFormat("yyyy/MM/dd");

        // Each pass overwrites the same keys, so with several QueryReturnValues only the last
        // one's data remains.
        for (int index = 0; index < queryReturnValues.length; index++) {
            final double[] open;
            final double[] close;
            final List closeList = new ArrayList();
            final double[] high;
            final double[] low;
            final double[] volume;
            final List volumeList = new ArrayList();
            final String[] date;

            itemses = queryReturnValues[index].getItem();

            open = new double[itemses.length];
            close = new double[itemses.length];
            high = new double[itemses.length];
            low = new double[itemses.length];
            volume = new double[itemses.length];
            date = new String[itemses.length];

            // Same counting as in parseChartData: an item is kept, and its slot claimed, only once
            // its date parses.
            int itemConuter = 0;
            for (Items items : itemses) {
                final QueryChartResponse queryChartResponse = gson.fromJson(items.getVal(), QueryChartResponse.class);
                open[itemConuter] = queryChartResponse.getDayOpen();
                close[itemConuter] = queryChartResponse.getDayClose();
                high[itemConuter] = queryChartResponse.getDayHigh();
                low[itemConuter] = queryChartResponse.getDayLow();
                volume[itemConuter] = queryChartResponse.getDayVol();
                // Items with no date are skipped, and their slot is reused.
                if (queryChartResponse.getDate() == null) {
                    continue;
                }
                try {
                    // Intraday dates gain ":00"; date-only values fall back to yyyy/MM/dd below.
                    Date d = format.parse(queryChartResponse.getDate());
                    date[itemConuter] = slashFormat.format(d) + ":00";
                    MSFLog.msg("Date Fromat" + date[itemConuter]);
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                    if (queryChartResponse.getDate() == null) {
                        continue;
                    }
                    try {
                        // Fallback for date-only values; an item that fits neither pattern is
                        // skipped.
                        Date d = dayFormat.parse(queryChartResponse.getDate());
                        date[itemConuter] = slashDayFormat.format(d);
                        MSFLog.msg("Date Fromat" + date[itemConuter]);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        continue;
                    }
                }
                // Only kept items are added, so these lists match the trimmed arrays.
                closeList.add(queryChartResponse.getDayClose());
                volumeList.add(queryChartResponse.getDayVol());
                itemConuter++;
            }
            // The trimmed arrays are stored under the same keys that parseChartData puts into
            // chartSettings.
            fullChartData.put("open", Arrays.copyOf(open, itemConuter));
            fullChartData.put("high", Arrays.copyOf(high, itemConuter));
            fullChartData.put("low", Arrays.copyOf(low, itemConuter));
            fullChartData.put("close", Arrays.copyOf(close, itemConuter));
            fullChartData.put("date", Arrays.copyOf(date, itemConuter));
            fullChartData.put("volume", Arrays.copyOf(volume, itemConuter));
            // The other parsers check these two lists. An empty list, left when no item was kept,
            // makes them fall back to their own series.
            fullChartData.put("CLOSE_LIST", closeList);
            fullChartData.put("VOLUME_LIST", volumeList);
        }
    }

    /**
     * Counts whole days from January 1 of the current year to today; the count is used as the
     * year-to-date window size.
     */
    private static int getIndexCountForYTD() {
        // Returned if anything throws.
        int index = 1;
        try {
            Calendar cal = Calendar.getInstance();
            // Today's date split into parts. With yyyy-MM-dd and a four-digit year this gives
            // yearIndex 0, monthIndex 1 and dateIndex 2.
            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            String arr[] = dateString.split("-");
            if (arr != null) {
                int monthIndex = 1;
                int yearIndex = 2;
                int forSemiAlbum = 0;
                if (arr[0].length() == 4) {
                    yearIndex = 0;
                    forSemiAlbum = 1;
                }
                int dateIndex = 0;
                if (forSemiAlbum == 1) {
                    dateIndex = 2;
                }
                int prevDate = Integer.parseInt(arr[dateIndex]);
                int prevMonth = Integer.parseInt(arr[monthIndex]);
                int prevyear = Integer.parseInt(arr[yearIndex]);

                Calendar cal1 = Calendar.getInstance();
                // Calendar months count from 0, so this is January 1, and cal2 below gets today's
                // date. For 2024-03-15 the span runs from January 1 to March 15, which is 74 days.
                cal1.set(prevyear, 0, 1);

                Calendar cal2 = Calendar.getInstance();
                cal2.set(prevyear, prevMonth - 1, prevDate);
                // Both Calendars keep the time of day from when they were created, and dividing by
                // 86,400,000 truncates away any remainder shorter than a day.
                long diffDays = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (24 * 60 * 60 * 1000);
                // On January 1 the result is 0, which gives an empty year-to-date window.
                index = (int) diffDays;
            }
        } catch (Exception e) {
            // Failures are only printed, and index keeps its default of 1.
            e.printStackTrace();
        }

        return index;
    }


}
