/*
 * Wires the trade preview fragment's layout views into its fields and later releases them. bind
 * looks up each view by resource id in the given source through the Finder, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder holding that
 * target. Calling unbind clears every field that bind set, and it may run only once per bind. The
 * fragment has to be bound after its layout exists and before any of these fields is read.
 */
package common.features.tradepreview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binder, since every assignment
 * goes through fields that T inherits.
 */
public class TradePreviewFragment$$ViewBinder<T extends TradePreviewFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw
   * instead of leaving a null field. castView likewise fails when the view it finds is not of the
   * field's declared type. The description string passed along, for example field 'tradeSubmit',
   * is the text that appears in that error.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_avail_cash_header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avail_cash_header, "field 'tv_avail_cash_header'"), R.id.tv_avail_cash_header, "field 'tv_avail_cash_header'");
    target.tv_buy_limit_header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_limit_header, "field 'tv_buy_limit_header'"), R.id.tv_buy_limit_header, "field 'tv_buy_limit_header'");
    target.tv_sell_limit_header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_limit_header, "field 'tv_sell_limit_header'"), R.id.tv_sell_limit_header, "field 'tv_sell_limit_header'");
    target.tv_avail_cash_values = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avail_cash_values, "field 'tv_avail_cash_values'"), R.id.tv_avail_cash_values, "field 'tv_avail_cash_values'");
    target.tv_buy_limit_values = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_limit_values, "field 'tv_buy_limit_values'"), R.id.tv_buy_limit_values, "field 'tv_buy_limit_values'");
    target.tv_sell_limit_values = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_limit_values, "field 'tv_sell_limit_values'"), R.id.tv_sell_limit_values, "field 'tv_sell_limit_values'");
    // The field name and the id differ here: tradeSubmit is filled from tv_trade_submit. Renaming
    // either side means editing both the id arguments and the description.
    target.tradeSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit, "field 'tradeSubmit'"), R.id.tv_trade_submit, "field 'tradeSubmit'");
    // All five footer containers are required, even though the fragment shows only one of them at
    // a time. Hidden footers must still exist in the layout or bind fails.
    target.percentRelativeLayoutST = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.stInclude, "field 'percentRelativeLayoutST'"), R.id.stInclude, "field 'percentRelativeLayoutST'");
    target.percentRelativeLayoutCFD = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.CFDInclude, "field 'percentRelativeLayoutCFD'"), R.id.CFDInclude, "field 'percentRelativeLayoutCFD'");
    target.percentRelativeLayoutFX = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.FXInclude, "field 'percentRelativeLayoutFX'"), R.id.FXInclude, "field 'percentRelativeLayoutFX'");
    target.percentRelativeLayoutFT = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.FTInclude, "field 'percentRelativeLayoutFT'"), R.id.FTInclude, "field 'percentRelativeLayoutFT'");
    target.percentRelativeLayoutUT = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.UTInclude, "field 'percentRelativeLayoutUT'"), R.id.UTInclude, "field 'percentRelativeLayoutUT'");
    target.tableLayout = (TableLayout) finder.castView((View) finder.findRequiredView(source, R.id.details, "field 'tableLayout'"), R.id.details, "field 'tableLayout'");
    target.tableLayoutSwitchIN = (TableLayout) finder.castView((View) finder.findRequiredView(source, R.id.detailsSwitchIN, "field 'tableLayoutSwitchIN'"), R.id.detailsSwitchIN, "field 'tableLayoutSwitchIN'");
    target.tvCashLimitCFD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avail_cash_values_cfd, "field 'tvCashLimitCFD'"), R.id.tv_avail_cash_values_cfd, "field 'tvCashLimitCFD'");
    target.tvCreditLimitCFD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_limit_values_cfd, "field 'tvCreditLimitCFD'"), R.id.tv_buy_limit_values_cfd, "field 'tvCreditLimitCFD'");
    target.bTradeSubmitCFD = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit_CFD, "field 'bTradeSubmitCFD'"), R.id.tv_trade_submit_CFD, "field 'bTradeSubmitCFD'");
    target.bTradeSubmitFX = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit_fx, "field 'bTradeSubmitFX'"), R.id.tv_trade_submit_fx, "field 'bTradeSubmitFX'");
    target.bTradeSubmitFT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit_ft, "field 'bTradeSubmitFT'"), R.id.tv_trade_submit_ft, "field 'bTradeSubmitFT'");
    target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avail_balance_value, "field 'tvBalance'"), R.id.tv_avail_balance_value, "field 'tvBalance'");
    target.tvMargin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_margin_excess_value, "field 'tvMargin'"), R.id.tv_margin_excess_value, "field 'tvMargin'");
    target.tvUtilization = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_utilization_value, "field 'tvUtilization'"), R.id.tv_utilization_value, "field 'tvUtilization'");
    target.relativeLayoutGiro = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_giro, "field 'relativeLayoutGiro'"), R.id.rl_giro, "field 'relativeLayoutGiro'");
    target.declarationLayout = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.declarationLayout, "field 'declarationLayout'"), R.id.declarationLayout, "field 'declarationLayout'");
    target.noteLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.noteLayout, "field 'noteLayout'"), R.id.noteLayout, "field 'noteLayout'");
    target.tvClientDeclarationTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.checkboxClientDeclarationTitle, "field 'tvClientDeclarationTitle'"), R.id.checkboxClientDeclarationTitle, "field 'tvClientDeclarationTitle'");
    target.tvClientDeclarationDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.checkboxClientDeclarationDescription, "field 'tvClientDeclarationDesc'"), R.id.checkboxClientDeclarationDescription, "field 'tvClientDeclarationDesc'");
    target.cbClientDeclaration = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_financial_advice, "field 'cbClientDeclaration'"), R.id.checkBox_ut_financial_advice, "field 'cbClientDeclaration'");
    target.cbEmailSubscription = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_email, "field 'cbEmailSubscription'"), R.id.checkBox_ut_email, "field 'cbEmailSubscription'");
    target.checkBoxUTGiro = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_giro, "field 'checkBoxUTGiro'"), R.id.checkBox_ut_giro, "field 'checkBoxUTGiro'");
    // Plain View fields skip castView because findRequiredView already yields a View and no
    // narrower type is needed. The same holds for tvView1 and viewSwitchInDivider.
    target.tvView = (View) finder.findRequiredView(source, R.id.view3, "field 'tvView'");
    target.tvNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.note_long_label, "field 'tvNote'"), R.id.note_long_label, "field 'tvNote'");
    target.tvView1 = (View) finder.findRequiredView(source, R.id.view4, "field 'tvView1'");
    target.tvEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ut_email, "field 'tvEmail'"), R.id.tv_ut_email, "field 'tvEmail'");
    target.cbTerms = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_terms, "field 'cbTerms'"), R.id.checkBox_ut_terms, "field 'cbTerms'");
    target.tvAvailableCashUT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAvailableCashValue, "field 'tvAvailableCashUT'"), R.id.tvAvailableCashValue, "field 'tvAvailableCashUT'");
    target.bTradeSubmitUT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit_ut, "field 'bTradeSubmitUT'"), R.id.tv_trade_submit_ut, "field 'bTradeSubmitUT'");
    target.tvFundNameSwitchOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fundNameOUT, "field 'tvFundNameSwitchOut'"), R.id.fundNameOUT, "field 'tvFundNameSwitchOut'");
    target.tvFundCodeSwitchOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fundCodeOUT, "field 'tvFundCodeSwitchOut'"), R.id.fundCodeOUT, "field 'tvFundCodeSwitchOut'");
    target.layoutSwitchOut = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.switchOutHeaderLayout, "field 'layoutSwitchOut'"), R.id.switchOutHeaderLayout, "field 'layoutSwitchOut'");
    target.tvFundNameSwitchIN = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fundNameIN, "field 'tvFundNameSwitchIN'"), R.id.fundNameIN, "field 'tvFundNameSwitchIN'");
    target.tvFundCodeSwitchIN = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fundCodeIN, "field 'tvFundCodeSwitchIN'"), R.id.fundCodeIN, "field 'tvFundCodeSwitchIN'");
    target.layoutSwitchIn = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.switchInHeaderLayout, "field 'layoutSwitchIn'"), R.id.switchInHeaderLayout, "field 'layoutSwitchIn'");
    target.viewSwitchInDivider = (View) finder.findRequiredView(source, R.id.viewSwitchInDivider, "field 'viewSwitchInDivider'");
    // The password entry is bound whether or not it will be shown. Showing and hiding it is left
    // to the fragment.
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_trade_password_value, "field 'etPassword'"), R.id.et_trade_password_value, "field 'etPassword'");
    target.tvPasswordLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passLabel, "field 'tvPasswordLabel'"), R.id.passLabel, "field 'tvPasswordLabel'");
    target.tvAgree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAgreeConditions, "field 'tvAgree'"), R.id.tvAgreeConditions, "field 'tvAgree'");
    target.tvAgreeGiro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAgreeGiro, "field 'tvAgreeGiro'"), R.id.tvAgreeGiro, "field 'tvAgreeGiro'");
    target.tvsubHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preview_header, "field 'tvsubHeader'"), R.id.tv_preview_header, "field 'tvsubHeader'");
    return unbinder;
  }

  /**
   * A separate protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the single target it will clear. The target reference also serves as the already-unbound
   * flag.
   */
  protected static class InnerUnbinder<T extends TradePreviewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so a subclass cannot skip the null guard; subclasses extend unbind(T) instead.
     * A second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target afterwards marks this unbinder as spent and stops it from keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order. A field added to bind must be added
     * here too, or the fragment keeps a reference to a stale view after unbinding.
     */
    protected void unbind(T target) {
      target.tv_avail_cash_header = null;
      target.tv_buy_limit_header = null;
      target.tv_sell_limit_header = null;
      target.tv_avail_cash_values = null;
      target.tv_buy_limit_values = null;
      target.tv_sell_limit_values = null;
      target.tradeSubmit = null;
      target.percentRelativeLayoutST = null;
      target.percentRelativeLayoutCFD = null;
      target.percentRelativeLayoutFX = null;
      target.percentRelativeLayoutFT = null;
      target.percentRelativeLayoutUT = null;
      target.tableLayout = null;
      target.tableLayoutSwitchIN = null;
      target.tvCashLimitCFD = null;
      target.tvCreditLimitCFD = null;
      target.bTradeSubmitCFD = null;
      target.bTradeSubmitFX = null;
      target.bTradeSubmitFT = null;
      target.tvBalance = null;
      target.tvMargin = null;
      target.tvUtilization = null;
      target.relativeLayoutGiro = null;
      target.declarationLayout = null;
      target.noteLayout = null;
      target.tvClientDeclarationTitle = null;
      target.tvClientDeclarationDesc = null;
      target.cbClientDeclaration = null;
      target.cbEmailSubscription = null;
      target.checkBoxUTGiro = null;
      target.tvView = null;
      target.tvNote = null;
      target.tvView1 = null;
      target.tvEmail = null;
      target.cbTerms = null;
      target.tvAvailableCashUT = null;
      target.bTradeSubmitUT = null;
      target.tvFundNameSwitchOut = null;
      target.tvFundCodeSwitchOut = null;
      target.layoutSwitchOut = null;
      target.tvFundNameSwitchIN = null;
      target.tvFundCodeSwitchIN = null;
      target.layoutSwitchIn = null;
      target.viewSwitchInDivider = null;
      target.etPassword = null;
      target.tvPasswordLabel = null;
      target.tvAgree = null;
      target.tvAgreeGiro = null;
      target.tvsubHeader = null;
    }
  }
}
