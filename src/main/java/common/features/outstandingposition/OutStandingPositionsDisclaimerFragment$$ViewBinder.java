/*
 * Links the three view fields of the disclaimer fragment to their views and clears them again.
 * bind looks up each required view by id, casts it, stores it on the target and returns an
 * InnerUnbinder. unbind nulls the same three fields. A second unbind throws IllegalStateException,
 * because the first one already cleared the target reference.
 */
package common.features.outstandingposition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingPositionsDisclaimerFragment$$ViewBinder<T extends OutStandingPositionsDisclaimerFragment>
  implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the quoted field name in its error if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.btnPortfolioCancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.btnPortfolioCancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.btnPortfolioIAgree, "field 'agree'");
    target.agree = finder.castView(view, R.id.btnPortfolioIAgree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.tvPortfolioDisclaimerContent, "field 'portfolioDisclaimerContent'");
    target.portfolioDisclaimerContent = finder.castView(view, R.id.tvPortfolioDisclaimerContent, "field 'portfolioDisclaimerContent'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OutStandingPositionsDisclaimerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null target is the sign that these bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cancel = null;
      target.agree = null;
      target.portfolioDisclaimerContent = null;
    }
  }
}
