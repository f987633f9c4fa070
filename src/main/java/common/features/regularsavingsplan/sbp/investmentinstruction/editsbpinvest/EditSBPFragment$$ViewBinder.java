/*
 * Wires the fragment's views and click handlers from a layout source through the Finder, then
 * returns an unbinder that undoes that wiring. bind looks up each required view by id, casts it
 * into the matching fragment field, and gives the continue and add-counter buttons debouncing
 * click listeners that call the fragment's handlers. Those two button views are kept on the
 * unbinder so their listeners can be removed later. unbind works once; a second call throws
 * because the target has been cleared.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class EditSBPFragment$$ViewBinder<T extends EditSBPFragment> implements ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string is what Finder puts in its error when the id is missing from the
        // layout or the cast fails.
        view = finder.findRequiredView(source,R.id.lv_invest,"field 'lvInvest'");
        target.lvInvest = (ListView) finder.castView(view,R.id.lv_invest,"field 'lvInvest'");

        view = finder.findRequiredView(source,R.id.lnWholeContainer, "field 'lnWholeContainer'");
        target.lnWholeContainer = (LinearLayout) finder.castView(view,R.id.lnWholeContainer, "field 'lnWholeContainer'");

        view = finder.findRequiredView(source,R.id.btnContinue, "field 'btnContinue' and method 'onAddCountinue'");
        target.btnContinue = (MSFButton) finder.castView(view,R.id.btnContinue, "field 'btnContinue'");
        // Kept on the unbinder because unbind nulls btnContinue and still has to detach this
        // listener.
        unbinder.continueView = view;
        // Debouncing drops a rapid second tap, so one tap opens only one confirm screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCountinue();
            }
        });

        view = finder.findRequiredView(source,R.id.tvNewAmount, "field 'tvNewAmount'");
        target.tvNewAmount = (TextView) finder.castView(view,R.id.tvNewAmount, "field 'tvNewAmount'");

        view =finder.findRequiredView(source, R.id.tvCurrAmount, "field 'tvCurrAmount'");
        target.tvCurrAmount = (TextView) finder.castView(view, R.id.tvCurrAmount, "field 'tvCurrAmount'");

        // The add-counter button has no field on the fragment, so the unbinder holds the only
        // reference to it.
        view = finder.findRequiredView(source,R.id.btnAddCounter,"method 'onAddCounter'");
        unbinder.addCounterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCounter();
            }
        });

        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder (T target){
    return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditSBPFragment> implements Unbinder{
        private T target;
        View continueView;
        View addCounterView;
        protected InnerUnbinder (T target){
            this.target=target;
        }

        @Override
        public final void unbind() {
            // Guards against a double unbind, because the target has already been nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * Only clears what bind set, so fields filled elsewhere, such as the footer text views,
         * stay as they are.
         */
        protected void unbind(T target){
            target.lvInvest=null;
            target.lnWholeContainer = null;
            continueView.setOnClickListener(null);
            target.btnContinue = null;
            target.tvNewAmount = null;
            target.tvCurrAmount = null;
            addCounterView.setOnClickListener(null);
        }
    }
}
