/*
 * Wires the enrollment fragment's submit button, checkbox and enrollment switch to its fields and
 * handlers, and returns an unbinder that undoes the wiring. bind looks up each required view in
 * source, casts it into the matching fragment field, keeps the raw view in the unbinder, and
 * attaches a listener that forwards to the fragment. The checkbox and the switch both forward to
 * the same checkChange method. The returned unbinder may be used once; it clears its target
 * reference, so a second unbind throws.
 */
package common.features.e_statement.enrollment_service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class EStatementEnrollServiceFragment$$ViewBinder<T extends EStatementEnrollServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'clickSubmit'");
    target.btnSubmit = (MSFButton) finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
    unbinder.submitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // leads to one clickSubmit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'checkChange'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    // The switch shares checkChange with the checkbox, so toggling either one makes the fragment
    // re-evaluate whether submit is enabled.
    view = finder.findRequiredView(source, R.id.switch_enroll_estatement, "field 'switchEnroll' and method 'checkChange'");
    target.switchEnroll = (SwitchCompat) finder.castView(view, R.id.switch_enroll_estatement, "field 'switchEnroll'");
    unbinder.switchEnrollView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps its own references to the views, so listeners can still be detached after the fragment's
   * fields are nulled.
   */
  protected static class InnerUnbinder<T extends EStatementEnrollServiceFragment> implements Unbinder {
    private T target;

    View submitView;

    View checkBoxView;

    View switchEnrollView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, so no late callback reaches the
     * fragment while the field is null.
     */
    protected void unbind(T target) {
      submitView.setOnClickListener(null);
      target.btnSubmit = null;

      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.checkBox = null;

      ((CompoundButton) switchEnrollView).setOnCheckedChangeListener(null);
      target.switchEnroll = null;
    }
  }
}
