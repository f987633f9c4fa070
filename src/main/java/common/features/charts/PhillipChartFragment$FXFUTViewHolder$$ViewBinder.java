/*
 * Binds the chart duration selectors of an FXFUTViewHolder: the futBottomBar container and eight
 * clickable selection views. bind() resolves each id in source, casts it to the holder field's
 * type and assigns it. For the eight selectors it also attaches a debounced listener that forwards
 * to the holder's onClick and records the view in the returned InnerUnbinder. A single later
 * unbind() call removes those listeners and nulls all nine fields, and a second call throws
 * IllegalStateException.
 */
package common.features.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PhillipChartFragment$FXFUTViewHolder$$ViewBinder<T extends PhillipChartFragment.FXFUTViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before any lookup so each selector can be saved in it right after it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // futBottomBar is the only view here without a click method, so it has no unbinder field
        // and unbind() only nulls it.
        view = finder.findRequiredView(source, R.id.futBottomBar, "field 'futBottomBar'");
        target.futBottomBar = finder.castView(view, R.id.futBottomBar, "field 'futBottomBar'");
        // findRequiredView throws with this description if the id is absent, and castView throws
        // if the view's type doesn't match the field. In either case bind() stops, leaving earlier
        // fields and listeners in place with no unbinder returned.
        view = finder.findRequiredView(source, R.id.tvChartOneMinSelection, "field 'idTvChartOneMinSelection' and method 'onClick'");
        target.idTvChartOneMinSelection = finder.castView(view, R.id.tvChartOneMinSelection, "field 'idTvChartOneMinSelection'");
        unbinder.tvChartOneMinSelectionView = view;
        // Every selector shares the holder's single onClick, which gets the clicked view as its
        // argument. The debouncing listener drops further clicks until its posted re-enable step
        // has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartFiveMinSelection, "field 'idTvChartFiveMinSelection' and method 'onClick'");
        target.idTvChartFiveMinSelection = finder.castView(view, R.id.tvChartFiveMinSelection, "field 'idTvChartFiveMinSelection'");
        unbinder.tvChartFiveMinSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartFifteenMinuteSelection, "field 'idTvChartFifteenMinuteSelection' and method 'onClick'");
        target.idTvChartFifteenMinuteSelection = finder.castView(view, R.id.tvChartFifteenMinuteSelection, "field 'idTvChartFifteenMinuteSelection'");
        unbinder.tvChartFifteenMinuteSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartThirtyMinuteSelection, "field 'idTvChartThirtyMinuteSelection' and method 'onClick'");
        target.idTvChartThirtyMinuteSelection = finder.castView(view, R.id.tvChartThirtyMinuteSelection, "field 'idTvChartThirtyMinuteSelection'");
        unbinder.tvChartThirtyMinuteSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartOneHourSelection, "field 'idTvChartOneHourSelection' and method 'onClick'");
        target.idTvChartOneHourSelection = finder.castView(view, R.id.tvChartOneHourSelection, "field 'idTvChartOneHourSelection'");
        unbinder.tvChartOneHourSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection' and method 'onClick'");
        target.idTvChartOneDaySelection = finder.castView(view, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection'");
        unbinder.tvChartOneDaySelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection' and method 'onClick'");
        target.idTvChartOneWeekSelection = finder.castView(view, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection'");
        unbinder.tvChartOneWeekSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The target field is spelled idtvChartOneMonthSelection with a lowercase t, unlike the
        // other selector fields; the field assignment and the unbind step both use that exact
        // name.
        view = finder.findRequiredView(source, R.id.tvChartOneMonthSelection, "field 'idtvChartOneMonthSelection' and method 'onClick'");
        target.idtvChartOneMonthSelection = finder.castView(view, R.id.tvChartOneMonthSelection, "field 'idtvChartOneMonthSelection'");
        unbinder.tvChartOneMonthSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this object to release the bindings; dropping it leaves the
        // listeners attached.
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can supply an InnerUnbinder subclass with extra cleanup in
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the holder strongly until unbind() and keeps its own references to the eight selector
     * views.
     */
    protected static class InnerUnbinder<T extends PhillipChartFragment.FXFUTViewHolder>  implements Unbinder {
        private T target;

        /**
         * This field and the seven below it each store one selector that was given a listener, so
         * its listener can be removed even if the holder's field has been changed.
         */
        View tvChartOneMinSelectionView;

        View tvChartFiveMinSelectionView;

        View tvChartFifteenMinuteSelectionView;

        View tvChartThirtyMinuteSelectionView;

        View tvChartOneHourSelectionView;

        View tvChartOneDaySelectionView;

        View tvChartOneWeekSelectionView;

        View tvChartOneMonthSelectionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already released, so this call fails instead
            // of clearing them a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * futBottomBar is nulled first because it has no listener. Then for each selector, in
         * bind() order, the listener is cleared through the stored view and the holder field is
         * nulled.
         */
        protected void unbind(T target) {
            target.futBottomBar = null;
            tvChartOneMinSelectionView.setOnClickListener(null);
            target.idTvChartOneMinSelection = null;
            tvChartFiveMinSelectionView.setOnClickListener(null);
            target.idTvChartFiveMinSelection = null;
            tvChartFifteenMinuteSelectionView.setOnClickListener(null);
            target.idTvChartFifteenMinuteSelection = null;
            tvChartThirtyMinuteSelectionView.setOnClickListener(null);
            target.idTvChartThirtyMinuteSelection = null;
            tvChartOneHourSelectionView.setOnClickListener(null);
            target.idTvChartOneHourSelection = null;
            tvChartOneDaySelectionView.setOnClickListener(null);
            target.idTvChartOneDaySelection = null;
            tvChartOneWeekSelectionView.setOnClickListener(null);
            target.idTvChartOneWeekSelection = null;
            tvChartOneMonthSelectionView.setOnClickListener(null);
            target.idtvChartOneMonthSelection = null;
        }
    }
}
