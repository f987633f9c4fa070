/*
 * Binds the toolbar title TextView into a ToolBarHolder and clears it again through a one-time
 * unbinder.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTRSPPreviewFragment$ToolBarHolder$$ViewBinder<T extends UTRSPPreviewFragment.ToolBarHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup fails if the given toolbar view has no child with this id.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
        target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UTRSPPreviewFragment.ToolBarHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding a second time throws, because the target is nulled after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.toolBarTitle = null;
        }
    }
}
