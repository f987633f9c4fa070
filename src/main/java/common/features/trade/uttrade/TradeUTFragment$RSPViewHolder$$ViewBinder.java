/*
 * Binds the nine views of the RSP form into a TradeUTFragment.RSPViewHolder. These are amount and
 * sales-charge labels, fund-source and frequency spinners, the AutoFormatEditText for the RSP
 * amount, and an MSFGridView bound from gridDocs. bind resolves each id in the given source, casts
 * it and stores it. The returned InnerUnbinder keeps the holder and clears all nine fields when
 * unbind runs, after which it refuses further calls.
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

public class TradeUTFragment$RSPViewHolder$$ViewBinder<T extends TradeUTFragment.RSPViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        // tv_ut_trade_min_invest_amt_value and gridDocs are the same ids the buy holder binds.
        // Each holder resolves them only within its own source object, so both forms can reuse the
        // ids as long as they sit in separate view trees; within one tree, the first match would
        // be returned.
        t.tvInvestAmt = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'"), R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'");
        t.tvLumpsumtAmt = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_ut_trade_min_lumpsum_amt_value, "field 'tvLumpsumtAmt'"), R.id.tv_ut_trade_min_lumpsum_amt_value, "field 'tvLumpsumtAmt'");
        t.tvRSPAmtCurrency = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_rsp_currency, "field 'tvRSPAmtCurrency'"), R.id.tv_rsp_currency, "field 'tvRSPAmtCurrency'");
        t.spnFundSourceRSP = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_rsp_fundSource, "field 'spnFundSourceRSP'"), R.id.spinner_rsp_fundSource, "field 'spnFundSourceRSP'");
        t.spnFrequency = (Spinner) finder.castView((View) finder.findRequiredView(object, R.id.spinner_rsp_frequency, "field 'spnFrequency'"), R.id.spinner_rsp_frequency, "field 'spnFrequency'");
        t.etRSPAmount = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(object, R.id.etRSPAmt, "field 'etRSPAmount'"), R.id.etRSPAmt, "field 'etRSPAmount'");
        t.tvMinRSPAmt = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_min_rsp_amt_value, "field 'tvMinRSPAmt'"), R.id.tv_min_rsp_amt_value, "field 'tvMinRSPAmt'");
        t.tvSalesCharge = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tv_rsp_salescharge_value, "field 'tvSalesCharge'"), R.id.tv_rsp_salescharge_value, "field 'tvSalesCharge'");
        t.gridViewDocs = (MSFGridView) finder.castView((View) finder.findRequiredView(object, R.id.gridDocs, "field 'gridViewDocs'"), R.id.gridDocs, "field 'gridViewDocs'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment.RSPViewHolder>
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
            this.target = null;
        }

        /**
         * This mirrors bind field for field. Afterwards the holder object still exists but every
         * view reference is null, so any later code touching these fields must check for null
         * first.
         */
        protected void unbind(T t) {
            t.tvInvestAmt = null;
            t.tvLumpsumtAmt = null;
            t.tvRSPAmtCurrency = null;
            t.spnFundSourceRSP = null;
            t.spnFrequency = null;
            t.etRSPAmount = null;
            t.tvMinRSPAmt = null;
            t.tvSalesCharge = null;
            t.gridViewDocs = null;
        }
    }

}
