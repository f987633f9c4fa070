/*
 * Binds the four toolbar views held by TradePreviewFragment.ToolBarHolder from a source view and
 * returns an unbinder that clears them exactly once. Every lookup is required, so a toolbar layout
 * missing any of these ids makes bind throw. The title, header text and icon are cast to TextView,
 * and the header block is cast to RelativeLayout.
 */
package common.features.tradepreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradePreviewFragment$ToolBarHolder$$ViewBinder<T extends TradePreviewFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.toolbarProductIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolbarProductIcon'"), R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradePreviewFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * As with the fragment binder, a null target means the bindings were already cleared, so a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind assigned; any field added there needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.toolbarProductIcon = null;
      target.mRlToolBarHeader = null;
    }
  }
}
