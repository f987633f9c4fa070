/*
 * Binds the six view fields of NewsPreloginFragment from a layout source and clears them again.
 * bind looks up each required view by its resource ID, casts it to the field's declared type and
 * stores it on the target. It then returns an InnerUnbinder holding that target, whose unbind
 * nulls the same six fields.
 */
package common.features.preloginnews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class NewsPreloginFragment$$ViewBinder<T extends NewsPreloginFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each lookup passes a field description such as "field 'News_listView'", which the finder
    // puts in its message when the view is absent or has another type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.News_listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.news_listview_prelogin, "field 'News_listView'"), R.id.news_listview_prelogin, "field 'News_listView'");
    target.emptyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_relatednews, "field 'emptyContainer'"), R.id.container_relatednews, "field 'emptyContainer'");
    target.topWatchlistView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.news_parent, "field 'topWatchlistView'"), R.id.news_parent, "field 'topWatchlistView'");
    target.preLoginHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pre_watchlist, "field 'preLoginHeader'"), R.id.rl_pre_watchlist, "field 'preLoginHeader'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'");
    target.factiva_imageView_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.factiva_imageView_layout, "field 'factiva_imageView_layout'"), R.id.factiva_imageView_layout, "field 'factiva_imageView_layout'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewsPreloginFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards; that null marks the binding as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // An unbinder works once: the target is nulled after clearing, so a second call throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the fragment no longer holds references to the
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.News_listView = null;
      target.emptyContainer = null;
      target.topWatchlistView = null;
      target.preLoginHeader = null;
      target.swipeRefreshLayout = null;
      target.factiva_imageView_layout = null;
    }
  }
}
