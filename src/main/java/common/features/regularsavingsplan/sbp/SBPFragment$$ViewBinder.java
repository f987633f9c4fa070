/*
 * Butter Knife binding helper for the fragment. It looks up four views in the fragment's layout,
 * casts each to its field type and assigns it to the fragment's package-private fields. It then
 * returns an unbinder that holds the fragment. The unbinder nulls the same four fields and drops
 * its own reference, so it can run only once; a second call throws.
 */
package common.features.regularsavingsplan.sbp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.HorizontalScrollCustomViewPager;

public class SBPFragment$$ViewBinder<T extends common.features.regularsavingsplan.sbp.SBPFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text Butter Knife uses when a required view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'orderStatusViewPager'");
    target.orderStatusViewPager = (HorizontalScrollCustomViewPager) finder.castView(view, R.id.viewPager, "field 'orderStatusViewPager'");
    view = finder.findRequiredView(source, R.id.rlContainerTab, "field 'rlContainerTab'");
    target.rlContainerTab = (RelativeLayout) finder.castView(view, R.id.rlContainerTab, "field 'rlContainerTab'");
    view = finder.findRequiredView(source, R.id.placeHolderLayout, "field 'placeHolderLayout'");
    target.placeHolderLayout = (FrameLayout) finder.castView(view, R.id.placeHolderLayout, "field 'placeHolderLayout'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.regularsavingsplan.sbp.SBPFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used, so a repeated call fails loudly
      // instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the four fields that bind set, so the fragment keeps no references to its
     * destroyed views.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.orderStatusViewPager = null;
      target.rlContainerTab = null;
      target.placeHolderLayout = null;
    }
  }
}
