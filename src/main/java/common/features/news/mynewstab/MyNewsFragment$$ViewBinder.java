/*
 * Binds the views of MyNewsFragment from its layout by resource id and wires the search icon's
 * click to searchIcon(). bind looks up each required view, casts it into the matching fragment
 * field and returns an InnerUnbinder. Calling unbind on that object nulls the same fields and
 * removes the click listener, and it may be called only once.
 */
package common.features.news.mynewstab;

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

@SuppressWarnings("UnusedDeclaration")
public class MyNewsFragment$$ViewBinder<T extends MyNewsFragment> implements ViewBinder<T> {
  /**
   * Holds the target and the raw search icon view, so the click listener can still be removed
   * after the search_icon field has been cleared.
   */
  protected static class InnerUnbinder<T extends MyNewsFragment> implements Unbinder {
    private T target;

    View searchIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of touching stale
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.News_listView = null;
      target.progressBar = null;
      target.root_relativeLayout = null;
      target.error_msg_txt_layout = null;
      target.tvErrorMSG = null;
      target.List_progressBar = null;
      target.news_search_edit_text = null;
      target.swipeRefreshLayout = null;
      // The listener is cleared through the saved view, not through target.search_icon, because
      // that field is set to null on the next line.
      searchIconView.setOnClickListener(null);
      target.search_icon = null;
      target.Search_layout = null;
    }
  }

  /**
   * Each findRequiredView fails with the given field description when the id is absent from
   * source, so a layout missing any of these ids cannot bind. The unbinder is created first so the
   * search icon view can be stored on it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.News_listView = finder.castView(finder.findRequiredView(source, R.id.my_news_listview, "field 'News_listView'"), R.id.my_news_listview, "field 'News_listView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.root_relativeLayout = finder.castView(finder.findRequiredView(source, R.id.root_relativeLayout, "field 'root_relativeLayout'"), R.id.root_relativeLayout, "field 'root_relativeLayout'");
    target.error_msg_txt_layout = finder.castView(finder.findRequiredView(source, R.id.error_msg_layout, "field 'error_msg_txt_layout'"), R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    target.tvErrorMSG = finder.castView(finder.findRequiredView(source, R.id.errorMSG, "field 'tvErrorMSG'"), R.id.errorMSG, "field 'tvErrorMSG'");
    target.List_progressBar = finder.castView(finder.findRequiredView(source, R.id.List_progressBar, "field 'List_progressBar'"), R.id.List_progressBar, "field 'List_progressBar'");
    target.news_search_edit_text = finder.castView(finder.findRequiredView(source, R.id.news_searchInput_edtxt, "field 'news_search_edit_text'"), R.id.news_searchInput_edtxt, "field 'news_search_edit_text'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_news_Screen, "field 'swipeRefreshLayout'");
    View view;
    // The search icon is looked up once and used for both the field and the click listener, which
    // is why the description names both uses.
    view = finder.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'searchIcon'");
    target.search_icon = finder.castView(view, R.id.search_icon, "field 'search_icon'");
    unbinder.searchIconView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so searchIcon() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchIcon();
      }
    });
    target.Search_layout = finder.castView(finder.findRequiredView(source, R.id.Search_text_layout, "field 'Search_layout'"), R.id.Search_text_layout, "field 'Search_layout'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
