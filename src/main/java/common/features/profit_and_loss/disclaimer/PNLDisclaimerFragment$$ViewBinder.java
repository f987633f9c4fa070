/*
 * Binds the disclaimer fragment's views by id and routes both buttons to its onClick through
 * debounced listeners. bind looks up the cancel button, agree button and content text, and stores
 * them in the target's fields. It returns an unbinder that keeps the two clickable views. unbind
 * clears those listeners and nulls the fields, and a second call throws IllegalStateException.
 */
package common.features.profit_and_loss.disclaimer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class PNLDisclaimerFragment$$ViewBinder<T extends PNLDisclaimerFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,
            final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is absent, so the inflated
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        // The view is kept on the unbinder so its click listener can still be cleared after the
        // target's field is nulled.
        unbinder.view2131296452 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btnIAgree, "field 'btnIAgree' and method 'onClick'");
        target.btnIAgree = finder.castView(view, R.id.btnIAgree, "field 'btnIAgree'");
        unbinder.view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDisclaimerContent = finder.castView(finder.findRequiredView(source, R.id.tvDisclaimerContent, "field 'tvDisclaimerContent'"), R.id.tvDisclaimerContent, "field 'tvDisclaimerContent'");
        return unbinder;
    }

    /**
     * Subclasses can override this hook to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PNLDisclaimerFragment> implements Unbinder {
        private T target;
        View view2131296452;
        View view2131296463;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared. It is set to null only after
            // the per-field cleanup has finished.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            view2131296452.setOnClickListener(null);
            target.btnCancel = null;
            view2131296463.setOnClickListener(null);
            target.btnIAgree = null;
            target.tvDisclaimerContent = null;
        }
    }
}
