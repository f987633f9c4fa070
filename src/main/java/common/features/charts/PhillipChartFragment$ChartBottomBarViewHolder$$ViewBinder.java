/*
 * Binds the five action buttons of the chart's bottom bar into a ChartBottomBarViewHolder and
 * releases them again. bind() finds each button by id, assigns it to the holder and gives it a
 * debounced listener that forwards to the holder's onClick. The returned InnerUnbinder remembers
 * those buttons so that unbind(), allowed once, can remove the listeners and null the fields.
 */
package common.features.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class PhillipChartFragment$ChartBottomBarViewHolder$$ViewBinder<T extends PhillipChartFragment.ChartBottomBarViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each button can be stored in it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws when the id is missing from source; buttons bound before the failure keep their
        // fields and listeners, with no unbinder to clear them.
        view = finder.findRequiredView(source, R.id.btnAddToWatchlist, "field 'idBtnAddToWatchlist' and method 'onClick'");
        target.idBtnAddToWatchlist = finder.castView(view, R.id.btnAddToWatchlist, "field 'idBtnAddToWatchlist'");
        unbinder.btnAddToWatchlistView = view;
        // All five buttons forward to the same holder onClick, which receives the clicked view to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSetAlert, "field 'idBtnSetAlert' and method 'onClick'");
        target.idBtnSetAlert = finder.castView(view, R.id.btnSetAlert, "field 'idBtnSetAlert'");
        unbinder.btnSetAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnTrade, "field 'idBtnTrade' and method 'onClick'");
        target.idBtnTrade = finder.castView(view, R.id.btnTrade, "field 'idBtnTrade'");
        unbinder.btnTradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBuyNow, "field 'idBtnBuyNow' and method 'onClick'");
        target.idBtnBuyNow = finder.castView(view, R.id.btnBuyNow, "field 'idBtnBuyNow'");
        unbinder.btnBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'idBtnSubmit' and method 'onClick'");
        target.idBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'idBtnSubmit'");
        unbinder.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the holder referenced until unbind(), along with its own references to the five
     * buttons.
     */
    protected static class InnerUnbinder<T extends PhillipChartFragment.ChartBottomBarViewHolder>  implements Unbinder {
        private T target;

        View btnAddToWatchlistView;

        View btnSetAlertView;

        View btnTradeView;

        View btnBuyNowView;

        View btnSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against a second unbind(); target is nulled only after the hook below
            // completes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears each button's listener through the stored view, then nulls the holder field, in
         * bind() order.
         */
        protected void unbind(T target) {
            btnAddToWatchlistView.setOnClickListener(null);
            target.idBtnAddToWatchlist = null;
            btnSetAlertView.setOnClickListener(null);
            target.idBtnSetAlert = null;
            btnTradeView.setOnClickListener(null);
            target.idBtnTrade = null;
            btnBuyNowView.setOnClickListener(null);
            target.idBtnBuyNow = null;
            btnSubmitView.setOnClickListener(null);
            target.idBtnSubmit = null;
        }
    }
}
