/*
 * Binds the footer's available-cash TextView and its buy, add-to-basket and submit buttons into a
 * TradeUTFragment.CommonViewHolder.FooterViews. It returns an Unbinder that nulls all four fields
 * on its one permitted unbind call. Lookups are made only inside the object passed to bind.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeUTFragment$CommonViewHolder$FooterViews$$ViewBinder<T extends TradeUTFragment.CommonViewHolder.FooterViews>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        t.tvAvailableCash = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.tvAvailableCashValue, "field 'tvAvailableCash'"), R.id.tvAvailableCashValue, "field 'tvAvailableCash'");
        // These fields are typed as Button even though their ids begin with tv_. castView fails if
        // the layout declares any of them as a TextView that is not a Button.
        t.bBuy = (Button) finder.castView((View) finder.findRequiredView(object, R.id.tv_trade_buy, "field 'bBuy'"), R.id.tv_trade_buy, "field 'bBuy'");
        t.bAddToBasket = (Button) finder.castView((View) finder.findRequiredView(object, R.id.tv_trade_addToBasket, "field 'bAddToBasket'"), R.id.tv_trade_addToBasket, "field 'bAddToBasket'");
        t.tradeSubmit = (Button) finder.castView((View) finder.findRequiredView(object, R.id.tv_trade_submit, "field 'tradeSubmit'"), R.id.tv_trade_submit, "field 'tradeSubmit'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment.CommonViewHolder.FooterViews>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            // This guards against a second unbind, which would otherwise pass a null target into
            // unbind(T).
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T t) {
            t.tvAvailableCash = null;
            t.bBuy = null;
            t.bAddToBasket = null;
            t.tradeSubmit = null;
        }
    }

}
