/*
 * Binds the fragment's declaimer_text field to the TextView with the id declaimer_text, using
 * ButterKnife's Finder, and returns an InnerUnbinder that clears the field again. findRequiredView
 * fails when the source has no view with that id, so the layout must contain it before bind is
 * called.
 */
package common.features.touchidfragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TouchIDTermsandCondictionFragment$$ViewBinder<T extends common.features.touchidfragments.TouchIDTermsandCondictionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.declaimer_text = finder.castView(view = finder.findRequiredView(source, R.id.declaimer_text, "field 'declaimer_text'"), R.id.declaimer_text, "field 'declaimer_text'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subclass, which bind then
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.touchidfragments.TouchIDTermsandCondictionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder works only once, because target is nulled after the first call and a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.declaimer_text = null;
    }
  }
}
