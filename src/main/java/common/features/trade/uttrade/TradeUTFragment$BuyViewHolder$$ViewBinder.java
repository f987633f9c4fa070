/*
 * Wires the eight views of the buy form into a TradeUTFragment.BuyViewHolder through ButterKnife
 * and returns an Unbinder that clears them. bind resolves each id in the source object and casts
 * it to the field's type, so the holder's fields must be reachable from this package. The returned
 * InnerUnbinder keeps the holder until its one allowed unbind call, which nulls the same eight
 * fields.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;
import ui.MSFGridView;

public class TradeUTFragment$BuyViewHolder$$ViewBinder<T extends TradeUTFragment.BuyViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type, so the object passed in must contain every id below. This amount id and
        // gridDocs are also bound by the RSP holder, and each search stays within its own object.
        t.tvInvestAmt = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'"), R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'");
        t.tvSubInvestAmt = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_ut_trade_min_sub_invest_amt_value, "field 'tvSubInvestAmt'"), R.id.tv_ut_trade_min_sub_invest_amt_value, "field 'tvSubInvestAmt'");
        t.tvSales = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_ut_trade_sales_charge_value, "field 'tvSales'"), R.id.tv_ut_trade_sales_charge_value, "field 'tvSales'");
        t.spnFundSourceBuy = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_ut_fundsource, "field 'spnFundSourceBuy'"), R.id.spinner_ut_fundsource, "field 'spnFundSourceBuy'");
        t.spnPaymentCurrencyBuy = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_ut_paymentcurrency, "field 'spnPaymentCurrencyBuy'"), R.id.spinner_ut_paymentcurrency, "field 'spnPaymentCurrencyBuy'");
        t.gridViewDocs = (MSFGridView) finder.castView((View) finder.findRequiredView(object, R.id.gridDocs, "field 'gridViewDocs'"), R.id.gridDocs, "field 'gridViewDocs'");
        t.etInvestmentAmount = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(object, R.id.etInvestmentAmt, "field 'etInvestmentAmount'"), R.id.etInvestmentAmt, "field 'etInvestmentAmount'");
        t.spnDividenOptBuy = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_ut_dividend, "field 'spnDividenOptBuy'"), R.id.spinner_ut_dividend, "field 'spnDividenOptBuy'");
        return unbinder;
    }

    /**
     * It is protected so that a subclass binder can return its own InnerUnbinder subclass, whose
     * unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment.BuyViewHolder>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws here, so each Unbinder can
            // be used only once and unbind(T) never receives null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T t) {
            t.tvInvestAmt = null;
            t.tvSubInvestAmt = null;
            t.tvSales = null;
            t.spnFundSourceBuy = null;
            t.spnPaymentCurrencyBuy = null;
            t.gridViewDocs = null;
            t.etInvestmentAmount = null;
            t.spnDividenOptBuy = null;
        }
    }

}
