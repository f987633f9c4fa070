/*
 * Binds the common frame of the trade screen into a TradeUTFragment.CommonViewHolder. This frame
 * is a LinearLayout placeholder, four ViewStub fields for the buy, sell, switch and RSP sections,
 * the four matching action buttons, the root RelativeLayout and a PercentRelativeLayout footer.
 * bind resolves all eleven ids in the supplied source and writes them onto the holder. The
 * returned InnerUnbinder nulls the same eleven fields when unbind is called once. The stubs are
 * only looked up here; nothing in this binder inflates them.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeUTFragment$CommonViewHolder$$ViewBinder<T extends TradeUTFragment.CommonViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        t.viewStubHolder = (LinearLayout) finder.castView((View) finder.findRequiredView(object, R.id.viewStubPlaceHolder, "field 'viewStubHolder'"), R.id.viewStubPlaceHolder, "field 'viewStubHolder'");
        // A ViewStub replaces itself in its parent when inflated, so these lookups rely on the
        // stubs still being in place when bind runs.
        t.viewStubBuy = (ViewStub) finder.castView((View) finder.findRequiredView(object, R.id.viewStubBuy, "field 'viewStubBuy'"), R.id.viewStubBuy, "field 'viewStubBuy'");
        t.viewStubSell = (ViewStub) finder.castView((View) finder.findRequiredView(object, R.id.viewStubSell, "field 'viewStubSell'"), R.id.viewStubSell, "field 'viewStubSell'");
        t.viewStubSwitch = (ViewStub) finder.castView((View) finder.findRequiredView(object, R.id.viewStubSwitch, "field 'viewStubSwitch'"), R.id.viewStubSwitch, "field 'viewStubSwitch'");
        t.viewStubRSP = (ViewStub) finder.castView((View) finder.findRequiredView(object, R.id.viewStubRSP, "field 'viewStubRSP'"), R.id.viewStubRSP, "field 'viewStubRSP'");
        // Each lookup is independent, so the order of these lines does not change the result.
        // However, a missing id aborts binding at that line, leaving the fields above already set
        // and returning no unbinder.
        t.tradeAction_Buy = (Button) finder.castView((View) finder.findRequiredView(object, R.id.button_tradeAction_Buy, "field 'tradeAction_Buy'"), R.id.button_tradeAction_Buy, "field 'tradeAction_Buy'");
        t.relativeLayoutRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(object, R.id.rootLayoutUT, "field 'relativeLayoutRoot'"), R.id.rootLayoutUT, "field 'relativeLayoutRoot'");
        t.tradeAction_Sell = (Button) finder.castView((View) finder.findRequiredView(object, R.id.button_tradeAction_Sell, "field 'tradeAction_Sell'"), R.id.button_tradeAction_Sell, "field 'tradeAction_Sell'");
        t.tradeAction_Switch = (Button) finder.castView((View) finder.findRequiredView(object, R.id.button_tradeAction_Switch, "field 'tradeAction_Switch'"), R.id.button_tradeAction_Switch, "field 'tradeAction_Switch'");
        t.tradeAction_RSP = (Button) finder.castView((View) finder.findRequiredView(object, R.id.button_tradeAction_RSP, "field 'tradeAction_RSP'"), R.id.button_tradeAction_RSP, "field 'tradeAction_RSP'");
        t.includefooter = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(object, R.id.trade_footer, "field 'includefooter'"), R.id.trade_footer, "field 'includefooter'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment.CommonViewHolder>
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
         * This clears exactly the fields set in bind. A field added to bind without a matching
         * line here would keep its view after unbinding.
         */
        protected void unbind(T t) {
            t.viewStubHolder = null;
            t.viewStubBuy = null;
            t.viewStubSell = null;
            t.viewStubSwitch = null;
            t.viewStubRSP = null;
            t.tradeAction_Buy = null;
            t.relativeLayoutRoot = null;
            t.tradeAction_Sell = null;
            t.tradeAction_Switch = null;
            t.tradeAction_RSP = null;
            t.includefooter = null;
        }
    }

}
