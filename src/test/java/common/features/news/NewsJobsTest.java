package common.features.news;

import static common.features.alerts.AlertJobsTest.childOf;
import static common.features.alerts.AlertJobsTest.showing;
import static common.features.alerts.AlertJobsTest.tap;
import static common.features.alerts.AlertJobsTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
import common.features.news.mynewstab.MyNewsFragment;
import common.features.news.mynewstab.NewsFragment;
import common.features.news.newsSetting.NewsSettingFragment;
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

    /**
     * B15: My news lists the headlines the settings choose; the equities, forex and unit trust
     * tabs list theirs; a headline opens its article.
     */
    @Test
    public void b15MarketNews() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("N7001", "secret71");
        Fragment settings = AppLogin.openMenu(main, "News");
        showing(settings, "Reuters");
        settings.getView().findViewById(R.id.news_skip_btn).performClick();
        Fragment news = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsFragment ? AppLogin.topFragment(main) : null);
        Fragment myNews = AppLauncher.waitFor(() -> childOf(news, MyNewsFragment.class));
        showing(myNews, "STI ends higher as banks gain", "Asian bond funds see inflows");
        assertFalse(texts(myNews.getView()).contains("Hong Kong property developers rally"));
        AppLogin.screenshot(main, "b15-my-news");
        ViewPager tabs = news.getView().findViewById(R.id.news_viewPager);
        tabs.setCurrentItem(1);
        showing(news, "OCBC raises interim dividend", "Wall Street tech stocks slip");
        AppLogin.screenshot(main, "b15-equities");
        tabs.setCurrentItem(2);
        showing(news, "Dollar steadies against the yen", "Singapore dollar firms");
        AppLogin.screenshot(main, "b15-forex");
        tabs.setCurrentItem(3);
        showing(news, "Fund managers turn cautious on equities");
        AppLogin.screenshot(main, "b15-unit-trusts");
        tabs.setCurrentItem(0);
        ListView headlines = AppLauncher.waitFor(() -> {
            ListView list = childOf(news, MyNewsFragment.class).getView().findViewById(R.id.my_news_listview);
            return list.getAdapter() != null && list.getChildCount() > 0 ? list : null;
        });
        headlines.performItemClick(headlines.getChildAt(0), 0, 0);
        Fragment article = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsDetailsFragment ? AppLogin.topFragment(main) : null);
        showing(article, "STI ends higher as banks gain");
        AppLogin.screenshot(main, "b15-article");
    }

    /**
     * B17: the news settings shown on the first visit are kept as changed, and My news follows
     * them.
     */
    @Test
    public void b17NewsSettings() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("N7005", "secret75");
        Fragment settings = AppLogin.openMenu(main, "News");
        assertTrue(settings instanceof NewsSettingFragment);
        showing(settings, "Reuters", "Chinese");
        assertTrue(tap(settings.getView(), "Reuters"));
        assertTrue(tap(settings.getView(), "Chinese"));
        AppLogin.screenshot(main, "b17-news-settings");
        settings.getView().findViewById(R.id.news_save_btn).performClick();
        AppLauncher.waitFor(() -> !option(server, "N7005", "Reuters").is("checked") ? server : null);
        assertTrue(option(server, "N7005", "zh").is("checked"));
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof NewsFragment ? main : null);
        Fragment news = AppLogin.openMenu(main, "News");
        Fragment myNews = AppLauncher.waitFor(() -> childOf(news, MyNewsFragment.class));
        showing(myNews, "Hong Kong property developers rally", "OCBC raises interim dividend");
        assertFalse(texts(myNews.getView()).contains("STI ends higher as banks gain"));
    }

    /**
     * The stand-in's news option of an account with the value.
     */
    private static Record option(RestServer server, String accountNo, String value) {
        for (Object option : server.accounts().find(accountNo, false).list("newsOptions")) {
            if (((Record) option).get("value").equals(value)) {
                return (Record) option;
            }
        }
        throw new AssertionError("no option " + value);
    }
}
