/*
 * Binds TokenEnablingFragment's progress bar and done tick by resource id, and returns an unbinder
 * that clears them again. bind looks up each required view in source and assigns it to the
 * fragment field. The InnerUnbinder keeps the target so that unbind can null the same two fields,
 * and it allows this only once.
 */
package common.features.poemstoken.activation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TokenEnablingFragment$$ViewBinder<T extends TokenEnablingFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    // The description string names the field in the error Butter Knife raises when the id is
    // absent from the layout.
    view1 = finder.findRequiredView(source, R.id.token_progress_bar, "field 'progressbar'");
    target.progressbar = view1;
    view1 = finder.findRequiredView(source, R.id.done_tick, "field 'doneImg'");
    target.doneImg = view1;
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TokenEnablingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressbar = null;
      target.doneImg = null;
    }
  }
}
