/*
 * Attaches a debouncing click listener to btn_google_signin that calls signInGoogle on
 * GoogleSigninTabletFragment. The returned InnerUnbinder keeps the button so that unbind can
 * remove that listener. This binder sets no view fields.
 */
package common.features.google_accounts.google_signin_tablet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class GoogleSigninTabletFragment$$ViewBinder<T extends GoogleSigninTabletFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks btn_google_signin.
    view = finder.findRequiredView(source, R.id.btn_google_signin, "method 'signInGoogle'");
    unbinder.btnGoogleSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signInGoogle();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoogleSigninTabletFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbind can reach the button after binding.
     */
    View btnGoogleSignin;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btnGoogleSignin.setOnClickListener(null);
    }
  }
}
