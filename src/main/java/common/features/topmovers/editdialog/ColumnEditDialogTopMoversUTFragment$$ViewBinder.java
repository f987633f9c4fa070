/*
 * Connects the unit trust column edit dialog's views to its fields and sets up the done button.
 * bind finds each required view by ID and casts it into the fragment's fields. It also attaches a
 * debouncing click listener on the done view that calls doneclick. The returned InnerUnbinder
 * holds the done view, so unbind can remove that listener and null each bound field.
 */
package common.features.topmovers.editdialog;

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

public class ColumnEditDialogTopMoversUTFragment$$ViewBinder<T extends ColumnEditDialogTopMoversUTFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws, naming this description, if the layout has no such view, so the
    // error surfaces at bind time instead of as a null field.
    view = finder.findRequiredView(source, R.id.done, "field 'dragListDone' and method 'doneclick'");
    target.dragListDone = finder.castView(view, R.id.done, "field 'dragListDone'");
    viewBinding.doneView = view;
    // Clicks that arrive in quick succession are ignored, so a double tap cannot run doneclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclick();
      }
    });
    target.dragSortListView = finder.castView(finder.findRequiredView(source, R.id.draglistview, "field 'dragSortListView'"), R.id.draglistview, "field 'dragSortListView'");
    target.textView = finder.castView(finder.findRequiredView(source, com.brivibex.core.R.id.text, "field 'textView'"), com.brivibex.core.R.id.text, "field 'textView'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnEditDialogTopMoversUTFragment> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can detach the done view's click listener.
     */
    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so calling unbind again fails here.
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
