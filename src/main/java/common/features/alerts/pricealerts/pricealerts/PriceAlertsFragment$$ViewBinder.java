/*
 * Binds the price-alerts fragment's layout views into its fields by resource id, wires two
 * debounced click handlers, and returns an unbinder that undoes the work. bind looks up each view
 * as required, casts it to the field's type and assigns it. For the delete button and the parent
 * container, it also stores the view in the unbinder so their click listeners can be detached
 * later. InnerUnbinder holds the target until unbind is called, nulls every bound field, detaches
 * both listeners, then drops the target so a second call throws.
 */
package common.features.alerts.pricealerts.pricealerts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PriceAlertsFragment$$ViewBinder<T extends PriceAlertsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Because createUnbinder is protected, it can be overridden to return an InnerUnbinder
    // subclass. The caller keeps the returned object to release the bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.tv_search, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.rl_alert_emptyview, "field 'emptyContainer'");
    target.emptyContainer = finder.castView(view, R.id.rl_alert_emptyview, "field 'emptyContainer'");
    view = finder.findRequiredView(source, R.id.tv_alert_delete, "field 'deleteAlert' and method 'setDeleteAlert'");
    target.deleteAlert = finder.castView(view, R.id.tv_alert_delete, "field 'deleteAlert'");
    // The unbinder keeps this view so unbind can remove its click listener from the same view
    // without reading the target's deleteAlert field.
    unbinder.deleteView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the current one has
    // been handled, so a quick double tap calls setDeleteAlert once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDeleteAlert();
      }
    });
    view = finder.findRequiredView(source, R.id.swipeRefresh_pricealerts_Screen, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_pricealerts_Screen, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar_alert, "field 'alertProgressBar'");
    target.alertProgressBar = finder.castView(view, R.id.progressBar_alert, "field 'alertProgressBar'");
    view = finder.findRequiredView(source, R.id.container_search, "field 'container_search'");
    target.container_search = finder.castView(view, R.id.container_search, "field 'container_search'");
    view = finder.findRequiredView(source, R.id.app_pre_list_view, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.app_pre_list_view, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.rlBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = finder.castView(view, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    view = finder.findRequiredView(source, R.id.parent_priceAlert, "field 'parentPriceAlert' and method 'checkIsPopUpOpen'");
    target.parentPriceAlert = finder.castView(view, R.id.parent_priceAlert, "field 'parentPriceAlert'");
    unbinder.parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIsPopUpOpen();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PriceAlertsFragment> implements Unbinder {
    private T target;

    View deleteView;

    View parentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. target is nulled after the first call, so a second call fails here
      // instead of touching a fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the order bind set them. The two listeners are removed through the
     * stored views, so the fragment gets no clicks after unbinding.
     */
    protected void unbind(T target) {
      target.searchIcon = null;
      target.emptyContainer = null;
      deleteView.setOnClickListener(null);
      target.deleteAlert = null;
      target.swipeRefreshLayout = null;
      target.alertProgressBar = null;
      target.container_search = null;
      target.expandableListView = null;
      target.llBottom = null;
      target.txtDisclaimer = null;
      parentView.setOnClickListener(null);
      target.parentPriceAlert = null;
    }
  }
}
