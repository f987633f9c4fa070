/*
 * Looks up five required views under source, casts each to the type of the toolbar holder's field,
 * and stores it there. The returned unbinder later nulls those same five fields. No listeners are
 * attached, so this unbinder keeps no views of its own and holds only the target.
 */
package common.features.charts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PhillipChartFragment$ToolBarHolder$$ViewBinder<T extends PhillipChartFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // target is not declared final here because no anonymous listener captures it. A missing id or
    // a wrong view type makes the matching lookup or cast throw, and any fields assigned before it
    // stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarProductIcon = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolBarProductIcon'"), R.id.toolbarProductIcon, "field 'toolBarProductIcon'");
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeaderDescription = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'"), R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mRlToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhillipChartFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeat call throws. The target is cleared only after unbind(T) has run, so an override
      // still sees it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.toolBarProductIcon = null;
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
    }
  }
}
