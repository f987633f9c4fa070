/*
 * Drives the logged-in app through the news, news settings and economic calendar screens under
 * Robolectric, against the shared RestServer, and checks both the texts on screen and the options
 * the server stores. Each test logs in, opens a menu entry, then polls with AppLauncher.waitFor
 * until the fragment or view it needs exists before tapping and checking. Saves are confirmed by
 * polling the server's option records until they change, and only then are the reloaded screens
 * checked. The helpers below find fragments by type, read the HTML an article's WebView was given,
 * and look up saved options by value or key.
 */
package common.features.news;

import static common.features.alerts.AlertJobsTest.childOf;
import static start.AppLogin.showing;
import static common.features.alerts.AlertJobsTest.tap;
import static start.AppLogin.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import common.features.commonviews.CommonActivity;
import common.features.economiccalendar.economicRecentAndNext.AllEconomicCalendarFragment;
import common.features.economiccalendar.economicdetail.EconomicDetailFragment;
import common.features.economiccalendar.filtercalendar.FilterCalendarFragment;
import common.features.news.mynewstab.MyNewsFragment;
import common.features.news.mynewstab.NewsFragment;
import common.features.news.newsSetting.NewsSettingFragment;
import common.features.news.unittrust.UnitTrustFragment;
import common.features.news.tablet.NewsNestedFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * The jobs of market news, news settings and the economic calendar (B15, B17, B18), from the
 * start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * B15: My news lists the headlines the settings choose; the equities, forex and unit trust
     * tabs list theirs; a headline opens its article.
     */
    @Test
    public void b15MarketNews() throws Exception {
        // The server is started before logging in because the login and every screen below fetch
        // their data from it; the returned server is not needed in this test.
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7001", "secret71");
        // On a first visit the News menu shows the settings screen (b17 asserts it is a
        // NewsSettingFragment), so skipping it is what leads on to NewsFragment with the settings
        // left as they were.
        Fragment settings = AppLogin.openMenu(main, "News");
        showing(settings, "Reuters");
        settings.getView().findViewById(R.id.news_skip_btn).performClick();
        // waitFor keeps polling while the lambda yields null, so the ternary turns "the top
        // fragment is not NewsFragment yet" into another poll rather than a failure.
        Fragment news = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsFragment ? AppLogin.topFragment(main) : null);
        Fragment myNews = AppLauncher.waitFor(() -> childOf(news, MyNewsFragment.class));
        showing(myNews, "STI ends higher as banks gain", "Asian bond funds see inflows");
        // The negative check proves the list is filtered: this headline belongs to a source the
        // default settings leave out, while b17 shows it once that source is chosen.
        assertFalse(texts(myNews.getView()).contains("Hong Kong property developers rally"));
        AppLogin.screenshot(main, "b15-my-news");
        ViewPager tabs = news.getView().findViewById(R.id.news_viewPager);
        // Pages are switched on the pager directly instead of by tapping tabs, and each showing
        // call then checks the headlines of the page now selected.
        tabs.setCurrentItem(1);
        showing(news, "OCBC raises interim dividend", "Wall Street tech stocks slip");
        AppLogin.screenshot(main, "b15-equities");
        tabs.setCurrentItem(2);
        showing(news, "Dollar steadies against the yen", "Singapore dollar firms");
        AppLogin.screenshot(main, "b15-forex");
        tabs.setCurrentItem(3);
        // each unit trust tab lists its category's headlines, under a title in words
        UnitTrustFragment unitTrusts = AppLauncher.waitFor(() -> childOf(news, UnitTrustFragment.class));
        showing(unitTrusts, "Fund managers turn cautious on equities", "Asian bond funds see inflows");
        // The unit trust screen has a TabLayout of its own for categories, and its first two tab
        // titles must read as words.
        TabLayout categories = unitTrusts.getView().findViewById(R.id.tabLayout_equities);
        assertEquals("Fund Announcement", String.valueOf(categories.getTabAt(0).getText()));
        assertEquals("Market Outlook", String.valueOf(categories.getTabAt(1).getText()));
        AppLogin.screenshot(main, "b15-unit-trusts");
        tabs.setCurrentItem(0);
        // Both conditions are needed: performItemClick below passes getChildAt(0), which is null
        // until the adapter is set and the first row has been laid out.
        ListView headlines = AppLauncher.waitFor(() -> {
            ListView list = childOf(news, MyNewsFragment.class).getView().findViewById(R.id.my_news_listview);
            return list.getAdapter() != null && list.getChildCount() > 0 ? list : null;
        });
        // The id argument is not read by this check; only the row view and its position matter for
        // which article opens.
        headlines.performItemClick(headlines.getChildAt(0), 0, 0);
        Fragment article = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsDetailsFragment ? AppLogin.topFragment(main) : null);
        showing(article, "STI ends higher as banks gain");
        AppLogin.screenshot(main, "b15-article");
        // The body is read through ShadowWebView's record of the last loadDataWithBaseURL call,
        // because the WebView renders nothing under Robolectric.
        assertTrue(articleBody(article).contains("The Straits Times Index closed up 0.8 per cent"));
    }

    /**
     * B15 on the tablet: My news is NewsNestedFragment, the headlines beside the article.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land-mdpi")
    public void b15MarketNewsTablet() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7002", "secret72");
        Fragment settings = AppLogin.openMenu(main, "News");
        showing(settings, "Reuters");
        settings.getView().findViewById(R.id.news_skip_btn).performClick();
        Fragment news = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsFragment ? AppLogin.topFragment(main) : null);
        // On the tablet layout NewsFragment holds NewsNestedFragment, which holds My news, so the
        // lookup goes down two levels.
        Fragment nested = AppLauncher.waitFor(() -> childOf(news, NewsNestedFragment.class));
        Fragment myNews = AppLauncher.waitFor(() -> childOf(nested, MyNewsFragment.class));
        showing(myNews, "STI ends higher as banks gain", "OCBC raises interim dividend");
        ListView headlines = myNews.getView().findViewById(R.id.my_news_listview);
        // The title of the second row is read before clicking, so the article check below follows
        // whatever headline sits there instead of a fixed text.
        String title = ((TextView) headlines.getChildAt(1).findViewById(R.id.news_hesd_line)).getText().toString();
        headlines.performItemClick(headlines.getChildAt(1), 1, 1);
        // On the tablet the article opens as another child of the nested fragment, beside the
        // list, instead of replacing the top fragment as on the phone.
        Fragment article = AppLauncher.waitFor(() -> childOf(nested, NewsDetailsFragment.class));
        showing(article, title);
        AppLogin.screenshot(main, "b15-tablet");
    }

    /**
     * B17: the news settings shown on the first visit are kept as changed, and My news follows
     * them.
     */
    @Test
    public void b17NewsSettings() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7005", "secret75");
        Fragment settings = AppLogin.openMenu(main, "News");
        assertTrue(settings instanceof NewsSettingFragment);
        showing(settings, "Reuters", "Chinese");
        // tap returns whether a view with that text was found and tapped; each tap here flips the
        // setting from its first-visit state.
        assertTrue(tap(settings.getView(), "Reuters"));
        assertTrue(tap(settings.getView(), "Chinese"));
        AppLogin.screenshot(main, "b17-news-settings");
        settings.getView().findViewById(R.id.news_save_btn).performClick();
        // The save goes to the server in the background, so the test polls the account's stored
        // news option until the source reads unchecked.
        AppLauncher.waitFor(() -> !option(server, "00N7005", "Reuters").is("checked") ? server : null);
        // The language appears as "Chinese" on screen but is stored under the value "zh", which
        // option matches by value.
        assertTrue(option(server, "00N7005", "zh").is("checked"));
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsFragment ? main : null);
        // My news is reopened from the menu so that it loads with the settings just saved.
        Fragment news = AppLogin.openMenu(main, "News");
        Fragment myNews = AppLauncher.waitFor(() -> childOf(news, MyNewsFragment.class));
        showing(myNews, "Hong Kong property developers rally", "OCBC raises interim dividend");
        // This headline was on My news in b15 under the default settings and must now be gone.
        assertFalse(texts(myNews.getView()).contains("STI ends higher as banks gain"));
    }

    /**
     * B18: the economic calendar's recent and next, today and this week tabs; an event's detail;
     * the filter by country and category, kept by the stand-in.
     */
    @Test
    public void b18EconomicCalendar() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7004", "secret74");
        Fragment calendar = AppLogin.openMenu(main, "EconomicCalendar");
        showing(calendar, "Non-farm payrolls", "Retail sales", "210K");
        AppLogin.screenshot(main, "b18-recent-and-next");
        ViewPager tabs = calendar.getView().findViewById(R.id.viewPager);
        tabs.setCurrentItem(1);
        // The second tab's list may arrive after the page switch, so the test waits for one of its
        // events instead of asserting at once.
        AppLauncher.waitFor(() -> texts(calendar.getView()).contains("Interest rate decision") ? tabs : null);
        tabs.setCurrentItem(2);
        showing(calendar, "Retail sales", "Interest rate decision");
        tabs.setCurrentItem(0);
        // Rows are needed before getChildAt(0) is used, so the wait ends only once the list has at
        // least one child.
        ListView events = AppLauncher.waitFor(() -> {
            ListView list = childOf(calendar, AllEconomicCalendarFragment.class).getView().findViewById(R.id.lvEconomicCalendar);
            return list.getChildCount() > 0 ? list : null;
        });
        // The event's title is taken from the first row, so the detail check does not depend on
        // which event the server lists first.
        String event = ((TextView) events.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
        // The click goes to the row's inner lnContainer view, which is the view that opens the
        // detail in this layout.
        events.getChildAt(0).findViewById(R.id.lnContainer).performClick();
        Fragment detail = AppLauncher.waitFor(() -> shown(main, EconomicDetailFragment.class));
        showing(detail, event);
        AppLogin.screenshot(main, "b18-event");
        // the time label reads "in 5h" for an event to come and "8h 47m ago" for one gone, never both
        String when = ((TextView) detail.getView().findViewById(R.id.tvTitleToolbar)).getText().toString();
        // Comparing the two booleans with != holds only when exactly one is true: "in 5h" passes,
        // "8h 47m ago" passes, while a label with both or neither fails and is shown as the
        // failure message.
        assertTrue(when, when.startsWith("in ") != when.endsWith("ago"));
        detail.getView().findViewById(R.id.tvBackIcon).performClick();

        // The tap is retried inside waitFor because the toolbar may not yet hold the view it looks
        // for right after coming back from the detail.
        AppLauncher.waitFor(() -> tap(main.findViewById(R.id.toolbar), "o") ? main : null);
        Fragment filter = AppLauncher.waitFor(() -> shown(main, FilterCalendarFragment.class));
        showing(filter, "United States", "Singapore");
        GridView countries = filter.getView().findViewById(R.id.gvCountry);
        // Every country cell in the grid is checked, and only the cell titled "United States" has
        // its flag tapped, taking that country out of the choice.
        for (int i = 0; i < countries.getChildCount(); i++) {
            if ("United States".contentEquals(((TextView) countries.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                countries.getChildAt(i).findViewById(R.id.rbFlag).performClick();
            }
        }
        // Select-all is tapped while every category is ticked, so it clears them; the wait below
        // ends once the second category's box reads unchecked.
        filter.getView().findViewById(R.id.tvSelectAllCategory).performClick();
        GridView categories = filter.getView().findViewById(R.id.gvCategory);
        AppLauncher.waitFor(() -> ((CheckBox) categories.getChildAt(1).findViewById(R.id.chkCategory)).isChecked() ? null : filter);
        // After the clear, this tap leaves Consumption as the only ticked category.
        tap(categories, "Consumption");
        AppLogin.screenshot(main, "b18-filter");
        filter.getView().findViewById(R.id.btnSave).performClick();
        // The save counts as stored once all three conditions hold together: US unticked, CON
        // ticked and INF unticked; option matches either a record's value or its settingKey.
        AppLauncher.waitFor(() -> !option(server, "00N7004", "calendarOptions", "US").is("checked")
                && option(server, "00N7004", "calendarOptions", "CON").is("checked") && !option(server, "00N7004", "calendarOptions", "INF").is("checked") ? server : null);
        // The first tab's fragment is taken from the pager's adapter so its own view can be read
        // after the reload.
        Fragment recent = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(0);
        // the shown tab reloads once the saved settings have come back: the US events go
        AppLauncher.waitFor(() -> texts(recent.getView()).matches("(?s).*(Non-farm payrolls|Interest rate decision).*") ? null : recent);
        showing(recent, "Retail sales");
        // Events of the categories left unticked must be gone as well as the US ones.
        assertFalse(texts(recent.getView()).matches("(?s).*(Consumer price index|Industrial production).*"));

        // opened again, the filter shows the countries' Custom choice it was saved with
        AppLauncher.waitFor(() -> tap(main.findViewById(R.id.toolbar), "o") ? main : null);
        // The fragment found must differ from the first filter instance, so the wait passes only
        // once the filter has been opened again.
        Fragment again = AppLauncher.waitFor(() -> shown(main, FilterCalendarFragment.class) != filter ? shown(main, FilterCalendarFragment.class) : null);
        // The colours are read only after the country grid has an adapter, that is, once the saved
        // choice has been loaded.
        AppLauncher.waitFor(() -> ((GridView) again.getView().findViewById(R.id.gvCountry)).getAdapter());
        AppLogin.screenshot(main, "b18-filter-again");
        // colorGray_light is the colour of the choice not taken: Default must wear it and Custom
        // must not, which shows that Custom is the one picked.
        int unchosen = main.getResources().getColor(com.brivibex.core.R.color.colorGray_light);
        assertEquals(unchosen, ((TextView) again.getView().findViewById(R.id.tvDefault)).getCurrentTextColor());
        assertNotEquals(unchosen, ((TextView) again.getView().findViewById(R.id.tvCustom)).getCurrentTextColor());
    }

    /**
     * What the article's web view was given to show, or "" when it was given nothing.
     */
    public static String articleBody(Fragment article) {
        ShadowWebView.LoadDataWithBaseURL body = shadowOf((WebView) article.getView().findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        return body == null ? "" : body.data;
    }

    /**
     * The activity's fragment of the type, or null.
     */
    private static Fragment shown(CommonActivity main, Class<? extends Fragment> type) {
        // Only fragments added to the activity's own manager are searched, not their children, and
        // the first match in the manager's order is returned.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The stand-in's news option of an account with the value.
     */
    private static Record option(RestServer server, String accountNo, String value) {
        // News options live in the account's "newsOptions" list; the four-argument form also
        // serves "calendarOptions".
        return option(server, accountNo, "newsOptions", value);
    }

    /**
     * The stand-in's option of an account's news or calendar options with the value or key.
     */
    private static Record option(RestServer server, String accountNo, String options, String value) {
        // The first record in the named list whose value or settingKey equals the argument is
        // returned, so "Reuters", "zh", "US" and "CON" can each match on either field.
        for (Object option : server.accounts().find(accountNo, false).list(options)) {
            if (((Record) option).get("value").equals(value) || ((Record) option).get("settingKey").equals(value)) {
                return (Record) option;
            }
        }
        // With no matching record the lookup throws an AssertionError naming the value instead of
        // returning null.
        throw new AssertionError("no option " + value);
    }
}
