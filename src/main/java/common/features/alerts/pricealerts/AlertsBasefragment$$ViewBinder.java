/*
 * Copies three required views (the alerts view pager, the tab layout and the progress bar) from
 * the inflated layout into an AlertsBasefragment's fields, finding each by resource id through the
 * Finder. It returns an unbinder that later sets those same three fields back to null.
 */
package common.features.alerts.pricealerts;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

public class AlertsBasefragment$$ViewBinder<T extends AlertsBasefragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the target; it is created first and returned only after
    // all three fields have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the layout, so the layout must contain all
    // three ids.
    target.alertsViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPage_alert, "field 'alertsViewPager'"), R.id.viewPage_alert, "field 'alertsViewPager'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout_alert, "field 'tabLayout'"), R.id.tabLayout_alert, "field 'tabLayout'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlertsBasefragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding nulls the target, so a second call on the same Unbinder throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overrides must clear every field that bind assigned.
     */
    protected void unbind(T target) {
      target.alertsViewPager = null;
      target.tabLayout = null;
      target.progressBar = null;
    }
  }
}
