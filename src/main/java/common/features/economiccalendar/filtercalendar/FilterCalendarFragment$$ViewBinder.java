/*
 * Wires the views of FilterCalendarFragment's layout into the fragment. bind looks up each
 * required view by id, casts it into the matching fragment field, and installs click listeners
 * that forward taps to fragment methods. It records every clickable view on an InnerUnbinder and
 * returns it. Calling unbind on that unbinder once removes the listeners and nulls the fragment's
 * view fields, and a second call throws.
 */
package common.features.economiccalendar.filtercalendar;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class FilterCalendarFragment$$ViewBinder<T extends FilterCalendarFragment>
        implements ViewBinder<T> {
    public FilterCalendarFragment$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as it is
        // found. unbind needs these references because the close, clear-all and save views have no
        // field on the fragment.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks this id. Its description names the field
        // and method that needed the view, so a missing view shows up at bind time rather than as
        // a null field later.
        view = (View) finder.findRequiredView(source, R.id.btnAll, "field \'btnAll\' and method \'onBtnAllClick\'");
        target.btnAll = (Button) finder.castView(view, R.id.btnAll, "field \'btnAll\'");
        unbinder.btnAllView = view;
        // The listener captures target directly and keeps calling the fragment until unbind
        // removes it. The debouncing base class collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnAllClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnLow, "field \'btnLow\' and method \'onBtnLowClick\'");
        target.btnLow = (Button) finder.castView(view, R.id.btnLow, "field \'btnLow\'");
        unbinder.btnLowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnLowClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnMeduim, "field \'btnMeduim\' and method \'onBtnMeduimClick\'");
        target.btnMeduim = (Button) finder.castView(view, R.id.btnMeduim, "field \'btnMeduim\'");
        unbinder.btnMeduimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnMeduimClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnHigh, "field \'btnHigh\' and method \'onBtnHighClick\'");
        target.btnHigh = (Button) finder.castView(view, R.id.btnHigh, "field \'btnHigh\'");
        unbinder.btnHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnHighClick();
            }
        });
        // The grids and tvCustom are bound to fields only: they get no listener and are not stored
        // on the unbinder.
        target.gvCountry = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gvCountry, "field \'gvCountry\'"), R.id.gvCountry, "field \'gvCountry\'");
        // tvDefault and btnClearAll both route to onButtonClearAll, so tapping the Default label
        // resets the filters just as the clear-all button does.
        view = (View) finder.findRequiredView(source, R.id.tvDefault, "field \'tvDefault\' and method \'onButtonClearAll\'");
        target.tvDefault = (TextView) finder.castView(view, R.id.tvDefault, "field \'tvDefault\'");
        unbinder.tvDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButtonClearAll();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSelectAll, "field \'tvSelectAll\' and method \'onTvSelectAll\'");
        target.tvSelectAll = (TextView) finder.castView(view, R.id.tvSelectAll, "field \'tvSelectAll\'");
        unbinder.tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onTvSelectAll();
            }
        });
        target.tvCustom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCustom, "field \'tvCustom\'"), R.id.tvCustom, "field \'tvCustom\'");
        view = (View) finder.findRequiredView(source, R.id.tvSelectAllCategory, "field \'tvSelectAllCategory\' and method \'onTvSelectAllCategory\'");
        target.tvSelectAllCategory = (TextView) finder.castView(view, R.id.tvSelectAllCategory, "field \'tvSelectAllCategory\'");
        unbinder.tvSelectAllCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onTvSelectAllCategory();
            }
        });
        target.gvCategory = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gvCategory, "field \'gvCategory\'"), R.id.gvCategory, "field \'gvCategory\'");
        // The close, clear-all and save views are bound only for their clicks, so no target field
        // is assigned here.
        view = (View) finder.findRequiredView(source, R.id.ivCloseIcon, "method \'onClickClose\'");
        unbinder.ivCloseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnClearAll, "method \'onButtonClearAll\'");
        unbinder.btnClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButtonClearAll();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnSave, "method \'sendFilterSettingUpdateRequest\'");
        unbinder.btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.sendFilterSettingUpdateRequest();
            }
        });
        return unbinder;
    }

    protected FilterCalendarFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new FilterCalendarFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that received a listener, so the bindings can be undone
     * without looking the views up again.
     */
    protected static class InnerUnbinder<T extends FilterCalendarFragment>
            implements Unbinder {
        View ivCloseIconView;
        View btnClearAllView;
        View btnSaveView;
        /**
         * Non-null until the first unbind. Null afterwards means the bindings are already cleared.
         */
        private T target;
        View btnAllView;
        View btnLowView;
        View btnMeduimView;
        View btnHighView;
        View tvDefaultView;
        View tvSelectAllView;
        View tvSelectAllCategoryView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails fast instead of
            // repeating the release.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Cleared only after the release returns, so if a release step throws, the
                // bindings still count as live.
                this.target = null;
            }
        }

        /**
         * Each view stored by bind must lose its listener here, or that listener keeps a reference
         * to the fragment.
         */
        protected void unbind(T target) {
            this.btnAllView.setOnClickListener(null);
            target.btnAll = null;
            this.btnLowView.setOnClickListener(null);
            target.btnLow = null;
            this.btnMeduimView.setOnClickListener(null);
            target.btnMeduim = null;
            this.btnHighView.setOnClickListener(null);
            target.btnHigh = null;
            target.gvCountry = null;
            this.tvDefaultView.setOnClickListener(null);
            target.tvDefault = null;
            this.tvSelectAllView.setOnClickListener(null);
            target.tvSelectAll = null;
            target.tvCustom = null;
            this.tvSelectAllCategoryView.setOnClickListener(null);
            target.tvSelectAllCategory = null;
            target.gvCategory = null;
            this.ivCloseIconView.setOnClickListener(null);
            this.btnClearAllView.setOnClickListener(null);
            this.btnSaveView.setOnClickListener(null);
        }
    }
}
