/*
 * Binds the seven view fields of an AnnouncementAlertsFragment to views looked up by id in the
 * given source, and returns an unbinder that sets those fields back to null. For each field, bind
 * first finds the view with findRequiredView and then casts it to the field's type with castView.
 * The quoted field description passed with each call names the field in the error when a view is
 * missing or of the wrong type. The returned unbinder holds the target only until its first
 * unbind.
 */
package common.features.inbox.announcementalerts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AnnouncementAlertsFragment$$ViewBinder<T extends AnnouncementAlertsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes a find-then-cast pair with the same id, so the id and the field type must
    // match the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.list_announcementListview, "field 'announcementListView'");
    target.announcementListView = (ListView) finder.castView(view, R.id.list_announcementListview, "field 'announcementListView'");
    view = finder.findRequiredView(source, R.id.spinner_announcementProduct, "field 'productSpinner'");
    target.productSpinner = (AppCompatSpinner) finder.castView(view, R.id.spinner_announcementProduct, "field 'productSpinner'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_alert_emptyview, "field 'emptyContainer'");
    target.emptyContainer = (RelativeLayout) finder.castView(view, R.id.rl_alert_emptyview, "field 'emptyContainer'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.rlBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = (TextView) finder.castView(view, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementAlertsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing lets a second unbind call be detected; that second call
      // throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind. A field added to bind must also be nulled here,
     * or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.announcementListView = null;
      target.productSpinner = null;
      target.swipeRefreshLayout = null;
      target.emptyContainer = null;
      target.progressBar = null;
      target.llBottom = null;
      target.txtDisclaimer = null;
    }
  }
}
