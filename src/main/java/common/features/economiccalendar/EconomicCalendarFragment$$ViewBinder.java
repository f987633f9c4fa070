/*
 * Binds the economic calendar fragment's five view fields to views found by id, and returns an
 * unbinder that clears them again. bind looks up each view through the Butter Knife Finder as a
 * required view and casts it to the field's type, so a missing id or a wrong view type fails
 * there, with the field name in the message. The unbinder keeps the fragment only until its first
 * unbind call.
 */
package common.features.economiccalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.NonSwipeableViewPager;

import ui.MSFViewPager;

public class EconomicCalendarFragment$$ViewBinder<T extends EconomicCalendarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerTab, "field 'viewPagerTab'");
    target.viewPagerTab = finder.castView(view, R.id.viewPagerTab, "field 'viewPagerTab'");
    view = finder.findRequiredView(source, R.id.mainScreen, "field 'mainScreen'");
    target.mainScreen = finder.castView(view, R.id.mainScreen, "field 'mainScreen'");
    view = finder.findRequiredView(source, R.id.detailScreen, "field 'detailScreen'");
    target.detailScreen = finder.castView(view, R.id.detailScreen, "field 'detailScreen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EconomicCalendarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches this check because target was set to null after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind sets, so a field added to bind must also be added
     * here.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.viewPagerTab = null;
      target.mainScreen = null;
      target.detailScreen = null;
    }
  }
}
