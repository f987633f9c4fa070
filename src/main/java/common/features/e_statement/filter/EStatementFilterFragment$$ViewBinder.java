/*
 * Binds the e-statement filter fragment's list, date text, info text, two month spinners and the
 * daily and monthly layouts to its fields. It also attaches click handlers to the start-date text
 * and the submit button. Views that only fill a field are not kept in the unbinder, because there
 * is no listener on them to remove. The submit view is bound only for its click handler and has no
 * field, so unbinding only detaches its listener. The unbinder may be used once; it clears its
 * target, so a second unbind throws.
 */
package common.features.e_statement.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class EStatementFilterFragment$$ViewBinder<T extends EStatementFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The list is bound only to a field: no listener is attached, so the unbinder does not store
    // the view.
    target.listViewProduct = (ListView) finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listViewProduct'"), R.id.listView, "field 'listViewProduct'");
    // The start-date text is both a field and a click target, so its view is kept for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'textViewStartDate' and method 'onClickDate'");
    target.textViewStartDate = (TextView) finder.castView(view, R.id.txt_start_date, "field 'textViewStartDate'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });

    target.textViewInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_info, "field 'textViewInfo'"), R.id.txt_info, "field 'textViewInfo'");
    target.spinnerStartDate = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner_start_date, "field 'spinnerStartDate'"), R.id.spinner_start_date, "field 'spinnerStartDate'");
    target.spinnerEndDate = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner_end_date, "field 'spinnerEndDate'"), R.id.spinner_end_date, "field 'spinnerEndDate'");
    target.linearLayoutMonthlyFilter = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_monthly_filter, "field 'linearLayoutMonthlyFilter'"), R.id.ll_monthly_filter, "field 'linearLayoutMonthlyFilter'");
    target.linearLayoutDailyFilter = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_daily_filter, "field 'linearLayoutDailyFilter'"), R.id.ll_daily_filter, "field 'linearLayoutDailyFilter'");
    // The submit button is bound only to a method, so no fragment field is assigned here.
    view = finder.findRequiredView(source, R.id.tv_of_submit, "method 'onSubmitClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EStatementFilterFragment> implements Unbinder {
    private T target;

    View submitView;

    View startDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled for every bound view, but listeners are detached only from the two views
     * that were given listeners in bind.
     */
    protected void unbind(T target) {
      target.listViewProduct = null;

      startDateView.setOnClickListener(null);
      target.textViewStartDate = null;
      target.textViewInfo = null;
      target.spinnerStartDate = null;
      target.spinnerEndDate = null;
      target.linearLayoutMonthlyFilter = null;
      target.linearLayoutDailyFilter = null;

      submitView.setOnClickListener(null);
    }
  }
}
