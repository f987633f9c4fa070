/*
 * Binds and clears the four views that UnitTrustFragment declares with @BindView. bind looks up
 * each required view in the source by its resource id, casts it and stores it in the target field.
 * It then returns an unbinder that holds the target. Unbinding nulls the same four fields and
 * drops the target, so a second unbind call throws.
 */
package common.features.news.unittrust;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import ui.MSFViewPager;

public class UnitTrustFragment$$ViewBinder<T extends UnitTrustFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through a protected factory, so a subclass can supply its own
    // InnerUnbinder.
    UnitTrustFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.equities_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.equities_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_equities, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout_equities, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    target.error_msg_txt_layout = finder.castView(view, R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    view = finder.findRequiredView(source, R.id.List_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.List_progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UnitTrustFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, and that is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      target.error_msg_txt_layout = null;
      target.progressBar = null;
    }
  }
}
