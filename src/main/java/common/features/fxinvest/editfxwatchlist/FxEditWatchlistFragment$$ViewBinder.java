/*
 * Wires the views of the watchlist edit screen into the fields of a FxEditWatchlistFragment,
 * routes clicks on four of them to fragment methods, and later undoes that wiring. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. For the done, delete, move and clear views it also records the view on the unbinder and
 * installs a click listener. The returned InnerUnbinder keeps the target and those four views so
 * unbind can detach the listeners and null every field, and it allows only one unbind.
 */
package common.features.fxinvest.editfxwatchlist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.dragListView.DragSortListView;

public class FxEditWatchlistFragment$$ViewBinder<T extends FxEditWatchlistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the id is missing from the layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.watchlist_edit_name_et_txt, "field 'EditWat_EditText'");
    target.EditWat_EditText = finder.castView(view, R.id.watchlist_edit_name_et_txt, "field 'EditWat_EditText'");
    view = finder.findRequiredView(source, R.id.watchlist_edit_done_txt, "field 'EditWat_done_txt' and method 'sortButtonListener'");
    target.EditWat_done_txt = finder.castView(view, R.id.watchlist_edit_done_txt, "field 'EditWat_done_txt'");
    // The view is kept on the unbinder so unbind can remove this listener through it.
    unbinder.doneView = view;
    // A debouncing listener ignores repeat taps that arrive in quick succession, so a fast double
    // tap calls sortButtonListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortButtonListener();
      }
    });
    view = finder.findRequiredView(source, R.id.watchlist_editcolumns_txt, "field 'EditWat_Columns_btn'");
    target.EditWat_Columns_btn = finder.castView(view, R.id.watchlist_editcolumns_txt, "field 'EditWat_Columns_btn'");
    view = finder.findRequiredView(source, R.id.watchlist_edit_delete_btn, "field 'EditWat_Delete_btn' and method 'deleteButtonListener'");
    target.EditWat_Delete_btn = finder.castView(view, R.id.watchlist_edit_delete_btn, "field 'EditWat_Delete_btn'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButtonListener();
      }
    });
    view = finder.findRequiredView(source, R.id.watchlist_edit_listview, "field 'EditWatchListView'");
    target.EditWatchListView = finder.castView(view, R.id.watchlist_edit_listview, "field 'EditWatchListView'");
    view = finder.findRequiredView(source, R.id.watchlist_edit_move_btn, "field 'EditWat_Move_btn' and method 'moveButtonListener'");
    target.EditWat_Move_btn = finder.castView(view, R.id.watchlist_edit_move_btn, "field 'EditWat_Move_btn'");
    unbinder.moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveButtonListener();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_watchlist, "field 'clearWatchListName' and method 'eraseWatchListName'");
    target.clearWatchListName = finder.castView(view, R.id.clear_watchlist, "field 'clearWatchListName'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraseWatchListName();
      }
    });
    view = finder.findRequiredView(source, R.id.container_empty_watchlist, "field 'emptyContaner'");
    target.emptyContaner = finder.castView(view, R.id.container_empty_watchlist, "field 'emptyContaner'");
    view = finder.findRequiredView(source, R.id.emptyWatchList, "field 'emptyWatchListView'");
    target.emptyWatchListView = finder.castView(view, R.id.emptyWatchList, "field 'emptyWatchListView'");
    view = finder.findRequiredView(source, R.id.emptyWatchListmsg, "field 'emptyWatchListViewtext'");
    target.emptyWatchListViewtext = finder.castView(view, R.id.emptyWatchListmsg, "field 'emptyWatchListViewtext'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds what is needed to reverse bind: the target whose fields get cleared, and the four views
   * that carry click listeners.
   */
  protected static class InnerUnbinder<T extends FxEditWatchlistFragment> implements Unbinder {
    private T target;

    View doneView;

    View deleteView;

    View moveView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be released and marks the bindings as cleared.
      target = null;
    }

    /**
     * Each listener is removed through its saved view, and each field is then set to null, so the
     * views stop calling into the fragment.
     */
    protected void unbind(T target) {
      target.EditWat_EditText = null;
      doneView.setOnClickListener(null);
      target.EditWat_done_txt = null;
      target.EditWat_Columns_btn = null;
      deleteView.setOnClickListener(null);
      target.EditWat_Delete_btn = null;
      target.EditWatchListView = null;
      moveView.setOnClickListener(null);
      target.EditWat_Move_btn = null;
      clearView.setOnClickListener(null);
      target.clearWatchListName = null;
      target.emptyContaner = null;
      target.emptyWatchListView = null;
      target.emptyWatchListViewtext = null;
    }
  }
}
