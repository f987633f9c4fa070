/*
 * Applies the same bind-then-unbind scheme to a TradeUTFragment.ToolBarHolder, covering four
 * toolbar views. bind looks up each id in source, casts the view into its holder field and returns
 * an InnerUnbinder. That unbinder's unbind nulls the four fields once and throws
 * IllegalStateException if called again.
 */
package common.features.trade.uttrade;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeUTFragment$ToolBarHolder$$ViewBinder<T extends TradeUTFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A missing view or wrong type stops binding with an error naming the quoted field; fields set
    // before the failing line keep their views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.toolbarProductIcon = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolbarProductIcon'"), R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    target.mRlToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TradeUTFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing the fields twice, since the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the four assignments in bind, so that no toolbar view stays referenced after
     * unbind.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.toolbarProductIcon = null;
      target.mRlToolBarHeader = null;
    }
  }
}
