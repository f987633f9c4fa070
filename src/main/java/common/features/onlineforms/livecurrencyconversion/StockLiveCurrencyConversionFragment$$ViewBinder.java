/*
 * Wires the conversion fragment's web view, progress bar, title header and back button from the
 * inflated layout, and returns an unbinder that clears them again. bind looks up each view by id
 * and casts it to the field's type. It also attaches a debounced click listener that routes back
 * button taps to onBackButtonCFD. The unbinder keeps that button so that unbind can detach the
 * listener before nulling the fields.
 */
package common.features.onlineforms.livecurrencyconversion;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class StockLiveCurrencyConversionFragment$$ViewBinder<T extends StockLiveCurrencyConversionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that the back button view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.webViewContentFxcc = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webViewContentFxcc, "field 'webViewContentFxcc'"), R.id.webViewContentFxcc, "field 'webViewContentFxcc'");

        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");

        target.titleHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTitleHeader, "field 'titleHeader'"), R.id.rlTitleHeader, "field 'titleHeader'");
        // Kept in a local because the same view is assigned to the field, recorded on the unbinder
        // and given the click listener below.
        view = finder.findRequiredView(source, R.id.backIconBtn, "field 'backIconBtn' and method 'onBackButtonCFD'");
        target.backIconBtn = (AppCompatImageView) finder.castView(view, R.id.backIconBtn, "field 'backIconBtn'");
        unbinder.backIconBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonCFD();
            }
        });
        return unbinder;
    }

    /** Creates the unbinder type required for this binding. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Unbinder for StockLiveCurrencyConversionFragment. */
    protected static class InnerUnbinder<T extends StockLiveCurrencyConversionFragment> implements Unbinder {
        private T target;

        View backIconBtnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target is nulled after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.webViewContentFxcc = null;
            target.progressBar = null;
            target.titleHeader = null;
            // Detaching the listener drops the anonymous listener's reference to the fragment.
            backIconBtnView.setOnClickListener(null);
            target.backIconBtn = null;
        }
    }
}
