/*
 * Binds the objective text, its collapsible rootLayout and the arrow text of InvestmentViewHolder.
 * It routes taps on ll_investmentClick to openCloseClickListener(). The unbinder keeps the tapped
 * view so that unbind can remove the listener after nulling the three fields, and unbind can run
 * once only.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTGeneralInfoFragment$InvestmentViewHolder$$ViewBinder<T extends UTGeneralInfoFragment.InvestmentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the id is missing from the inflated objective section or the view type
    // does not match.
    target.tvInvestment = finder.castView(finder.findRequiredView(source, R.id.tv_utGeneralInfo_InvestmentValue, "field 'tvInvestment'"), R.id.tv_utGeneralInfo_InvestmentValue, "field 'tvInvestment'");
    target.rootLayout = finder.castView(finder.findRequiredView(source, R.id.investmentHidden, "field 'rootLayout'"), R.id.investmentHidden, "field 'rootLayout'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.tv_inObj_arrow, "field 'tvArrow'"), R.id.tv_inObj_arrow, "field 'tvArrow'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_investmentClick, "method 'openCloseClickListener'");
    // This view is stored on the unbinder because the holder has no field for it.
    unbinder.investmentClickView = view;
    // The debounced listener ignores further taps until it is re-enabled, so one toggle runs per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCloseClickListener();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTGeneralInfoFragment.InvestmentViewHolder> implements Unbinder {
    private T target;

    View investmentClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvInvestment = null;
      target.rootLayout = null;
      target.tvArrow = null;

      // Clearing the listener drops the view's reference to the holder captured in bind.
      investmentClickView.setOnClickListener(null);
    }
  }
}
