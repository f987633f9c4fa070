/*
 * Fills a ToolBarHolder's title text and header layout from the view the holder was built with,
 * looking both up by id. The unbinder nulls both fields on its first unbind and throws on any
 * later call. No listeners are attached, so unbinding only clears the two references.
 */
package common.features.stockdiscover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class StockDiscoverDisclaimerFragment$ToolBarHolder$$ViewBinder<T extends StockDiscoverDisclaimerFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids must exist in the passed view; otherwise findRequiredView throws, and the error
    // surfaces from the ButterKnife.bind call in the ToolBarHolder constructor.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockDiscoverDisclaimerFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mRlToolBarHeader = null;
    }
  }
}
