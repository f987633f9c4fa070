/*
 * Binds the four views of TouchIdRegisterFragment by id: the account and password EditTexts, the
 * next button and the progress bar. It also wires the button's clicks to the fragment's onClick.
 * The returned InnerUnbinder keeps its own reference to the button view, so unbind can detach the
 * listener while it nulls the fragment's fields. unbind may be called only once.
 */
package common.features.touchidfragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TouchIdRegisterFragment$$ViewBinder<T extends common.features.touchidfragments.TouchIdRegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.EtxtTouchIDAccountNo = finder.castView(view = finder.findRequiredView(source, R.id.touch_et_account_no, "field 'EtxtTouchIDAccountNo'"), R.id.touch_et_account_no, "field 'EtxtTouchIDAccountNo'");
    target.EtxtTouchIDPassword = finder.castView(view = finder.findRequiredView(source, R.id.touch_et_Password, "field 'EtxtTouchIDPassword'"), R.id.touch_et_Password, "field 'EtxtTouchIDPassword'");
    target.nextBtn = finder.castView(view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'"), R.id.next_btn, "field 'nextBtn'");
    // The view is saved here, before view is reassigned to the progress bar, because unbind needs
    // this exact button to remove its click listener.
    unbinder.nextBtnView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.touch_reg__progressBar = finder.castView(view = finder.findRequiredView(source, R.id.touch_reg__progressBar, "field 'touch_reg__progressBar'"), R.id.touch_reg__progressBar, "field 'touch_reg__progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.touchidfragments.TouchIdRegisterFragment> implements Unbinder {
    private T target;

    View nextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.EtxtTouchIDAccountNo = null;
      target.EtxtTouchIDPassword = null;
      // The listener is cleared through the saved view, so the button no longer calls into the
      // fragment after unbinding.
      nextBtnView.setOnClickListener(null);
      target.nextBtn = null;
      target.touch_reg__progressBar = null;
    }
  }
}
