/*
 * Binds the token setup fragment's two buttons and two text views by resource id, and routes
 * button clicks to the fragment's handlers. The returned unbinder keeps the clicked views so that
 * unbind can detach their listeners and clear the fragment's fields.
 */
package common.features.poemstoken.setup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TokenSetupFragment$$ViewBinder<T extends TokenSetupFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, so each of the four views
    // must be present.
    view = finder.findRequiredView(source, R.id.buttonSetupNow, "field 'btnSetupNow' and method 'onclickSetupNow'");
      target.btnSetupNow = finder.castView(view, R.id.buttonSetupNow, "field 'btnSetupNow'");
    unbinder.setupNowView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View clickedView) {
        target.onclickSetupNow();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonSetupLater, "field 'btnSetupLater' and method 'onclickSetupLater'");
    target.btnSetupLater = finder.castView(view, R.id.buttonSetupLater, "field 'btnSetupLater'");
    unbinder.setupLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View clickedView) {
        target.onclickSetupLater();
      }
    });
    view = finder.findRequiredView(source, R.id.totp_msg1, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.totp_msg1, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.totp_msg_find_more , "field 'tvFindMore'");
    target.tvFindMore = finder.castView(view, R.id.totp_msg_find_more , "field 'tvFindMore'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the two click views until unbind, which is the only place they are
   * used.
   */
  protected static class InnerUnbinder<T extends TokenSetupFragment> implements Unbinder {
    private T target;
    View setupNowView;
    View setupLaterView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed before the fields are cleared so the views no longer call back
     * into the fragment.
     */
    protected void unbind(final T target) {
      setupNowView.setOnClickListener(null);
      target.btnSetupNow = null;
      setupLaterView.setOnClickListener(null);
      target.btnSetupLater = null;
      target.tvMessage = null;
      target.tvFindMore = null;
    }
  }
}
