/*
 * Binds the CFD account detail fragment's views into its fields and wires three listeners. The two
 * spinners call onItemSelectedDate and onItemSelected, and the calendar label calls
 * ShowCalendarDialog. Each lookup goes through findRequiredView, which fails at bind time if the
 * layout lacks that id. The returned unbinder keeps the three views that carry listeners, so
 * unbind can detach the listeners before it nulls the fields.
 */
package common.features.portfolio.cfdaccountdetail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioCFDAccountDetailFragment$$ViewBinder<T extends PortfolioCFDAccountDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spinner_date, "field 'spnDate' and method 'onItemSelectedDate'");
    target.spnDate = finder.castView(view, R.id.spinner_date, "field 'spnDate'");
    // Stored so unbind can later clear this listener without reading the fragment field, which
    // unbind sets to null.
    unbinder.dateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelectedDate(p0, p1, p2, p3);
      }

      // Left empty, so a spinner losing its selection triggers no reload.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_currency, "field 'spnCurrency' and method 'onItemSelected'");
    target.spnCurrency = finder.castView(view, R.id.spinner_currency, "field 'spnCurrency'");
    unbinder.currencySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_account_details, "field 'listView'"), R.id.list_account_details, "field 'listView'");
    target.relativeLayoutNoData = finder.castView(finder.findRequiredView(source, R.id.rlPortfolioAccountDetailsNoDATA, "field 'relativeLayoutNoData'"), R.id.rlPortfolioAccountDetailsNoDATA, "field 'relativeLayoutNoData'");
    view = finder.findRequiredView(source, R.id.tv_Calendar_selector, "field 'textViewCalendarSelector' and method 'ShowCalendarDialog'");
    target.textViewCalendarSelector = finder.castView(view, R.id.tv_Calendar_selector, "field 'textViewCalendarSelector'");
    unbinder.calendarSelectorView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two date
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowCalendarDialog();
      }
    });
    target.calendarIcon = finder.castView(finder.findRequiredView(source, R.id.calendarIcon, "field 'calendarIcon'"), R.id.calendarIcon, "field 'calendarIcon'");
    target.txtNoData = finder.castView(finder.findRequiredView(source, R.id.txt_no_data, "field 'txtNoData'"), R.id.txt_no_data, "field 'txtNoData'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, plus the listener-bearing views, which the target's fields
   * alone would not give back once they are nulled.
   */
  protected static class InnerUnbinder<T extends PortfolioCFDAccountDetailFragment> implements Unbinder {
    private T target;

    View dateSpinnerView;

    View currencySpinnerView;

    View calendarSelectorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views, so the spinners and calendar label no longer hold
     * callbacks into a fragment whose view is gone.
     */
    protected void unbind(T target) {
      ((AdapterView<?>) dateSpinnerView).setOnItemSelectedListener(null);
      target.spnDate = null;
      ((AdapterView<?>) currencySpinnerView).setOnItemSelectedListener(null);
      target.spnCurrency = null;
      target.listView = null;
      target.relativeLayoutNoData = null;
      calendarSelectorView.setOnClickListener(null);
      target.textViewCalendarSelector = null;
      target.calendarIcon = null;
      target.txtNoData = null;
    }
  }
}
