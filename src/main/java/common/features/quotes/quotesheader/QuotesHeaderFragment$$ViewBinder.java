/*
 * Finds the fragment's two required views, a progress bar and the layout to inflate into, through
 * the ButterKnife Finder and stores them on the fragment's fields. It returns an Unbinder that
 * later nulls both fields. bind must run before those fields are read. The InnerUnbinder keeps the
 * fragment until unbind is called once.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$$ViewBinder<T extends QuotesHeaderFragment>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // decides what unbind clears. If a lookup throws, that unbinder is simply dropped.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.inflateLayout, "field 'inflateLayout'");
    target.inflateLayout = finder.castView(view, R.id.inflateLayout, "field 'inflateLayout'");
    return unbinder;
  }

  protected QuotesHeaderFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    protected void unbind(T target)
    {
      target.progressBar = null;
      target.inflateLayout = null;
    }

  }
}
