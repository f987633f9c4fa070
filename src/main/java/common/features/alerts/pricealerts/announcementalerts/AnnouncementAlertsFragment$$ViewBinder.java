/*
 * Binds seven view fields of the announcement alerts fragment to views found by resource id, and
 * returns an unbinder that later sets those same fields back to null. bind looks up each view
 * through the Finder, casts it to the field's widget type and assigns it on the target. The
 * returned InnerUnbinder keeps the target until unbind is called, and it can be called only once.
 */
package common.features.alerts.pricealerts.announcementalerts;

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
  /**
   * Each lookup uses findRequiredView, so a missing id fails with the quoted field description
   * instead of leaving the field null. castView then checks the found view against the field's
   * declared type before the assignment.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_announcementListview, "field 'l_announcement'");
    target.l_announcement = (ListView) finder.castView(view, R.id.list_announcementListview, "field 'l_announcement'");
    view = finder.findRequiredView(source, R.id.spinner_announcementProduct, "field 'spinner_announcementProduct'");
    target.spinner_announcementProduct = (AppCompatSpinner) finder.castView(view, R.id.spinner_announcementProduct, "field 'spinner_announcementProduct'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefresh_announcementalerts_Screen'");
    target.swipeRefresh_announcementalerts_Screen = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefresh_announcementalerts_Screen'");
    view = finder.findRequiredView(source, R.id.rl_alert_emptyview, "field 'rl_announcement_empty_view_container'");
    target.rl_announcement_empty_view_container = (RelativeLayout) finder.castView(view, R.id.rl_alert_emptyview, "field 'rl_announcement_empty_view_container'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.rlBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = (TextView) finder.castView(view, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    return unbinder;
  }

  /**
   * Kept protected and separate from bind so that a subclass binder can return its own
   * InnerUnbinder, which may clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementAlertsFragment> implements Unbinder {
    /**
     * Stays non-null until the first unbind call. Setting it to null afterwards marks the bindings
     * as cleared and drops the reference to the fragment.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the single-use check cannot be skipped. A second call throws
     * IllegalStateException and does not touch the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind assigns. A field added to bind must also be nulled
     * here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.l_announcement = null;
      target.spinner_announcementProduct = null;
      target.swipeRefresh_announcementalerts_Screen = null;
      target.rl_announcement_empty_view_container = null;
      target.progressBar = null;
      target.llBottom = null;
      target.txtDisclaimer = null;
    }
  }
}
