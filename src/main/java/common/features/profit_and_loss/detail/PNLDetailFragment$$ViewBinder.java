/*
 * Binds the view fields of PNLDetailFragment from a source by resource id and fails when a
 * required view is missing. The disclaimer text, the trade button and the instrument-detail button
 * all get debouncing click listeners that forward to the fragment's onClickButton. The returned
 * InnerUnbinder keeps those three views so that unbind can detach their listeners and clear the
 * fragment's view fields. A second unbind on the same unbinder throws IllegalStateException.
 */
package common.features.profit_and_loss.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class PNLDetailFragment$$ViewBinder<T extends PNLDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        target.lvDetail = (ListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.list_detail, "field 'lvDetail'"),
                R.id.list_detail, "field 'lvDetail'");

        target.shadowLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shadowLayout,
                "field 'shadowLayout'"), R.id.shadowLayout,
                "field 'shadowLayout'");


        // The description names both the field and the click method, so an error for a missing
        // view reports both uses.
        unbinder.disclaimerView = (View) finder.findRequiredView(source, R.id.tv_pnl_detail_disclaimer, "field 'txtDisclaimer' and method 'onClickButton'");
        target.txtDisclaimer = (TextView) finder.castView(unbinder.disclaimerView, R.id.tv_pnl_detail_disclaimer, "field 'txtDisclaimer'");
        unbinder.disclaimerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });

        unbinder.tradeView = (View) finder.findRequiredView(source, R.id.btn_pnl_trade, "field 'btnPnLTrade' and method 'onClickButton'");
        target.btnPnLTrade = (MSFButton) finder.castView(unbinder.tradeView, R.id.btn_pnl_trade, "field 'btnPnLTrade'");
        unbinder.tradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });

        // The instrument-detail button has no field on the fragment; the unbinder is the only
        // holder of this view.
        unbinder.instrumentDetailView = (View) finder.findRequiredView(source, R.id.btn_pnl_view_instrument_detail, "method 'onClickButton'");
        unbinder.instrumentDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PNLDetailFragment> implements Unbinder {
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        View disclaimerView, tradeView, instrumentDetailView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws, so each unbinder can be released only
            // once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * The listeners are removed because each anonymous listener holds the final target, which
         * would keep the fragment reachable through its views.
         */
        protected void unbind(T target) {
            target.lvDetail = null;
            target.shadowLayout = null;
            disclaimerView.setOnClickListener(null);
            target.txtDisclaimer = null;
            tradeView.setOnClickListener(null);
            target.btnPnLTrade = null;
            instrumentDetailView.setOnClickListener(null);
        }
    }
}
