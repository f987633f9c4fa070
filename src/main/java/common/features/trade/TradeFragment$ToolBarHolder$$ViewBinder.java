/*
 * Binds five toolbar views of a TradeFragment.ToolBarHolder: the title, a header text, a product
 * icon, the header container and an indicator. It uses required lookups in a given source and
 * returns an Unbinder that clears them on its one allowed unbind call. Like the other binders
 * here, it assigns fields directly, so the holder's fields must stay visible to this package.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFragment$ToolBarHolder$$ViewBinder<T extends TradeFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A missing toolbar id makes bind throw after any earlier fields were set, and this unbinder
    // is then never returned.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    target.toolbarProductIcon = finder.castView(view, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    // The container and the views inside it are looked up independently in the same source, so
    // nesting in the layout is not checked.
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarTACIndicator, "field 'toolbarTACIndicator'");
    target.toolbarTACIndicator = finder.castView(view, R.id.toolbarTACIndicator, "field 'toolbarTACIndicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Clears all five fields in bind's order, letting the holder drop its toolbar views.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.toolbarProductIcon = null;
      target.mRlToolBarHeader = null;
      target.toolbarTACIndicator = null;
    }
  }
}
