/*
 * Wires the input fragment's views by looking up each one as a required view in the source and
 * casting it to its declared type. The reset button also gets a debouncing click listener that
 * calls the fragment's onClick. The returned unbinder keeps the target and the reset button view.
 * Unbind clears every bound field and removes that click listener, and it can run only once
 * because the target is nulled afterwards.
 */
package common.features.charts.technicalindicator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class TechnicalIndicatorInputFragment$$ViewBinder<T extends TechnicalIndicatorInputFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_MA1Period, "field 'idEtMA1Period'");
    target.idEtMA1Period = (EditText) finder.castView(view, R.id.et_MA1Period, "field 'idEtMA1Period'");
    view = (View) finder.findRequiredView(source, R.id.et_MA2Period, "field 'idEtMA2Period'");
    target.idEtMA2Period = (EditText) finder.castView(view, R.id.et_MA2Period, "field 'idEtMA2Period'");
    view = (View) finder.findRequiredView(source, R.id.et_MA3Period, "field 'idEtMA3Period'");
    target.idEtMA3Period = (EditText) finder.castView(view, R.id.et_MA3Period, "field 'idEtMA3Period'");
    view = (View) finder.findRequiredView(source, R.id.btnResetToDefaults, "field 'idBtnResetToDefaults' and method 'onClick'");
    target.idBtnResetToDefaults = (MSFButton) finder.castView(view, R.id.btnResetToDefaults, "field 'idBtnResetToDefaults'");
    // Kept on the unbinder so the click listener can be detached during unbind without going
    // through the target's field.
    unbinder.btnResetToDefaultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView1, "field 'idTextView1'");
    target.idTextView1 = (TextView) finder.castView(view, R.id.textView1, "field 'idTextView1'");
    view = (View) finder.findRequiredView(source, R.id.textView2, "field 'idTextView2'");
    target.idTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'idTextView2'");
    // This label's id comes from a different R class than the other views; the fragment's
    // @BindView for idTextView3 uses the same id.
    view = (View) finder.findRequiredView(source, com.quamera.enets.R.id.textView3, "field 'idTextView3'");
    target.idTextView3 = (TextView) finder.castView(view, com.quamera.enets.R.id.textView3, "field 'idTextView3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TechnicalIndicatorInputFragment> implements Unbinder {
    private T target;

    View btnResetToDefaultsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of clearing the fields twice, because target was set
      // to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.idEtMA1Period = null;
      target.idEtMA2Period = null;
      target.idEtMA3Period = null;
      // Detached before the field is cleared, so the button no longer calls back into the
      // fragment.
      btnResetToDefaultsView.setOnClickListener(null);
      target.idBtnResetToDefaults = null;
      target.idTextView1 = null;
      target.idTextView2 = null;
      target.idTextView3 = null;
    }
  }
}
