/*
 * Binds the five toolbar views of the fragment's ToolBarHolder from the given source view, casting
 * each to its field type; findRequiredView fails when any of them is absent. No listeners are
 * attached, so the unbinder holds only the target. Calling unbind clears all five fields and nulls
 * the target, so a second call throws.
 */
package common.features.charts.technicalindicator;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TechnicalIndicatorInputFragment$ToolBarHolder$$ViewBinder<T extends TechnicalIndicatorInputFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings passed along only name the field in the error raised if the lookup
    // or cast fails.
    view = (View) finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolBarProductIcon'");
    target.toolBarProductIcon = (TextView) finder.castView(view, R.id.toolbarProductIcon, "field 'toolBarProductIcon'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = (TextView) finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = (View) finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mTvToolBarHeaderDescription = (TextView) finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    view = (View) finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind. It is protected and non-final so createUnbinder can be
   * overridden to supply a subclass.
   */
  protected static class InnerUnbinder<T extends TechnicalIndicatorInputFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder keeps no references to toolbar views.
     */
    protected void unbind(T target) {
      target.toolBarProductIcon = null;
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
    }
  }
}
