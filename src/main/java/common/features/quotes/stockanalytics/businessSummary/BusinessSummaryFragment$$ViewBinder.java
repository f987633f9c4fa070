/*
 * Binds six views of BusinessSummaryFragment to its fields by resource id and returns an unbinder
 * that clears them again. bind looks up each view as required and casts it to the field's type.
 * The returned InnerUnbinder keeps the target until its first unbind call and then drops the
 * reference.
 */
package common.features.quotes.stockanalytics.businessSummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class BusinessSummaryFragment$$ViewBinder<T extends BusinessSummaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after every field is set, because a missing
    // required view makes findRequiredView throw partway through.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each pair finds the view and then casts it to the field type; the quoted text names the
    // field in any error message.
    view = finder.findRequiredView(source, R.id.Content_Txt, "field 'content_text'");
    target.content_text = finder.castView(view, R.id.Content_Txt, "field 'content_text'");
    view = finder.findRequiredView(source, R.id.error_txt_msg, "field 'error_txt_msg'");
    target.error_txt_msg = finder.castView(view, R.id.error_txt_msg, "field 'error_txt_msg'");
    view = finder.findRequiredView(source, R.id.bsi_date_text, "field 'date_text'");
    target.date_text = finder.castView(view, R.id.bsi_date_text, "field 'date_text'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.News_imageView, "field 'news_imageview'");
    target.news_imageview = finder.castView(view, R.id.News_imageView, "field 'news_imageview'");
    view = finder.findRequiredView(source, R.id.lnBusinessHeader, "field 'lnBusinessHeader'");
    target.lnBusinessHeader = finder.castView(view, R.id.lnBusinessHeader, "field 'lnBusinessHeader'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BusinessSummaryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null, so bindings can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the fragment keeps no view references; it is protected so a
     * subclass can clear more.
     */
    protected void unbind(T target) {
      target.content_text = null;
      target.error_txt_msg = null;
      target.date_text = null;
      target.progressBar = null;
      target.news_imageview = null;
      target.lnBusinessHeader = null;
    }
  }
}
