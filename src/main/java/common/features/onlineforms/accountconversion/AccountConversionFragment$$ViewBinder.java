/*
 * Connects the account conversion fragment's view fields to views in its layout, and routes
 * submit-button clicks and cash-plus switch changes to the fragment's handlers. bind looks up each
 * required view by id through the Finder, casts it to the field's type and assigns it to the
 * target. It then returns an InnerUnbinder that keeps the two views that received listeners.
 * Calling unbind on that object nulls every bound field and detaches both listeners, so the fields
 * are only usable between bind and unbind.
 */
package common.features.onlineforms.accountconversion;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

@SuppressWarnings("ALL")
public class AccountConversionFragment$$ViewBinder<T extends AccountConversionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout lacking any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.textview_convert_account, "field 'textViewConvertAccount'");
    target.textViewConvertAccount = (TextView) finder.castView(view, R.id.textview_convert_account, "field 'textViewConvertAccount'");
    view = finder.findRequiredView(source, R.id.textview_your_account, "field 'textViewYourAccount'");
    target.textViewYourAccount = (TextView) finder.castView(view, R.id.textview_your_account, "field 'textViewYourAccount'");
    view = finder.findRequiredView(source, R.id.list_option_conversion, "field 'listOptionConversion'");
    target.listOptionConversion = (ListView) finder.castView(view, R.id.list_option_conversion, "field 'listOptionConversion'");
    view = finder.findRequiredView(source, R.id.textview_account_valid, "field 'textViewAccountValid'");
    target.textViewAccountValid = (TextView) finder.castView(view, R.id.textview_account_valid, "field 'textViewAccountValid'");
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnLayout = (FrameLayout) finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'layoutMain'");
    target.layoutMain = (RelativeLayout) finder.castView(view, R.id.rl_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'onClickBtnSubmit'");
    target.btnSubmit = (MSFButton) finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
    // The view is kept on the unbinder so its listener can be removed later through this
    // reference, independent of the target's field.
    unbinder.btnSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap triggers
    // onClickBtnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_facility, "field 'textViewFacility'");
    target.textViewFacility = (TextView) finder.castView(view, R.id.textview_facility, "field 'textViewFacility'");
    view = finder.findRequiredView(source, R.id.switch_convert_cashplus, "field 'switchConversionCashPlus' and method 'onCheckChange'");
    target.switchConversionCashPlus = (Switch) finder.castView(view, R.id.switch_convert_cashplus, "field 'switchConversionCashPlus'");
    // Kept for the same reason as the submit view, so the check listener can be detached in
    // unbind.
    unbinder.switchConvertView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both the button and its new state are forwarded; the fragment's handler branches on the
        // state.
        target.onCheckChange(p0, p1);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AccountConversionFragment> implements Unbinder {
    private T target;

    View btnSubmitView;

    View switchConvertView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching a
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewConvertAccount = null;
      target.textViewYourAccount = null;
      target.listOptionConversion = null;
      target.textViewAccountValid = null;
      target.btnLayout = null;
      target.progressBar = null;
      target.layoutMain = null;
      // Listeners are removed through the stored views rather than the target's fields, which are
      // being nulled in the same pass.
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.textViewFacility = null;
      ((CompoundButton) switchConvertView).setOnCheckedChangeListener(null);
      target.switchConversionCashPlus = null;
    }
  }
}
