/*
 * Binds the four toolbar header views into a ToolBarHolder and nulls them on unbind. bind looks
 * each view up by id in source, which the fragment passes as the activity toolbar. It casts each
 * view to the field's type and returns an unbinder that may be used once.
 */
package common.features.portfolio.accountsummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AccountSummaryFragment$ToolBarHolder$$ViewBinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment.ToolBarHolder>  implements ViewBinder<T> {
  /**
   * All four ids are required, so a toolbar layout that lacks any of them makes binding fail
   * rather than leaving a field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = finder.castView((View) finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeaderDescription = finder.castView((View) finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'"), R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mRlToolBarHeader = finder.castView((View) finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call because the first call sets target to null.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only clears the holder's references; the toolbar views remain owned by the activity.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
    }
  }
}
