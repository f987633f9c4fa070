/*
 * Binds five required layout views of OnlineFormsBaseFragment into its fields for ButterKnife.
 * bind looks up each id through the Finder and casts it to the field's type. It returns an
 * InnerUnbinder that later sets those same fields to null. The unbinder can be used only once.
 */
package common.features.onlineforms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.HorizontalScrollCustomViewPager;

public class OnlineFormsBaseFragment$$ViewBinder<T extends common.features.onlineforms.OnlineFormsBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target before any lookup is made. createUnbinder is protected so that
    // a subclass can return an unbinder that also clears its own fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. If an id is absent, or its view is of the wrong type, Finder
    // raises an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.viewPage_alert, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPage_alert, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_alert, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout_alert, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.topView, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.topView, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'");
    target.shadowLayout = finder.castView(view, R.id.shadowLayout, "field 'shadowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.onlineforms.OnlineFormsBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      target.parentView = null;
      target.progressBar = null;
      target.shadowLayout = null;
    }
  }
}
