/*
 * Connects the setting fragment to its layout. bind looks up each required view by id, casts it
 * into the matching fragment field, and attaches listeners. These forward the submit and cancel
 * taps and the checkbox and switch changes to fragment methods. Views that carry listeners are
 * kept in the unbinder so unbind can detach those listeners and clear the fields. Unbinding works
 * once; a second call throws.
 */
package common.features.e_statement.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class EStatementSettingFragment$$ViewBinder<T extends EStatementSettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
    unbinder.submitView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread re-enables
    // clicks, so a quick double tap reaches submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.submitClick();
      }
    });
    // The checkbox feeds checkChange, which is the only place that enables or disables the submit
    // button.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'checkChange'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkChange(button, isChecked);
      }
    });
    // layout_checkbox only needs a field and has no listener, so the unbinder does not keep it.
    target.layout_checkbox = finder.castView(finder.findRequiredView(source, R.id.layout_checkbox, "field 'layout_checkbox'"), R.id.layout_checkbox, "field 'layout_checkbox'");
    view = finder.findRequiredView(source, R.id.switch_enroll_estatement, "field 'switchCompat' and method 'checkChangeSwitch'");
    target.switchCompat = finder.castView(view, R.id.switch_enroll_estatement, "field 'switchCompat'");
    unbinder.switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkChangeSwitch(button, isChecked);
      }
    });
    // Cancel binds a method only, so no fragment field receives this view.
    view = finder.findRequiredView(source, R.id.tv_of_cancel, "method 'cancelClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancelClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view with a listener between bind and unbind.
   */
  protected static class InnerUnbinder<T extends EStatementSettingFragment> implements Unbinder {
    private T target;

    View switchView;

    View checkBoxView;

    View submitView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared after the first unbind, a repeat call ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached and each bound field is cleared, so the fragment keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.checkBox = null;
      target.layout_checkbox = null;
      ((CompoundButton) switchView).setOnCheckedChangeListener(null);
      target.switchCompat = null;
      cancelView.setOnClickListener(null);
    }
  }
}
