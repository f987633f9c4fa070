/*
 * Binds the seven view fields of YourMessagesFragment by looking each one up by resource id in the
 * given source, using ButterKnife's Finder, and returns an Unbinder that later clears those same
 * fields. bind must run before the fragment touches any of these fields. The returned unbinder can
 * be used only once.
 */
package common.features.inbox.yourmessages;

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

public class YourMessagesFragment$$ViewBinder<T extends YourMessagesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target so that unbind
    // can reach it later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. castView then casts the view to the field's declared type, such as ListView here.
    target.announcementListView = finder.castView((View) finder.findRequiredView(source, R.id.list_announcementListview, "field 'announcementListView'"), R.id.list_announcementListview, "field 'announcementListView'");
    target.productSpinner = finder.castView((View) finder.findRequiredView(source, R.id.spinner_announcementProduct, "field 'productSpinner'"), R.id.spinner_announcementProduct, "field 'productSpinner'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_announcementalerts_Screen, "field 'swipeRefreshLayout'");
    target.emptyContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_alert_emptyview, "field 'emptyContainer'"), R.id.rl_alert_emptyview, "field 'emptyContainer'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'"), R.id.rlBottom, "field 'llBottom'");
    target.txtDisclaimer = finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'"), R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends YourMessagesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is nulled after the first call, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigns, so the fragment keeps no reference to
     * views from a destroyed layout.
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
