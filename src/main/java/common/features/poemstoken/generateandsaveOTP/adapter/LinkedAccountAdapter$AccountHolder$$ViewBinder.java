/*
 * Connects an AccountHolder's OTP text, account-name text and progress bar to views in its row
 * layout by id, and returns an unbinder that sets those fields back to null.
 */
package common.features.poemstoken.generateandsaveOTP.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class LinkedAccountAdapter$AccountHolder$$ViewBinder<T extends LinkedAccountAdapter.AccountHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before lookups and holds the target until unbind is called.
    LinkedAccountAdapter$AccountHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, so every holder needs all
    // three views.
    view = finder.findRequiredView(source, R.id.textview_account_name, "field 'textViewSystemName'");
    target.textViewSystemName = (TextView) finder.castView(view, R.id.textview_account_name, "field 'textViewSystemName'");
    view = finder.findRequiredView(source, R.id.textview_otp, "field 'textViewOTP'");
    target.textViewOTP = (TextView) finder.castView(view, R.id.textview_otp, "field 'textViewOTP'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LinkedAccountAdapter.AccountHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewSystemName = null;
      target.textViewOTP = null;
      target.progressBar = null;
    }
  }
}
