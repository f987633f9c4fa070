/*
 * Binds the four phone-toolbar views of a ToolBarHolder, the title, header, header description and
 * header container, to views found by id in the given source. bind attaches no listeners. The
 * returned InnerUnbinder can null those fields exactly once.
 */
package common.features.outstandingposition;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingPositionFragment$ToolBarHolder$$ViewBinder<T extends OutStandingPositionFragment.ToolBarHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so the toolbar passed to ToolBarHolder must contain all four
        // ids or binding fails at the first missing one.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
        target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
        view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
        target.mTvToolBarHeader = finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
        view = finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
        target.mTvToolBarHeaderDescription = finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
        // The header container is bound as a RelativeLayout; castView fails if the view under that
        // id has a different type.
        view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
        target.mRlToolBarHeader = finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
        return unbinder;
    }

    /**
     * This is a protected factory hook, so a subclass binder can return an unbinder that also
     * clears its own fields.
     */
    protected OutStandingPositionFragment$ToolBarHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OutStandingPositionFragment$ToolBarHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OutStandingPositionFragment.ToolBarHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target marks bindings already cleared, and repeating the call throws rather
            // than doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // The target is nulled after the reset, which is what makes the guard above reject
                // a second call.
                this.target = null;
            }
        }

        /**
         * The fields are simply nulled; any text or visibility set on these views by the fragment
         * stays in place.
         */
        protected void unbind(T target) {
            target.toolBarTitle = null;
            target.mTvToolBarHeader = null;
            target.mTvToolBarHeaderDescription = null;
            target.mRlToolBarHeader = null;
        }
    }
}
