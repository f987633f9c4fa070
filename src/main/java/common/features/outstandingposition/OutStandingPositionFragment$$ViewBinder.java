/*
 * Binds the fragment's five view fields to views looked up by id in the given source, and sends
 * clicks on the disclaimer view to showDisclaimer through a debouncing listener. bind returns an
 * InnerUnbinder that holds the target and the disclaimer view. Calling unbind nulls every bound
 * field and removes that click listener, and it can succeed only once.
 */
package common.features.outstandingposition;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingPositionFragment$$ViewBinder<T extends OutStandingPositionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted description
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.app_pre_list_view, "field 'paymentExpandapleListview'");
        target.paymentExpandapleListview = finder.castView(view, R.id.app_pre_list_view, "field 'paymentExpandapleListview'");
        view = finder.findRequiredView(source, R.id.tv_os_lastupdated, "field 'lastUpdate'");
        target.lastUpdate = finder.castView(view, R.id.tv_os_lastupdated, "field 'lastUpdate'");
        view = finder.findRequiredView(source, R.id.tv_discalimer, "field 'disClaimer' and method 'showDisclaimer'");
        target.disClaimer = finder.castView(view, R.id.tv_discalimer, "field 'disClaimer'");
        // The disclaimer view is kept on the unbinder because unbind needs it to detach the
        // listener after the fragment's own field has been nulled.
        unbinder.disClaimerView = view;
        // The anonymous listener captures the final target, so the view holds a reference to the
        // fragment until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDisclaimer();
            }
        });
        view = finder.findRequiredView(source, R.id.container_osposition, "field 'emptyContainer'");
        target.emptyContainer = finder.castView(view, R.id.container_osposition, "field 'emptyContainer'");
        view = finder.findRequiredView(source, R.id.swipeRefresh_ospayments_Screen, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_ospayments_Screen, "field 'swipeRefreshLayout'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own unbinder that clears
     * extra fields.
     */
    protected OutStandingPositionFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OutStandingPositionFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OutStandingPositionFragment> implements Unbinder {
        private T target;
        View disClaimerView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran; a second call throws rather than silently
            // touching a released fragment.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // The target is cleared only after the field reset has finished, so the null check
                // above catches every later call.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.paymentExpandapleListview = null;
            target.lastUpdate = null;
            // The listener is detached before the fields are cleared, which releases the view's
            // hold on the fragment through the captured target.
            this.disClaimerView.setOnClickListener(null);
            target.disClaimer = null;
            target.emptyContainer = null;
            target.swipeRefreshLayout = null;
        }
    }
}
