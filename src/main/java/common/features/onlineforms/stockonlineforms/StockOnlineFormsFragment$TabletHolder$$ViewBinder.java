/*
 * Binds a TabletHolder to its view by looking up the required action-currency container and
 * assigning it to linearLayout. It returns an unbinder that nulls that field once. A second unbind
 * throws IllegalStateException because the target reference is already null.
 */
package common.features.onlineforms.stockonlineforms;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

// Generated code from Butter Knife. Do not modify!
public class StockOnlineFormsFragment$TabletHolder$$ViewBinder<T extends common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment.TabletHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Binding fails when the view lacks container_action_currency or that view is not a
    // LinearLayout. The fragment creates a TabletHolder only on tablets.
    target.linearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_action_currency, "field 'linearLayout'"), R.id.container_action_currency, "field 'linearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.linearLayout = null;
    }
  }
}
