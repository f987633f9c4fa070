/*
 * Binds the acknowledgement fragment's views by resource id, wires their click handlers, and
 * returns an unbinder that reverses both. bind looks up each view with findRequiredView, casts it
 * to the field's type and assigns it straight to the fragment's field, so those fields must not be
 * private. The four views that get click listeners are also kept on the unbinder. Later the
 * unbinder clears their listeners and nulls every bound field. unbind may run only once per bind.
 */
package common.features.twofaAcknowledgement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TwoFaAcknowledementFragment$$ViewBinder<T extends TwoFaAcknowledementFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_twofaras_tittle, "field 'tv_twofaras_tittle' and method 'setTwoFARAS'");
    target.tv_twofaras_tittle = finder.castView(view, R.id.tv_twofaras_tittle, "field 'tv_twofaras_tittle'");
    unbinder.rasTittleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // quick double tap calls setTwoFARAS only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTwoFARAS();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_twofasignup_tittle, "field 'tv_twofasignup_tittle' and method 'setTwoFASignUP'");
    target.tv_twofasignup_tittle = finder.castView(view, R.id.tv_twofasignup_tittle, "field 'tv_twofasignup_tittle'");
    unbinder.signupTittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTwoFASignUP();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_twofaras_desc, "field 'tv_twofaras_desc'");
    target.tv_twofaras_desc = finder.castView(view, R.id.tv_twofaras_desc, "field 'tv_twofaras_desc'");
    view = finder.findRequiredView(source, R.id.rl_rastwofa_view, "field 'rl_rastwofa_view'");
    target.rl_rastwofa_view = finder.castView(view, R.id.rl_rastwofa_view, "field 'rl_rastwofa_view'");
    view = finder.findRequiredView(source, R.id.bt_twofa_rasproceed, "field 'bt_twofa_rasproceed' and method 'sendRASAcknowledgement'");
    target.bt_twofa_rasproceed = finder.castView(view, R.id.bt_twofa_rasproceed, "field 'bt_twofa_rasproceed'");
    unbinder.proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRASAcknowledgement();
      }
    });
    // The checkbox has the id cb_content but fills the field cb_acknowledge; its click handler
    // keeps the proceed button's enabled state in step with the box.
    view = finder.findRequiredView(source, R.id.cb_content, "field 'cb_acknowledge' and method 'acknowledge'");
    target.cb_acknowledge = finder.castView(view, R.id.cb_content, "field 'cb_acknowledge'");
    unbinder.acknowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acknowledge();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_twofasignup_desc, "field 'tv_twofasignup_desc'");
    target.tv_twofasignup_desc = finder.castView(view, R.id.tv_twofasignup_desc, "field 'tv_twofasignup_desc'");
    view = finder.findRequiredView(source, R.id.tv_content_desc, "field 'tv_content_desc'");
    target.tv_content_desc = finder.castView(view, R.id.tv_content_desc, "field 'tv_content_desc'");
    view = finder.findRequiredView(source, R.id.tv_twofasignup_content, "field 'tv_twofasignup_content'");
    target.tv_twofasignup_content = finder.castView(view, R.id.tv_twofasignup_content, "field 'tv_twofasignup_content'");
    view = finder.findRequiredView(source, R.id.rl_signuptwofa_view, "field 'rl_signuptwofa_view'");
    target.rl_signuptwofa_view = finder.castView(view, R.id.rl_signuptwofa_view, "field 'rl_signuptwofa_view'");
    // These two fields are typed View, so the found view is assigned without a cast.
    target.vw_twofa_signupview = finder.findRequiredView(source, R.id.vw_twofa_signupview, "field 'vw_twofa_signupview'");
    target.vw_twofa_rasview = finder.findRequiredView(source, R.id.vw_twofa_rasview, "field 'vw_twofa_rasview'");
    return unbinder;
  }

  /**
   * This factory can be overridden so that a subclass binder returns its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TwoFaAcknowledementFragment> implements Unbinder {
    private T target;

    /**
     * These four views are kept only so that unbind can remove the click listeners set on them;
     * views without a listener are not stored.
     */
    View rasTittleView;

    View signupTittleView;

    View proceedView;

    View acknowledgeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // running on null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, so the views stop holding the fragment
     * through the listeners, which capture it.
     */
    protected void unbind(T target) {
      rasTittleView.setOnClickListener(null);
      target.tv_twofaras_tittle = null;

      signupTittleView.setOnClickListener(null);
      target.tv_twofasignup_tittle = null;
      target.tv_twofaras_desc = null;
      target.rl_rastwofa_view = null;

      proceedView.setOnClickListener(null);
      target.bt_twofa_rasproceed = null;

      acknowledgeView.setOnClickListener(null);
      target.cb_acknowledge = null;
      target.tv_twofasignup_desc = null;
      target.tv_content_desc = null;
      target.tv_twofasignup_content = null;
      target.rl_signuptwofa_view = null;
      target.vw_twofa_signupview = null;
      target.vw_twofa_rasview = null;
    }
  }
}
