/*
 * Wires the views of an AlertSettingsFragment layout into the fragment's package-visible fields,
 * and later clears them. bind looks up each of 22 ids in the given source through the Finder,
 * casts each view to the field's declared type and assigns it. It then returns the InnerUnbinder
 * made by createUnbinder. That unbinder holds the fragment until unbind is called once, which
 * nulls the same 22 fields so the fragment no longer refers to the views.
 */
package common.features.alerts.pricealerts.alertsetting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type bound lets one binder serve AlertSettingsFragment and its subclasses, because it
 * touches only fields the base class declares.
 */
public class AlertSettingsFragment$$ViewBinder<T extends AlertSettingsFragment> implements ViewBinder<T> {
  /**
   * source is the root that is searched. With ButterKnife's Finder, findRequiredView throws an
   * IllegalStateException naming the quoted field when the id is missing. Binding then stops at
   * the first absent view, and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but reaches the caller only if every lookup and
    // cast succeeds.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_alert_allalert, "field 'allAlertSwitch'");
    // castView casts to the target field's type, here Switch. A view of another type under this id
    // fails, and the quoted field description appears in the error.
    target.allAlertSwitch = finder.castView(view, R.id.sw_alert_allalert, "field 'allAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_pricealert, "field 'priceAlertSwitch'");
    target.priceAlertSwitch = finder.castView(view, R.id.sw_alert_pricealert, "field 'priceAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_orderalert, "field 'orderAlertSwitch'");
    target.orderAlertSwitch = finder.castView(view, R.id.sw_alert_orderalert, "field 'orderAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_receivedalert, "field 'receivedAlertSwitch'");
    target.receivedAlertSwitch = finder.castView(view, R.id.sw_alert_receivedalert, "field 'receivedAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_donealert, "field 'doneAlertSwitch'");
    target.doneAlertSwitch = finder.castView(view, R.id.sw_alert_donealert, "field 'doneAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_partialdonealert, "field 'partialDoneAlertSwitch'");
    target.partialDoneAlertSwitch = finder.castView(view, R.id.sw_alert_partialdonealert, "field 'partialDoneAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_rejectedalert, "field 'rejectedAlertSwitch'");
    target.rejectedAlertSwitch = finder.castView(view, R.id.sw_alert_rejectedalert, "field 'rejectedAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_partialrejectedalert, "field 'partiallyRejectedAlertSwitch'");
    target.partiallyRejectedAlertSwitch = finder.castView(view, R.id.sw_alert_partialrejectedalert, "field 'partiallyRejectedAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_triggeredalert, "field 'triggeredAlertSwitch'");
    target.triggeredAlertSwitch = finder.castView(view, R.id.sw_alert_triggeredalert, "field 'triggeredAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_amendalert, "field 'amendAlertSwitch'");
    target.amendAlertSwitch = finder.castView(view, R.id.sw_alert_amendalert, "field 'amendAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_withdrawalert, "field 'withdrawAlertSwitch'");
    target.withdrawAlertSwitch = finder.castView(view, R.id.sw_alert_withdrawalert, "field 'withdrawAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_withdrawpartialalert, "field 'withdrawnPatiallyAlertSwitch'");
    target.withdrawnPatiallyAlertSwitch = finder.castView(view, R.id.sw_alert_withdrawpartialalert, "field 'withdrawnPatiallyAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_other, "field 'otherAlertSwitch'");
    target.otherAlertSwitch = finder.castView(view, R.id.sw_alert_other, "field 'otherAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_ut, "field 'utAccountAlertSwitch'");
    target.utAccountAlertSwitch = finder.castView(view, R.id.sw_alert_ut, "field 'utAccountAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_stock, "field 'stockAccountAlertSwitch'");
    target.stockAccountAlertSwitch = finder.castView(view, R.id.sw_alert_stock, "field 'stockAccountAlertSwitch'");
    view = finder.findRequiredView(source, R.id.sw_alert_cfd, "field 'cfdAccountAlertSwitch'");
    target.cfdAccountAlertSwitch = finder.castView(view, R.id.sw_alert_cfd, "field 'cfdAccountAlertSwitch'");
    // The fragment shows and hides this container from the master switch, so it must be a
    // PercentRelativeLayout in the layout.
    view = finder.findRequiredView(source, R.id.container_allalerts, "field 'allAlertsContainer'");
    target.allAlertsContainer = finder.castView(view, R.id.container_allalerts, "field 'allAlertsContainer'");
    // These four TextView fields are labels that the fragment recolors according to the current
    // theme.
    view = finder.findRequiredView(source, R.id.tv_alert_allalert, "field 'allalert'");
    target.allalert = finder.castView(view, R.id.tv_alert_allalert, "field 'allalert'");
    view = finder.findRequiredView(source, R.id.tv_alert_individualalert, "field 'individualalert'");
    target.individualalert = finder.castView(view, R.id.tv_alert_individualalert, "field 'individualalert'");
    view = finder.findRequiredView(source, R.id.tv_alert_pricealert, "field 'priceAlert'");
    target.priceAlert = finder.castView(view, R.id.tv_alert_pricealert, "field 'priceAlert'");
    view = finder.findRequiredView(source, R.id.tv_alert_orderalert, "field 'orderAlert'");
    target.orderAlert = finder.castView(view, R.id.tv_alert_orderalert, "field 'orderAlert'");
    // The order of the lookups only decides which missing or mistyped id is reported first.
    view = finder.findRequiredView(source, R.id.sw_alert_discoveralert, "field 'discoverAlertSwitch'");
    target.discoverAlertSwitch = finder.castView(view, R.id.sw_alert_discoveralert, "field 'discoverAlertSwitch'");
    return unbinder;
  }

  /**
   * Supplies the object that undoes the bindings. Overriding it changes what unbind clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound fragment so its view fields can be dropped exactly once.
   */
  protected static class InnerUnbinder<T extends AlertSettingsFragment> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so the unbinder itself no
      // longer holds the fragment.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. A field added to bind must also be cleared here, or
     * the fragment keeps a stale view.
     */
    protected void unbind(T target) {
      target.allAlertSwitch = null;
      target.priceAlertSwitch = null;
      target.orderAlertSwitch = null;
      target.receivedAlertSwitch = null;
      target.doneAlertSwitch = null;
      target.partialDoneAlertSwitch = null;
      target.rejectedAlertSwitch = null;
      target.partiallyRejectedAlertSwitch = null;
      target.triggeredAlertSwitch = null;
      target.amendAlertSwitch = null;
      target.withdrawAlertSwitch = null;
      target.withdrawnPatiallyAlertSwitch = null;
      target.otherAlertSwitch = null;
      target.utAccountAlertSwitch = null;
      target.stockAccountAlertSwitch = null;
      target.cfdAccountAlertSwitch = null;
      target.allAlertsContainer = null;
      target.allalert = null;
      target.individualalert = null;
      target.priceAlert = null;
      target.orderAlert = null;
      target.discoverAlertSwitch = null;
    }
  }
}
