/*
 * Binds the disclaimer text view of an AlertDisclaimerFragment through Butter Knife and returns an
 * unbinder that clears it again. bind finds the required view by id, casts it to TextView and
 * assigns the field, and the returned InnerUnbinder holds the target until unbind runs.
 */
package common.features.alerts.pricealerts.disclaimer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AlertDisclaimerFragment$$ViewBinder<T extends AlertDisclaimerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.tvDisclaimerContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAlertDisclaimerContent, "field 'tvDisclaimerContent'"), R.id.tvAlertDisclaimerContent, "field 'tvDisclaimerContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlertDisclaimerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDisclaimerContent = null;
    }
  }
}
