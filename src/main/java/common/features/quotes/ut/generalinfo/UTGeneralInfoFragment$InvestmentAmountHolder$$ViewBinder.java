/*
 * Binds the four fields of InvestmentAmountHolder: the list of amount rows, the collapsible
 * layout, its arrow text and the header table. It also routes taps on ll_InvestmentAmountclick to
 * investmentAmountClick(). The unbinder keeps the tapped view so unbind can detach the listener
 * along with nulling the fields. A second unbind throws.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTGeneralInfoFragment$InvestmentAmountHolder$$ViewBinder<T extends UTGeneralInfoFragment.InvestmentAmountHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // source is the inflated amount section. A missing id or wrong view type throws, naming the
    // field in the message.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.lv_utInvestmentAmount, "field 'listView'"), R.id.lv_utInvestmentAmount, "field 'listView'");
    target.hiddenLayout = finder.castView(finder.findRequiredView(source, R.id.rl_hiddenLayout, "field 'hiddenLayout'"), R.id.rl_hiddenLayout, "field 'hiddenLayout'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.tv_Invest_amt_arrow, "field 'tvArrow'"), R.id.tv_Invest_amt_arrow, "field 'tvArrow'");
    target.investmentTableHeader = finder.castView(finder.findRequiredView(source, R.id.investment_HorizontalfinList, "field 'investmentTableHeader'"), R.id.investment_HorizontalfinList, "field 'investmentTableHeader'");
    View view;
    // The click view has no holder field, so it is kept on the unbinder for later cleanup.
    view = finder.findRequiredView(source, R.id.ll_InvestmentAmountclick, "method 'investmentAmountClick'");
    unbinder.investmentAmountClickView = view;
    // Debounced so that a quick double tap does not start two overlapping expand animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.investmentAmountClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTGeneralInfoFragment.InvestmentAmountHolder> implements Unbinder {
    private T target;

    View investmentAmountClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks the bindings as already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.hiddenLayout = null;
      target.tvArrow = null;
      target.investmentTableHeader = null;

      // bind sets investmentAmountClickView before returning, so it is non-null here. Removing the
      // listener frees the holder it captured.
      investmentAmountClickView.setOnClickListener(null);
    }
  }
}
