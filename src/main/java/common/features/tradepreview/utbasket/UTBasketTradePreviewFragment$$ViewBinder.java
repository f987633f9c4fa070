/*
 * Attaches the preview fragment's view fields to views in the given source, looking each one up by
 * id and casting it to the field's type. bind fills all eleven fields and returns an unbinder that
 * holds the fragment. Calling unbind on it nulls the same fields so the fragment no longer keeps
 * the views. The unbinder works once: a second unbind call throws.
 */
package common.features.tradepreview.utbasket;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTBasketTradePreviewFragment$$ViewBinder<T extends UTBasketTradePreviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; subclasses can override createUnbinder to supply
    // their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs findRequiredView with castView, and the description string names the field
    // so a missing view or a wrong type can be reported by field name.
    view = finder.findRequiredView(source, R.id.basketOrders, "field 'basketOrders'");
    target.basketOrders = (TableFixHeaders) finder.castView(view, R.id.basketOrders, "field 'basketOrders'");
    view = finder.findRequiredView(source, R.id.tv_trade_submit_ut, "field 'bSubmit'");
    target.bSubmit = (Button) finder.castView(view, R.id.tv_trade_submit_ut, "field 'bSubmit'");
    view = finder.findRequiredView(source, R.id.tvAvailableCashValue, "field 'tvAvailableCash'");
    target.tvAvailableCash = (TextView) finder.castView(view, R.id.tvAvailableCashValue, "field 'tvAvailableCash'");
    view = finder.findRequiredView(source, R.id.et_trade_password_value, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_trade_password_value, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.checkBox_ut_financial_advice, "field 'cbFinAdvise'");
    target.cbFinAdvise = (CheckBox) finder.castView(view, R.id.checkBox_ut_financial_advice, "field 'cbFinAdvise'");
    view = finder.findRequiredView(source, R.id.checkBox_ut_email, "field 'cbEmail'");
    target.cbEmail = (CheckBox) finder.castView(view, R.id.checkBox_ut_email, "field 'cbEmail'");
    view = finder.findRequiredView(source, R.id.checkBox_ut_Terms, "field 'cbTerms'");
    target.cbTerms = (CheckBox) finder.castView(view, R.id.checkBox_ut_Terms, "field 'cbTerms'");
    view = finder.findRequiredView(source, R.id.tvAgreeConditions, "field 'tvConditions'");
    target.tvConditions = (TextView) finder.castView(view, R.id.tvAgreeConditions, "field 'tvConditions'");
    view = finder.findRequiredView(source, R.id.passLabel, "field 'tvPasswordLabel'");
    target.tvPasswordLabel = (TextView) finder.castView(view, R.id.passLabel, "field 'tvPasswordLabel'");
    view = finder.findRequiredView(source, R.id.checkboxClientDeclarationTitle, "field 'declarationTitle'");
    target.declarationTitle = (TextView) finder.castView(view, R.id.checkboxClientDeclarationTitle, "field 'declarationTitle'");
    view = finder.findRequiredView(source, R.id.checkboxClientDeclarationDescription, "field 'declarationDesc'");
    target.declarationDesc = (TextView) finder.castView(view, R.id.checkboxClientDeclarationDescription, "field 'declarationDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound fragment until unbind; protected so subclasses can extend unbind(T) with more
   * fields.
   */
  protected static class InnerUnbinder<T extends UTBasketTradePreviewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so unbinding twice fails instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the unbinder also drops its own reference to the fragment.
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added to bind but not here would keep its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.basketOrders = null;
      target.bSubmit = null;
      target.tvAvailableCash = null;
      target.etPassword = null;
      target.cbFinAdvise = null;
      target.cbEmail = null;
      target.cbTerms = null;
      target.tvConditions = null;
      target.tvPasswordLabel = null;
      target.declarationTitle = null;
      target.declarationDesc = null;
    }
  }
}
