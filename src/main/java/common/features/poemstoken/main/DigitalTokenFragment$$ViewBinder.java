/*
 * Binds DigitalTokenFragment's annotated views from the inflated layout and wires the delete
 * button to onDeleteClick. bind returns an unbinder that later nulls those fields.
 * findRequiredView fails when an id is missing from the layout, so the field ids and layout ids
 * must stay in step. The unbinder keeps its own reference to the delete button so that the click
 * listener can still be removed after the fragment field is cleared.
 */
package common.features.poemstoken.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class DigitalTokenFragment$$ViewBinder<T extends common.features.poemstoken.main.DigitalTokenFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvMsg = finder.castView(view = (View)finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
    target.tvPairedDevice = finder.castView(view = (View)finder.findRequiredView(source, R.id.tvPairedDevice, "field 'tvPairedDevice'"), R.id.tvPairedDevice, "field 'tvPairedDevice'");
    view = (View)finder.findRequiredView(source, R.id.btn_delete_token, "field 'btnDelete' and method 'onDeleteClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete_token, "field 'btnDelete'");
    unbinder.btnDeleteView = view;
    // The debouncing listener suppresses rapid repeated clicks, so fast taps do not open the
    // delink dialog several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.tvEnableMsg = finder.castView(view = (View)finder.findRequiredView(source, R.id.tvEnableMsg, "field 'tvEnableMsg'"), R.id.tvEnableMsg, "field 'tvEnableMsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.poemstoken.main.DigitalTokenFragment> implements Unbinder {
    private T target;

    View btnDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvMsg = null;
      target.tvPairedDevice = null;
      // Uses the stored view because target.btnDelete is cleared on the next line.
      btnDeleteView.setOnClickListener(null);
      target.btnDelete = null;
      target.tvEnableMsg = null;
    }
  }
}
