/*
 * Binds the transaction-history fragment's views to its fields and attaches debounced click
 * handlers to the sort arrow, the close button and the back icon. bind looks up each id with
 * findRequiredView, casts the view to the field's type with castView, and stores the three
 * clickable views on an InnerUnbinder that it returns. That unbinder is the only handle for
 * releasing the bindings. Its unbind removes the click listeners and nulls every field, and can
 * run only once, because a second call finds its target already null and throws.
 */
package common.features.transactionhistory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type parameter lets a subclass of Transactionhistory reuse this binder, since bind only
 * touches fields and methods that Transactionhistory declares.
 */
public class Transactionhistory$$ViewBinder<T extends Transactionhistory> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as its listener is
    // attached. createUnbinder is the hook a subclass overrides to supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);

    target.dateTxt = finder.castView(finder.findRequiredView(source, R.id.date_txt, "field 'dateTxt'"), R.id.date_txt, "field 'dateTxt'");
    View view2;
    // The arrow view is looked up once and used three times: cast into arrowFontIcon, given the
    // click listener, and kept on the unbinder so that exact view can have its listener removed
    // later.
    view2 = finder.findRequiredView(source, R.id.arrow_font_icon, "field 'arrowFontIcon' and method 'onClick'");
    target.arrowFontIcon = finder.castView(view2, R.id.arrow_font_icon, "field 'arrowFontIcon'");
    unbinder.arrowFontIconView = view2;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being dispatched. A fast double tap therefore reaches target.onClick once, which matters
    // because onClick flips the sort direction on every call.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });

    target.debitTxt = finder.castView(finder.findRequiredView(source, R.id.debit_txt, "field 'debitTxt'"), R.id.debit_txt, "field 'debitTxt'");
    target.balanceTxt = finder.castView(finder.findRequiredView(source, R.id.balance_txt, "field 'balanceTxt'"), R.id.balance_txt, "field 'balanceTxt'");
    target.headerLayout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'"), R.id.header_layout, "field 'headerLayout'");
    target.spinnerCurrency = finder.castView(finder.findRequiredView(source, R.id.spinner_currency, "field 'spinnerCurrency'"), R.id.spinner_currency, "field 'spinnerCurrency'");
    target.spinnerMonth = finder.castView(finder.findRequiredView(source, R.id.spinner_month, "field 'spinnerMonth'"), R.id.spinner_month, "field 'spinnerMonth'");
    target.topSpinnerLayout = finder.castView(finder.findRequiredView(source, R.id.top_spinner_layout, "field 'topSpinnerLayout'"), R.id.top_spinner_layout, "field 'topSpinnerLayout'");
    target.LastUpdatedTxt = finder.castView(finder.findRequiredView(source, R.id.LastUpdated_txt, "field 'LastUpdatedTxt'"), R.id.LastUpdated_txt, "field 'LastUpdatedTxt'");
    target.DisclaimerTxt = finder.castView(finder.findRequiredView(source, R.id.Disclaimer_txt, "field 'DisclaimerTxt'"), R.id.Disclaimer_txt, "field 'DisclaimerTxt'");
    target.layoutDisclimber = finder.castView(finder.findRequiredView(source, R.id.layout_disclimber, "field 'layoutDisclimber'"), R.id.layout_disclimber, "field 'layoutDisclimber'");
    target.transExpListview = finder.castView(finder.findRequiredView(source, R.id.trans_exp_listview, "field 'transExpListview'"), R.id.trans_exp_listview, "field 'transExpListview'");
    target.shadowLayout = finder.castView(finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    // view_divider and bottom_view are declared as plain View on the target, so they are assigned
    // straight from findRequiredView with no castView step.
    target.view_divider = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.transProgressBar = finder.castView(finder.findRequiredView(source, R.id.trans_progressBar, "field 'transProgressBar'"), R.id.trans_progressBar, "field 'transProgressBar'");
    target.errorIcon = finder.castView(finder.findRequiredView(source, R.id.error_icon, "field 'errorIcon'"), R.id.error_icon, "field 'errorIcon'");
    target.msgByDate = finder.castView(finder.findRequiredView(source, R.id.msg_by_date, "field 'msgByDate'"), R.id.msg_by_date, "field 'msgByDate'");
    target.errorMsgbyTrans = finder.castView(finder.findRequiredView(source, R.id.error_msgby_trans, "field 'errorMsgbyTrans'"), R.id.error_msgby_trans, "field 'errorMsgbyTrans'");
    target.layoutErrorMsg = finder.castView(finder.findRequiredView(source, R.id.layout_error_msg, "field 'layoutErrorMsg'"), R.id.layout_error_msg, "field 'layoutErrorMsg'");
    target.lvTransactionHistory = finder.castView(finder.findRequiredView(source, R.id.lvTransactionHistory, "field 'lvTransactionHistory'"), R.id.lvTransactionHistory, "field 'lvTransactionHistory'");
    target.bottom_view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.lnTransactionHistoryUT = finder.castView(finder.findRequiredView(source, R.id.ln_tran_history_ut, "field 'lnTransactionHistoryUT'"), R.id.ln_tran_history_ut, "field 'lnTransactionHistoryUT'");
    target.rlEQandCFD = finder.castView(finder.findRequiredView(source, R.id.rlEQandCFD, "field 'rlEQandCFD'"), R.id.rlEQandCFD, "field 'rlEQandCFD'");
    target.rlUTStatus = finder.castView(finder.findRequiredView(source, R.id.rl_UT_Status, "field 'rlUTStatus'"), R.id.rl_UT_Status, "field 'rlUTStatus'");
    target.tvUpdateDateStatus = finder.castView(finder.findRequiredView(source, R.id.LastUpdated_txt_status, "field 'tvUpdateDateStatus'"), R.id.LastUpdated_txt_status, "field 'tvUpdateDateStatus'");
    target.lnStatus = finder.castView(finder.findRequiredView(source, R.id.lnStatus, "field 'lnStatus'"), R.id.lnStatus, "field 'lnStatus'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'"), R.id.tvEmpty, "field 'tvEmpty'");
    target.svStatus = finder.castView(finder.findRequiredView(source, R.id.svStatus, "field 'svStatus'"), R.id.svStatus, "field 'svStatus'");
    // btnClose and ivBackIcon have no field on the target and are bound only for their click
    // handlers. The view is kept on the unbinder alone, so unbind can still reach it to detach the
    // listener.
    view2 = finder.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    unbinder.btnCloseView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClose();
      }
    });
    view2 = finder.findRequiredView(source, R.id.ivBackIcon, "method 'onBackIcon'");
    unbinder.ivBackIconView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackIcon();
      }
    });

    // The caller must keep this unbinder to release the views; without it the listeners and field
    // references stay in place.
    return unbinder;
  }

  /** Creates the unbinder for this type. Override to create a subclass. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // A new unbinder is created for each bind call, so every binding gets its own one-shot release
    // handle.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Transactionhistory> implements Unbinder {
    /**
     * Non-null until unbind runs; its null state is what marks the bindings as already cleared.
     */
    private T target;

    /**
     * These hold the three views that got click listeners in bind. The listeners must be removed
     * from those exact views, and the target has no field for two of them.
     */
    View arrowFontIconView;

    View btnCloseView;

    View ivBackIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so a subclass cannot skip the once-only check; a subclass overrides unbind(T)
     * to clear any extra bindings instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call reaches this throw, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled only after unbind(target) returns, so if clearing throws partway through,
      // the unbinder still holds the target.
      this.target = null;
    }

    /**
     * Clears every field that bind assigned and removes the three click listeners. The anonymous
     * listeners capture target, so removing them stops the views from keeping the fragment
     * reachable.
     */
    protected void unbind(T target) {
      target.dateTxt = null;
      arrowFontIconView.setOnClickListener(null);
      target.arrowFontIcon = null;
      target.debitTxt = null;
      target.balanceTxt = null;
      target.headerLayout = null;
      target.spinnerCurrency = null;
      target.spinnerMonth = null;
      target.topSpinnerLayout = null;
      target.LastUpdatedTxt = null;
      target.DisclaimerTxt = null;
      target.layoutDisclimber = null;
      target.transExpListview = null;
      target.shadowLayout = null;
      target.view_divider = null;
      target.transProgressBar = null;
      target.errorIcon = null;
      target.msgByDate = null;
      target.errorMsgbyTrans = null;
      target.layoutErrorMsg = null;
      target.lvTransactionHistory = null;
      target.bottom_view = null;
      target.lnTransactionHistoryUT = null;
      target.rlEQandCFD = null;
      target.rlUTStatus = null;
      target.tvUpdateDateStatus = null;
      target.lnStatus = null;
      target.tvEmpty = null;
      target.svStatus = null;

      btnCloseView.setOnClickListener(null);
      ivBackIconView.setOnClickListener(null);
    }
  }
}
