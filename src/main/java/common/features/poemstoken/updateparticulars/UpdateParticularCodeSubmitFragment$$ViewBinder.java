/*
 * Binds the code-submit fragment's views by resource id into its fields and connects the cancel
 * and submit buttons to cancelListener and submitListener. bind looks up each required view
 * through the Finder, casts it to the field's type and stores it on the target. The two button
 * views are also kept on the unbinder so that their click listeners can be removed later. unbind
 * clears both listeners, sets every bound field to null, and throws on a second call.
 */
package common.features.poemstoken.updateparticulars;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UpdateParticularCodeSubmitFragment$$ViewBinder<T extends UpdateParticularCodeSubmitFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvCodeSentMsg, "field 'tvCodeSentMsg'");
    target.tvCodeSentMsg = finder.castView(view, R.id.tvCodeSentMsg, "field 'tvCodeSentMsg'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // A required view means a missing id fails here, during bind, rather than later when the field
    // is used.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelListener'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    unbinder.view1 = view;
    // The ButterKnife debouncing listener drops rapid repeat taps, so one tap cannot fire
    // cancelListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelListener();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitListener'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitListener();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_CodeNotReceived, "field 'tvCodeNotReceived'");
    target.tvCodeNotReceived = finder.castView(view, R.id.tv_CodeNotReceived, "field 'tvCodeNotReceived'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateParticularCodeSubmitFragment> implements Unbinder {
    /**
     * view1 holds the cancel button and view2 the submit button, so unbind can remove their
     * listeners even after the target's fields are set to null.
     */
    View view1;

    View view2;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so any later call throws
      // IllegalStateException instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCodeSentMsg = null;
      target.etCode = null;
      view1.setOnClickListener(null);
      target.btnCancel = null;
      view2.setOnClickListener(null);
      target.btnSubmit = null;
      target.tvCodeNotReceived = null;
    }
  }
}
