/*
 * Connects a SubmitSBPFragment's view fields to its layout and wires the submit button, then
 * undoes that on unbind. bind looks up each required view by id, casts it and stores it on the
 * target. The submit button's view is also kept in InnerUnbinder so its click listener can be
 * removed later. InnerUnbinder.unbind may be called only once, because it clears the target
 * reference and a second call throws.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class SubmitSBPFragment$$ViewBinder<T extends SubmitSBPFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvInvest = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_invest, "field 'lvInvest'"), R.id.lv_invest, "field 'lvInvest'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnSubmitCounter, "field 'btnSubmitCounter' and method 'onBtnSubmit'");
    target.btnSubmitCounter = (MSFButton) finder.castView(view, R.id.btnSubmitCounter, "field 'btnSubmitCounter'");
    unbinder.submitCounterView = view;
    // Clicks pass through DebouncingOnClickListener, which filters out rapid repeat clicks, before
    // onBtnSubmit is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
    target.btnConfirmCounter = (MSFButton) finder.castView((View) finder.findRequiredView(source, R.id.btnConfirmCounter, "field 'btnConfirmCounter'"), R.id.btnConfirmCounter, "field 'btnConfirmCounter'");
    target.lnBottomPassword = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnBottomPassword, "field 'lnBottomPassword'"), R.id.lnBottomPassword, "field 'lnBottomPassword'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubmitSBPFragment> implements Unbinder {
    private T target;

    View submitCounterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvInvest = null;

      // The stored view's listener is cleared so the view stops referencing the target once the
      // fields are nulled.
      submitCounterView.setOnClickListener(null);
      target.btnSubmitCounter = null;
      target.btnConfirmCounter = null;
      target.lnBottomPassword = null;
    }
  }
}
