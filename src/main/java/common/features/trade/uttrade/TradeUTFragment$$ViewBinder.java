/*
 * Attaches the fragment's top trade LinearLayout to its topTradeView field through ButterKnife,
 * and returns an Unbinder that clears it again. bind looks the view up in the supplied source
 * object and writes it onto the fragment. The InnerUnbinder then holds the fragment until its
 * single unbind call.
 */
package common.features.trade.uttrade;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeUTFragment$$ViewBinder<T extends TradeUTFragment>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object object) {
        // The unbinder is created before the lookup so it captures the target. If the required
        // view is missing, the lookup throws and this unbinder is never returned.
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        t.topTradeView = (LinearLayout) finder.castView((View) finder.findRequiredView(object, R.id.ll_topTradeView, "field 'topTradeView'"), R.id.ll_topTradeView, "field 'topTradeView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends TradeUTFragment>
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

        protected void unbind(T t) {
            t.topTradeView = null;
        }
    }

}
