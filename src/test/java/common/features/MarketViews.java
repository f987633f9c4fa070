package common.features;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.brivibex.phillip.R;

import common.features.adapter.HorizontalScrollAdapterLoggedIn;
import common.features.tableFixHeaders.TableFixHeaders;
import requests.response.watchlistdata.WatchlistCounter;
import streamer.StreamerController;

/**
 * What the market part's tests read off a screen: the texts shown, and the views of a kind.
 */
public final class MarketViews {

    private MarketViews() {
    }

    /**
     * Logs out the streaming connections an earlier test's screens left open (a device pauses
     * them as the user leaves; a test's activities are never paused), so each test starts with
     * the streaming of its own login only.
     */
    public static void endEarlierStreaming() {
        StreamerController.getInstance().sendAllLogOutStreamingRequest();
    }

    /**
     * Whether the watchlist's row of the counter has its prices (the price list its click reads).
     */
    public static boolean pricedRow(Activity main, String counterID) {
        TableFixHeaders table = main.findViewById(R.id.lvHorizontalWatchList);
        if (table == null || !(table.getAdapter() instanceof HorizontalScrollAdapterLoggedIn)) {
            return false;
        }
        for (WatchlistCounter row : ((HorizontalScrollAdapterLoggedIn) table.getAdapter()).getAllRow()) {
            if (row.getCounterID().equals(counterID) && row.getPriceList() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The texts of the TextViews under the view that show, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View found : find(view, v -> v instanceof TextView && v.isShown())) {
            texts.add(((TextView) found).getText().toString());
        }
        return texts;
    }

    /**
     * The views under the view (itself included) that match.
     */
    public static List<View> find(View view, Predicate<View> matches) {
        List<View> found = new ArrayList<>();
        if (matches.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), matches));
            }
        }
        return found;
    }

    /**
     * Waits until the texts of the activity's window are as wanted, and returns them.
     */
    public static List<String> waitForTexts(common.features.commonviews.CommonActivity main, java.util.function.Predicate<List<String>> wanted) throws Exception {
        return start.AppLauncher.waitFor(() -> {
            List<String> texts = texts(main.getWindow().getDecorView());
            return wanted.test(texts) ? texts : null;
        });
    }
}
