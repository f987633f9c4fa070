/*
 * Connects the fragment's view fields to views in its inflated layout, and attaches click handlers
 * to three of them. bind finds each id with findRequiredView, casts the view to the field's type
 * and stores it on the target. For the three clickable views it also keeps the raw View on the
 * unbinder, so their listeners can be removed later. The returned unbinder holds the target until
 * unbind runs, then sets every field it filled back to null.
 */
package common.features.alerts.pricealerts.accountalerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type bound T must be the account alert fragment or a subclass, because bind writes that
 * class's package-private fields directly.
 */
public class AccountAlertFragment$$ViewBinder<T extends AccountAlertFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the three clickable views can be recorded
    // on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local holds each found view in turn; it is reassigned before every field.
    View view;
    view = finder.findRequiredView(source, R.id.spinner_accountProduct, "field 'productSpinner'");
    target.productSpinner = finder.castView(view, R.id.spinner_accountProduct, "field 'productSpinner'");
    view = finder.findRequiredView(source, R.id.tv_alert_accountno, "field 'accountNumber'");
    target.accountNumber = finder.castView(view, R.id.tv_alert_accountno, "field 'accountNumber'");
    view = finder.findRequiredView(source, R.id.tv_alert_margintitle, "field 'marginTitle'");
    target.marginTitle = finder.castView(view, R.id.tv_alert_margintitle, "field 'marginTitle'");
    view = finder.findRequiredView(source, R.id.tv_alert_lastupdatedtime, "field 'utLastupdatedtime'");
    target.utLastupdatedtime = finder.castView(view, R.id.tv_alert_lastupdatedtime, "field 'utLastupdatedtime'");
    view = finder.findRequiredView(source, R.id.tv_marginValue, "field 'marginValue'");
    target.marginValue = finder.castView(view, R.id.tv_marginValue, "field 'marginValue'");
    view = finder.findRequiredView(source, R.id.tv_alert_ledger, "field 'ledgerTitle'");
    target.ledgerTitle = finder.castView(view, R.id.tv_alert_ledger, "field 'ledgerTitle'");
    view = finder.findRequiredView(source, R.id.tv_alert_ledgerupdatedtime, "field 'ledgerUpdateTime'");
    target.ledgerUpdateTime = finder.castView(view, R.id.tv_alert_ledgerupdatedtime, "field 'ledgerUpdateTime'");
    view = finder.findRequiredView(source, R.id.ledger_marginExcess, "field 'ledger_marginExcess'");
    target.ledger_marginExcess = finder.castView(view, R.id.ledger_marginExcess, "field 'ledger_marginExcess'");
    view = finder.findRequiredView(source, R.id.ledger_marginExcessvalue, "field 'ledger_marginExcessvalue'");
    target.ledger_marginExcessvalue = finder.castView(view, R.id.ledger_marginExcessvalue, "field 'ledger_marginExcessvalue'");
    view = finder.findRequiredView(source, R.id.conatiner_ledger, "field 'containerLedger'");
    target.containerLedger = finder.castView(view, R.id.conatiner_ledger, "field 'containerLedger'");
    view = finder.findRequiredView(source, R.id.tv_marginAmount, "field 'tv_marginAmount'");
    target.tv_marginAmount = finder.castView(view, R.id.tv_marginAmount, "field 'tv_marginAmount'");
    view = finder.findRequiredView(source, R.id.tv_marginmsg, "field 'marginmsg'");
    target.marginmsg = finder.castView(view, R.id.tv_marginmsg, "field 'marginmsg'");
    view = finder.findRequiredView(source, R.id.tv_alert_ledgerupdateddate, "field 'ledgerupdateddate'");
    target.ledgerupdateddate = finder.castView(view, R.id.tv_alert_ledgerupdateddate, "field 'ledgerupdateddate'");
    view = finder.findRequiredView(source, R.id.tv_cpfmsg, "field 'cpfmsg'");
    target.cpfmsg = finder.castView(view, R.id.tv_cpfmsg, "field 'cpfmsg'");
    // The description names both a field and a method because this one view becomes the cashfmsg
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_cashmsg, "field 'cashfmsg' and method 'moveToUtPayment'");
    target.cashfmsg = finder.castView(view, R.id.tv_cashmsg, "field 'cashfmsg'");
    // The raw view is kept on the unbinder because unbind needs it to detach the listener, and the
    // matching target field is nulled during unbind.
    unbinder.cashMsgView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks. Each click calls the
    // fragment's handler with the target captured when the binding was made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToUtPayment();
      }
    });
    // The ledger tooltip icon works the same way as the cash message: it is stored as a field,
    // remembered on the unbinder and given a debounced listener.
    view = finder.findRequiredView(source, R.id.ledger_tooltip, "field 'toolTipIcon' and method 'showToolTip'");
    target.toolTipIcon = finder.castView(view, R.id.ledger_tooltip, "field 'toolTipIcon'");
    unbinder.ledgerTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showToolTip();
      }
    });
    view = finder.findRequiredView(source, R.id.swipeRefresh_acccountalerts_Screen, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_acccountalerts_Screen, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.container_tooldip, "field 'utToolTip'");
    target.utToolTip = finder.castView(view, R.id.container_tooldip, "field 'utToolTip'");
    view = finder.findRequiredView(source, R.id.container_marginvalue, "field 'marginvalueContainer'");
    target.marginvalueContainer = finder.castView(view, R.id.container_marginvalue, "field 'marginvalueContainer'");
    view = finder.findRequiredView(source, R.id.center_layout, "field 'centerlayout'");
    target.centerlayout = finder.castView(view, R.id.center_layout, "field 'centerlayout'");
    view = finder.findRequiredView(source, R.id.container_ledgervalue, "field 'ledgerContainer'");
    target.ledgerContainer = finder.castView(view, R.id.container_ledgervalue, "field 'ledgerContainer'");
    view = finder.findRequiredView(source, R.id.tv_ledgerError, "field 'ledgerError'");
    target.ledgerError = finder.castView(view, R.id.tv_ledgerError, "field 'ledgerError'");
    view = finder.findRequiredView(source, R.id.tv_marginError, "field 'marginError'");
    target.marginError = finder.castView(view, R.id.tv_marginError, "field 'marginError'");
    view = finder.findRequiredView(source, R.id.tv_alert_marginday, "field 'previousTradingDay'");
    target.previousTradingDay = finder.castView(view, R.id.tv_alert_marginday, "field 'previousTradingDay'");
    view = finder.findRequiredView(source, R.id.scroll_accalert, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_accalert, "field 'scrollView'");
    // The divider is a plain View field, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider_ledger, "field 'ledgerDivider'");
    target.ledgerDivider = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'marginDivider'");
    target.marginDivider = view;
    view = finder.findRequiredView(source, R.id.alert_parent, "field 'alertParent'");
    target.alertParent = finder.castView(view, R.id.alert_parent, "field 'alertParent'");
    view = finder.findRequiredView(source, R.id.account_container, "field 'accountErrorContainer'");
    target.accountErrorContainer = finder.castView(view, R.id.account_container, "field 'accountErrorContainer'");
    // The stock margin-call view is the third and last view that gets a listener, so the unbinder
    // has exactly three views to clear.
    view = finder.findRequiredView(source, R.id.tv_stockmarginCall, "field 'stockMarginCall' and method 'openMarginCallToolTip'");
    target.stockMarginCall = finder.castView(view, R.id.tv_stockmarginCall, "field 'stockMarginCall'");
    unbinder.stockMarginCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMarginCallToolTip();
      }
    });
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.rlBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = finder.castView(view, R.id.tv_alert_detail_disclaimer, "field 'txtDisclaimer'");
    // The unbinder returned here is the only handle for undoing these bindings; callers keep it
    // until the view is destroyed.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment plus the three views that have click listeners, so bind's wiring can
   * be undone in one call.
   */
  protected static class InnerUnbinder<T extends AccountAlertFragment> implements Unbinder {
    /**
     * Set back to null after the first unbind, so it also marks whether the bindings are already
     * cleared.
     */
    private T target;

    /**
     * The view behind cashfmsg, kept so its click listener can be removed.
     */
    View cashMsgView;

    /**
     * The view behind toolTipIcon, kept so its click listener can be removed.
     */
    View ledgerTooltipView;

    /**
     * The view behind stockMarginCall, kept so its click listener can be removed.
     */
    View stockMarginCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because target is nulled after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Walks the same fields as bind. Each listener is removed from its stored view just before the
     * matching field is nulled, so no view is left with a listener that calls back into a fragment
     * whose fields are gone.
     */
    protected void unbind(T target) {
      target.productSpinner = null;
      target.accountNumber = null;
      target.marginTitle = null;
      target.utLastupdatedtime = null;
      target.marginValue = null;
      target.ledgerTitle = null;
      target.ledgerUpdateTime = null;
      target.ledger_marginExcess = null;
      target.ledger_marginExcessvalue = null;
      target.containerLedger = null;
      target.tv_marginAmount = null;
      target.marginmsg = null;
      target.ledgerupdateddate = null;
      target.cpfmsg = null;
      cashMsgView.setOnClickListener(null);
      target.cashfmsg = null;
      ledgerTooltipView.setOnClickListener(null);
      target.toolTipIcon = null;
      target.swipeRefreshLayout = null;
      target.progressBar = null;
      target.utToolTip = null;
      target.marginvalueContainer = null;
      target.centerlayout = null;
      target.ledgerContainer = null;
      target.ledgerError = null;
      target.marginError = null;
      target.previousTradingDay = null;
      target.scrollView = null;
      target.ledgerDivider = null;
      target.marginDivider = null;
      target.alertParent = null;
      target.accountErrorContainer = null;
      stockMarginCallView.setOnClickListener(null);
      target.stockMarginCall = null;
      target.llBottom = null;
      target.txtDisclaimer = null;
    }
  }
}
