/*
 * Binds InvestmentInstructionFragment's view fields to views found by ID in the given source. It
 * also gives the amend and reactivate buttons debounced click listeners that call the fragment's
 * onAmendClick and onReactivateClick. bind returns an InnerUnbinder that keeps both button views,
 * so unbind can detach their listeners and null every bound field. findRequiredView fails when a
 * layout lacks one of these IDs, so the layout and this class must stay in step. The text views
 * and password field that the fragment takes from its list footer are not bound here.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class InvestmentInstructionFragment$$ViewBinder<T extends InvestmentInstructionFragment> implements ViewBinder<T> {
  /**
   * Binding order does not matter between fields. Each button view is kept in a local so one
   * lookup serves the field, the unbinder and the listener.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.investmentContainer = finder.castView(finder.findRequiredView(source, R.id.container_investment, "field 'investmentContainer'"), R.id.container_investment, "field 'investmentContainer'");
    target.lvInvest = finder.castView(finder.findRequiredView(source, R.id.lv_invest, "field 'lvInvest'"), R.id.lv_invest, "field 'lvInvest'");
    target.tvTitleInvest = finder.castView(finder.findRequiredView(source, R.id.tvTitleInvest, "field 'tvTitleInvest'"), R.id.tvTitleInvest, "field 'tvTitleInvest'");
    View view;
    view = finder.findRequiredView(source, R.id.btnAmend, "field 'btnAmend' and method 'onAmendClick'");
    target.btnAmend = finder.castView(view, R.id.btnAmend, "field 'btnAmend'");
    // The unbinder keeps the raw view because unbind nulls target.btnAmend and still has to clear
    // this listener.
    unbinder.btnAmendView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks starts only one
    // amend flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAmendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnReactivate, "field 'btnReactivate' and method 'onReactivateClick'");
    target.btnReactivate = finder.castView(view, R.id.btnReactivate, "field 'btnReactivate'");
    unbinder.btnReactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReactivateClick();
      }
    });
    target.rlHeaderContainer = finder.castView(finder.findRequiredView(source, R.id.rlHeaderContainer, "field 'rlHeaderContainer'"), R.id.rlHeaderContainer, "field 'rlHeaderContainer'");
    target.lnBtnContainer = finder.castView(finder.findRequiredView(source, R.id.lnBtnContainer, "field 'lnBtnContainer'"), R.id.lnBtnContainer, "field 'lnBtnContainer'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subtype
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvestmentInstructionFragment> implements Unbinder {
    private T target;

    View btnAmendView;

    View btnReactivateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind may run only once. A second call finds target already null and throws, rather than
     * clearing the fields twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the button fields are nulled, so the views stop referring back
     * to the fragment.
     */
    protected void unbind(T target) {
      target.investmentContainer = null;
      target.lvInvest = null;
      target.tvTitleInvest = null;
      btnAmendView.setOnClickListener(null);
      target.btnAmend = null;
      btnReactivateView.setOnClickListener(null);
      target.btnReactivate = null;
      target.rlHeaderContainer = null;
      target.lnBtnContainer = null;
    }
  }
}
