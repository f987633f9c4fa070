/*
 * Connects the confirm fragment's view fields to the views with matching ids in its inflated
 * layout, and later disconnects them. bind looks up each id with ButterKnife's findRequiredView,
 * casts the view to the field's type and assigns it to the target. It returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls the same thirteen fields. The
 * unbinder can be used once only: after the first call it drops its target, so a second call
 * throws.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTRSPConfirmFragment$$ViewBinder<T extends UTRSPConfirmFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. A required view that is missing makes
   * findRequiredView throw with the quoted field description. Each id is passed twice, once to
   * find the view and once to cast it, so a failure at either step can name both the id and the
   * field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.declarationLayout = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.declarationLayout, "field 'declarationLayout'"), R.id.declarationLayout, "field 'declarationLayout'");
    target.tvClientDeclarationTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.checkboxClientDeclarationTitle, "field 'tvClientDeclarationTitle'"), R.id.checkboxClientDeclarationTitle, "field 'tvClientDeclarationTitle'");
    target.tvClientDeclarationDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.checkboxClientDeclarationDescription, "field 'tvClientDeclarationDesc'"), R.id.checkboxClientDeclarationDescription, "field 'tvClientDeclarationDesc'");
    target.cbClientDeclaration = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_financial_advice, "field 'cbClientDeclaration'"), R.id.checkBox_ut_financial_advice, "field 'cbClientDeclaration'");
    target.cbTerms = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_terms, "field 'cbTerms'"), R.id.checkBox_ut_terms, "field 'cbTerms'");
    target.bTradeSubmitUT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_rsp_submit_ut, "field 'bTradeSubmitUT'"), R.id.tv_rsp_submit_ut, "field 'bTradeSubmitUT'");
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_trade_password_value, "field 'etPassword'"), R.id.et_trade_password_value, "field 'etPassword'");
    target.tvPasswordLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passLabel, "field 'tvPasswordLabel'"), R.id.passLabel, "field 'tvPasswordLabel'");
    target.tvAgree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAgreeConditions, "field 'tvAgree'"), R.id.tvAgreeConditions, "field 'tvAgree'");
    target.tvsubHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preview_header, "field 'tvsubHeader'"), R.id.tv_preview_header, "field 'tvsubHeader'");
    target.relativeLayoutGiro = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_giro, "field 'relativeLayoutGiro'"), R.id.rl_giro, "field 'relativeLayoutGiro'");
    target.tvAgreeGiro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAgreeGiro, "field 'tvAgreeGiro'"), R.id.tvAgreeGiro, "field 'tvAgreeGiro'");
    target.checkBoxUTGiro = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_ut_giro, "field 'checkBoxUTGiro'"), R.id.checkBox_ut_giro, "field 'checkBoxUTGiro'");
    return unbinder;
  }

  /**
   * This is protected and returns the unbinder that bind hands back. A subclass binder can
   * override it to supply an InnerUnbinder subclass whose unbind(T) also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UTRSPConfirmFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check turns a second unbind into an IllegalStateException instead of a silent
     * repeat. Setting the target to null afterwards means the unbinder no longer keeps the
     * fragment reachable.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This clears every field that bind assigns. When a field is added to or removed from bind, it
     * must also be added here or removed here, or a stale view reference stays on the fragment.
     */
    protected void unbind(T target) {
      target.declarationLayout = null;
      target.tvClientDeclarationTitle = null;
      target.tvClientDeclarationDesc = null;
      target.cbClientDeclaration = null;
      target.cbTerms = null;
      target.bTradeSubmitUT = null;
      target.etPassword = null;
      target.tvPasswordLabel = null;
      target.tvAgree = null;
      target.tvsubHeader = null;
      target.relativeLayoutGiro = null;
      target.tvAgreeGiro = null;
      target.checkBoxUTGiro = null;
    }
  }
}
