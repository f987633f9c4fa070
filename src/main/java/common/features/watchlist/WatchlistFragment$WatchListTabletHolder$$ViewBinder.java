/*
 * Connects the tablet group-menu grid to a WatchListTabletHolder and forwards item clicks to it.
 * bind finds the required top_menu view, stores it in the holder's topMenu field and in the
 * unbinder, and installs an item-click listener that passes only the clicked position to the
 * holder's onItemClick. The InnerUnbinder later removes that listener from the saved view and
 * nulls topMenu, and it throws if called a second time.
 */
package common.features.watchlist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

// Finder provides more helpful exception messages than Android's ViewHolder pattern
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class WatchlistFragment$WatchListTabletHolder$$ViewBinder<T extends WatchlistFragment.WatchListTabletHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        WatchlistFragment$WatchListTabletHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu' and method 'onItemClick'");
        target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
        // The unbinder keeps its own reference to the view, so it can remove the listener without
        // relying on the holder's field still being set.
        unbinder.topMenuView = view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                        // Only the position is forwarded; the clicked child view and the row id
                        // are dropped.
                        target.onItemClick(p2);
                    }
                });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WatchlistFragment.WatchListTabletHolder> implements Unbinder {
        private T target;

        /**
         * Set by bind and read by unbind; it must refer to the same AdapterView that received the
         * listener.
         */
        View topMenuView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The listener is removed before the field is cleared, so a late click cannot reach a
         * holder whose grid has been unbound.
         */
        protected void unbind(T target) {
            ((AdapterView<?>) topMenuView).setOnItemClickListener(null);
            target.topMenu = null;
        }
    }
}
