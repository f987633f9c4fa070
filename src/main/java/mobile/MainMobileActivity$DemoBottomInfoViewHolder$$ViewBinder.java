/*
 * Binds the single required demoInfoText view into a DemoBottomInfoViewHolder's demoInfoTxt field
 * and returns an Unbinder that nulls it again, throwing if unbind is called a second time.
 */
package mobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class MainMobileActivity$DemoBottomInfoViewHolder$$ViewBinder<T extends MainMobileActivity.DemoBottomInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no demoInfoText view, the lookup throws with a message naming demoInfoTxt.
    view = finder.findRequiredView(source, R.id.demoInfoText, "field 'demoInfoTxt'");
    target.demoInfoTxt = finder.castView(view, R.id.demoInfoText, "field 'demoInfoTxt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainMobileActivity.DemoBottomInfoViewHolder> implements Unbinder {
    private T target;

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
     * No listeners were attached during bind, so clearing this one field is all that unbinding
     * needs to do.
     */
    protected void unbind(T target) {
      target.demoInfoTxt = null;
    }
  }
}
