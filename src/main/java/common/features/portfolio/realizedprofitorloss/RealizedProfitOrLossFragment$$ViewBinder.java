/*
 * Connects the fragment's five layout views to its fields, then clears them again later. bind
 * looks up each view by resource id in the source and casts it to the field's type. It stores each
 * view directly in the target, then returns an unbinder holding that target. The unbinder's unbind
 * nulls the same five fields and may be called only once.
 */
package common.features.portfolio.realizedprofitorloss;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class RealizedProfitOrLossFragment$$ViewBinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only appears in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.lvRealizePLList, "field 'tableFixHeaders'");
    target.tableFixHeaders = (TableFixHeaders) finder.castView(view, R.id.lvRealizePLList, "field 'tableFixHeaders'");
    view = finder.findRequiredView(source, R.id.container_emptyview, "field 'emptyContainer'");
    target.emptyContainer = (RelativeLayout) finder.castView(view, R.id.container_emptyview, "field 'emptyContainer'");
    view = finder.findRequiredView(source, R.id.spinner_month, "field 'spinnerMonth'");
    target.spinnerMonth = (AppCompatSpinner) finder.castView(view, R.id.spinner_month, "field 'spinnerMonth'");
    view = finder.findRequiredView(source, R.id.trans_progressBar, "field 'transProgressBar'");
    target.transProgressBar = (ProgressBar) finder.castView(view, R.id.trans_progressBar, "field 'transProgressBar'");
    view = finder.findRequiredView(source, R.id.viewStubForError, "field 'idViewForError'");
    target.idViewForError = (ViewStub) finder.castView(view, R.id.viewStubForError, "field 'idViewForError'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target reference is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the fragment keeps no references to the bound
     * views.
     */
    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.emptyContainer = null;
      target.spinnerMonth = null;
      target.transProgressBar = null;
      target.idViewForError = null;
    }
  }
}
