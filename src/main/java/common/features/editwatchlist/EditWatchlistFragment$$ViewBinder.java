/*
 * Wires the edit-watchlist screen's views into an EditWatchlistFragment using ButterKnife's
 * Finder. bind looks up every view by resource id and casts it into the matching fragment field.
 * For the five tappable views, it also attaches a debounced click listener that calls the
 * fragment's handler. Those five views are remembered in an InnerUnbinder, which bind returns.
 * Calling its unbind once clears the listeners and nulls every bound field, so the fragment no
 * longer holds the view tree.
 */
package common.features.editwatchlist;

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

public class EditWatchlistFragment$$ViewBinder<T extends common.features.editwatchlist.EditWatchlistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // source layout, so a layout missing any of these ids cannot be bound at all.
    target.EditWat_EditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.watchlist_edit_name_et_txt, "field 'EditWat_EditText'"), R.id.watchlist_edit_name_et_txt, "field 'EditWat_EditText'");
    view = (View) finder.findRequiredView(source, R.id.watchlist_edit_done_txt, "field 'EditWat_done_txt' and method 'watchlistDoneListiner'");
    target.EditWat_done_txt = (TextView) finder.castView(view, R.id.watchlist_edit_done_txt, "field 'EditWat_done_txt'");
    // Kept so unbind can detach this listener later; the shared local view is reassigned by each
    // following lookup.
    unbinder.view2131298687 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs watchlistDoneListiner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchlistDoneListiner();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.watchlist_editcolumns_txt, "field 'EditWat_Columns_btn' and method 'editColumnButtonListner'");
    target.EditWat_Columns_btn = (TextView) finder.castView(view, R.id.watchlist_editcolumns_txt, "field 'EditWat_Columns_btn'");
    unbinder.view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editColumnButtonListner();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.watchlist_edit_delete_btn, "field 'EditWat_Delete_btn' and method 'deleteButtonListener'");
    target.EditWat_Delete_btn = (Button) finder.castView(view, R.id.watchlist_edit_delete_btn, "field 'EditWat_Delete_btn'");
    unbinder.view2131298686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButtonListener();
      }
    });
    // Bound without a listener; the fragment attaches its own drop, remove and item-click
    // listeners to this list.
    target.EditWat_listview = (DragSortListView) finder.castView((View) finder.findRequiredView(source, R.id.watchlist_edit_listview, "field 'EditWat_listview'"), R.id.watchlist_edit_listview, "field 'EditWat_listview'");
    view = (View) finder.findRequiredView(source, R.id.watchlist_edit_move_btn, "field 'EditWat_Move_btn' and method 'moveButtonListner'");
    target.EditWat_Move_btn = (Button) finder.castView(view, R.id.watchlist_edit_move_btn, "field 'EditWat_Move_btn'");
    unbinder.view2131298689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveButtonListner();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.clear_watchlist, "field 'clearWatchListName' and method 'eraseWatchListName'");
    target.clearWatchListName = (TextView) finder.castView(view, R.id.clear_watchlist, "field 'clearWatchListName'");
    unbinder.view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraseWatchListName();
      }
    });
    target.emptyContaner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_empty_watchlist, "field 'emptyContaner'"), R.id.container_empty_watchlist, "field 'emptyContaner'");
    target.emptyWatchListView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.emptyWatchList, "field 'emptyWatchListView'"), R.id.emptyWatchList, "field 'emptyWatchListView'");
    target.emptyWatchListViewtext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.emptyWatchListmsg, "field 'emptyWatchListViewtext'"), R.id.emptyWatchListmsg, "field 'emptyWatchListViewtext'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener; target becomes null once
   * unbinding has finished.
   */
  protected static class InnerUnbinder<T extends common.features.editwatchlist.EditWatchlistFragment> implements Unbinder {
    private T target;

    View view2131296605;

    View view2131298686;

    View view2131298687;

    View view2131298689;

    View view2131298691;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call is rejected with an exception instead of being silently repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception there leaves the bindings
      // marked as still live.
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled; the views themselves are not otherwise
     * changed.
     */
    protected void unbind(T target) {
      target.EditWat_EditText = null;
      view2131298687.setOnClickListener(null);
      target.EditWat_done_txt = null;
      view2131298691.setOnClickListener(null);
      target.EditWat_Columns_btn = null;
      view2131298686.setOnClickListener(null);
      target.EditWat_Delete_btn = null;
      target.EditWat_listview = null;
      view2131298689.setOnClickListener(null);
      target.EditWat_Move_btn = null;
      view2131296605.setOnClickListener(null);
      target.clearWatchListName = null;
      target.emptyContaner = null;
      target.emptyWatchListView = null;
      target.emptyWatchListViewtext = null;
    }
  }
}
