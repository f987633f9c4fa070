/*
 * Binds the single RelativeLayout field of OrderDetailsFragment.TabletHolder to the view with id
 * tab_container_orderdetails inside the given source, and fails if that view is absent. It returns
 * an Unbinder that nulls the field. The unbinder can be used once only: its target reference is
 * cleared after the first unbind, so a second call throws IllegalStateException.
 */
package common.features.orderdetails;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OrderDetailsFragment$TabletHolder$$ViewBinder<T extends OrderDetailsFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.relativeLayoutTabDetailsContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_container_orderdetails, "field 'relativeLayoutTabDetailsContainer'"), R.id.tab_container_orderdetails, "field 'relativeLayoutTabDetailsContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailsFragment.TabletHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.relativeLayoutTabDetailsContainer = null;
    }
  }
}
