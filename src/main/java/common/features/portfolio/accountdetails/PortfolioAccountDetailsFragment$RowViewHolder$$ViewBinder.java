/*
 * Binds the 18 label and value TextViews and the 9 row containers of
 * PortfolioAccountDetailsFragment.RowViewHolder, and wires the nine column-0 label views to the
 * holder's onClick through a debouncing listener. bind records each clickable view in the
 * InnerUnbinder so that unbind can detach those listeners before it nulls the holder's fields.
 * Every id is required, so the summary layout must contain all 27 views.
 */
package common.features.portfolio.accountdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioAccountDetailsFragment$RowViewHolder$$ViewBinder<T extends PortfolioAccountDetailsFragment.RowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tvRow0Column0, "field 'idTvRow0Column0' and method 'onClick'");
    target.idTvRow0Column0 = (TextView) finder.castView(view, R.id.tvRow0Column0, "field 'idTvRow0Column0'");
    // Kept on the unbinder so unbind can remove this view's listener later.
    unbinder.viewRow0Column0 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, then calls doClick. The fragment's summary update methods later replace this
    // listener with the model's tooltip listener on every title row after the first that the row
    // count reaches, so row 0 keeps this one after data is shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Column-1 value views have no click binding, so they are only looked up and cast.
    view = finder.findRequiredView(source, R.id.tvRow0Column1, "field 'idTvRow0Column1'");
    target.idTvRow0Column1 = (TextView) finder.castView(view, R.id.tvRow0Column1, "field 'idTvRow0Column1'");
    view = finder.findRequiredView(source, R.id.tvRow1Column0, "field 'idTvRow1Column0' and method 'onClick'");
    target.idTvRow1Column0 = (TextView) finder.castView(view, R.id.tvRow1Column0, "field 'idTvRow1Column0'");
    unbinder.viewRow1Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow1Column1, "field 'idTvRow1Column1'");
    target.idTvRow1Column1 = (TextView) finder.castView(view, R.id.tvRow1Column1, "field 'idTvRow1Column1'");
    view = finder.findRequiredView(source, R.id.tvRow2Column0, "field 'idTvRow2Column0' and method 'onClick'");
    target.idTvRow2Column0 = (TextView) finder.castView(view, R.id.tvRow2Column0, "field 'idTvRow2Column0'");
    unbinder.viewRow2Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow2Column1, "field 'idTvRow2Column1'");
    target.idTvRow2Column1 = (TextView) finder.castView(view, R.id.tvRow2Column1, "field 'idTvRow2Column1'");
    view = finder.findRequiredView(source, R.id.tvRow3Column0, "field 'idTvRow3Column0' and method 'onClick'");
    target.idTvRow3Column0 = (TextView) finder.castView(view, R.id.tvRow3Column0, "field 'idTvRow3Column0'");
    unbinder.viewRow3Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow3Column1, "field 'idTvRow3Column1'");
    target.idTvRow3Column1 = (TextView) finder.castView(view, R.id.tvRow3Column1, "field 'idTvRow3Column1'");
    view = finder.findRequiredView(source, R.id.tvRow4Column0, "field 'idTvRow4Column0' and method 'onClick'");
    target.idTvRow4Column0 = (TextView) finder.castView(view, R.id.tvRow4Column0, "field 'idTvRow4Column0'");
    unbinder.viewRow4Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow4Column1, "field 'idTvRow4Column1'");
    target.idTvRow4Column1 = (TextView) finder.castView(view, R.id.tvRow4Column1, "field 'idTvRow4Column1'");
    view = finder.findRequiredView(source, R.id.tvRow5Column0, "field 'idTvRow5Column0' and method 'onClick'");
    target.idTvRow5Column0 = (TextView) finder.castView(view, R.id.tvRow5Column0, "field 'idTvRow5Column0'");
    unbinder.viewRow5Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow5Column1, "field 'idTvRow5Column1'");
    target.idTvRow5Column1 = (TextView) finder.castView(view, R.id.tvRow5Column1, "field 'idTvRow5Column1'");
    view = finder.findRequiredView(source, R.id.tvRow6Column0, "field 'idTvRow6Column0' and method 'onClick'");
    target.idTvRow6Column0 = (TextView) finder.castView(view, R.id.tvRow6Column0, "field 'idTvRow6Column0'");
    unbinder.viewRow6Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow6Column1, "field 'idTvRow6Column1'");
    target.idTvRow6Column1 = (TextView) finder.castView(view, R.id.tvRow6Column1, "field 'idTvRow6Column1'");
    view = finder.findRequiredView(source, R.id.tvRow7Column0, "field 'idTvRow7Column0' and method 'onClick'");
    target.idTvRow7Column0 = (TextView) finder.castView(view, R.id.tvRow7Column0, "field 'idTvRow7Column0'");
    unbinder.viewRow7Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow7Column1, "field 'idTvRow7Column1'");
    target.idTvRow7Column1 = (TextView) finder.castView(view, R.id.tvRow7Column1, "field 'idTvRow7Column1'");
    view = finder.findRequiredView(source, R.id.tvRow8Column0, "field 'idTvRow8Column0' and method 'onClick'");
    target.idTvRow8Column0 = (TextView) finder.castView(view, R.id.tvRow8Column0, "field 'idTvRow8Column0'");
    unbinder.viewRow8Column0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRow8Column1, "field 'idTvRow8Column1'");
    target.idTvRow8Column1 = (TextView) finder.castView(view, R.id.tvRow8Column1, "field 'idTvRow8Column1'");
    // The nine row containers, firstRow to ninthRow, are bound last. RowViewHolder collects them
    // into its rows array so the fragment can show or hide whole rows by index.
    view = finder.findRequiredView(source, R.id.firstRow, "field 'idFirstRow'");
    target.idFirstRow = (LinearLayout) finder.castView(view, R.id.firstRow, "field 'idFirstRow'");
    view = finder.findRequiredView(source, R.id.secondRow, "field 'idSecondRow'");
    target.idSecondRow = (LinearLayout) finder.castView(view, R.id.secondRow, "field 'idSecondRow'");
    view = finder.findRequiredView(source, R.id.thirdRow, "field 'idThirdRow'");
    target.idThirdRow = (LinearLayout) finder.castView(view, R.id.thirdRow, "field 'idThirdRow'");
    view = finder.findRequiredView(source, R.id.fourthRow, "field 'idFourthRow'");
    target.idFourthRow = (LinearLayout) finder.castView(view, R.id.fourthRow, "field 'idFourthRow'");
    view = finder.findRequiredView(source, R.id.fifthRow, "field 'idFifthRow'");
    target.idFifthRow = (LinearLayout) finder.castView(view, R.id.fifthRow, "field 'idFifthRow'");
    view = finder.findRequiredView(source, R.id.sixthRow, "field 'idSixthRow'");
    target.idSixthRow = (LinearLayout) finder.castView(view, R.id.sixthRow, "field 'idSixthRow'");
    view = finder.findRequiredView(source, R.id.seventhRow, "field 'idSeventhRow'");
    target.idSeventhRow = (LinearLayout) finder.castView(view, R.id.seventhRow, "field 'idSeventhRow'");
    view = finder.findRequiredView(source, R.id.eighthRow, "field 'idEighthRow'");
    target.idEighthRow = (LinearLayout) finder.castView(view, R.id.eighthRow, "field 'idEighthRow'");
    view = finder.findRequiredView(source, R.id.ninthRow, "field 'idNinthRow'");
    target.idNinthRow = (LinearLayout) finder.castView(view, R.id.ninthRow, "field 'idNinthRow'");
    // By this point the unbinder holds all nine clickable views recorded above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the holder until unbind, along with the nine column-0 views whose listeners it must
   * clear.
   */
  protected static class InnerUnbinder<T extends PortfolioAccountDetailsFragment.RowViewHolder> implements Unbinder {
    private T target;

    /**
     * Written directly by bind and read only by unbind(T).
     */
    View viewRow0Column0;

    View viewRow1Column0;

    View viewRow2Column0;

    View viewRow3Column0;

    View viewRow4Column0;

    View viewRow5Column0;

    View viewRow6Column0;

    View viewRow7Column0;

    View viewRow8Column0;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching fields are nulled. setOnClickListener(null)
     * clears whichever listener is installed at that moment, including a tooltip listener the
     * fragment set.
     */
    protected void unbind(T target) {
      viewRow0Column0.setOnClickListener(null);
      target.idTvRow0Column0 = null;
      target.idTvRow0Column1 = null;
      viewRow1Column0.setOnClickListener(null);
      target.idTvRow1Column0 = null;
      target.idTvRow1Column1 = null;
      viewRow2Column0.setOnClickListener(null);
      target.idTvRow2Column0 = null;
      target.idTvRow2Column1 = null;
      viewRow3Column0.setOnClickListener(null);
      target.idTvRow3Column0 = null;
      target.idTvRow3Column1 = null;
      viewRow4Column0.setOnClickListener(null);
      target.idTvRow4Column0 = null;
      target.idTvRow4Column1 = null;
      viewRow5Column0.setOnClickListener(null);
      target.idTvRow5Column0 = null;
      target.idTvRow5Column1 = null;
      viewRow6Column0.setOnClickListener(null);
      target.idTvRow6Column0 = null;
      target.idTvRow6Column1 = null;
      viewRow7Column0.setOnClickListener(null);
      target.idTvRow7Column0 = null;
      target.idTvRow7Column1 = null;
      viewRow8Column0.setOnClickListener(null);
      target.idTvRow8Column0 = null;
      target.idTvRow8Column1 = null;
      // The row containers carry no listeners, so only their fields are reset.
      target.idFirstRow = null;
      target.idSecondRow = null;
      target.idThirdRow = null;
      target.idFourthRow = null;
      target.idFifthRow = null;
      target.idSixthRow = null;
      target.idSeventhRow = null;
      target.idEighthRow = null;
      target.idNinthRow = null;
    }
  }
}
