/*
 * Copies the column-edit dialog's views into the fragment's fields and routes clicks on the done
 * view to doneclick through a debouncing listener. The returned unbinder keeps the done view so
 * that unbind can detach that listener and null every bound field. After the first unbind the
 * target is cleared, so a second unbind throws.
 */
package common.features.profit_and_loss.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.dragListView.DragSortListView;

public class PNLColumnEditDialogFragment$$ViewBinder<T extends PNLColumnEditDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted
    // description goes into that error message.
    view = (View) finder.findRequiredView(source, R.id.done, "field 'dragListDone' and method 'doneclick'");
    target.dragListDone = (TextView) finder.castView(view, R.id.done, "field 'dragListDone'");
    // The unbinder keeps the done view so that unbind can clear its click listener after the
    // fragment's field has been nulled.
    unbinder.doneView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one is handled,
    // so a fast double tap should save and dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclick();
      }
    });
    target.dragSortListView = (DragSortListView) finder.castView((View) finder.findRequiredView(source, R.id.draglistview, "field 'dragSortListView'"), R.id.draglistview, "field 'dragSortListView'");
    // This id comes from the core library's R class, not the app's R. The row layout uses the same
    // id, so the header and the rows share a text id.
    target.textView = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, com.brivibex.core.R.id.text, "field 'textView'"), com.brivibex.core.R.id.text, "field 'textView'");
    target.checkBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PNLColumnEditDialogFragment> implements Unbinder {
    private T target;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      doneView.setOnClickListener(null);
      target.dragListDone = null;
      target.dragSortListView = null;
      target.textView = null;
      target.checkBox = null;
    }
  }
}
