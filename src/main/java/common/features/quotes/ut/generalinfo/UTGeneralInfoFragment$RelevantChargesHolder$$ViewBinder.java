/*
 * Binds the three fields of RelevantChargesHolder, namely the collapsible layout, its arrow text
 * and the charges table. It routes taps on ll_relevantclick to clicked(). The unbinder keeps that
 * view so unbind can null the fields and then detach the listener. Calling unbind twice throws.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTGeneralInfoFragment$RelevantChargesHolder$$ViewBinder<T extends UTGeneralInfoFragment.RelevantChargesHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // rl_hiddenLayout is also used as an id by InvestmentAmountHolder. Each lookup only searches
    // its own inflated section, so the two bindings do not collide.
    target.rl_hiddenLayout = finder.castView(finder.findRequiredView(source, R.id.rl_hiddenLayout, "field 'rl_hiddenLayout'"), R.id.rl_hiddenLayout, "field 'rl_hiddenLayout'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.tv_relevantCharges_Arrow, "field 'tvArrow'"), R.id.tv_relevantCharges_Arrow, "field 'tvArrow'");
    target.relevantChargesTable = finder.castView(finder.findRequiredView(source, R.id.relavent_HorizontalfinList, "field 'relevantChargesTable'"), R.id.relavent_HorizontalfinList, "field 'relevantChargesTable'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_relevantclick, "method 'clicked'");
    // Kept on the unbinder because unbind must remove the listener from this exact view.
    unbinder.relevantClickView = view;
    // Debounced so that rapid taps produce one clicked() call rather than overlapping animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTGeneralInfoFragment.RelevantChargesHolder> implements Unbinder {
    private T target;

    View relevantClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target signals a previous unbind, so the call throws instead of repeating it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_hiddenLayout = null;
      target.tvArrow = null;
      target.relevantChargesTable = null;

      // bind always stores relevantClickView first, so it is non-null here. Removing the listener
      // releases the holder.
      relevantClickView.setOnClickListener(null);
    }
  }
}
