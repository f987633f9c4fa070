/*
 * Binds the column-edit dialog's views to its fields and wires the done, skip and save buttons to
 * the fragment's doneclick, btnSkip and btnSave methods. It returns an unbinder that later clears
 * those fields and click listeners. bind must run before the fragment touches any bound field. The
 * unbinder keeps the three clickable views so it can detach their listeners, and unbind may run
 * only once.
 */
package common.features.watchlist.watchlistedit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.dragListView.DragSortListView;

public class ColumnEditDialogFragment$$ViewBinder<T extends ColumnEditDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as that view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, and the
    // message names the field and method that needed it.
    view = finder.findRequiredView(source, R.id.done, "field 'dragListDone' and method 'doneclick'");
    target.dragListDone = finder.castView(view, R.id.done, "field 'dragListDone'");
    unbinder.doneView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been reset, so a rapid double tap calls doneclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclick();
      }
    });
    target.dragSortListView = finder.castView(finder.findRequiredView(source, R.id.draglistview, "field 'dragSortListView'"), R.id.draglistview, "field 'dragSortListView'");
    target.checkedTextView = finder.castView(finder.findRequiredView(source, com.brivibex.core.R.id.text, "field 'checkedTextView'"), com.brivibex.core.R.id.text, "field 'checkedTextView'");
    target.bottomSkipBar = finder.castView(finder.findRequiredView(source, R.id.rlBottomBar, "field 'bottomSkipBar'"), R.id.rlBottomBar, "field 'bottomSkipBar'");
    target.setUpWatchlist = finder.castView(finder.findRequiredView(source, R.id.setUpWatchlist, "field 'setUpWatchlist'"), R.id.setUpWatchlist, "field 'setUpWatchlist'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    // The skip and save buttons get no fields. Only their listeners are bound, and the views are
    // kept on the unbinder so the listeners can be cleared later.
    view = finder.findRequiredView(source, R.id.btnSkip, "method 'btnSkip'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "method 'btnSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ColumnEditDialogFragment> implements Unbinder {
    private T target;

    View doneView;

    View skipView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners as well as the field references, so the detached views no longer call
     * back into the fragment.
     */
    protected void unbind(T target) {
      doneView.setOnClickListener(null);
      target.dragListDone = null;
      target.dragSortListView = null;
      target.checkedTextView = null;
      target.bottomSkipBar = null;
      target.setUpWatchlist = null;
      target.checkBox = null;
      skipView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
