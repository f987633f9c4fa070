/*
 * Binds the reactivation fragment's description text and submit button, and wires the submit and
 * cancel buttons to its handlers through debouncing click listeners. bind looks up each required
 * view, stores it on the fragment, and keeps the clickable views in an unbinder so that unbind can
 * later detach their listeners and clear the fragment's fields.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.reactivate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class SavingActivateFragment$$ViewBinder<T extends SavingActivateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDesRsp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesRsp, "field 'tvDesRsp'"), R.id.tvDesRsp, "field 'tvDesRsp'");
    View view;
    // The submit view is looked up once and used both as the btnSBPSubmit field and as the target
    // of the onBtnSubmit click handler.
    view = (View) finder.findRequiredView(source, R.id.btnSBPSubmit, "field 'btnSBPSubmit' and method 'onBtnSubmit'");
    target.btnSBPSubmit = (MSFButton) finder.castView(view, R.id.btnSBPSubmit, "field 'btnSBPSubmit'");
    unbinder.btnSBPSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
    // The cancel button has no field on the fragment; only the unbinder keeps its view, so that
    // its listener can be removed.
    view = (View) finder.findRequiredView(source, R.id.btnSBPCancel, "method 'onBtnCancel'");
    unbinder.btnSBPCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SavingActivateFragment> implements Unbinder {
    private T target;

    View btnSBPSubmitView;

    View btnSBPCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDesRsp = null;
      btnSBPSubmitView.setOnClickListener(null);
      target.btnSBPSubmit = null;
      btnSBPCancelView.setOnClickListener(null);
    }
  }
}
