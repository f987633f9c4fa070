/*
 * Connects a StockOnlineFormsFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching fragment field and assigns it. For six of
 * these views it also installs a click listener that forwards to a fragment method. The returned
 * InnerUnbinder keeps those six views so that unbind can later detach the listeners and null every
 * field bound here. bind must run before any bound field is read, and unbind may run only once per
 * bind.
 */
package common.features.onlineforms.stockonlineforms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;
import ui.MSFButton;

// Generated code from Butter Knife. Do not modify!
public class StockOnlineFormsFragment$$ViewBinder<T extends common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment> implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it, and source is whatever
   * the Finder searches. findRequiredView fails when an id is absent from source, and castView
   * fails when the found view is not of the field's type. So a layout missing any of these ids
   * stops binding partway, with the earlier fields already set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings appear only in error messages. This one names both the field and the
    // click handler wired to the same view.
    view = (View) finder.findRequiredView(source, R.id.button_convertamount, "field 'convertamount' and method 'convertAmout'");
    target.convertamount = (Button) finder.castView(view, R.id.button_convertamount, "field 'convertamount'");
    // Recorded so that unbind can remove this listener. The other clickable views below follow the
    // same steps: assign the field, record the view, then set the listener.
    unbinder.convertAmountView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls convertAmout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.convertAmout();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_convertdebit, "field 'convertdebit' and method 'convertOffsetAmount'");
    target.convertdebit = (Button) finder.castView(view, R.id.button_convertdebit, "field 'convertdebit'");
    unbinder.convertOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.convertOffsetAmount();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_of_submit, "field 'submit' and method 'submitCurrencyConversion'");
    target.submit = (MSFButton) finder.castView(view, R.id.tv_of_submit, "field 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitCurrencyConversion();
      }
    });
    // Views without a click handler are bound in one statement and are not recorded on the
    // unbinder, because unbind only has to null their fields.
    target.remarks = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_remarks, "field 'remarks'"), R.id.ed_remarks, "field 'remarks'");
    target.passwordEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_password, "field 'passwordEditText'"), R.id.ed_password, "field 'passwordEditText'");
    target.convertFromAmount = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_amountValue, "field 'convertFromAmount'"), R.id.tv_of_amountValue, "field 'convertFromAmount'");
    target.amountconvertToValue = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_amountconvertToValue, "field 'amountconvertToValue'"), R.id.tv_of_amountconvertToValue, "field 'amountconvertToValue'");
    target.processDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_date, "field 'processDate'"), R.id.tv_of_date, "field 'processDate'");
    target.dateIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_dateIcon, "field 'dateIcon'"), R.id.tv_of_dateIcon, "field 'dateIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_of_terms, "field 'termsAndCondition' and method 'openTermsAndConditions'");
    target.termsAndCondition = (TextView) finder.castView(view, R.id.tv_of_terms, "field 'termsAndCondition'");
    unbinder.termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openTermsAndConditions();
      }
    });
    target.spinnerConvertfrom = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_convertfrom, "field 'spinnerConvertfrom'"), R.id.spinner_convertfrom, "field 'spinnerConvertfrom'");
    target.spinnerAmountconvertTo = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_amountconvertTo, "field 'spinnerAmountconvertTo'"), R.id.spinner_amountconvertTo, "field 'spinnerAmountconvertTo'");
    target.multiCurrencyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_multiCurrency, "field 'multiCurrencyContainer'"), R.id.container_multiCurrency, "field 'multiCurrencyContainer'");
    target.CurrencyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_currency, "field 'CurrencyContainer'"), R.id.container_currency, "field 'CurrencyContainer'");
    target.optInPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_multipassword, "field 'optInPassword'"), R.id.ed_multipassword, "field 'optInPassword'");
    target.optInSwitch = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_cc_multicurrency, "field 'optInSwitch'"), R.id.switch_cc_multicurrency, "field 'optInSwitch'");
    // The date container is the click target for showCalendar. The date text itself is bound
    // separately as processDate.
    view = (View) finder.findRequiredView(source, R.id.container_date, "field 'processdateContainer' and method 'showCalendar'");
    target.processdateContainer = (RelativeLayout) finder.castView(view, R.id.container_date, "field 'processdateContainer'");
    unbinder.processDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCalendar();
      }
    });
    target.processDateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_value, "field 'processDateTitle'"), R.id.tv_of_value, "field 'processDateTitle'");
    target.noteInfoIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_noteInfo, "field 'noteInfoIcon'"), R.id.tv_of_noteInfo, "field 'noteInfoIcon'");
    view = (View) finder.findRequiredView(source, R.id.note, "field 'noteContainer' and method 'openNote'");
    target.noteContainer = (RelativeLayout) finder.castView(view, R.id.note, "field 'noteContainer'");
    unbinder.noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openNote();
      }
    });
    target.amountToConvertedTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_amountconvertTo, "field 'amountToConvertedTo'"), R.id.tv_of_amountconvertTo, "field 'amountToConvertedTo'");
    target.amountToConvertedFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_amountconvertfrom, "field 'amountToConvertedFrom'"), R.id.tv_of_amountconvertfrom, "field 'amountToConvertedFrom'");
    target.optInPasswordText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_multipassword, "field 'optInPasswordText'"), R.id.tv_of_multipassword, "field 'optInPasswordText'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.online_progressBar, "field 'progressBar'"), R.id.online_progressBar, "field 'progressBar'");
    target.passwordTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_password, "field 'passwordTitle'"), R.id.tv_of_password, "field 'passwordTitle'");
    target.tvOfAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_action, "field 'tvOfAction'"), R.id.tv_of_action, "field 'tvOfAction'");
    target.tvOfRemarks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_of_remarks, "field 'tvOfRemarks'"), R.id.tv_of_remarks, "field 'tvOfRemarks'");
    // The caller keeps this unbinder and calls unbind when the views are torn down.
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that received click listeners. Its target field also serves
   * as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View convertAmountView;

    View convertOffsetView;

    View submitView;

    View termsView;

    View processDateView;

    View noteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the single-use check cannot be bypassed; subclasses extend the protected
     * unbind(T) instead. A second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * First removes the click listeners from the recorded views, so those views stop holding the
     * fragment through the captured target. It then nulls every field that bind assigned, in the
     * same order bind set them.
     */
    protected void unbind(T target) {
      convertAmountView.setOnClickListener(null);
      target.convertamount = null;
      convertOffsetView.setOnClickListener(null);
      target.convertdebit = null;
      submitView.setOnClickListener(null);
      target.submit = null;
      target.remarks = null;
      target.passwordEditText = null;
      target.convertFromAmount = null;
      target.amountconvertToValue = null;
      target.processDate = null;
      target.dateIcon = null;
      termsView.setOnClickListener(null);
      target.termsAndCondition = null;
      target.spinnerConvertfrom = null;
      target.spinnerAmountconvertTo = null;
      target.multiCurrencyContainer = null;
      target.CurrencyContainer = null;
      target.optInPassword = null;
      target.optInSwitch = null;
      processDateView.setOnClickListener(null);
      target.processdateContainer = null;
      target.processDateTitle = null;
      target.noteInfoIcon = null;
      noteView.setOnClickListener(null);
      target.noteContainer = null;
      target.amountToConvertedTo = null;
      target.amountToConvertedFrom = null;
      target.optInPasswordText = null;
      target.progressBar = null;
      target.passwordTitle = null;
      target.tvOfAction = null;
      target.tvOfRemarks = null;
    }
  }
}
