/*
 * Binds the add-to-watchlist dialog's list view and progress bar from a layout source onto the
 * dialog's fields, and returns an unbinder that clears those fields again. bind first creates the
 * unbinder, then looks up each required view by id, casts it to its widget type and assigns it.
 * The unbinder holds the dialog until unbind is called, and it can be called only once.
 */
package common.features.quotes;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AddToWatchListDialog$$ViewBinder<T extends AddToWatchListDialog> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder comes from a protected hook, so a subclass can supply one that clears extra
        // fields.
        AddToWatchListDialog$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // The quoted field name is what the finder reports when the id is missing from the source
        // or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.lvAddToWatchlist, "field \'listView\'");
        target.listView = (ListView) finder.castView(view, R.id.lvAddToWatchlist, "field \'listView\'");
        view = finder.findRequiredView(source, R.id.pbAddToWatchlist, "field \'progressBar\'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.pbAddToWatchlist, "field \'progressBar\'");
        return unbinder;
    }

    protected AddToWatchListDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
    {
        return new AddToWatchListDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddToWatchListDialog> implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // A second unbind call finds the target already nulled and throws rather than clearing
            // the fields twice.
            if (this.target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                this.unbind(this.target);
                // Dropping the reference means the unbinder no longer keeps the dialog reachable.
                this.target = null;
            }
        }

        /**
         * Only the two bound fields are reset. Subclasses can override this to clear more.
         */
        protected void unbind(T target)
        {
            target.listView = null;
            target.progressBar = null;
        }
    }
}
