/*
 * Binds the daily statement fragment's list view and error text view from the layout by id. It
 * returns an unbinder that clears both fields again.
 */
package common.features.e_statement.daily_statement;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class DailyEStatementFragment$$ViewBinder<T extends DailyEStatementFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the inflated view, and the quoted field
    // name is used in that failure message.
    view = finder.findRequiredView(source, R.id.listView_estatement_daily, "field 'listViewEstatementDialy'");
    target.listViewEstatementDialy = finder.castView(view, R.id.listView_estatement_daily, "field 'listViewEstatementDialy'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'textViewErrorMessage'");
    target.textViewErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'textViewErrorMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DailyEStatementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the two fields that bind set.
     */
    protected void unbind(T target) {
      target.listViewEstatementDialy = null;
      target.textViewErrorMessage = null;
    }
  }
}
