/*
 * Binds the order-status fragment's views by resource id into its package-visible fields, and
 * clears them again later. bind looks up each required view through the Finder, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder holding the target, and calling
 * unbind on that object nulls the same six fields.
 */
package common.features.orderstatus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OrderStatusFragment$$ViewBinder<T extends OrderStatusFragment> implements ViewBinder<T> {
  /**
   * Each lookup carries a description of its field, so a missing or wrongly typed view fails with
   * an error naming that field; elevation stays a plain View and needs no cast.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but if a required view is missing the exception
    // propagates and no unbinder is returned.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'orderStatusViewPager'");
    target.orderStatusViewPager = finder.castView(view, R.id.viewPager, "field 'orderStatusViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.tv_ordersratus_closefilter, "field 'backText'");
    target.backText = finder.castView(view, R.id.tv_ordersratus_closefilter, "field 'backText'");
    view = finder.findRequiredView(source, R.id.et_order_filtertext, "field 'filterText'");
    target.filterText = finder.castView(view, R.id.et_order_filtertext, "field 'filterText'");
    view = finder.findRequiredView(source, R.id.container_filter, "field 'sortContainer'");
    target.sortContainer = finder.castView(view, R.id.container_filter, "field 'sortContainer'");
    view = finder.findRequiredView(source, R.id.tab_elevation, "field 'elevation'");
    target.elevation = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderStatusFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call reaches this guard and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, so the fragment keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.orderStatusViewPager = null;
      target.tabLayout = null;
      target.backText = null;
      target.filterText = null;
      target.sortContainer = null;
      target.elevation = null;
    }
  }
}
