/*
 * ButterKnife view binder for UTRSPInstructionFragment. bind looks up each required view by id in
 * the source, casts it into the matching fragment field, and wires btnBegin to clickBegin through
 * a debouncing listener. The returned InnerUnbinder keeps the button view so that unbind can
 * detach that listener and null every bound field. unbind may run only once per bind.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTRSPInstructionFragment$$ViewBinder<T extends UTRSPInstructionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.llTopLayoutUTRsp, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.llTopLayoutUTRsp, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.tfInvestmentInstruction, "field 'tfInvestmentInstruction'");
        target.tfInvestmentInstruction = finder.castView(view, R.id.tfInvestmentInstruction, "field 'tfInvestmentInstruction'");
        view = finder.findRequiredView(source, R.id.tv_giro_acct, "field 'tv_giro_acct'");
        target.tv_giro_acct = finder.castView(view, R.id.tv_giro_acct, "field 'tv_giro_acct'");
        view = finder.findRequiredView(source, R.id.tv_giro_status, "field 'tv_giro_status'");
        target.tv_giro_status = finder.castView(view, R.id.tv_giro_status, "field 'tv_giro_status'");
        view = finder.findRequiredView(source, R.id.btnBegin, "field 'btnBegin' and method 'clickBegin'");
        target.btnBegin = finder.castView(view, R.id.btnBegin, "field 'btnBegin'");
        // The raw button view is kept on the unbinder because unbind needs it to remove the click
        // listener.
        unbinder.btnBeginView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to
        // the main thread, so rapid taps reach clickBegin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBegin();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_giro_info, "field 'giroInfo'");
        target.giroInfo = finder.castView(view, R.id.ll_giro_info, "field 'giroInfo'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends UTRSPInstructionFragment> implements Unbinder {
        private T target;

        View btnBeginView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.topLayout = null;
            target.tfInvestmentInstruction = null;
            target.tv_giro_acct = null;
            target.tv_giro_status = null;
            // The listener is cleared so the button no longer calls into the released fragment.
            btnBeginView.setOnClickListener(null);
            target.btnBegin = null;
            target.giroInfo = null;
        }
    }
}
