/*
 * Butter Knife binder for the column edit dialog. bind finds each required view in the source by
 * id and casts it into the matching fragment field. It also attaches a debounced click listener on
 * the done view that calls doneclick. The returned InnerUnbinder keeps the done view so that
 * unbind can detach that listener and null the four bound fields.
 */
package common.features.orderstatus;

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

public class ColumnEditDialogOrderStatusFragment$$ViewBinder<T extends ColumnEditDialogOrderStatusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.done, "field 'dragListDone' and method 'doneclick'");
    target.dragListDone = finder.castView(view, R.id.done, "field 'dragListDone'");
    // Kept so unbind can clear the click listener without going through the fragment's field.
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclick();
      }
    });
    view = finder.findRequiredView(source, R.id.draglistview, "field 'dragSortListView'");
    target.dragSortListView = finder.castView(view, R.id.draglistview, "field 'dragSortListView'");
    // The text view's id comes from the core module's R, while the other ids come from the app's
    // R.
    view = finder.findRequiredView(source, com.brivibex.core.R.id.text, "field 'textView'");
    target.textView = finder.castView(view, com.brivibex.core.R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnEditDialogOrderStatusFragment> implements Unbinder {
    private T target;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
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
