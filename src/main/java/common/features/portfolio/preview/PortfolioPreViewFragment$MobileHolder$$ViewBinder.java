/*
 * Binds MobileHolder's single table field to R.id.details, casting it to TableLayout, and returns
 * an unbinder that later nulls that field.
 */
package common.features.portfolio.preview;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioPreViewFragment$MobileHolder$$ViewBinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.MobileHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the source has no view with this ID or if it is not a TableLayout.
    view = finder.findRequiredView(source, R.id.details, "field 'idDetails'");
    target.idDetails = (TableLayout) finder.castView(view, R.id.details, "field 'idDetails'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.MobileHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.idDetails = null;
    }
  }
}
