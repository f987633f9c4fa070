/*
 * Binds the two tablet-only containers of OnlineWithdrawFragment.TabletHolder. Both lookups are
 * optional, so either field is left null when its id is missing from the layout. unbind nulls both
 * fields and throws on a second call.
 */
package common.features.onlineforms.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OnlineWithdrawFragment$TabletHolder$$ViewBinder<T extends OnlineWithdrawFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findOptionalView returns null instead of throwing when the id is missing. Code using
    // cfdContainer or percentRelativeLayout must handle null on layouts without them.
    target.cfdContainer = finder.castView(finder.<View>findOptionalView(source, R.id.cfd_action_container, null), R.id.cfd_action_container, "field 'cfdContainer'");
    target.percentRelativeLayout = finder.castView(finder.<View>findOptionalView(source, R.id.container_st, null), R.id.container_st, "field 'percentRelativeLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OnlineWithdrawFragment.TabletHolder> implements Unbinder {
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
     * Nulling is harmless even when the optional lookups already left these fields null.
     */
    protected void unbind(T target) {
      target.cfdContainer = null;
      target.percentRelativeLayout = null;
    }
  }
}
