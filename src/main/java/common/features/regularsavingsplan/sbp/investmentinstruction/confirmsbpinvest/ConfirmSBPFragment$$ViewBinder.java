/*
 * ButterKnife binder for ConfirmSBPFragment. It looks up the list, the password field and the
 * password container and assigns them to the fragment's fields. It also attaches a debouncing
 * click listener to the confirm button that calls onBtnConfirm. The returned unbinder clears those
 * fields and removes the listener, and it can be used only once.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ConfirmSBPFragment$$ViewBinder<T extends ConfirmSBPFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, so binding fails if the layout lacks any of these IDs.
    view = finder.findRequiredView(source, R.id.lv_invest, "field 'lvInvest'");
    target.lvInvest = (ListView) finder.castView(view, R.id.lv_invest, "field 'lvInvest'");
    view = finder.findRequiredView(source, R.id.edtEnterPasswordBottom, "field 'edtEnterPasswordBottom'");
    target.edtEnterPasswordBottom = (EditText) finder.castView(view, R.id.edtEnterPasswordBottom, "field 'edtEnterPasswordBottom'");
    view = finder.findRequiredView(source, R.id.lnBottomPassword, "field 'lnBottomPassword'");
    target.lnBottomPassword = (LinearLayout) finder.castView(view, R.id.lnBottomPassword, "field 'lnBottomPassword'");
    view = finder.findRequiredView(source, R.id.btnConfirmCounter, "method 'onBtnConfirm'");
    // The fragment has no field for the button, so the unbinder keeps it here in order to detach
    // the listener later.
    unbinder.btnConfirmCounter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnConfirm();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmSBPFragment> implements Unbinder {
    private T target;

    View btnConfirmCounter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target was set to null on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fragment's references so the views can be released, and removes the click
     * listener so the fragment is no longer reachable from the button.
     */
    protected void unbind(T target) {
      target.lvInvest = null;
      target.edtEnterPasswordBottom = null;
      target.lnBottomPassword = null;

      btnConfirmCounter.setOnClickListener(null);
    }
  }
}
