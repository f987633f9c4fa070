/*
 * Fills a NewsTabCommonFragment's view fields from the views with matching ids in the given
 * source, and wires the search icon so a click calls the fragment's searchIcon method. Each lookup
 * is required, so a layout that lacks any of these ids fails the whole bind. The returned unbinder
 * holds the fragment and the search icon view. Calling its unbind once sets every bound field back
 * to null and detaches the click listener; calling it a second time throws.
 */
package common.features.news.newtabcommonfragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class NewsTabCommonFragment$$ViewBinder<T extends NewsTabCommonFragment> implements ViewBinder<T> {
  /**
   * Views are looked up in declaration order, and the quoted description is what the error names
   * when an id is absent or the view has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_news_listview, "field 'News_listView'");
    target.News_listView = (ListView) finder.castView(view, R.id.my_news_listview, "field 'News_listView'");
    view = finder.findRequiredView(source, R.id.root_relativeLayout, "field 'root_relativeLayout'");
    target.root_relativeLayout = (RelativeLayout) finder.castView(view, R.id.root_relativeLayout, "field 'root_relativeLayout'");
    view = finder.findRequiredView(source, R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    target.error_msg_txt_layout = (RelativeLayout) finder.castView(view, R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.List_progressBar, "field 'List_progressBar'");
    target.List_progressBar = (ProgressBar) finder.castView(view, R.id.List_progressBar, "field 'List_progressBar'");
    view = finder.findRequiredView(source, R.id.news_searchInput_edtxt, "field 'news_search_edit_text'");
    target.news_search_edit_text = (AutoCompleteTextView) finder.castView(view, R.id.news_searchInput_edtxt, "field 'news_search_edit_text'");
    // The description names both the field and the click method because this one view feeds the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'searchIcon'");
    target.search_icon = (TextView) finder.castView(view, R.id.search_icon, "field 'search_icon'");
    // Kept on the unbinder because target.search_icon is nulled during unbind, and the listener
    // still has to be removed from this exact view.
    unbinder.searchIconView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled,
    // so searchIcon runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.Search_text_layout, "field 'Search_layout'");
    target.Search_layout = (RelativeLayout) finder.castView(view, R.id.Search_text_layout, "field 'Search_layout'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.news_imageView_layout_layout, "field 'news_imageView_layout_layout'");
    target.news_imageView_layout_layout = (RelativeLayout) finder.castView(view, R.id.news_imageView_layout_layout, "field 'news_imageView_layout_layout'");
    view = finder.findRequiredView(source, R.id.errorMSG, "field 'tvNewsError'");
    target.tvNewsError = (TextView) finder.castView(view, R.id.errorMSG, "field 'tvNewsError'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra state, since bind only
   * talks to what this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsTabCommonFragment> implements Unbinder {
    private T target;

    /**
     * Only the search icon is tracked here, because it is the only bound view that gets a
     * listener.
     */
    View searchIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any later call fail here instead of writing
      // into a fragment that has been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.News_listView = null;
      target.root_relativeLayout = null;
      target.error_msg_txt_layout = null;
      target.progressBar = null;
      target.List_progressBar = null;
      target.news_search_edit_text = null;
      // Without this the anonymous listener would still reference the fragment through the view
      // after unbind.
      searchIconView.setOnClickListener(null);
      target.search_icon = null;
      target.Search_layout = null;
      target.swipeRefreshLayout = null;
      target.news_imageView_layout_layout = null;
      target.tvNewsError = null;
    }
  }
}
