/*
 * Binds the fragment's view fields to views in its layout by id and wires the two radio buttons
 * and two tooltip views to the fragment's handlers. bind() looks up each required view, assigns it
 * to the fragment field, and attaches listeners that forward to onRadioButtonCheckChanged or
 * onClickListener. It returns an InnerUnbinder that keeps the four views carrying listeners.
 * Calling unbind() detaches those listeners and nulls every bound field; a second call throws.
 */
package common.features.poemstoken.activation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TokenActivationFragment$$ViewBinder<T extends TokenActivationFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description naming the field, and the handler method where
   * one is attached, for reporting a missing view. The fragment's fields are filled in layout-id
   * order, and InnerUnbinder.unbind clears them in the same order.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_optionMsg = finder.castView(finder.findRequiredView(source, R.id.totp_activateoption_msg, "field 'tv_optionMsg'"), R.id.totp_activateoption_msg, "field 'tv_optionMsg'");
    // The raw view is kept on the unbinder as well as cast into the fragment field, so unbind can
    // still reach it to remove the listener.
    unbinder.radioEmailView = finder.findRequiredView(source, R.id.radioButtonEmail, "field 'radioEmail' and method 'onRadioButtonCheckChanged'");
    target.radioEmail = finder.castView(unbinder.radioEmailView, R.id.radioButtonEmail, "field 'radioEmail'");
    ((CompoundButton) unbinder.radioEmailView).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Both radio buttons share one fragment handler, which tells them apart by the button's
        // id.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onRadioButtonCheckChanged(p0, p1);
        }
      });
    unbinder.radioPhoneView = finder.findRequiredView(source, R.id.radioButtonPhoneNumber, "field 'radioPhone' and method 'onRadioButtonCheckChanged'");
    target.radioPhone = finder.castView(unbinder.radioPhoneView, R.id.radioButtonPhoneNumber, "field 'radioPhone'");
    ((CompoundButton) unbinder.radioPhoneView).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onRadioButtonCheckChanged(p0, p1);
        }
      });
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    target.emailOption = finder.castView(finder.findRequiredView(source, R.id.ll_email, "field 'emailOption'"), R.id.ll_email, "field 'emailOption'");
    unbinder.emailTooltipView = finder.findRequiredView(source, R.id.totp_option_email_tooltip, "field 'emailTooltip' and method 'onClickListener'");
    target.emailTooltip = finder.castView(unbinder.emailTooltipView, R.id.totp_option_email_tooltip, "field 'emailTooltip'");
    // DebouncingOnClickListener is used for both tooltips, and each forwards to the same
    // onClickListener, which switches on the view id.
    unbinder.emailTooltipView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickListener(p0);
        }
      });
    target.mobileOption = finder.castView(finder.findRequiredView(source, R.id.ll_mobile, "field 'mobileOption'"), R.id.ll_mobile, "field 'mobileOption'");
    unbinder.mobileTooltipView = finder.findRequiredView(source, R.id.totp_option_mobile_tooltip, "field 'mobileTooltip' and method 'onClickListener'");
    target.mobileTooltip = finder.castView(unbinder.mobileTooltipView, R.id.totp_option_mobile_tooltip, "field 'mobileTooltip'");
    unbinder.mobileTooltipView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickListener(p0);
        }
      });
    target.tv_updateParticular = finder.castView(finder.findRequiredView(source, R.id.totp_activateoption_msg2, "field 'tv_updateParticular'"), R.id.totp_activateoption_msg2, "field 'tv_updateParticular'");
    return unbinder;
  }

  /**
   * Extension point for subclasses that need a different unbinder; the default only records the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, plus the four views that carry listeners.
   */
  protected static class InnerUnbinder<T extends TokenActivationFragment> implements Unbinder {
    private T target;

    View radioEmailView;

    View radioPhoneView;

    View emailTooltipView;

    View mobileTooltipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this guard makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed from the kept view before the matching fragment field is nulled, so
     * the view stops calling back into the fragment.
     */
    protected void unbind(T target) {
      target.tv_optionMsg = null;
      ((CompoundButton) radioEmailView).setOnCheckedChangeListener(null);
      target.radioEmail = null;
      ((CompoundButton) radioPhoneView).setOnCheckedChangeListener(null);
      target.radioPhone = null;
      target.radioGroup = null;
      target.emailOption = null;
      emailTooltipView.setOnClickListener(null);
      target.emailTooltip = null;
      target.mobileOption = null;
      mobileTooltipView.setOnClickListener(null);
      target.mobileTooltip = null;
      target.tv_updateParticular = null;
    }
  }
}
