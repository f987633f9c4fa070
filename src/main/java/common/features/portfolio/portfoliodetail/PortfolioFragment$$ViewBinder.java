/*
 * Wires the views of the portfolio screen layout into a PortfolioFragment and lets them be
 * released later. bind finds each required view in the source, casts it to the field's type and
 * stores it on the target. It then connects the disclaimer text to the fragment's onClick through
 * a debouncing listener and returns an InnerUnbinder that holds the target and the disclaimer
 * view. unbind on that object nulls the same fields and detaches the listener.
 */
package common.features.portfolio.portfoliodetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.ui.HorizontalScrollCustomViewPager;

public class PortfolioFragment$$ViewBinder<T extends PortfolioFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPagerPortfolioBalance, "field 'mViewPagerPortfolioBalance'");
    target.mViewPagerPortfolioBalance = finder.castView(view, R.id.viewPagerPortfolioBalance, "field 'mViewPagerPortfolioBalance'");
    view = finder.findRequiredView(source, R.id.tabLayoutPortfolio, "field 'mTabLayoutPortfolio'");
    target.mTabLayoutPortfolio = finder.castView(view, R.id.tabLayoutPortfolio, "field 'mTabLayoutPortfolio'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rlBottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tvPortfolioDetailLastUpdated, "field 'mTvPortfolioDetailLastUpdated'");
    target.mTvPortfolioDetailLastUpdated = finder.castView(view, R.id.tvPortfolioDetailLastUpdated, "field 'mTvPortfolioDetailLastUpdated'");
    view = finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'");
    target.shadowLayout = finder.castView(view, R.id.shadowLayout, "field 'shadowLayout'");
    view = finder.findRequiredView(source, R.id.tvPortfolioDetailDisclaimer, "field 'tvPortfolioDetailDisclaimer' and method 'onClick'");
    target.tvPortfolioDetailDisclaimer = finder.castView(view, R.id.tvPortfolioDetailDisclaimer, "field 'tvPortfolioDetailDisclaimer'");
    // Kept on the unbinder so unbind can remove this click listener even after the target's own
    // field has been nulled.
    unbinder.disclaimerView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap opens the disclaimer screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioFragment> implements Unbinder {
    private T target;

    View disclaimerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any second call throws, so each binding
      // is cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPagerPortfolioBalance = null;
      target.mTabLayoutPortfolio = null;
      target.rlBottom = null;
      target.mTvPortfolioDetailLastUpdated = null;
      target.shadowLayout = null;

      // disclaimerView is set only near the end of bind, so this step relies on bind having
      // completed.
      disclaimerView.setOnClickListener(null);
      target.tvPortfolioDetailDisclaimer = null;
    }
  }
}
