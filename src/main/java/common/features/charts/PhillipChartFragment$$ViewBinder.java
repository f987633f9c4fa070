/*
 * Wires the chart fragment's layout views into a PhillipChartFragment through Butter Knife and
 * undoes that wiring later. bind() looks up each view by resource id in the source, casts it to
 * the target field's type and assigns the field. For the eight clickable views it also installs a
 * debounced listener that forwards to target.onClick and keeps the view in the returned
 * InnerUnbinder. Calls must come in order: bind() once, then unbind() once on the returned object,
 * which clears those listeners and nulls every field bind() set; a second unbind() throws.
 */
package common.features.charts;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.chart.scroll.ChartInterceptScrollView;
import com.brivibex.phillip.R;

import ui.MSFButton;
import ui.MSFHorizontalScrollView;
import ui.autofit.AutofitTextView;

/**
 * T is bounded by PhillipChartFragment so the code can write straight to its view fields and call
 * its onClick(View).
 */
public class PhillipChartFragment$$ViewBinder<T extends PhillipChartFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when source has no view with this id, and the description string
        // goes into that error. A missing id aborts bind() partway: fields assigned before it stay
        // set, and no unbinder is returned to clear them.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'idProgressBar' and method 'onClick'");
        // castView converts to the declared type of idProgressBar and throws with the same
        // description if the layout view has another type. Note that id progressBar fills field
        // idProgressBar, so the id and field names differ.
        target.idProgressBar = finder.castView(view, R.id.progressBar, "field 'idProgressBar'");
        // The unbinder keeps its own View reference, so clearing the listener later does not
        // depend on what target.idProgressBar holds at that time.
        unbinder.progressBarView = view;
        // Every handler forwards to the same target.onClick with the clicked view, so behavior for
        // a specific view has to be chosen there from that argument. Butter Knife's
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // main thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.progressBarLayout, "field 'progressBarLayout' and method 'onClick'");
        target.progressBarLayout = finder.castView(view, R.id.progressBarLayout, "field 'progressBarLayout'");
        unbinder.progressBarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a click method get no listener and no unbinder field; unbind() only
        // nulls their target field.
        view = finder.findRequiredView(source, R.id.chartErrorTxt, "field 'idChartErrorTxt'");
        target.idChartErrorTxt = finder.castView(view, R.id.chartErrorTxt, "field 'idChartErrorTxt'");
        view = finder.findRequiredView(source, R.id.chartLayout, "field 'idChartLayout'");
        target.idChartLayout = finder.castView(view, R.id.chartLayout, "field 'idChartLayout'");
        // The id is spelled chartWebview while the field is chartWebView; both must match their
        // layout and class declarations exactly.
        view = finder.findRequiredView(source, R.id.chartWebview, "field 'chartWebView'");
        target.chartWebView = finder.castView(view, R.id.chartWebview, "field 'chartWebView'");
        view = finder.findRequiredView(source, R.id.tvChartSettings, "field 'idTvChartSettings' and method 'onClick'");
        target.idTvChartSettings = finder.castView(view, R.id.tvChartSettings, "field 'idTvChartSettings'");
        unbinder.tvChartSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCrossHairSelection, "field 'idTvCrossHairSelection' and method 'onClick'");
        target.idTvCrossHairSelection = finder.castView(view, R.id.tvCrossHairSelection, "field 'idTvCrossHairSelection'");
        unbinder.tvCrossHairSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLeftArrowIcon, "field 'idTvLeftArrowIcon' and method 'onClick'");
        target.idTvLeftArrowIcon = finder.castView(view, R.id.tvLeftArrowIcon, "field 'idTvLeftArrowIcon'");
        unbinder.tvLeftArrowIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vsChartSTBottomBar, "field 'idVsChartSTBottomBar'");
        target.idVsChartSTBottomBar = finder.castView(view, R.id.vsChartSTBottomBar, "field 'idVsChartSTBottomBar'");
        view = finder.findRequiredView(source, R.id.vsChartUTBottomBar, "field 'idVsChartUTBottomBar'");
        target.idVsChartUTBottomBar = finder.castView(view, R.id.vsChartUTBottomBar, "field 'idVsChartUTBottomBar'");
        view = finder.findRequiredView(source, R.id.vsChartFxBottomBar, "field 'idVsChartFxBottomBar'");
        target.idVsChartFxBottomBar = finder.castView(view, R.id.vsChartFxBottomBar, "field 'idVsChartFxBottomBar'");
        view = finder.findRequiredView(source, R.id.tvRightArrowIcon, "field 'idTvRightArrowIcon' and method 'onClick'");
        target.idTvRightArrowIcon = finder.castView(view, R.id.tvRightArrowIcon, "field 'idTvRightArrowIcon'");
        unbinder.tvRightArrowIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlChartBottomBar, "field 'idRlChartBottomBar'");
        target.idRlChartBottomBar = finder.castView(view, R.id.rlChartBottomBar, "field 'idRlChartBottomBar'");
        view = finder.findRequiredView(source, R.id.vsChartBottomBar, "field 'vsChartBottomBar'");
        target.vsChartBottomBar = finder.castView(view, R.id.vsChartBottomBar, "field 'vsChartBottomBar'");
        view = finder.findRequiredView(source, R.id.chartTradeText, "field 'idChartTradeText' and method 'onClick'");
        target.idChartTradeText = finder.castView(view, R.id.chartTradeText, "field 'idChartTradeText'");
        unbinder.chartTradeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chartTradeTopicName, "field 'idChartTradeTopicName'");
        target.idChartTradeTopicName = finder.castView(view, R.id.chartTradeTopicName, "field 'idChartTradeTopicName'");
        view = finder.findRequiredView(source, R.id.chartTradeHorizontalLayout, "field 'chartTradeHorizontalLayout'");
        target.chartTradeHorizontalLayout = finder.castView(view, R.id.chartTradeHorizontalLayout, "field 'chartTradeHorizontalLayout'");
        view = finder.findRequiredView(source, R.id.bottomValues, "field 'idBottomValues'");
        target.idBottomValues = finder.castView(view, R.id.bottomValues, "field 'idBottomValues'");
        view = finder.findRequiredView(source, R.id.hsvChartBottomDurationSelector, "field 'idHsvChartBottomDurationSelector'");
        target.idHsvChartBottomDurationSelector = finder.castView(view, R.id.hsvChartBottomDurationSelector, "field 'idHsvChartBottomDurationSelector'");
        view = finder.findRequiredView(source, R.id.rlTopBarForHSV, "field 'idRlTopBarForHSV'");
        target.idRlTopBarForHSV = finder.castView(view, R.id.rlTopBarForHSV, "field 'idRlTopBarForHSV'");
        view = finder.findRequiredView(source, R.id.hsvChartContainerLayout, "field 'hsvChartContainerLayout'");
        target.hsvChartContainerLayout = finder.castView(view, R.id.hsvChartContainerLayout, "field 'hsvChartContainerLayout'");
        view = finder.findRequiredView(source, R.id.chartMainLayout, "field 'chartMainLayout'");
        target.chartMainLayout = finder.castView(view, R.id.chartMainLayout, "field 'chartMainLayout'");
        view = finder.findRequiredView(source, R.id.chartCounterName, "field 'chartCounterName'");
        target.chartCounterName = finder.castView(view, R.id.chartCounterName, "field 'chartCounterName'");
        view = finder.findRequiredView(source, R.id.chartTradeProductIcon, "field 'chartTradeProductIcon'");
        target.chartTradeProductIcon = finder.castView(view, R.id.chartTradeProductIcon, "field 'chartTradeProductIcon'");
        // Id chartScreenPrimaryLayout fills field chartPrimaryLayout, so renaming either one means
        // updating this lookup and the unbind step.
        view = finder.findRequiredView(source, R.id.chartScreenPrimaryLayout, "field 'chartPrimaryLayout'");
        target.chartPrimaryLayout = finder.castView(view, R.id.chartScreenPrimaryLayout, "field 'chartPrimaryLayout'");
        // The id is spelled chartExpandButon, and the unbinder field name follows that spelling
        // rather than the target field's.
        view = finder.findRequiredView(source, R.id.chartExpandButon, "field 'chartExpandButton' and method 'onClick'");
        target.chartExpandButton = finder.castView(view, R.id.chartExpandButon, "field 'chartExpandButton'");
        unbinder.chartExpandButonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this object; it is the only holder of the listener views and the
        // only way to release the bindings.
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears additional
     * state in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds a strong reference to the fragment until unbind() runs, so an unbinder that is never
     * unbound keeps the fragment reachable.
     */
    protected static class InnerUnbinder<T extends PhillipChartFragment>  implements Unbinder {
        private T target;

        /**
         * This field and the seven below it each hold one view that received a click listener in
         * bind().
         */
        View progressBarView;

        View progressBarLayoutView;

        View tvChartSettingsView;

        View tvCrossHairSelectionView;

        View tvLeftArrowIconView;

        View tvRightArrowIconView;

        View chartTradeTextView;

        View chartExpandButonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind() has already completed, so a repeated call fails fast
            // with IllegalStateException.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // target is cleared only after the hook returns; if unbind(T) throws, target stays set
            // and a later call will run the hook again.
            this.target = null;
        }

        /**
         * Walks the views in the same order as bind(). Each clickable view has its listener
         * removed before the matching field is nulled, and views that had no listener are only
         * nulled.
         */
        protected void unbind(T target) {
            progressBarView.setOnClickListener(null);
            target.idProgressBar = null;
            progressBarLayoutView.setOnClickListener(null);
            target.progressBarLayout = null;
            target.idChartErrorTxt = null;
            target.idChartLayout = null;
            target.chartWebView = null;
            tvChartSettingsView.setOnClickListener(null);
            target.idTvChartSettings = null;
            tvCrossHairSelectionView.setOnClickListener(null);
            target.idTvCrossHairSelection = null;
            tvLeftArrowIconView.setOnClickListener(null);
            target.idTvLeftArrowIcon = null;
            target.idVsChartSTBottomBar = null;
            target.idVsChartUTBottomBar = null;
            target.idVsChartFxBottomBar = null;
            tvRightArrowIconView.setOnClickListener(null);
            target.idTvRightArrowIcon = null;
            target.idRlChartBottomBar = null;
            target.vsChartBottomBar = null;
            chartTradeTextView.setOnClickListener(null);
            target.idChartTradeText = null;
            target.idChartTradeTopicName = null;
            target.chartTradeHorizontalLayout = null;
            target.idBottomValues = null;
            target.idHsvChartBottomDurationSelector = null;
            target.idRlTopBarForHSV = null;
            target.hsvChartContainerLayout = null;
            target.chartMainLayout = null;
            target.chartCounterName = null;
            target.chartTradeProductIcon = null;
            target.chartPrimaryLayout = null;
            chartExpandButonView.setOnClickListener(null);
            target.chartExpandButton = null;
        }
    }
}
