/*
 * Binds the fragment's refresh layout, list and progress bar to views found by id in the source,
 * and clears them again on unbind. bind fills the three fields and returns an unbinder that keeps
 * the target. unbind may run only once, because it drops that target afterwards.
 */
package common.features.quotes.ut.document;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTDocumentsFragment$$ViewBinder<T extends UTDocumentsFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, and each required view is looked up and cast
        // to its field's type in turn.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_ut_doc, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_ut_doc, "field 'swipeRefreshLayout'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listviewDocuments, "field 'listView'"), R.id.listviewDocuments, "field 'listView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        return viewBinding;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears fields of their own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UTDocumentsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call finds the target already nulled and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls the three view fields that bind set, so the fragment stops referencing those
         * views.
         */
        protected void unbind(T target) {
            target.swipeRefreshLayout = null;
            target.listView = null;
            target.progressBar = null;
        }
    }
}
