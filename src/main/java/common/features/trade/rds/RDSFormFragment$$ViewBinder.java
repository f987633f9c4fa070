/*
 * Wires RDSFormFragment to its layout by setting fragmentWeb and attaching debounced click
 * listeners that call acknowledgeClick and cancelClick. bind returns an InnerUnbinder that keeps
 * both button views, so unbind can detach their listeners and clear fragmentWeb.
 */
package common.features.trade.rds;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RDSFormFragment$$ViewBinder<T extends RDSFormFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;

        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field or method in that error.
        view = finder.findRequiredView(source, R.id.fragment_web, "field 'fragmentWeb'");
        target.fragmentWeb = finder.castView(view, R.id.fragment_web, "field 'fragmentWeb'");
        view = finder.findRequiredView(source, R.id.btn_acknowledge, "method 'acknowledgeClick'");
        viewBinding.acknowledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.acknowledgeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelClick'");
        viewBinding.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancelClick();
            }
        });
        return viewBinding;
    }

    /**
     * Kept as a separate protected step so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RDSFormFragment> implements Unbinder {
        private T target;

        View acknowledgeView;
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Clearing target afterwards makes a second unbind call fail here instead of touching
            // released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.fragmentWeb = null;

            acknowledgeView.setOnClickListener(null);
            cancelView.setOnClickListener(null);
        }
    }
}
