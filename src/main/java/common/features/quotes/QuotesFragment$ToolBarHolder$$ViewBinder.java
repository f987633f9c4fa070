/*
 * Binds a QuotesFragment.ToolBarHolder to a toolbar view with ButterKnife. Four required views are
 * found by id, cast, and stored in the holder's fields; none gets a click listener. The returned
 * InnerUnbinder clears those four fields once, and calling unbind a second time throws
 * IllegalStateException.
 */
package common.features.quotes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesFragment$ToolBarHolder$$ViewBinder<T extends QuotesFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails at once through findRequiredView, so the toolbar view passed to the
    // holder must contain all four views.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    target.toolbarProductIcon = finder.castView(view, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuotesFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here, because this binder attaches no listeners.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.toolbarProductIcon = null;
      target.mRlToolBarHeader = null;
    }
  }
}
