/*
 * Binds the seven views of the sell form into a TradeUTFragment.SellViewHolder. These are
 * fund-source and payment-currency spinners, minimum-holding and redemption labels, the
 * available-units CheckBox with its TextView, and the AutoFormatEditText for the number of units.
 * bind finds and casts each view in the supplied source. The returned InnerUnbinder nulls the
 * seven fields on its single allowed unbind.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class TradeUTFragment$SellViewHolder$$ViewBinder<T extends TradeUTFragment.SellViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        // These spinner ids carry a _sell suffix, unlike the buy holder's spinner_ut_fundsource
        // and spinner_ut_paymentcurrency. Because of this, both forms' spinners resolve to
        // distinct views even when they share one tree.
        t.spnFundSourceSell = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_ut_fundsource_sell, "field 'spnFundSourceSell'"), R.id.spinner_ut_fundsource_sell, "field 'spnFundSourceSell'");
        t.spnPaymentCurrencySell = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_ut_paymentcurrency_sell, "field 'spnPaymentCurrencySell'"), R.id.spinner_ut_paymentcurrency_sell, "field 'spnPaymentCurrencySell'");
        t.tvMinHolding = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.valueMinHoldings, "field 'tvMinHolding'"), R.id.valueMinHoldings, "field 'tvMinHolding'");
        t.tvMinRedemption = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.valueRedemption, "field 'tvMinRedemption'"), R.id.valueRedemption, "field 'tvMinRedemption'");
        // The checkbox and its units label come from two separate ids. The source must therefore
        // hold both a CheckBox at cbAvailUnits and a view assignable to TextView at
        // availableUnits.
        t.cbAvailableUnits = (CheckBox) finder.castView((View) finder.findRequiredView(object, R.id.cbAvailUnits, "field 'cbAvailableUnits'"), R.id.cbAvailUnits, "field 'cbAvailableUnits'");
        t.tvAvailableUnits = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.availableUnits, "field 'tvAvailableUnits'"), R.id.availableUnits, "field 'tvAvailableUnits'");
        t.etNoOfUnits = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(object, R.id.etNoOfUnits, "field 'etNoOfUnits'"), R.id.etNoOfUnits, "field 'etNoOfUnits'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment.SellViewHolder>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            // Dropping the target after clearing means this Unbinder no longer references the
            // holder, even if the Unbinder itself is kept.
            this.target = null;
        }

        protected void unbind(T t) {
            t.spnFundSourceSell = null;
            t.spnPaymentCurrencySell = null;
            t.tvMinHolding = null;
            t.tvMinRedemption = null;
            t.cbAvailableUnits = null;
            t.tvAvailableUnits = null;
            t.etNoOfUnits = null;
        }
    }

}
