/*
 * Copies the pager and tab strip of a NewsFragment into its fields by looking up each required
 * view in the source and casting it, then returns an unbinder that later sets those fields back to
 * null. The unbinder holds the fragment until its first unbind call, and a second call throws.
 */
package common.features.news.mynewstab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import ui.MSFViewPager;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = (MSFViewPager) finder.castView((View) finder.findRequiredView(source, R.id.news_viewPager, "field 'viewPager'"), R.id.news_viewPager, "field 'viewPager'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout_default, "field 'tabLayout'"), R.id.tabLayout_default, "field 'tabLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder whose unbind(T) clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call is what makes any repeat call throw here
      // rather than clear the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
    }
  }
}
