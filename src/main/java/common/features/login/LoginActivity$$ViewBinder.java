/*
 * Connects a LoginActivity to the views of its inflated layout and later disconnects it. bind
 * resolves each view id through the finder, casts it to the type of the matching field and assigns
 * it on the target. For clickable views it also records the view on an InnerUnbinder and attaches
 * a debouncing listener that calls the matching activity method. The returned unbinder is the only
 * handle for teardown: unbind nulls every bound field, removes each listener it recorded, and
 * throws if called a second time. bind must finish before the activity reads any of these fields.
 */
package common.features.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.circleindicator.CircleIndicator;

import ui.MSFRippleLayout;

/**
 * T is bounded by LoginActivity, so a subclass activity can be bound under its own type while the
 * field assignments below stay valid. The binder has no fields of its own, so one instance can
 * bind any number of targets.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each click-bound view can be stored on it the moment it is
    // found; if a later lookup throws, this unbinder is simply never returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // bind stops at the first absent view, and the fields assigned before it remain set on the
    // target.
    view = (View) finder.findRequiredView(source, R.id.touch_icon, "field 'touchIcon'");
    // castView checks the found view against the field's declared type; a layout that uses another
    // widget class for this id makes bind throw here rather than at a later field access.
    target.touchIcon = (ImageView) finder.castView(view, R.id.touch_icon, "field 'touchIcon'");
    view = (View) finder.findRequiredView(source, R.id.et_userName, "field 'etUsername'");
    target.etUsername = (EditText) finder.castView(view, R.id.et_userName, "field 'etUsername'");
    view = (View) finder.findRequiredView(source, R.id.et_Password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_Password, "field 'etPassword'");
    // The description names both the field and the click method because this single view backs
    // both bindings, so an error message identifies either use.
    view = (View) finder.findRequiredView(source, R.id.loginButton, "field 'bLogin' and method 'loginButtonListener'");
    target.bLogin = (Button) finder.castView(view, R.id.loginButton, "field 'bLogin'");
    // Kept here because unbind nulls target.bLogin; removing the listener through this reference
    // still reaches the same view object afterwards.
    unbinder.loginButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-arms, so a fast
    // double tap does not run loginButtonListener twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click ignores its view argument and calls the target captured from bind, so it
        // always acts on the activity that was bound.
        target.loginButtonListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = (View) finder.findRequiredView(source, R.id.demoRemembercheckBox, "field 'demoRemembercheckBox'");
    target.demoRemembercheckBox = (CheckBox) finder.castView(view, R.id.demoRemembercheckBox, "field 'demoRemembercheckBox'");
    view = (View) finder.findRequiredView(source, R.id.versionNum, "field 'tvVersionNumber'");
    target.tvVersionNumber = (TextView) finder.castView(view, R.id.versionNum, "field 'tvVersionNumber'");
    view = (View) finder.findRequiredView(source, R.id.loginLabelHotline, "field 'labelHotLine'");
    target.labelHotLine = (TextView) finder.castView(view, R.id.loginLabelHotline, "field 'labelHotLine'");
    view = (View) finder.findRequiredView(source, R.id.forget_passwordIcon, "field 'forget_passwordIcon'");
    target.forget_passwordIcon = (TextView) finder.castView(view, R.id.forget_passwordIcon, "field 'forget_passwordIcon'");
    view = (View) finder.findRequiredView(source, R.id.terms, "field 'labelTerms'");
    target.labelTerms = (TextView) finder.castView(view, R.id.terms, "field 'labelTerms'");
    view = (View) finder.findRequiredView(source, R.id.login_viewPager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.login_viewPager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (CircleIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.container_announcement, "field 'announcementContainer'");
    target.announcementContainer = (RelativeLayout) finder.castView(view, R.id.container_announcement, "field 'announcementContainer'");
    // The touch id layout follows the same pattern as the login button: one lookup feeds the
    // field, the unbinder slot and the click listener, in that order.
    view = (View) finder.findRequiredView(source, R.id.touchid_layout, "field 'touchId_layout_click' and method 'touchIdLayoutClick'");
    target.touchId_layout_click = (LinearLayout) finder.castView(view, R.id.touchid_layout, "field 'touchId_layout_click'");
    unbinder.touchIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touchIdLayoutClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'forgetPasswordListener'");
    target.forgetPassword = (TextView) finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.topViewLL, "field 'topViewLL'");
    target.topViewLL = (ConstraintLayout) finder.castView(view, R.id.topViewLL, "field 'topViewLL'");
    view = (View) finder.findRequiredView(source, R.id.liveLogin, "field 'liveLoginViewLL'");
    target.liveLoginViewLL = (LinearLayout) finder.castView(view, R.id.liveLogin, "field 'liveLoginViewLL'");
    view = (View) finder.findRequiredView(source, R.id.demoLogin, "field 'demoLoginViewLL'");
    target.demoLoginViewLL = (LinearLayout) finder.castView(view, R.id.demoLogin, "field 'demoLoginViewLL'");
    view = (View) finder.findRequiredView(source, R.id.et_demouserName, "field 'etdemoUsername'");
    target.etdemoUsername = (EditText) finder.castView(view, R.id.et_demouserName, "field 'etdemoUsername'");
    view = (View) finder.findRequiredView(source, R.id.demologinButton, "field 'bdemoLogin' and method 'loginDemoButtonListener'");
    target.bdemoLogin = (Button) finder.castView(view, R.id.demologinButton, "field 'bdemoLogin'");
    unbinder.demoLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginDemoButtonListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_demoPassword, "field 'etdemoPassword'");
    target.etdemoPassword = (EditText) finder.castView(view, R.id.et_demoPassword, "field 'etdemoPassword'");
    // The pre-login tab label is a TextView but still receives a click listener; any view type
    // can, since setOnClickListener belongs to View.
    view = (View) finder.findRequiredView(source, R.id.preloginTab, "field 'labelPreloginTab' and method 'labelPreloginTabListener'");
    target.labelPreloginTab = (TextView) finder.castView(view, R.id.preloginTab, "field 'labelPreloginTab'");
    unbinder.preloginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.labelPreloginTabListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_live_login, "field 'liveLoginTab' and method 'liveLoginListener'");
    target.liveLoginTab = (Button) finder.castView(view, R.id.tv_live_login, "field 'liveLoginTab'");
    unbinder.liveLoginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveLoginListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_demo_login, "field 'demoLoginTab' and method 'demoLoginListener'");
    target.demoLoginTab = (Button) finder.castView(view, R.id.tv_demo_login, "field 'demoLoginTab'");
    unbinder.demoLoginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.demoLoginListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.demo_forget_password, "field 'demoForgetPassword' and method 'demoForgetPasswordListener'");
    target.demoForgetPassword = (TextView) finder.castView(view, R.id.demo_forget_password, "field 'demoForgetPassword'");
    unbinder.demoForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.demoForgetPasswordListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.demo_forget_passwordIcon, "field 'demoForgetPasswordIcon'");
    target.demoForgetPasswordIcon = (TextView) finder.castView(view, R.id.demo_forget_passwordIcon, "field 'demoForgetPasswordIcon'");
    view = (View) finder.findRequiredView(source, R.id.tvOpenLiveAcct, "field 'tvOpenLiveAcct'");
    target.tvOpenLiveAcct = (TextView) finder.castView(view, R.id.tvOpenLiveAcct, "field 'tvOpenLiveAcct'");
    view = (View) finder.findRequiredView(source, R.id.tvOpenDemoAcct, "field 'tvOpenDemoAcct'");
    target.tvOpenDemoAcct = (TextView) finder.castView(view, R.id.tvOpenDemoAcct, "field 'tvOpenDemoAcct'");
    // The field is typed as the custom ripple layout, so castView rejects the view if the layout
    // declares this id on a plain container.
    view = (View) finder.findRequiredView(source, R.id.layout_ripple, "field 'layoutRipple' and method 'rippleClick'");
    target.layoutRipple = (MSFRippleLayout) finder.castView(view, R.id.layout_ripple, "field 'layoutRipple'");
    unbinder.rippleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rippleClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scroll, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.llPoemsToken, "field 'poemsToken' and method 'moveToTokenGenerator'");
    target.poemsToken = (LinearLayout) finder.castView(view, R.id.llPoemsToken, "field 'poemsToken'");
    unbinder.poemsTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToTokenGenerator();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llOpenLiveAcct, "field 'openLiveAcct' and method 'openLiveAcctListener'");
    target.openLiveAcct = (LinearLayout) finder.castView(view, R.id.llOpenLiveAcct, "field 'openLiveAcct'");
    unbinder.openLiveAcctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLiveAcctListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llOpenDemoAcct, "field 'openDemoAcct' and method 'openDemoAcctListener'");
    target.openDemoAcct = (LinearLayout) finder.castView(view, R.id.llOpenDemoAcct, "field 'openDemoAcct'");
    unbinder.openDemoAcctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDemoAcctListener();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llCallHotline, "field 'callHotline' and method 'callHotLineListener'");
    target.callHotline = (LinearLayout) finder.castView(view, R.id.llCallHotline, "field 'callHotline'");
    unbinder.callHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHotLineListener();
      }
    });
    // The only binding that is not a view. The string is resolved once from the resources of the
    // finder's context for source, so it reflects the configuration in force when bind runs.
    target.mTermsAndConditionsString = finder.getContext(source).getResources().getString(com.brivibex.core.R.string.POEMS_LG_LBL_TERM_AND_CONDITIONS);
    // Every lookup above has succeeded by this point, so all thirteen view slots on the unbinder
    // are filled; unbind relies on this when it removes listeners without null checks.
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return an InnerUnbinder subclass that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the thirteen views that were given click listeners. unbind needs
   * these view references because the matching fields on the target are set to null in the same
   * pass.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    /**
     * Each of these is assigned by bind right before its listener is attached.
     */
    View loginButtonView;
    View touchIdView;
    View forgetPasswordView;
    View demoLoginButtonView;
    View preloginTabView;
    View liveLoginTabView;
    View demoLoginTabView;
    View demoForgetPasswordView;
    View rippleView;
    View poemsTokenView;
    View openLiveAcctView;
    View openDemoAcctView;
    View callHotlineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses customise the protected
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // Read into a local so the null check and the clearing work on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so any later call fails the guard above with
      // IllegalStateException.
      this.target = null;
    }

    /**
     * Each listener is removed through its stored view next to the nulling of that view's field.
     * Once this runs, the activity no longer receives clicks from these views and holds none of
     * the bound view references.
     */
    protected void unbind(T target) {
      target.touchIcon = null;
      target.etUsername = null;
      target.etPassword = null;
      // Uses the stored view rather than target.bLogin; both refer to the same object here.
      loginButtonView.setOnClickListener(null);
      target.bLogin = null;
      target.checkBox = null;
      target.demoRemembercheckBox = null;
      target.tvVersionNumber = null;
      target.labelHotLine = null;
      target.forget_passwordIcon = null;
      target.labelTerms = null;
      target.viewpager = null;
      target.indicator = null;
      target.announcementContainer = null;
      touchIdView.setOnClickListener(null);
      target.touchId_layout_click = null;
      forgetPasswordView.setOnClickListener(null);
      target.forgetPassword = null;
      target.topViewLL = null;
      target.liveLoginViewLL = null;
      target.demoLoginViewLL = null;
      target.etdemoUsername = null;
      demoLoginButtonView.setOnClickListener(null);
      target.bdemoLogin = null;
      target.etdemoPassword = null;
      preloginTabView.setOnClickListener(null);
      target.labelPreloginTab = null;
      liveLoginTabView.setOnClickListener(null);
      target.liveLoginTab = null;
      demoLoginTabView.setOnClickListener(null);
      target.demoLoginTab = null;
      demoForgetPasswordView.setOnClickListener(null);
      target.demoForgetPassword = null;
      target.demoForgetPasswordIcon = null;
      target.tvOpenLiveAcct = null;
      target.tvOpenDemoAcct = null;
      rippleView.setOnClickListener(null);
      target.layoutRipple = null;
      target.scrollView = null;
      poemsTokenView.setOnClickListener(null);
      target.poemsToken = null;
      openLiveAcctView.setOnClickListener(null);
      target.openLiveAcct = null;
      openDemoAcctView.setOnClickListener(null);
      target.openDemoAcct = null;
      callHotlineView.setOnClickListener(null);
      target.callHotline = null;
    }
  }
}
