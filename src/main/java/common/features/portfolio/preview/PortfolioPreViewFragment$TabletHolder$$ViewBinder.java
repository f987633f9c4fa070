/*
 * Binds TabletHolder's grid, spacer view and top background layout by resource ID, casting the
 * grid and layout to their declared field types. The unbinder keeps only the target, because no
 * click listeners are attached here. It nulls the three fields and may run once.
 */
package common.features.portfolio.preview;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioPreViewFragment$TabletHolder$$ViewBinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.grid, "field 'gridView'");
    // No cast is needed because view_height is declared as a plain View; the lookup still throws
    // if the source has no R.id.view.
    view = finder.findRequiredView(source, R.id.view, "field 'view_height'");
    target.view_height = view;
    view = finder.findRequiredView(source, R.id.backgroundTop, "field 'backgroundTop'");
    target.backgroundTop = (LinearLayout) finder.castView(view, R.id.backgroundTop, "field 'backgroundTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, since target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields leaves the holder with no references to the bound views.
     */
    protected void unbind(T target) {
      target.gridView = null;
      target.view_height = null;
      target.backgroundTop = null;
    }
  }
}
