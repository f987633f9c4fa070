/*
 * Binds the history fragment's annotated view fields from the inflated layout and wires the cancel
 * label's click to the fragment's cancelStockWidraw. bind looks up each required id in the source,
 * casts it to the field's type and assigns it. It keeps the clickable view in the returned
 * unbinder. Calling unbind later nulls every bound field and detaches that click listener. The
 * unbinder works only once: a second unbind throws because the target reference has already been
 * cleared.
 */
package common.features.onlineforms.historyforms;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class OnlineFormsHistoryFragment$$ViewBinder<T extends OnlineFormsHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.onlineHistoryTable = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.lvHorizontalListview, "field 'onlineHistoryTable'"), R.id.lvHorizontalListview, "field 'onlineHistoryTable'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_onlineHistory, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_onlineHistory, "field 'swipeRefreshLayout'");
    target.historySpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_onlinehistory, "field 'historySpinner'"), R.id.spinner_onlinehistory, "field 'historySpinner'");
    // The view is looked up once and used for both the field and the click handler. It is also
    // stored in the unbinder, so unbind can still reach it to remove the listener after the
    // fragment's field is nulled.
    View view = (View) finder.findRequiredView(source, R.id.tv_cancelonlinehosity, "field 'cancelOnlineForms' and method 'cancelStockWidraw'");
    target.cancelOnlineForms = (TextView) finder.castView(view, R.id.tv_cancelonlinehosity, "field 'cancelOnlineForms'");
    unbinder.cancelOnlineFormsView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap opens the cancel flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelStockWidraw();
      }
    });
    target.emptyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_emptyview, "field 'emptyContainer'"), R.id.container_emptyview, "field 'emptyContainer'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OnlineFormsHistoryFragment> implements Unbinder {
    private T target;

    View cancelOnlineFormsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled as the last step of unbind, so this check turns a second call into an
      // error instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.onlineHistoryTable = null;
      target.swipeRefreshLayout = null;
      target.historySpinner = null;
      // The listener is removed through the stored view because the fragment's own reference to it
      // is nulled on the next line.
      cancelOnlineFormsView.setOnClickListener(null);
      target.cancelOnlineForms = null;
      target.emptyContainer = null;
      target.progressBar = null;
    }
  }
}
