/*
 * Binds the list and empty-state container of TokenGeneratorFragment by resource ID, with
 * findRequiredView failing when a view is absent, and returns an unbinder that sets both fields
 * back to null. The unbinder works once, because it clears its target after the first unbind.
 */
package common.features.poemstoken.generateandsaveOTP;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

// Generated code from Butter Knife. Do not modify!
public class TokenGeneratorFragment$$ViewBinder<T extends TokenGeneratorFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.emptyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pdt_emptyview, "field 'emptyContainer'"), R.id.rl_pdt_emptyview, "field 'emptyContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TokenGeneratorFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call reaches this check with target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            target.emptyContainer = null;
        }
    }
}
