/*
 * Butter Knife calls bind to fill a ChartFragment.ToolBarHolder's five toolbar fields from the
 * views under source, each found by id and cast to its field's type. No listeners are set, and
 * Unbinder.EMPTY leaves nothing to undo.
 */
package common.features.charts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Binds the toolbar views of a ChartFragment.ToolBarHolder found under source.
 */
public class ChartFragment$ToolBarHolder$$ViewBinder<T extends ChartFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every view is required: a layout without one of these ids fails binding with the field's
    // name in the message, and the fields after it stay unset.
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarProductIcon = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'toolBarProductIcon'"), R.id.toolbarProductIcon, "field 'toolBarProductIcon'");
    target.mTvToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeaderDescription = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'"), R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mRlToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return Unbinder.EMPTY;
  }
}
