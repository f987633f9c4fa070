/*
 * Binds TouchIDActivateFragment's checkbox, button and terms text view by layout id, each as a
 * required view, and routes button clicks through a debouncing listener to the fragment's onClick.
 * The returned unbinder clears those fields and the click listener, once.
 */
package common.features.touchidfragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TouchIDActivateFragment$$ViewBinder<T extends TouchIDActivateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.checkBox2 = finder.castView(finder.findRequiredView(source, R.id.checkBox2, "field 'checkBox2'"), R.id.checkBox2, "field 'checkBox2'");
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // Kept on the unbinder so unbind can detach the listener without reading the fragment's field.
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick();
      }
    });
    target.txt_termscondiction = finder.castView(finder.findRequiredView(source, R.id.termscondition, "field 'txt_termscondiction'"), R.id.termscondition, "field 'txt_termscondiction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TouchIDActivateFragment> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkBox2 = null;
      // Removing the listener stops a late click from calling onClick on a fragment whose views
      // were released.
      buttonView.setOnClickListener(null);
      target.button = null;
      target.txt_termscondiction = null;
    }
  }
}
