/*
 * Binds the twelve annotated fields of WatchlistGridAdapter.ViewHolder to views in an inflated
 * ST/CFD/CFDDMA grid cell, looking each one up by resource id, and later clears them. bind fills
 * every field and returns an InnerUnbinder that holds the holder. Calling unbind on that object
 * sets the same twelve fields back to null and may happen only once.
 */
package common.features.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class WatchlistGridAdapter$ViewHolder$$ViewBinder<T extends WatchlistGridAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required. findRequiredView fails the whole bind with an exception naming the
   * field when the id is not found under source. castView then checks the view class, so the
   * layout must contain every one of these ids with a matching view type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rootLayoutST = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.stRootLayout, "field 'rootLayoutST'"), R.id.stRootLayout, "field 'rootLayoutST'");
    target.tvEqProductIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridProductIcon, "field 'tvEqProductIcon'"), R.id.gridProductIcon, "field 'tvEqProductIcon'");
    target.tvEqCounterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridCounterName, "field 'tvEqCounterName'"), R.id.gridCounterName, "field 'tvEqCounterName'");
    target.tvEqArposition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridArrow, "field 'tvEqArposition'"), R.id.gridArrow, "field 'tvEqArposition'");
    target.tvEqBidValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridBidValue, "field 'tvEqBidValue'"), R.id.gridBidValue, "field 'tvEqBidValue'");
    target.tvEqAskValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridAskValue, "field 'tvEqAskValue'"), R.id.gridAskValue, "field 'tvEqAskValue'");
    target.tvEqBVolK = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridBVolKValue, "field 'tvEqBVolK'"), R.id.gridBVolKValue, "field 'tvEqBVolK'");
    target.tvEqSVolK = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gridSVolKValue, "field 'tvEqSVolK'"), R.id.gridSVolKValue, "field 'tvEqSVolK'");
    target.tvLabelBVol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textHeaderBvol, "field 'tvLabelBVol'"), R.id.textHeaderBvol, "field 'tvLabelBVol'");
    target.tvLabelSVol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.labelSVol, "field 'tvLabelSVol'"), R.id.labelSVol, "field 'tvLabelSVol'");
    target.askLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.askLayout, "field 'askLayout'"), R.id.askLayout, "field 'askLayout'");
    target.bidLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bidLayout, "field 'bidLayout'"), R.id.ll_bidLayout, "field 'bidLayout'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind. The null target also marks that unbinding has already
   * happened.
   */
  protected static class InnerUnbinder<T extends WatchlistGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The fields are cleared before the reference is dropped. A second call finds target null and
     * throws IllegalStateException instead of touching the holder again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the twelve fields that bind assigned, so the holder no longer references the
     * cell's views.
     */
    protected void unbind(T target) {
      target.rootLayoutST = null;
      target.tvEqProductIcon = null;
      target.tvEqCounterName = null;
      target.tvEqArposition = null;
      target.tvEqBidValue = null;
      target.tvEqAskValue = null;
      target.tvEqBVolK = null;
      target.tvEqSVolK = null;
      target.tvLabelBVol = null;
      target.tvLabelSVol = null;
      target.askLayout = null;
      target.bidLayout = null;
    }
  }
}
