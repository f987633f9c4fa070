/*
 * Butter Knife binder that looks up each required view of the equity balance screen by id, casts
 * it and stores it in the matching package-private field of FXEquityBalanceFragment. bind fills
 * all thirteen fields in one pass and returns an InnerUnbinder that holds the fragment. Calling
 * unbind on it sets every one of those fields back to null. The lookups and the null-outs cover
 * the same fields, so a field added to one list must be added to the other.
 */
package common.features.fxinvest.equitybalance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binder, since the fields are
 * reached through T.
 */
public class FXEquityBalanceFragment$$ViewBinder<T extends FXEquityBalanceFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The quoted field text is only used in the failure message, to name the field that could
        // not be bound.
        view = finder.findRequiredView(source, R.id.eqBalance_value_name, "field 'tvName'");
        // castView checks that the found view matches the declared field type. A layout that uses
        // a different widget class for this id fails here rather than later at use.
        target.tvName = (TextView) finder.castView(view, R.id.eqBalance_value_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.eqBalance_value_acc_num, "field 'tvAccNum'");
        target.tvAccNum = (TextView) finder.castView(view, R.id.eqBalance_value_acc_num, "field 'tvAccNum'");
        view = finder.findRequiredView(source, R.id.eqBalance_value_acc_balance, "field 'tvBalance'");
        target.tvBalance = (TextView) finder.castView(view, R.id.eqBalance_value_acc_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.listview_eq_balance, "field 'lvEqBalance'");
        target.lvEqBalance = (ListView) finder.castView(view, R.id.listview_eq_balance, "field 'lvEqBalance'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.accountDetails, "field 'accountDetailsLayout'");
        target.accountDetailsLayout = (PercentRelativeLayout) finder.castView(view, R.id.accountDetails, "field 'accountDetailsLayout'");
        view = finder.findRequiredView(source, R.id.updatedTime, "field 'tvUpdatedTime'");
        target.tvUpdatedTime = (TextView) finder.castView(view, R.id.updatedTime, "field 'tvUpdatedTime'");
        view = finder.findRequiredView(source, R.id.updatedTimeLayout, "field 'bottomLayout'");
        target.bottomLayout = (RelativeLayout) finder.castView(view, R.id.updatedTimeLayout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.listHeaderlayout, "field 'listHeaderlayout'");
        target.listHeaderlayout = (LinearLayout) finder.castView(view, R.id.listHeaderlayout, "field 'listHeaderlayout'");
        view = finder.findRequiredView(source, R.id.errorMessage, "field 'tvErrorMsg'");
        target.tvErrorMsg = (TextView) finder.castView(view, R.id.errorMessage, "field 'tvErrorMsg'");
        view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.errorView = (RelativeLayout) finder.castView(view, R.id.errorView, "field 'errorView'");
        view = finder.findRequiredView(source, R.id.terms, "field 'tvTermsAndConditions'");
        target.tvTermsAndConditions = (TextView) finder.castView(view, R.id.terms, "field 'tvTermsAndConditions'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder that also clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind runs. After that the reference is dropped so the
     * fragment is not kept alive by this object.
     */
    protected static class InnerUnbinder<T extends FXEquityBalanceFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the field reset so that the null check above detects any repeat call.
            target = null;
        }

        /**
         * Overridable hook that resets exactly the fields that bind assigned. Views used after
         * this point throw a NullPointerException.
         */
        protected void unbind(T target) {
            target.tvName = null;
            target.tvAccNum = null;
            target.tvBalance = null;
            target.lvEqBalance = null;
            target.progressBar = null;
            target.accountDetailsLayout = null;
            target.tvUpdatedTime = null;
            target.bottomLayout = null;
            target.listHeaderlayout = null;
            target.tvErrorMsg = null;
            target.errorView = null;
            target.tvTermsAndConditions = null;
            target.swipeRefreshLayout = null;
        }
    }
}
