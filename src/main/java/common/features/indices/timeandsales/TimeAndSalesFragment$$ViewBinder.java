/*
 * Binds the views of a TimeAndSalesFragment layout onto the fragment's fields and wires five
 * clickable views to its paging methods, following the Butter Knife ViewBinder contract. bind
 * looks up each id in the source through the Finder, casts it to the field's type, assigns it to
 * the target, and records each clickable view in an InnerUnbinder. That unbinder is returned so
 * the caller can later clear every bound field and click listener. It holds the target until its
 * first unbind call and refuses a second one.
 */
package common.features.indices.timeandsales;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type parameter lets a subclass of the fragment reuse these bindings; T is the target whose
 * package-visible fields are written directly.
 */
public class TimeAndSalesFragment$$ViewBinder<T extends TimeAndSalesFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws when its id is absent, with the description string naming
   * the field or method involved, so a layout missing any of these ids cannot bind at all. The
   * unbinder is created first so that click views can be stored in it as they are found.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that gets a click listener, since those views must be wired and also
    // kept in the unbinder.
    View view;
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_TimeAndSales_listview, "field 'listView'"), R.id.lv_TimeAndSales_listview, "field 'listView'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_TimeAndSales_Progress, "field 'progressBar'"), R.id.pb_TimeAndSales_Progress, "field 'progressBar'");
    target.viewStub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.vs_TimeAndSalesEmpty, "field 'viewStub'"), R.id.vs_TimeAndSalesEmpty, "field 'viewStub'");
    target.topLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_timeAndSalesTop, "field 'topLayout'"), R.id.rl_timeAndSalesTop, "field 'topLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_timesales_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_timesales_Screen, "field 'swipeRefreshLayout'");
    target.tvPageNumberTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPageNumberTotal, "field 'tvPageNumberTotal'"), R.id.tvPageNumberTotal, "field 'tvPageNumberTotal'");
    // The page-number view plays two roles, bound field and trigger for showPaginationDialog, so
    // it is found once and then cast and stored separately.
    view = (View) finder.findRequiredView(source, R.id.tvShowPageNumber, "field 'tvPageNumberCurrent' and method 'showPaginationDialog'");
    target.tvPageNumberCurrent = (TextView) finder.castView(view, R.id.tvShowPageNumber, "field 'tvPageNumberCurrent'");
    // Kept in the unbinder because unbind nulls the target's field but still has to remove this
    // view's click listener.
    unbinder.tvShowPageNumberView = view;
    // DebouncingOnClickListener filters taps that arrive in rapid succession, so a quick double
    // tap opens the dialog or moves the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPaginationDialog();
      }
    });
    target.tvFromPriceArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TimeAndSales_PriceArrow, "field 'tvFromPriceArrow'"), R.id.tv_TimeAndSales_PriceArrow, "field 'tvFromPriceArrow'");
    target.tv_TimeAndSales_timeArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TimeAndSales_timeArrow, "field 'tv_TimeAndSales_timeArrow'"), R.id.tv_TimeAndSales_timeArrow, "field 'tv_TimeAndSales_timeArrow'");
    target.tv_TimeAndSales_Volumerrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TimeAndSales_Volumerrow, "field 'tv_TimeAndSales_Volumerrow'"), R.id.tv_TimeAndSales_Volumerrow, "field 'tv_TimeAndSales_Volumerrow'");
    target.ll_TimeAndSales_typeHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_TimeAndSales_type, "field 'll_TimeAndSales_typeHeader'"), R.id.ll_TimeAndSales_type, "field 'll_TimeAndSales_typeHeader'");
    target.tv_TimeAndSales_TypeArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TimeAndSales_TypeArrow, "field 'tv_TimeAndSales_TypeArrow'"), R.id.tv_TimeAndSales_TypeArrow, "field 'tv_TimeAndSales_TypeArrow'");
    target.tv_TimeAndSales_typeHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TimeAndSales_type, "field 'tv_TimeAndSales_typeHeader'"), R.id.tv_TimeAndSales_type, "field 'tv_TimeAndSales_typeHeader'");
    target.lnListView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnListView, "field 'lnListView'"), R.id.lnListView, "field 'lnListView'");
    // The four paging arrows are bound only for clicks, not as fields, so the unbinder is the only
    // place that keeps them.
    view = (View) finder.findRequiredView(source, R.id.ivNext, "method 'moveToNextPage'");
    unbinder.ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextPage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivFastForward, "method 'moveToLastPage'");
    unbinder.ivFastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToLastPage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivBackward, "method 'moveToBackPage'");
    unbinder.ivBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToBackPage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivFastBackward, "method 'moveToFirstPage'");
    unbinder.ivFastBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToFirstPage();
      }
    });
    return unbinder;
  }

  /**
   * A separate factory so that a binder for a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends TimeAndSalesFragment> implements Unbinder {
    View tvShowPageNumberView;

    View ivNextView;

    View ivFastForwardView;

    View ivBackwardView;

    View ivFastBackwardView;

    /**
     * Set to null by the first unbind; that null is what makes a second unbind throw.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails loudly instead of passing silently, because the target is already
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set on the target and detaches the five click listeners, so the
     * fragment keeps no references to its views and no later tap can call into it. The click views
     * stored in this unbinder are not nulled.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.progressBar = null;
      target.viewStub = null;
      target.topLayout = null;
      target.swipeRefreshLayout = null;
      target.tvPageNumberTotal = null;
      tvShowPageNumberView.setOnClickListener(null);
      target.tvPageNumberCurrent = null;
      target.tvFromPriceArrow = null;
      target.tv_TimeAndSales_timeArrow = null;
      target.tv_TimeAndSales_Volumerrow = null;
      target.ll_TimeAndSales_typeHeader = null;
      target.tv_TimeAndSales_TypeArrow = null;
      target.tv_TimeAndSales_typeHeader = null;
      target.lnListView = null;
      ivNextView.setOnClickListener(null);
      ivFastForwardView.setOnClickListener(null);
      ivBackwardView.setOnClickListener(null);
      ivFastBackwardView.setOnClickListener(null);
    }
  }
}
