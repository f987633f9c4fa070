/*
 * Fills the fragment's view pager, tab layout and shadow fields from the inflated layout, and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView, so a
 * layout missing any of the three ids fails at bind time rather than leaving a null field.
 */
package common.features.e_statement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.HorizontalScrollCustomViewPager;

public class EStatementFragment$$ViewBinder<T extends common.features.e_statement.EStatementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPage_estatement, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPage_estatement, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_estatement, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout_estatement, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'");
    // No cast is needed here because the field is declared as a plain View.
    target.shadowLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.e_statement.EStatementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second unbind call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      target.shadowLayout = null;
    }
  }
}
