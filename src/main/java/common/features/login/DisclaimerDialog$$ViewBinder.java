/*
 * Connects the disclaimer layout's agree and cancel buttons to the dialog's onAgree and onCancel
 * methods. bind looks up each required view in the source and stores it in an InnerUnbinder. It
 * then sets a debouncing click listener on that view that forwards the tap to the target. The
 * returned unbinder clears both listeners. It can be used once: a second unbind finds target null
 * and throws IllegalStateException.
 */
package common.features.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class DisclaimerDialog$$ViewBinder<T extends DisclaimerDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.popUpBtnAgree, "method 'onAgree'");
    unbinder.popUpBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAgree();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.popUpBtnCancel, "method 'onCancel'");
    unbinder.popUpBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DisclaimerDialog> implements Unbinder {
    private T target;

    View popUpBtnAgree;

    View popUpBtnCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Uses the views kept in this unbinder, not fields of the dialog, to remove both click
     * listeners.
     */
    protected void unbind(T target) {
      popUpBtnAgree.setOnClickListener(null);
      popUpBtnCancel.setOnClickListener(null);
    }
  }
}
