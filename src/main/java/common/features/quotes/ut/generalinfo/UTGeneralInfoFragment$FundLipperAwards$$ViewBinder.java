/*
 * Binds the four fields of FundLipperAwards, namely two header tables, the collapsible layout and
 * its arrow text, and routes taps on ll_relevantclick to clicked(). The unbinder keeps the
 * clickable view so that unbind can remove its listener after nulling the fields, and unbind can
 * run once only.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTGeneralInfoFragment$FundLipperAwards$$ViewBinder<T extends UTGeneralInfoFragment.FundLipperAwards> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both tables are cast to TableFixHeaders. A view of another type under these ids fails here.
    target.fundAwardLipperTable = finder.castView(finder.findRequiredView(source, R.id.lipperRating_HorizontalfinList, "field 'fundAwardLipperTable'"), R.id.lipperRating_HorizontalfinList, "field 'fundAwardLipperTable'");
    target.morningStarTable = finder.castView(finder.findRequiredView(source, R.id.fundAward_HorizontalfinList, "field 'morningStarTable'"), R.id.fundAward_HorizontalfinList, "field 'morningStarTable'");
    target.rl_hiddenLayout = finder.castView(finder.findRequiredView(source, R.id.rl_hiddenLayout_table, "field 'rl_hiddenLayout'"), R.id.rl_hiddenLayout_table, "field 'rl_hiddenLayout'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.tv_fundInfo_Arrow_table, "field 'tvArrow'"), R.id.tv_fundInfo_Arrow_table, "field 'tvArrow'");
    View view;
    // The lookup is limited to source, the inflated award section. This id therefore resolves
    // inside that section even though RelevantChargesHolder binds the same id in its own section.
    view = finder.findRequiredView(source, R.id.ll_relevantclick, "method 'clicked'");
    unbinder.relevantClickView = view;
    // A debounced listener ignores repeat taps until it is re-enabled, so one toggle runs per tap
    // burst.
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

  protected static class InnerUnbinder<T extends UTGeneralInfoFragment.FundLipperAwards> implements Unbinder {
    private T target;

    View relevantClickView;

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
      target.fundAwardLipperTable = null;
      target.morningStarTable = null;
      target.rl_hiddenLayout = null;
      target.tvArrow = null;

      // bind always sets relevantClickView, so it is non-null here. Clearing the listener releases
      // the captured holder.
      relevantClickView.setOnClickListener(null);
    }
  }
}
