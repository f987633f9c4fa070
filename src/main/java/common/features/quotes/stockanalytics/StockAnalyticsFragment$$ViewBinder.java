/*
 * Binds the stock analytics fragment's view pager and tab layout from a layout source and returns
 * an unbinder that clears them again. The unbinder keeps the target until unbind runs once; a
 * second call throws, because the target is null by then.
 */
package common.features.quotes.stockanalytics;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

public class StockAnalyticsFragment$$ViewBinder<T extends StockAnalyticsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so both views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockAnalyticsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes unbind work only once; the check above turns a repeat call into
      // an IllegalStateException.
      target = null;
    }

    /**
     * Overridable step that nulls exactly the two fields set in bind, so the fragment keeps no
     * stale views.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
    }
  }
}
