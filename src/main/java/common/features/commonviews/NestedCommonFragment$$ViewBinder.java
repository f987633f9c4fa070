/*
 * Binds the two frame containers of a NestedCommonFragment by resource id, failing through the
 * Finder if either view is missing or cannot be cast to FrameLayout. It returns an unbinder that
 * later nulls both fields. createUnbinder is protected so a subclass can supply an unbinder that
 * clears more fields.
 */
package common.features.commonviews;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class NestedCommonFragment$$ViewBinder<T extends common.features.commonviews.NestedCommonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.first_layout, "field 'firstLayout'");
    target.firstLayout = (FrameLayout) finder.castView(view, R.id.first_layout, "field 'firstLayout'");
    view = finder.findRequiredView(source, R.id.second_layout, "field 'secondLayout'");
    target.secondLayout = (FrameLayout) finder.castView(view, R.id.second_layout, "field 'secondLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.commonviews.NestedCommonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.firstLayout = null;
      target.secondLayout = null;
    }
  }
}
