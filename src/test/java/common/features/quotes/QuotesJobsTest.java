package common.features.quotes;

import static common.features.MarketViews.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.draw.MSFChartView;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.google.android.material.tabs.TabLayout;

import common.features.charts.ChartFragment;
import common.features.charts.chartsettings.ChartSettingsOptionsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.WebViewFragment;
import common.features.login.LoginActivity;
import common.features.news.NewsJobsTest;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import common.features.quotes.marketdepth.DepthValue;
import common.features.search.SearchFragment;
import common.features.AccessUi;
import common.features.MarketViews;
import common.features.splash.SplashActivity;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.trade.TradeFragment;
import common.features.watchlist.WatchlistFragment;
import common.features.watchlist.watchlistedit.ColumnEditDialogFragment;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * The quote screens (B6, B7, B9, B10, B11, B16 and the stock-analytics link), reached from the
 * watchlist of the part's own accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuotesJobsTest {

    private static CommonActivity sMain;

    /**
     * The user leaves the app: its screens stop their refresh timers, and its streaming is logged
     * out as the main screen does when it pauses, so that no prices reach it in the next tests.
     */
    @After
    public void leaveTheApp() {
        AppLogin.leaveApp();
        if (sMain != null) {
            sMain.sendAllLogoutWhenMenu();
            sMain = null;
        }
    }

    /**
     * B6: a stock opened from the watchlist, a CFD picked in the quote's own search, a unit trust
     * and an FX pair from the watchlist: each header, details and the product's tabs.
     */
    @Test
    public void b6ViewQuote() throws Exception {
        CommonActivity main = openWatchlist("00Q4001", "secret41");
        QuotesFragment quote = openQuote(main, "DBS Group Holdings\nSGX", "D05.SI");
        Record dbs = counter("D05.SI");
        List<String> shown = waitForTexts(main, texts -> texts.contains("36.10") && shows(texts, dbs.get("last")));
        AppLogin.screenshot(main, "b6-quote-stock");
        assertEquals(List.of("Details", "News", "Market Depth", "Time & Sales", "Stock Analytics"), tabs(quote));
        assertTrue(shown.toString(), shown.contains("DBS Group Holdings") && shown.contains("30.92"));

        search(main, "apple").performItemClick(null, 1, 1);
        Record cfd = counter("CFD/US/NASDAQ/AAPL");
        shown = waitForTexts(main, texts -> texts.contains("Apple Inc CFD") && texts.contains("25%") && shows(texts, cfd.get("last")));
        AppLogin.screenshot(main, "b6-quote-cfd");
        assertEquals(List.of("Details", "News", "Stock Analytics"), tabs(quote));
        assertTrue(shown.toString(), shown.contains("Long / Short"));

        pressBack(main);
        quote = openQuote(main, "Global Equity Growth Fund", "UT.GLB01");
        shown = waitForTexts(main, texts -> texts.contains("MSCI AC World Index") && shows(texts, counter("UT.GLB01").get("last")));
        AppLogin.screenshot(main, "b6-quote-fund");
        assertEquals(List.of("General Info", "Performance", "Documents", "Regular Savings Plan", "Fund Manager Info"), tabs(quote));

        pressBack(main);
        QuotesFragment fx = openQuote(main, "Euro / US Dollar\nFX", "EURUSD");
        Record euro = counter("EURUSD");
        shown = waitForTexts(main, texts -> tabs(fx).size() == 2 && texts.contains("Euro / US Dollar") && shows(texts, euro.get("high")));
        AppLogin.screenshot(main, "b6-quote-fx");
        assertEquals(List.of("Chart", "News"), tabs(fx));
    }

    /**
     * B7: the ten levels a side of a Singapore stock (orders, volume, bid, ask, volume, orders a
     * row), kept live by the streaming stand-in; a bid tapped opens the trade ticket at that price.
     */
    @Test
    public void b7MarketDepth() throws Exception {
        CommonActivity main = openWatchlist("00Q4002", "secret42");
        QuotesFragment quote = openQuote(main, "OCBC Bank\nSGX", "O39.SI");
        quote.tabLayout.getTabAt(2).select();
        GridView depth = AppLauncher.waitFor(() -> {
            GridView grid = quote.getView().findViewById(R.id.gridview_depth);
            return grid != null && grid.getChildCount() > 0 ? grid : null;
        });
        Record ocbc = counter("O39.SI");
        String firstBid = cell(depth, 2);
        // as the stand-in trades the counter, the book moves with it: the best bid and ask, and
        // the sixth level five ticks away
        AppLauncher.waitFor(() -> !cell(depth, 2).equals(firstBid) && shows(List.of(cell(depth, 2)), ocbc.get("bid"))
                && shows(List.of(cell(depth, 3)), ocbc.get("ask"))
                && shows(List.of(cell(depth, 32)), new BigDecimal(ocbc.get("bid")).subtract(new BigDecimal("0.05")).toPlainString()) ? true : null);
        AppLogin.screenshot(main, "b7-depth");
        assertEquals(6, depth.getNumColumns());
        assertTrue(Double.parseDouble(cell(depth, 31)) < Double.parseDouble(cell(depth, 1)));

        String bid = cell(depth, 2);
        depth.performItemClick(depth.getChildAt(2), 2, 2);
        TradeFragment ticket = (TradeFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradeFragment ? AppLogin.topFragment(main) : null);
        EditText price = AppLauncher.waitFor(() -> {
            EditText field = ticket.getView().findViewById(R.id.et_trade_limitPrice);
            return field.getText().length() > 0 ? field : null;
        });
        AppLogin.screenshot(main, "b7-trade");
        assertEquals(0, new BigDecimal(bid).compareTo(new BigDecimal(price.getText().toString())));
    }

    /**
     * B7 for a future: its buy table's first level streams its volume as the levels below do.
     */
    @Test
    public void b7FuturesMarketDepth() throws Exception {
        CommonActivity main = openWatchlist("00Q4002", "secret42");
        QuotesFragment quote = openQuote(main, "Nikkei 225 Mini Futures\nOSE", "NK.FT");
        quote.tabLayout.getTabAt(2).select();
        GridView buy = AppLauncher.waitFor(() -> {
            GridView grid = quote.getView().findViewById(R.id.gridview_depthFut);
            return grid != null && grid.getCount() > 3 && !"-".equals(cell(grid, 3)) ? grid : null;
        });
        String volume = AppLauncher.waitFor(() -> "-".equals(cell(buy, 0)) ? null : cell(buy, 0));
        AppLogin.screenshot(main, "b7-depth-futures");
        assertTrue(volume, new BigDecimal(volume).signum() > 0);
    }

    /**
     * B9: the analytics of a stock: basic information with its peers, financial and business
     * summaries, the analysts' estimates and, tapped, the disclaimer.
     */
    @Test
    public void b9StockAnalytics() throws Exception {
        CommonActivity main = openWatchlist("00Q4001", "secret41");
        QuotesFragment quote = openQuote(main, "DBS Group Holdings\nSGX", "D05.SI");
        quote.tabLayout.getTabAt(4).select();
        waitForTexts(main, texts -> texts.contains("90,352.1M") && texts.contains("0.92"));
        AppLogin.screenshot(main, "b9-basic-information");
        ExpandableListView basic = quote.getView().findViewById(R.id.basic_stock_expandableListView);
        // the margins and the financial strength hold their three and six rows, no empty row after
        assertEquals(3, basic.getExpandableListAdapter().getChildrenCount(3));
        assertEquals(6, basic.getExpandableListAdapter().getChildrenCount(4));
        basic.setSelection(basic.getCount() - 1);
        // the peers with their return on equity
        List<String> shown = waitForTexts(main, texts -> texts.containsAll(List.of("D05", "O39", "Z74", "18.0", "14.0", "9.1")));
        assertTrue(shown.toString(), shown.contains("Basic Information") && shown.contains("Analyst Estimates"));

        TabLayout analytics = (TabLayout) find(quote.getView(), v -> v instanceof TabLayout && v != quote.tabLayout && v.isShown());
        analytics.getTabAt(1).select();
        waitForTexts(main, texts -> texts.containsAll(List.of("2021", "2023", "14,294\n6,805", "20,180\n10,062")));
        AppLogin.screenshot(main, "b9-financial-summary");
        analytics.getTabAt(2).select();
        waitForTexts(main, texts -> texts.stream().anyMatch(text -> text.startsWith("DBS Group Holdings is a financial services group")));
        analytics.getTabAt(3).select();
        waitForTexts(main, texts -> texts.containsAll(List.of("SGD 38.50", "Accumulate", "SGD 39.00", "9/19", "1/19")));
        AppLogin.screenshot(main, "b9-analyst-estimates");
        // the bar of the nine analysts who say buy comes to rest at nine
        assertEquals(9, settled(quote.getView().findViewById(R.id.pbColumn12)));

        tapText(main, "Disclaimer");
        Fragment page = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WebViewFragment ? AppLogin.topFragment(main) : null);
        WebView web = AppLauncher.waitFor(() -> (WebView) find(page.getView(), v -> v instanceof WebView));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The analytics of DBS Group Holdings were last updated on 28/03/2024"));
    }

    /**
     * B10: a fund's general information, performance compared with another fund, documents (one
     * opened in the PDF view), savings plan and manager; an Asian fund compared with the other.
     */
    @Test
    public void b10FundInfo() throws Exception {
        CommonActivity main = openWatchlist("00Q4002", "secret42");
        QuotesFragment quote = openQuote(main, "Global Equity Growth Fund", "UT.GLB01");
        waitForTexts(main, texts -> texts.containsAll(List.of("MSCI AC World Index", "Higher Risk - Broadly Diversified", "Minimum initial")));
        // the fund's chart at its last period, then ten years of its prices
        chartView(quote.getView(), data -> dates(data).length > 0);
        tapText(main, "10Y");
        LocalDate[] tenYears = dates(chartView(quote.getView(), data -> dates(data).length > 5 * 365).getRenderer().get(0).getChartData());
        assertEquals(LocalDate.now().minusDays(10 * 365 - 1), tenYears[0]);
        quote.tabLayout.getTabAt(1).select();
        // every period's row of the returns and of the annualized returns, not the first only
        waitForTexts(main, texts -> texts.containsAll(List.of("YTD", "4.85", "10Y", "104.70", "3Y", "6.73", "7.42")));
        AppLogin.screenshot(main, "b10-performance");
        compareWith(main, "UT.GLB03");
        // the year to date of both funds side by side
        List<String> shown = waitForTexts(main, texts -> AppLogin.topFragment(main) == quote
                && texts.contains("Global Technology Leaders Fund") && texts.containsAll(List.of("4.85", "8.10")));
        AppLogin.screenshot(main, "b10-compared");

        quote.tabLayout.getTabAt(2).select();
        ListView documents = AppLauncher.waitFor(() -> {
            ListView list = quote.getView().findViewById(R.id.listviewDocuments);
            return list.getChildCount() == 3 ? list : null;
        });
        waitForTexts(main, texts -> texts.containsAll(List.of("Prospectus", "Annual Report", "As of 15/01/2024")));
        documents.getChildAt(1).findViewById(R.id.documentsRootlayout).performClick();
        PDFViewFragment pdf = (PDFViewFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof PDFViewFragment ? AppLogin.topFragment(main) : null);
        waitForTexts(main, texts -> texts.contains("Product Highlights Sheet"));
        pressBack(main);

        quote.tabLayout.getTabAt(3).select();
        waitForTexts(main, texts -> texts.containsAll(List.of("Minimum monthly", "Minimum quarterly", "300")));
        quote.tabLayout.getTabAt(4).select();
        shown = waitForTexts(main, texts -> texts.contains("www.northbridge-am.example"));
        AppLogin.screenshot(main, "b10-fund-manager");
        assertTrue(shown.toString(), shown.contains("Bottom-up research into companies with durable earnings, held with a long horizon."));

        // an Asian fund, found through the quote's search, compared with the other Asian fund
        search(main, "Asia Bond").performItemClick(null, 0, 0);
        waitForTexts(main, texts -> texts.contains("Asia Bond Income Fund") && texts.contains("JP Morgan Asia Credit Index"));
        quote.tabLayout.getTabAt(1).select();
        waitForTexts(main, texts -> texts.contains("0.95"));
        compareWith(main, "UT.ASE04");
        waitForTexts(main, texts -> AppLogin.topFragment(main) == quote && texts.contains("Asia Pacific Equity Fund") && texts.containsAll(List.of("0.95", "2.35")));
        AppLogin.screenshot(main, "b10-compared-asia");
    }

    /**
     * Types the text into the search that the quote's search icon opens, and waits for its
     * results.
     */
    private static ListView search(CommonActivity main, String text) throws Exception {
        tapText(main, "4");
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof SearchFragment ? true : null);
        // the search screen takes its results into its own list after its set-up delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View search = AppLogin.topFragment(main).getView();
        ((EditText) search.findViewById(R.id.searchInput_edtxt)).setText(text);
        return AppLauncher.waitFor(() -> {
            ListView list = search.findViewById(R.id.lv_searchResult);
            return list.getCount() > 0 ? list : null;
        });
    }

    /**
     * Taps Compare on a fund's performance and picks the fund of the counter among those offered.
     */
    private static void compareWith(CommonActivity main, String counterID) throws Exception {
        tapText(main, "Compare");
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof SearchFragment ? true : null);
        ListView peers = AppLauncher.waitFor(() -> {
            ListView list = AppLogin.topFragment(main).getView().findViewById(R.id.lv_searchResult);
            return list.getCount() > 0 ? list : null;
        });
        int other = 0;
        while (!counterID.equals(((CounterList) peers.getItemAtPosition(other)).getCounterID())) {
            other++;
        }
        peers.performItemClick(null, other, other);
    }

    /**
     * B11: a stock's chart opened from the quote's mini chart: a year of daily bars of the
     * stand-in's history as a line, then candlesticks with moving averages and Bollinger bands
     * and OHLC bars with MACD, RSI and the volume averages in panes of their own, each computed
     * by the chart engine; the day's minute bars with the current minute streamed onto them, five
     * years of bars; the chart type, indicators and period kept when the chart is opened again.
     */
    @Test
    public void b11Charts() throws Exception {
        CommonActivity main = openWatchlist("00Q4001", "secret41");
        QuotesFragment quote = openQuote(main, "DBS Group Holdings\nSGX", "D05.SI");
        tap(chartView(quote.getView(), data -> true));
        ChartFragment chart = (ChartFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof ChartFragment ? AppLogin.topFragment(main) : null);
        LocalDate today = LocalDate.now();
        // a year of days (and the streamed bar of today after them), once the chart has taken the
        // first streamed minute: that one is added as a bar of its own, which leaves the chart
        // data without the indicators if it comes after those chosen below
        ChartSettings year = chartView(chart.getView(), data -> since(data, today.minusDays(364))).getRenderer().get(0);
        Object model = ReflectionHelpers.getField(chart, "mPMPAuthModel");
        AppLauncher.waitFor(() -> (double) ReflectionHelpers.getField(model, "previousStreamedTime") != 0 ? model : null);
        assertEquals(ChartConstants.ChartType.LineChart, year.getChartType());
        assertEquals(today, dates(year.getChartData())[364]);
        AppLogin.screenshot(main, "b11-chart-line");

        chartSettings(main, chart, R.id.tvCandleStickChart, 0, 1, 2);
        ChartSettings candles = chartView(chart.getView(), data -> series(data, "BBUpper") != null).getRenderer().get(0);
        assertEquals(ChartConstants.ChartType.CandleStickChart, candles.getChartType());
        // the indicators up to yesterday's bar (today's moves with the streamed trades)
        Hashtable<?, ?> drawn = candles.getChartData();
        int yesterday = series(drawn, "SMALine:").length - 2;
        double[] close = Arrays.copyOf(series(drawn, "close"), yesterday + 1);
        double sma = mean(close, 20);
        double deviation = Math.sqrt(Arrays.stream(close, close.length - 20, close.length).map(c -> (c - sma) * (c - sma)).sum() / 20);
        double ema = mean(Arrays.copyOf(close, 50), 50);
        for (int i = 50; i < close.length; i++) {
            ema += (close[i] - ema) * 2 / 51;
        }
        assertEquals(sma, series(drawn, "SMALine:")[yesterday], 1e-9);
        assertEquals(sma + 2 * deviation, series(drawn, "BBUpper")[yesterday], 1e-6);
        assertEquals(ema, series(drawn, "EMALine:")[yesterday], 1e-6);
        AppLogin.screenshot(main, "b11-chart-candles");

        // one more indicator (the moving average again) is refused, with a message saying how
        // many may be on: as many as are
        int on = chartSettings(main, chart, R.id.tvBarChart, 0, 1, 2, 5, 3, 4, 6, 7, 0);
        assertEquals("You can select up to " + on + " indicators.", ShadowToast.getTextOfLatestToast());
        MSFChartView ohlc = chartView(chart.getView(), data -> series(data, "RSI") != null);
        ChartSettings bars = ohlc.getRenderer().get(0);
        assertEquals(ChartConstants.ChartType.OHLCChart, bars.getChartType());
        Hashtable<?, ?> shown = bars.getChartData();
        assertEquals(mean(Arrays.copyOf(series(shown, "volume"), 301), 14), series(shown, "VSMA:14")[300], 1e-6);
        // the volume's exponential average over its own 14 bars
        double[] volume = series(shown, "volume");
        double vema = mean(Arrays.copyOf(volume, 14), 14);
        for (int i = 14; i <= 300; i++) {
            vema += (volume[i] - vema) * 2 / 15;
        }
        assertEquals(vema, series(shown, "VEMA")[300], vema * 1e-6);
        assertEquals(last(series(shown, "MACDLine")) - last(series(shown, "MACDSignalLine")), last(series(shown, "MACDHistogram")), 1e-9);
        assertTrue(last(series(shown, "RSIValue")) > 0 && last(series(shown, "RSIValue")) < 100 && last(series(shown, "VEMA")) > 0);
        // each outline indicator in a pane of its own below the prices, drawn to a scale of its
        // values; seen scrolled down
        List<String> panes = ohlc.getRenderer().stream().map(ChartSettings::getIndicatorLabel).collect(Collectors.toList());
        assertEquals(List.of("", "MACD(20,26,9)", "RSI(14)", "VSMA(14)", "VEMA(14)"), panes);
        chart.getView().findViewById(R.id.chartScreenPrimaryLayout).scrollTo(0, ohlc.getHeight() / 3);
        AppLogin.screenshot(main, "b11-chart-ohlc");
        assertTrue(ohlc.getRenderer().stream().allMatch(pane -> pane.getYAxisMax() > pane.getYAxisMin()));

        tapText(main, "1D");
        Record dbs = counter("D05.SI");
        chartView(chart.getView(), data -> dates(data).length > 1 && streamedMinute(dbs, data));
        AppLogin.screenshot(main, "b11-chart-1d");
        tapText(main, "5Y");
        chartView(chart.getView(), data -> since(data, today.minusDays(5 * 365 - 1)));

        pressBack(main);
        tap(chartView(quote.getView(), data -> true));
        ChartFragment again = (ChartFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof ChartFragment && AppLogin.topFragment(main) != chart ? AppLogin.topFragment(main) : null);
        ChartSettings kept = chartView(again.getView(), data -> since(data, today.minusDays(5 * 365 - 1)) && series(data, "RSI") != null).getRenderer().get(0);
        assertEquals(ChartConstants.ChartType.OHLCChart, kept.getChartType());
        AppLogin.screenshot(main, "b11-chart-kept");
    }

    /**
     * B11 with the web chart, which the account's streaming settings choose: the quote's chart
     * is the web view of the chart page the stand-in serves for the counter.
     */
    @Test
    public void b11PhillipChart() throws Exception {
        CommonActivity main = openWatchlist("00Q4003", "secret43");
        QuotesFragment quote = openQuote(main, "DBS Group Holdings\nSGX", "D05.SI");
        WebView web = AppLauncher.waitFor(() -> {
            WebView view = (WebView) find(quote.getView(), v -> v instanceof WebView && v.isShown());
            return view != null && shadowOf(view).getLastLoadedUrl() != null ? view : null;
        });
        AppLogin.screenshot(main, "b11-phillip-chart");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.matches("http://localhost:\\d+/web/chart\\?g=\\w+&c=D05;SGX&mobile=1&mini=1&theme=light"));
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("DBS Group Holdings"));
        }
    }

    /**
     * B11's chart settings from Settings: a unit trust's chart drawn as an index or as prices,
     * one of the two chosen at a time; a tap on their row beside them opens nothing.
     */
    @Test
    public void b11ChartSettingsFromSettings() throws Exception {
        CommonActivity main = openWatchlist("00Q4002", "secret42");
        AppLogin.openMenu(main, "Settings");
        ListView rows = main.findViewById(R.id.setting_listView);
        for (int row = 0; row < rows.getAdapter().getCount(); row++) {
            if ("Chart".equals(rows.getAdapter().getItem(row))) {
                rows.performItemClick(null, row, row);
            }
        }
        ChartSettingsOptionsFragment settings = AccessUi.waitForScreen(main, ChartSettingsOptionsFragment.class);
        ListView options = settings.getView().findViewById(R.id.lvChartOptions);
        int last = options.getAdapter().getCount() - 1;
        View plotTypes = options.getAdapter().getView(last, null, options);
        TextView index = plotTypes.findViewById(R.id.tvIndexChart);
        TextView plot = plotTypes.findViewById(R.id.tvPlotChart);
        assertTrue(index.isSelected() && !plot.isSelected());
        plot.performClick();
        assertTrue(plot.isSelected() && !index.isSelected());
        index.performClick();
        assertTrue(index.isSelected() && !plot.isSelected());
        options.performItemClick(plotTypes, last, options.getAdapter().getItemId(last));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLogin.topFragment(main) == settings);
        AppLogin.screenshot(main, "b11-chart-settings");
    }

    /**
     * Opens the chart's settings, taps a chart type and switches the indicator rows, then goes
     * back to the chart; returns how many indicators were then on.
     */
    private static int chartSettings(CommonActivity main, ChartFragment chart, int type, int... rows) throws Exception {
        chart.getView().findViewById(R.id.tvChartSettings).performClick();
        Fragment settings = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof ChartSettingsOptionsFragment ? AppLogin.topFragment(main) : null);
        settings.getView().findViewById(type).performClick();
        ListView indicators = settings.getView().findViewById(R.id.lvChartOptions);
        for (int row : rows) {
            tap(indicators.getChildAt(row).findViewById(R.id.switchChartOptions));
        }
        int on = 0;
        for (int row = 0; row < indicators.getChildCount(); row++) {
            on += ((Switch) indicators.getChildAt(row).findViewById(R.id.switchChartOptions)).isChecked() ? 1 : 0;
        }
        pressBack(main);
        return on;
    }

    /**
     * Whether the last bar is the current minute's, streamed after the minutes gone by: the bars
     * before it are the day's earlier minutes with trades.
     */
    private static boolean streamedMinute(Record counter, Hashtable<?, ?> data) {
        String[] dates = (String[]) data.get("date");
        String minute = dates[dates.length - 1].substring(11, 16);
        long before = counter.list("trades").stream().map(trade -> ((Map<?, ?>) trade).get("time").toString().substring(0, 5))
                .filter(time -> time.compareTo(minute) < 0).distinct().count();
        return dates.length == before + 1 && dates[0].startsWith(LocalDate.now().toString().replace('-', '/'));
    }

    private static boolean since(Hashtable<?, ?> data, LocalDate first) {
        LocalDate[] dates = dates(data);
        return dates.length >= 365 && dates[0].equals(first);
    }

    private static LocalDate[] dates(Hashtable<?, ?> data) {
        return Arrays.stream(data.containsKey("date") ? (String[]) data.get("date") : new String[0]).map(date -> LocalDate.parse(date.substring(0, 10).replace('/', '-'))).toArray(LocalDate[]::new);
    }

    /**
     * The series of the chart data whose key starts with the name.
     */
    private static double[] series(Hashtable<?, ?> data, String name) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (entry.getKey().toString().startsWith(name)) {
                return (double[]) entry.getValue();
            }
        }
        return null;
    }

    private static double mean(double[] values, int count) {
        return Arrays.stream(values, values.length - count, values.length).sum() / count;
    }

    private static double last(double[] values) {
        return values[values.length - 1];
    }

    /**
     * The chart view drawn under the view, once its chart data is as wanted.
     */
    private static MSFChartView chartView(View view, Predicate<Hashtable<?, ?>> wanted) throws Exception {
        return AppLauncher.waitFor(() -> {
            MSFChartView chart = (MSFChartView) find(view, v -> v instanceof MSFChartView && v.isShown());
            return chart != null && wanted.test(chart.getRenderer().get(0).getChartData()) ? chart : null;
        });
    }

    /**
     * A finger's tap at the middle of the view.
     */
    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's back key.
     */
    static void pressBack(CommonActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * B16: the News tab of two stocks lists their headlines; one opens.
     */
    @Test
    public void b16CounterNews() throws Exception {
        CommonActivity main = openWatchlist("00Q4002", "secret42");
        QuotesFragment quote = openQuote(main, "OCBC Bank\nSGX", "O39.SI");
        quote.tabLayout.getTabAt(1).select();
        waitForTexts(main, texts -> texts.contains("OCBC raises interim dividend"));
        pressBack(main);
        QuotesFragment dbs = openQuote(main, "DBS Group Holdings\nSGX", "D05.SI");
        dbs.tabLayout.getTabAt(1).select();
        List<String> shown = waitForTexts(main, texts -> texts.contains("STI ends higher as banks gain"));
        AppLogin.screenshot(main, "b16-news");
        assertTrue(!shown.contains("OCBC raises interim dividend"));
        ListView news = (ListView) find(dbs.getView(), v -> v.getId() == R.id.news_listview_prelogin && v.isShown());
        news.performItemClick(news.getChildAt(0), 0, 0);
        Fragment article = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsDetailsFragment ? AppLogin.topFragment(main) : null);
        shown = waitForTexts(main, texts -> texts.contains("STI ends higher as banks gain") && texts.stream().anyMatch(text -> text.startsWith("Reuters / ")));
        AppLogin.screenshot(main, "b16-news-detail");
        assertTrue(NewsJobsTest.articleBody(article).contains("The Straits Times Index closed up 0.8 per cent"));
    }

    /**
     * The stock-analytics link given to the app's start opens, after login, the quote of the
     * stock at its analytics tab.
     */
    @Test
    public void stockAnalyticsLinkOpensTheQuote() throws Exception {
        PmpServer.startShared();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("poems2.sg://poemsshowstockanalayticsmobile/?producttype=ST"
                + "&market=SG&exchange=SGX&companycode=Z74&countername=Singapore%20Telecommunications&producticon=EQ"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);
        AppLogin.typeAndTapLogin(login, "00Q4001", "secret41", true);
        CommonActivity main = AppLogin.mainActivity(login);
        sMain = main;
        QuotesFragment quote = (QuotesFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof QuotesFragment ? AppLogin.topFragment(main) : null);
        waitForTexts(main, texts -> texts.contains("Singapore Telecommunications") && texts.contains("39,834.6M"));
        AppLogin.screenshot(main, "link-stock-analytics");
        assertEquals(4, quote.viewPager.getCurrentItem());
        assertEquals("Stock Analytics", tabs(quote).get(4));
    }

    private static String cell(GridView depth, int position) {
        return ((DepthValue) depth.getItemAtPosition(position)).getValue();
    }

    // ---------------------------------------------------------------------------------------

    private static Record counter(String counterID) {
        try {
            return RestServer.startShared().counters().find(counterID);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in from the start; the landing page is the watchlist, whose first-time column editor
     * is skipped.
     */
    static CommonActivity openWatchlist(String account, String password) throws Exception {
        PmpServer.startShared();
        CommonActivity main = AppLogin.logIn(account, password);
        sMain = main;
        AppLauncher.waitFor(() -> main.findViewById(R.id.lvHorizontalWatchList));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // the column editor shown the first time (not a progress dialog still up)
            if (fragment instanceof ColumnEditDialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                ((DialogFragment) fragment).getDialog().findViewById(R.id.btnSkip).performClick();
            }
        }
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
        return main;
    }

    /**
     * Taps the name of a watchlist row and waits for its quote.
     */
    static QuotesFragment openQuote(CommonActivity main, String name, String counterID) throws Exception {
        // the row opens its quote once its prices are in
        waitForTexts(main, texts -> texts.contains(name) && shows(texts, counter(counterID).get("last")));
        tapText(main, name);
        return (QuotesFragment) AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof QuotesFragment ? AppLogin.topFragment(main) : null);
    }

    /**
     * Whether one of the texts is the number, in whatever notation ("35.2" for "35.20").
     */
    static boolean shows(List<String> texts, String number) {
        for (String text : texts) {
            try {
                if (new BigDecimal(text).compareTo(new BigDecimal(number)) == 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return false;
    }

    /**
     * The progress of the bar once it has moved and then kept still for a second.
     */
    private static int settled(ProgressBar bar) throws Exception {
        long[] still = {System.currentTimeMillis(), bar.getProgress()};
        return AppLauncher.waitFor(() -> {
            if (bar.getProgress() != still[1]) {
                still[0] = System.currentTimeMillis();
                still[1] = bar.getProgress();
                return null;
            }
            return bar.getProgress() > 0 && System.currentTimeMillis() - still[0] >= 1000 ? bar.getProgress() : null;
        });
    }

    static List<String> tabs(QuotesFragment quote) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < quote.tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(quote.viewPager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    static View find(View view, Predicate<View> wanted) {
        return MarketViews.find(view, wanted).stream().findFirst().orElse(null);
    }

    /**
     * Taps the text shown, or the row or cell around it that takes the tap.
     */
    static void tapText(CommonActivity main, String text) {
        View view = find(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals(text));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
