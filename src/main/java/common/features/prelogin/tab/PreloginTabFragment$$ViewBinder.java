/*
 * Binds the prelogin tab fragment's five view fields from a layout and clears them again. bind
 * creates the unbinder first, then looks up each required id, casts it to the field's type and
 * assigns it; unbind nulls the same five fields, and a second unbind call is rejected.
 */
package common.features.prelogin.tab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.NonSwipeableViewPager;

public class PreloginTabFragment$$ViewBinder<T extends PreloginTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the field's type, so a layout change fails here instead of leaving a null
    // field.
    target.preloginViewPager = (NonSwipeableViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'preloginViewPager'"), R.id.viewPager, "field 'preloginViewPager'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_Prelogin, "field 'relativeLayout'"), R.id.container_Prelogin, "field 'relativeLayout'");
    target.frameLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayoutBackBtn, "field 'frameLayout'"), R.id.frameLayoutBackBtn, "field 'frameLayout'");
    target.backButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.backBtn, "field 'backButton'"), R.id.backBtn, "field 'backButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreloginTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; clearing the target afterwards means the unbinder
      // keeps no reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.preloginViewPager = null;
      target.tabLayout = null;
      target.relativeLayout = null;
      target.frameLayout = null;
      target.backButton = null;
    }
  }
}
