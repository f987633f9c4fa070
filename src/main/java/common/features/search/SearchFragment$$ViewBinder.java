/*
 * Binds three SearchFragment views to the target's fields by resource id and returns an unbinder
 * that sets those fields back to null. Each view is a required lookup through the Finder and is
 * cast to the field's type. The unbinder is created before the lookups and keeps the target until
 * its first unbind.
 */
package common.features.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.search_Header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_header, "field 'search_Header'"), R.id.tv_search_header, "field 'search_Header'");
    target.rspApprovedFund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rspApprovedFund, "field 'rspApprovedFund'"), R.id.tv_rspApprovedFund, "field 'rspApprovedFund'");
    target.listViewSearch = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_searchResult, "field 'listViewSearch'"), R.id.lv_searchResult, "field 'listViewSearch'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder whose unbind(T) also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.search_Header = null;
      target.rspApprovedFund = null;
      target.listViewSearch = null;
    }
  }
}
