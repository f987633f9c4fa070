/*
 * Binds the popup activity's four views and wires the back icon's click to backButtonClicked, then
 * undoes both on unbind. bind casts each required view to its field type. The unbinder keeps the
 * back icon view so it can detach the click listener later, and it refuses a second unbind.
 */
package common.features.prelogin.tablet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PreLoginPopupActivity$$ViewBinder<T extends PreLoginPopupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_holder, "field 'frameLayout'"), R.id.fragment_holder, "field 'frameLayout'");
    View view = (View) finder.findRequiredView(source, R.id.backIcon, "field 'backIcon' and method 'backButtonClicked'");
    target.backIcon = (TextView) finder.castView(view, R.id.backIcon, "field 'backIcon'");
    // Held by the unbinder so unbind can remove the click listener without relying on the target's
    // field, which it nulls.
    unbinder.backIconView = view;
    // DebouncingOnClickListener drops further taps until the re-enable it posts after a click has
    // run, so a quick double tap calls backButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    target.bClose = (Button) finder.castView((View) finder.findRequiredView(source, R.id.close, "field 'bClose'"), R.id.close, "field 'bClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreLoginPopupActivity> implements Unbinder {
    private T target;

    View backIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbarTitle = null;
      target.frameLayout = null;
      // Detaches the listener before the references are dropped, so a late tap cannot call into an
      // unbound activity.
      backIconView.setOnClickListener(null);
      target.backIcon = null;
      target.bClose = null;
    }
  }
}
