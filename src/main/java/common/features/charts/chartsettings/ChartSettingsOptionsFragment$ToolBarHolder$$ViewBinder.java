/*
 * Looks up the five toolbar views for a ToolBarHolder inside the given source view and stores them
 * in the holder's fields. Each lookup is required, so a toolbar layout lacking any of these ids
 * makes bind fail. No click listeners are attached, so the unbinder only keeps the target and
 * nulls those same five fields. The unbinder is single use: calling unbind after it has already
 * cleared the target throws.
 */
package common.features.charts.chartsettings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChartSettingsOptionsFragment$ToolBarHolder$$ViewBinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, although this unbinder records nothing beyond the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarProductIcon = finder.castView((TextView) finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolBarProductIcon'"), R.id.toolbarProductIcon, "field 'toolBarProductIcon'");
    target.toolBarTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = finder.castView((TextView) finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeaderDescription = finder.castView((TextView) finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'"), R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mRlToolBarHeader = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds only the target because there are no listeners to detach, only fields to null.
   */
  protected static class InnerUnbinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so this check turns a repeated call into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, letting the holder drop its references to the
     * toolbar views.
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
