/*
 * Finds the fragment's views in the inflated layout, assigns them to its fields, and returns an
 * unbinder that clears the same fields. Each required view is found with findRequiredView and then
 * cast to its field type. lnContainer is looked up with findOptionalView, so it stays null when
 * the layout lacks that id. The returned unbinder keeps the target until unbind is called; after
 * that, unbind throws.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class BasicStockInfoFragment$$ViewBinder<T extends common.features.quotes.stockanalytics.basicStockInfo.BasicStockInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mListView_Basic_Stock = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.basic_stock_expandableListView, "field 'mListView_Basic_Stock'"), R.id.basic_stock_expandableListView, "field 'mListView_Basic_Stock'");
    target.error_txt_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bsi_txtx_error_msg, "field 'error_txt_msg'"), R.id.bsi_txtx_error_msg, "field 'error_txt_msg'");
    target.date_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bsi_date_text, "field 'date_text'"), R.id.bsi_date_text, "field 'date_text'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.bsi_progressBar, "field 'progressBar'"), R.id.bsi_progressBar, "field 'progressBar'");
    target.footerView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.footer_stockanalytics_basic_stock, "field 'footerView'"), R.id.footer_stockanalytics_basic_stock, "field 'footerView'");
    target.news_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.News_imageView, "field 'news_imageview'"), R.id.News_imageView, "field 'news_imageview'");
    // Optional lookup: layouts without lnContainer leave the field null, which matches the
    // @Nullable field on the fragment.
    target.lnContainer = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.lnContainer, null), R.id.lnContainer, "field 'lnContainer'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.stockanalytics.basicStockInfo.BasicStockInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind call throws
      // rather than clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the check above for any
      // later call.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, including the optional lnContainer, so the fragment
     * holds no views once unbound.
     */
    protected void unbind(T target) {
      target.mListView_Basic_Stock = null;
      target.error_txt_msg = null;
      target.date_text = null;
      target.progressBar = null;
      target.footerView = null;
      target.news_imageview = null;
      target.lnContainer = null;
    }
  }
}
