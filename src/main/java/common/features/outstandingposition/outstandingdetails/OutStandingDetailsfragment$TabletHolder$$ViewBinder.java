/*
 * Binds TabletHolder's single field. bind finds the required container by id, casts it to
 * RelativeLayout and stores it on the holder, and the returned unbinder sets it back to null. A
 * second unbind call throws IllegalStateException because the unbinder clears its target after the
 * first call.
 */
package common.features.outstandingposition.outstandingdetails;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingDetailsfragment$TabletHolder$$ViewBinder<T extends OutStandingDetailsfragment.TabletHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so TabletHolder may only be created over a view hierarchy that
    // contains this id, otherwise binding fails with an exception naming the field.
    view = finder.findRequiredView(source, R.id.tab_container_orderdetails, "field 'relativeLayoutTabDetailsContainer'");
    target.relativeLayoutTabDetailsContainer = (RelativeLayout) finder.castView(view, R.id.tab_container_orderdetails, "field 'relativeLayoutTabDetailsContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OutStandingDetailsfragment.TabletHolder> implements Unbinder {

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
