/*
 * Binds the order alerts fragment's view fields to views in its layout by id, and returns an
 * object that clears those fields again. bind creates the unbinder first, then looks up nine
 * required views through the Finder, casts each to its field's type and assigns it to the target.
 * The InnerUnbinder keeps the target until unbind is called; it then nulls every bound field and
 * drops its own reference. A second unbind call throws. createUnbinder is protected, so a subclass
 * can return its own unbinder.
 */
package common.features.alerts.pricealerts.orderalerts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OrderAlertsFragment$$ViewBinder<T extends OrderAlertsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup and holds the same target, so the fields it
        // later clears are exactly the ones assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the layout, and castView checks the
        // view's type. The text passed with each id names the field, so an error points to the
        // field that could not be bound.
        target.filterAlert = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_alert_filteralert, "field 'filterAlert'"), R.id.ed_alert_filteralert, "field 'filterAlert'");
        target.filterIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'filterIcon'"), R.id.tv_filter, "field 'filterIcon'");
        target.orderAlertListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_orderalertList, "field 'orderAlertListView'"), R.id.list_orderalertList, "field 'orderAlertListView'");
        target.emptyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_alert_emptyview, "field 'emptyContainer'"), R.id.rl_alert_emptyview, "field 'emptyContainer'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_orderalerts_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_orderalerts_Screen, "field 'swipeRefreshLayout'");
        target.containerSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.conatiner_search, "field 'containerSearch'"), R.id.conatiner_search, "field 'containerSearch'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'"), R.id.rlBottom, "field 'llBottom'");
        target.txtDisclaimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'"), R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can return a subclass of InnerUnbinder to clear extra
     * fields while reusing this bind logic.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderAlertsFragment> implements Unbinder {
        /**
         * Non-null only between bind and the first unbind; a null value marks the bindings as
         * already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeat unbind is treated as a misuse and throws, rather than silently doing
            // nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // The reference is dropped only after the fields are cleared, so the fragment is
                // no longer reachable from this unbinder.
                this.target = null;
            }
        }

        /**
         * Nulls all nine fields assigned in bind. A field added to bind must also be cleared here.
         */
        protected void unbind(T target) {
            target.filterAlert = null;
            target.filterIcon = null;
            target.orderAlertListView = null;
            target.emptyContainer = null;
            target.swipeRefreshLayout = null;
            target.containerSearch = null;
            target.progressBar = null;
            target.llBottom = null;
            target.txtDisclaimer = null;
        }
    }
}
