/*
 * Binds the tab strip and the view pager of a RegularSavingPlanFragment by id and clears them on
 * unbind. bind casts each found view to TabLayout or NonSwipeableViewPager and returns an
 * InnerUnbinder that holds the fragment. Its unbind nulls both fields and drops the fragment, so
 * calling it twice throws IllegalStateException.
 */
package common.features.regularsavingsplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.NonSwipeableViewPager;

public class RegularSavingPlanFragment$$ViewBinder<T extends common.features.regularsavingsplan.RegularSavingPlanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // The viewPager id fills the field orderStatusViewPager; renaming either side means changing
    // this line and the fragment's annotation together.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'orderStatusViewPager'");
    target.orderStatusViewPager = (NonSwipeableViewPager) finder.castView(view, R.id.viewPager, "field 'orderStatusViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.regularsavingsplan.RegularSavingPlanFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.tabLayout = null;
      target.orderStatusViewPager = null;
    }
  }
}
