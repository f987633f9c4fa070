/*
 * Wires an EconomicDetailFragment to its layout. bind looks up each required view by resource id
 * in the source, casts it to the field's type and stores it on the target, then attaches a click
 * listener to the back icon that calls onBackIconClick. The InnerUnbinder it returns keeps the
 * target and the back-icon view, so unbind can later null every bound field and detach that
 * listener. The fragment must not read these fields before bind has run, and unbind is accepted
 * only once for each bind.
 */
package common.features.economiccalendar.economicdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class EconomicDetailFragment$$ViewBinder<T extends EconomicDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back-icon view can be stored on it as soon as it is
    // found; createUnbinder is a protected hook that a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, if the id is not in source. castView fails if the
    // view has the wrong type. So a layout that lacks any of these views fails here, not later
    // with a null field.
    target.tvTitleToolbar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'"), R.id.tvTitleToolbar, "field 'tvTitleToolbar'");
    target.tvTitleSub = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleSub, "field 'tvTitleSub'"), R.id.tvTitleSub, "field 'tvTitleSub'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");
    target.tvMarket = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMarket, "field 'tvMarket'"), R.id.tvMarket, "field 'tvMarket'");
    target.ivFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFlag, "field 'ivFlag'"), R.id.ivFlag, "field 'ivFlag'");
    target.progressVol = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.progressVol, "field 'progressVol'"), R.id.progressVol, "field 'progressVol'");
    target.tvActualTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvActualTitle, "field 'tvActualTitle'"), R.id.tvActualTitle, "field 'tvActualTitle'");
    target.tvActualDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvActualDesc, "field 'tvActualDesc'"), R.id.tvActualDesc, "field 'tvActualDesc'");
    target.tvConsensusTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvConsensusTitle, "field 'tvConsensusTitle'"), R.id.tvConsensusTitle, "field 'tvConsensusTitle'");
    target.tvConsensusDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvConsensusDesc, "field 'tvConsensusDesc'"), R.id.tvConsensusDesc, "field 'tvConsensusDesc'");
    target.tvPreviousTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPreviousTitle, "field 'tvPreviousTitle'"), R.id.tvPreviousTitle, "field 'tvPreviousTitle'");
    target.tvPreviousDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPreviousDesc, "field 'tvPreviousDesc'"), R.id.tvPreviousDesc, "field 'tvPreviousDesc'");
    target.tvTextVol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTextVol, "field 'tvTextVol'"), R.id.tvTextVol, "field 'tvTextVol'");
    target.tvNoResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoResult, "field 'tvNoResult'"), R.id.tvNoResult, "field 'tvNoResult'");
    target.rlData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlData, "field 'rlData'"), R.id.rlData, "field 'rlData'");
    View view;
    // The back icon has no field on the target; only the unbinder keeps it, because it needs the
    // view to remove the listener.
    view = finder.findRequiredView(source, R.id.tvBackIcon, "method 'onBackIconClick'");
    unbinder.tvBackIcon = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap leads to one onBackIconClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EconomicDetailFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private T target;

    View tvBackIcon;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Per-field cleanup that a subclass can override, given the target captured at bind time.
     * Nulling the fields lets the views be released while the fragment instance lives on. Clearing
     * the click listener drops the anonymous listener, which holds a reference to the target.
     */
    protected void unbind(T target) {
      target.tvTitleToolbar = null;
      target.tvTitleSub = null;
      target.tvTime = null;
      target.tvDesc = null;
      target.tvMarket = null;
      target.ivFlag = null;
      target.progressVol = null;
      target.tvActualTitle = null;
      target.tvActualDesc = null;
      target.tvConsensusTitle = null;
      target.tvConsensusDesc = null;
      target.tvPreviousTitle = null;
      target.tvPreviousDesc = null;
      target.tvTextVol = null;
      target.tvNoResult = null;
      target.rlData = null;

      tvBackIcon.setOnClickListener(null);
    }
  }
}
