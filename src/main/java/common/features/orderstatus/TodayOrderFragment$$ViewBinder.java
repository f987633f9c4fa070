/*
 * Binds three views from an inflated layout into the package-visible fields of a
 * TodayOrderFragment, and later clears them. bind looks up each view by id through the Finder,
 * casts it to the field's type and returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same three fields, and it may be called only once.
 */
package common.features.orderstatus;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class TodayOrderFragment$$ViewBinder<T extends common.features.orderstatus.TodayOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory and is created before the lookups, so a
    // subclass can supply one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tableFixHeaders = finder.castView(
        (View) finder.findRequiredView(source, R.id.lvHorizontalOrderList, "field 'tableFixHeaders'"), R.id.lvHorizontalOrderList, "field 'tableFixHeaders'");
    target.swipeRefreshLayout = finder.castView(
        (View) finder.findRequiredView(source, R.id.swipeRefresh_orderstatus_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_orderstatus_Screen, "field 'swipeRefreshLayout'");
    target.emptyContainer = finder.castView(
        (View) finder.findRequiredView(source, R.id.container_todaysorder, "field 'emptyContainer'"), R.id.container_todaysorder, "field 'emptyContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.orderstatus.TodayOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: the first unbind nulls it, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.swipeRefreshLayout = null;
      target.emptyContainer = null;
    }
  }
}
