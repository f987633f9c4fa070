/*
 * Wires the activity's views by id into its fields and attaches debounced click listeners to the
 * back icon and the cancel button. It returns an unbinder that clears those fields later. bind
 * looks up each required view in source and casts it to the field's type. It keeps the two
 * clickable views in the unbinder so that unbind can detach their listeners. Unbinding works only
 * once: the unbinder drops its target after the first call, and a second call throws
 * IllegalStateException.
 */
package common.features.trade.tablet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeTabletActivity$$ViewBinder<T extends TradeTabletActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvProductIcon = finder.castView(finder.findRequiredView(source, R.id.tvproductIcon, "field 'tvProductIcon'"), R.id.tvproductIcon, "field 'tvProductIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.linearLayout = finder.castView(finder.findRequiredView(source, R.id.root_layout, "field 'linearLayout'"), R.id.root_layout, "field 'linearLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon' and method 'backButtonClicked'");
    target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
    // Kept here so that unbind can remove this listener even after the target's backIcon field has
    // been nulled.
    unbinder.backIconView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // backButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'closeActivity'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeActivity();
      }
    });
    target.tvTACIndicator = finder.castView(finder.findRequiredView(source, R.id.tvTACIndicator, "field 'tvTACIndicator'"), R.id.tvTACIndicator, "field 'tvTACIndicator'");
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeTabletActivity> implements Unbinder {
    private T target;

    View backIconView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that throws, the bindings still count as
      // live.
      this.target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners, using the target captured before
     * this.target was cleared.
     */
    protected void unbind(T target) {
      target.tvProductIcon = null;
      target.tvName = null;
      target.linearLayout = null;
      backIconView.setOnClickListener(null);
      target.backIcon = null;
      btnCancelView.setOnClickListener(null);
      target.btnCancel = null;
      target.tvTACIndicator = null;
    }
  }
}
