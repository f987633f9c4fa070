/*
 * Connects PDFViewFragment's four view fields to their layout views and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each required view by id through the
 * Finder, casts it to the field type and assigns it, then returns an InnerUnbinder holding the
 * fragment. Calling unbind on that object nulls the same four fields once and rejects any later
 * call.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.brivibex.phillip.R;

public class PDFViewFragment$$ViewBinder<T extends common.features.trade.uttrade.PDFViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field name if the id is missing from the layout;
    // castView uses it if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.pdfDate, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.pdfDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.pdfTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.pdfTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = (PDFView) finder.castView(view, R.id.pdfView, "field 'pdfView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.trade.uttrade.PDFViewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call is what makes a second unbind throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDate = null;
      target.tvTitle = null;
      target.progressBar = null;
      target.pdfView = null;
    }
  }
}
