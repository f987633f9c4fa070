/*
 * Binds the disclaimer fragment's top layout, content text and cancel and agree buttons by
 * resource id, and returns an unbinder that later clears them. bind looks up each required view
 * and casts it to its field's type. For the two buttons it also attaches a debouncing click
 * listener that forwards to the fragment's onClick. The unbinder keeps those two button views so
 * unbind can detach their listeners, and it accepts only one unbind per bind.
 */
package common.features.portfolio.disclaimer;

import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class PortfolioDisclaimerFragment$$ViewBinder<T extends PortfolioDisclaimerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlPortfolioDisclaimerTopLayout, "field 'idRlPortfolioDisclaimerTopLayout'");
    target.idRlPortfolioDisclaimerTopLayout = (PercentRelativeLayout) finder.castView(view, R.id.rlPortfolioDisclaimerTopLayout, "field 'idRlPortfolioDisclaimerTopLayout'");
    view = finder.findRequiredView(source, R.id.tvPortfolioDisclaimerContent, "field 'tvPortfolioDisclaimerContent'");
    target.tvPortfolioDisclaimerContent = (TextView) finder.castView(view, R.id.tvPortfolioDisclaimerContent, "field 'tvPortfolioDisclaimerContent'");
    view = finder.findRequiredView(source, R.id.btnPortfolioCancel, "field 'mBtnPortfolioCancel' and method 'onClick'");
    target.mBtnPortfolioCancel = (MSFButton) finder.castView(view, R.id.btnPortfolioCancel, "field 'mBtnPortfolioCancel'");
    // Kept on the unbinder so unbind can remove the listener from this exact view even after the
    // fragment's own field has been nulled.
    unbinder.cancelView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPortfolioIAgree, "field 'mBtnPortfolioIAgree' and method 'onClick'");
    target.mBtnPortfolioIAgree = (MSFButton) finder.castView(view, R.id.btnPortfolioIAgree, "field 'mBtnPortfolioIAgree'");
    unbinder.iAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioDisclaimerFragment> implements Unbinder {
    private T target;

    View cancelView;

    View iAgreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled only after clearing, so the first call succeeds and any repeat throws
      // instead of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.idRlPortfolioDisclaimerTopLayout = null;
      target.tvPortfolioDisclaimerContent = null;
      // Each listener is removed before its button field is nulled, so no click can reach a
      // fragment whose fields are cleared.
      cancelView.setOnClickListener(null);
      target.mBtnPortfolioCancel = null;
      iAgreeView.setOnClickListener(null);
      target.mBtnPortfolioIAgree = null;
    }
  }
}
