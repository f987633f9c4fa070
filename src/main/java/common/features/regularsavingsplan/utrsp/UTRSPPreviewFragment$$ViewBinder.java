/*
 * Binds the six views of the unit-trust RSP preview fragment, two tables, the continue button and
 * three text headers, from the given source by id. bind looks up each required view, casts it and
 * assigns it to the fragment field, then returns an unbinder that holds the fragment. Calling
 * unbind sets the same fields back to null and may be done once only.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTRSPPreviewFragment$$ViewBinder<T extends UTRSPPreviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the error raised when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.tfExistingRspList, "field 'tfExistingRspList'");
        target.tfExistingRspList = (TableFixHeaders) finder.castView(view, R.id.tfExistingRspList, "field 'tfExistingRspList'");
        view = finder.findRequiredView(source, R.id.tfNewRspList, "field 'tfNewRspList'");
        target.tfNewRspList = (TableFixHeaders) finder.castView(view, R.id.tfNewRspList, "field 'tfNewRspList'");
        // The continue field is cast to Button, so the view under this id must be a Button or a
        // subclass.
        view = finder.findRequiredView(source, R.id.tv_rsp_preview_continue, "field 'bContinue'");
        target.bContinue = (Button) finder.castView(view, R.id.tv_rsp_preview_continue, "field 'bContinue'");
        view = finder.findRequiredView(source, R.id.tv_preview_header, "field 'tvsubHeader'");
        target.tvsubHeader = (TextView) finder.castView(view, R.id.tv_preview_header, "field 'tvsubHeader'");
        view = finder.findRequiredView(source, R.id.tv_ExistingInstructionsHeader, "field 'tvExistingInstructionHeader'");
        target.tvExistingInstructionHeader = (TextView) finder.castView(view, R.id.tv_ExistingInstructionsHeader, "field 'tvExistingInstructionHeader'");
        view = finder.findRequiredView(source, R.id.tv_NewInstructionsHeader, "field 'tvNewInstructionHeader'");
        target.tvNewInstructionHeader = (TextView) finder.castView(view, R.id.tv_NewInstructionsHeader, "field 'tvNewInstructionHeader'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UTRSPPreviewFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already cleared and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference marks the bindings as cleared and releases the fragment.
            target = null;
        }

        protected void unbind(T target) {
            // Nulling the fields stops the fragment from holding views after unbinding.
            target.tfExistingRspList = null;
            target.tfNewRspList = null;
            target.bContinue = null;
            target.tvsubHeader = null;
            target.tvExistingInstructionHeader = null;
            target.tvNewInstructionHeader = null;
        }
    }
}
