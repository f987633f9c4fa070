/*
 * Puts the fragment's layout views into its fields and hooks the annual and quarter tabs to their
 * click handlers, returning an unbinder that undoes all of it. bind looks up each view in source
 * through the Finder and casts it to the field's type. Required lookups fail on a missing id,
 * while optional ones can leave a field null. InnerUnbinder keeps the two clickable views so
 * unbind can detach their listeners and then null every field. unbind can run once per bind.
 */
package common.features.quotes.stockanalytics.financialsummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class FinancialSummaryFragment$$ViewBinder<T extends FinancialSummaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.financialDescription = finder.castView(finder.findRequiredView(source, R.id.tv_bs_des, "field \'financialDescription\'"), R.id.tv_bs_des, "field \'financialDescription\'");
    View view;
    // The description names both the field and the click method, so a failed lookup reports every
    // use of this view.
    view = finder.findRequiredView(source, R.id.tv_fs_Annual, "field \'annualTab\' and method \'showAnnualFinancialSummary\'");
    target.annualTab = finder.castView(view, R.id.tv_fs_Annual, "field \'annualTab\'");
    // Stored separately so unbind can remove this view's listener even after the fragment's own
    // field is cleared.
    unbinder.annualTabView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks, so a double tap does not
    // rebuild the table twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnnualFinancialSummary();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fs_Quarter, "field \'quarterTab\' and method \'showQuarterFinancialSummary\'");
    target.quarterTab = finder.castView(view, R.id.tv_fs_Quarter, "field \'quarterTab\'");
    unbinder.quarterTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuarterFinancialSummary();
      }
    });
    // The indicators are kept as plain Views, so they need no cast.
    target.annualTabIndicator = finder.findRequiredView(source, R.id.tv_fs_AnnualIndicater, "field \'annualTabIndicator\'");
    target.quarterTabIndicator = finder.findRequiredView(source, R.id.tv_fs_QuarterIndicater, "field \'quarterTabIndicator\'");
    target.tableFixHeaders = finder.castView(finder.findRequiredView(source, R.id.lvHorizontalfinList, "field \'tableFixHeaders\'"), R.id.lvHorizontalfinList, "field \'tableFixHeaders\'");
    target.tvLastUpdated = finder.castView(finder.findRequiredView(source, R.id.bsi_date_text, "field \'tvLastUpdated\'"), R.id.bsi_date_text, "field \'tvLastUpdated\'");
    target.footerView = finder.castView(finder.findRequiredView(source, R.id.footer_stockanalytics_financial, "field \'footerView\'"), R.id.footer_stockanalytics_financial, "field \'footerView\'");
    target.tvCurrencyStandardised = finder.castView(finder.findRequiredView(source, R.id.tv_fs_standard, "field \'tvCurrencyStandardised\'"), R.id.tv_fs_standard, "field \'tvCurrencyStandardised\'");
    target.news_imageview = finder.castView(finder.findRequiredView(source, R.id.News_imageView, "field \'news_imageview\'"), R.id.News_imageView, "field \'news_imageview\'");
    // Optional lookups leave the field null when the inflated layout lacks the id, which is why
    // the fragment null-checks these three fields before use.
    target.tvErrorMsg = finder.castView(finder.findOptionalView(source, R.id.bsi_txtx_error_msg, null), R.id.bsi_txtx_error_msg, "field \'tvErrorMsg\'");
    target.scrollFinancial = finder.castView(finder.findOptionalView(source, R.id.scrollFinancial, null), R.id.scrollFinancial, "field \'scrollFinancial\'");
    target.percentRelativeLayout = finder.castView(finder.findOptionalView(source, R.id.prContainer, null), R.id.prContainer, "field \'percentRelativeLayout\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FinancialSummaryFragment> implements Unbinder {
    private T target;

    View annualTabView;

    View quarterTabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the tab fields are nulled, so the views no longer call back
     * into a fragment whose fields are gone.
     */
    protected void unbind(T target) {
      target.financialDescription = null;
      annualTabView.setOnClickListener(null);
      target.annualTab = null;
      quarterTabView.setOnClickListener(null);
      target.quarterTab = null;
      target.annualTabIndicator = null;
      target.quarterTabIndicator = null;
      target.tableFixHeaders = null;
      target.tvLastUpdated = null;
      target.footerView = null;
      target.tvCurrencyStandardised = null;
      target.news_imageview = null;
      target.tvErrorMsg = null;
      target.scrollFinancial = null;
      target.percentRelativeLayout = null;
    }
  }
}
