/*
 * Binds the fragment's six views by resource ID onto its fields and wires three of them (the
 * disclaimer text, the instrument detail button and the trade button) to debouncing click
 * listeners that all call target.onClick. bind returns an InnerUnbinder that keeps the target and
 * those three clickable views. Its unbind later detaches the listeners and nulls every bound
 * field. bind must run before unbind, and unbind may run only once.
 */
package common.features.portfolio.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class PortfolioPreViewFragment$$ViewBinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; it holds the target until unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this ID, and castView throws when the
    // view is not of the field's type; the quoted text names the field, and for clickable views
    // the method, in that error message.
    view = finder.findRequiredView(source, R.id.quoteFragment, "field 'idQuoteFragment'");
    target.idQuoteFragment = (FrameLayout) finder.castView(view, R.id.quoteFragment, "field 'idQuoteFragment'");
    view = finder.findRequiredView(source, R.id.tv_preview_header, "field 'tvPreviewHeader'");
    target.tvPreviewHeader = (TextView) finder.castView(view, R.id.tv_preview_header, "field 'tvPreviewHeader'");
    view = finder.findRequiredView(source, R.id.tvLastUpdatedValue, "field 'idTvLastUpdatedValue'");
    target.idTvLastUpdatedValue = (TextView) finder.castView(view, R.id.tvLastUpdatedValue, "field 'idTvLastUpdatedValue'");
    view = finder.findRequiredView(source, R.id.tvHoldingPreviewDisclaimer, "field 'idTvHoldingPreviewDisclaimer' and method 'onClick'");
    target.idTvHoldingPreviewDisclaimer = (TextView) finder.castView(view, R.id.tvHoldingPreviewDisclaimer, "field 'idTvHoldingPreviewDisclaimer'");
    // Kept on the unbinder so unbind can remove this listener through the view itself, independent
    // of the target field it also nulls.
    unbinder.tvHoldingPreviewDisclaimerView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; all three
    // listeners pass the clicked view to target.onClick, which tells them apart by ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPortfolioViewInstrumentDetail, "field 'idBtnPortfolioViewInstrumentDetail' and method 'onClick'");
    target.idBtnPortfolioViewInstrumentDetail = (MSFButton) finder.castView(view, R.id.btnPortfolioViewInstrumentDetail, "field 'idBtnPortfolioViewInstrumentDetail'");
    unbinder.btnPortfolioViewInstrumentDetailView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPortfolioTrade, "field 'idBtnPortfolioTrade' and method 'onClick'");
    target.idBtnPortfolioTrade = (MSFButton) finder.castView(view, R.id.btnPortfolioTrade, "field 'idBtnPortfolioTrade'");
    unbinder.btnPortfolioTradeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment> implements Unbinder {
    private T target;

    View tvHoldingPreviewDisclaimerView;

    View btnPortfolioViewInstrumentDetailView;

    View btnPortfolioTradeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed just before its matching field is nulled, in bind order; the three
     * view fields are only non-null after bind has stored them.
     */
    protected void unbind(T target) {
      target.idQuoteFragment = null;
      target.tvPreviewHeader = null;
      target.idTvLastUpdatedValue = null;
      tvHoldingPreviewDisclaimerView.setOnClickListener(null);
      target.idTvHoldingPreviewDisclaimer = null;
      btnPortfolioViewInstrumentDetailView.setOnClickListener(null);
      target.idBtnPortfolioViewInstrumentDetail = null;
      btnPortfolioTradeView.setOnClickListener(null);
      target.idBtnPortfolioTrade = null;
    }
  }
}
