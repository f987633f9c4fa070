/*
 * Assigns QuickTourFragment's pager and indicator from views found in source and returns an
 * unbinder that clears both fields; the fragment can use them only after bind returns.
 */
package common.features.prelogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Binds the pager and indicator fields of QuickTourFragment. Both ids come from com.brivibex.phillip.R.
 */
public class QuickTourFragment$$ViewBinder<T extends QuickTourFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The third argument only describes the field in the lookup or cast error.
    view = finder.findRequiredView(source, R.id.quicktour_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.quicktour_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'viewPagerCircleIndicator'");
    target.viewPagerCircleIndicator = finder.castView(view, R.id.indicator, "field 'viewPagerCircleIndicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Each unbinder holds one target until unbind runs, so it clears one binding; a second unbind
   * throws because target is then null.
   */
  protected static class InnerUnbinder<T extends QuickTourFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to its views.
     */
    protected void unbind(T target) {
      target.viewpager = null;
      target.viewPagerCircleIndicator = null;
    }
  }
}
