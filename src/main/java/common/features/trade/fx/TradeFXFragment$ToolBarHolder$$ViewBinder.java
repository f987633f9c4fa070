/*
 * Binds four views of the toolbar into a ToolBarHolder and returns an unbinder that nulls them:
 * the title, the header text, the product icon text and the header row. The source is the view the
 * holder was built with, which is the toolbar taken from the phone activity. These ids must
 * therefore exist inside that toolbar, or binding fails with the field description.
 */
package common.features.trade.fx;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFXFragment$ToolBarHolder$$ViewBinder<T extends TradeFXFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = (TextView) finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    // toolbarProductIcon is bound as a TextView, and the cast fails for any other view type.
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    target.toolbarProductIcon = (TextView) finder.castView(view, R.id.toolbarProductIcon, "field 'toolbarProductIcon'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFXFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Each unbinder can be used once; a second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Nulls the four toolbar fields so the holder no longer refers to the toolbar's views.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.toolbarProductIcon = null;
      target.mRlToolBarHeader = null;
    }
  }
}
