/*
 * Binds MonthlyEStatementFragment's two view fields to views in its layout and clears them again
 * on unbind. bind looks each id up through the Finder, which fails if a required view is absent,
 * then casts the view and assigns it. The returned unbinder holds the fragment until unbind nulls
 * both fields.
 */
package common.features.e_statement.monthly_statement;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class MonthlyEStatementFragment$$ViewBinder<T extends MonthlyEStatementFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listViewEstatementMonthly = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_estatement_monthly, "field 'listViewEstatementMonthly'"), R.id.listView_estatement_monthly, "field 'listViewEstatementMonthly'");
    target.textViewErrorMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_message, "field 'textViewErrorMessage'"), R.id.tv_error_message, "field 'textViewErrorMessage'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MonthlyEStatementFragment> implements Unbinder {
    private T target;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target was cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.listViewEstatementMonthly = null;
      target.textViewErrorMessage = null;
    }
  }
}
