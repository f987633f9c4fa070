/*
 * Binds the two views a FundingBaseFragment needs, a ViewPager and a TabLayout, into its
 * package-private fields by resource id. It returns an InnerUnbinder that later nulls those same
 * fields, so bind must run before the fields are used, and unbind may run only once.
 */
package common.features.onlineforms.funding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

public class FundingBaseFragment$$ViewBinder<T extends FundingBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so a layout without either view
    // stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.viewPage_enets, "field 'eNetsViewPager'");
    target.eNetsViewPager = finder.castView(view, R.id.viewPage_enets, "field 'eNetsViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_enets, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout_enets, "field 'tabLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FundingBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled below, any second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.eNetsViewPager = null;
      target.tabLayout = null;
    }
  }
}
