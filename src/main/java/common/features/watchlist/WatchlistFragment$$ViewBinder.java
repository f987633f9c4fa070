/*
 * Connects the watchlist screen's layout views to the fragment's fields and clears them again.
 * bind looks up nine view ids in the source through the Finder, casts each view to its field's
 * type and assigns it. It returns an InnerUnbinder from createUnbinder, whose unbind sets the same
 * nine fields back to null. The fields are usable only after bind has run, and each returned
 * unbinder can be used only once.
 */
package common.features.watchlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

import ui.MovableFloatingActionButton;

// Finder provides more helpful exception messages than Android's ViewHolder pattern
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class WatchlistFragment$$ViewBinder<T extends WatchlistFragment> implements ViewBinder<T> {
    // Every lookup is required, so a layout without one of these ids fails here with the quoted
    // field name in the message rather than leaving a null field to fail later.
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it holds the target that its unbind later
        // clears.
        WatchlistFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lvHorizontalWatchList, "field 'mHorizontalListView'");
        // castView checks the found view against the field's declared type, so a layout change
        // that swaps a widget type fails at bind time instead of at first use.
        target.mHorizontalListView = finder.castView(view, R.id.lvHorizontalWatchList, "field 'mHorizontalListView'");
        view = finder.findRequiredView(source, R.id.gridViewWatchList, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.gridViewWatchList, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.topView, "field 'parentWatchlistView'");
        target.parentWatchlistView = finder.castView(view, R.id.topView, "field 'parentWatchlistView'");
        view = finder.findRequiredView(source, R.id.swipeRefresh_Watchlist_Screen, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_Watchlist_Screen, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.container_empty_watchlist, "field 'containerWatchlistEmptyview'");
        target.containerWatchlistEmptyview = finder.castView(view, R.id.container_empty_watchlist, "field 'containerWatchlistEmptyview'");
        view = finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'");
        target.shadowLayout = finder.castView(view, R.id.shadowLayout, "field 'shadowLayout'");
        view = finder.findRequiredView(source, R.id.delayText, "field 'liveDelayText'");
        target.liveDelayText = finder.castView(view, R.id.delayText, "field 'liveDelayText'");
        view = finder.findRequiredView(source, R.id.fab_discover, "field 'discover'");
        target.discover = finder.castView(view, R.id.fab_discover, "field 'discover'");
        view = finder.findRequiredView(source, R.id.tvHint_Remove, "field 'tvRemove'");
        target.tvRemove = finder.castView(view, R.id.tvHint_Remove, "field 'tvRemove'");
        return unbinder;
    }

    // Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
    // extra fields.
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    // Keeps the bound fragment only until unbind, so the unbinder itself no longer references the
    // fragment after it has cleared the views.
    protected static class InnerUnbinder<T extends WatchlistFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run; a second call throws instead
            // of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind set, so the fragment keeps no references to views from a
         * layout that is being torn down.
         */
        protected void unbind(T target) {
            target.mHorizontalListView = null;
            target.mGridView = null;
            target.parentWatchlistView = null;
            target.swipeRefreshLayout = null;
            target.containerWatchlistEmptyview = null;
            target.shadowLayout = null;
            target.liveDelayText = null;
            target.discover = null;
            target.tvRemove = null;
        }
    }
}
