/*
 * Binds DelinkTOTPTokenAcknowledgeFragment's proceed button, acknowledgement checkbox and
 * description text, and routes proceed clicks to sendRASAcknowledgement. bind looks up each
 * required view, casts it to its widget type and assigns it to the fragment. The proceed view is
 * also stored in the unbinder, so unbind can detach the click listener before nulling the three
 * fields. Unbinding is allowed once.
 */
package common.features.poemstoken.deleteTOTPTokenAcknowledge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class DelinkTOTPTokenAcknowledgeFragment$$ViewBinder<T extends DelinkTOTPTokenAcknowledgeFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    // The lookup is shared by the field and the click method, so a missing button fails binding
    // for both.
    view1 = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'sendRASAcknowledgement'");
    target.btn_proceed = (Button) finder.castView(view1, R.id.btn_proceed, "field 'btn_proceed'");
    // Kept here because unbind needs the button to clear its listener even after the target's
    // fields are nulled.
    unbinder.view2131296505 = view1;
    // Butter Knife's debouncing listener drops rapid repeat clicks, and the rest are forwarded to
    // the fragment's acknowledgement method.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRASAcknowledgement();
      }
    });
    // The checkbox and text view get no listeners here; the fragment attaches the checkbox
    // listener itself.
    view1 = finder.findRequiredView(source, R.id.cb_content, "field 'cb_acknowledge'");
    target.cb_acknowledge = (CheckBox) finder.castView(view1, R.id.cb_content, "field 'cb_acknowledge'");
    view1 = finder.findRequiredView(source, R.id.tv_content_desc, "field 'tv_content_desc'");
    target.tv_content_desc = (TextView) finder.castView(view1, R.id.tv_content_desc, "field 'tv_content_desc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DelinkTOTPTokenAcknowledgeFragment> implements Unbinder {
    private T target;

    View view2131296505;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are cleared so that the button no longer calls
      // into the fragment.
      view2131296505.setOnClickListener(null);
      target.btn_proceed = null;
      target.cb_acknowledge = null;
      target.tv_content_desc = null;
    }
  }
}
