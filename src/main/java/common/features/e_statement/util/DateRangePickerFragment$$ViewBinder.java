/*
 * Assigns the date range picker's calendar and selected-date label from its layout, failing if
 * either id is missing. No listeners are attached, so the unbinder keeps only the target.
 * Unbinding clears both fields once and throws if it is called again.
 */
package common.features.e_statement.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import datetimepicker.CalendarPickerView;

public class DateRangePickerFragment$$ViewBinder<T extends DateRangePickerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.cal = finder.castView(finder.findRequiredView(source, R.id.calendar_view, "field 'cal'"), R.id.calendar_view, "field 'cal'");
    target.textViewSelectedDate = finder.castView(finder.findRequiredView(source, R.id.txt_selected_date, "field 'textViewSelectedDate'"), R.id.txt_selected_date, "field 'textViewSelectedDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DateRangePickerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both view fields, so the fragment keeps no view references after unbinding.
     */
    protected void unbind(T target) {
      target.cal = null;
      target.textViewSelectedDate = null;
    }
  }
}
