/*
 * Binds five required views of the UT quote holder (last done, arrow, change, change percent and
 * date) from the given source. It returns an Unbinder whose unbind nulls the same five fields.
 * bind has to run before the holder uses these fields, and the unbinder may be used only once; a
 * second unbind throws IllegalStateException.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$UTHolder$$ViewBinder<T extends QuotesHeaderFragment.UTHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The lookup and the cast are separate steps: the first fails if the id is missing, the second
    // if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.lastDoneQuoteUT, "field 'tvLastDoneUT'");
    target.tvLastDoneUT = finder.castView(view, R.id.lastDoneQuoteUT, "field 'tvLastDoneUT'");
    view = finder.findRequiredView(source, R.id.arrowQuoteUT, "field 'tvArrowUT'");
    target.tvArrowUT = finder.castView(view, R.id.arrowQuoteUT, "field 'tvArrowUT'");
    view = finder.findRequiredView(source, R.id.changeQuoteUT, "field 'tvchangeUT'");
    target.tvchangeUT = finder.castView(view, R.id.changeQuoteUT, "field 'tvchangeUT'");
    view = finder.findRequiredView(source, R.id.changePercentQuoteUT, "field 'tvchangePercentUT'");
    target.tvchangePercentUT = finder.castView(view, R.id.changePercentQuoteUT, "field 'tvchangePercentUT'");
    view = finder.findRequiredView(source, R.id.dateUT, "field 'tvDateUT'");
    target.tvDateUT = finder.castView(view, R.id.dateUT, "field 'tvDateUT'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears additional fields.
   */
  protected QuotesHeaderFragment$UTHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$UTHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment.UTHolder> implements Unbinder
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

    /**
     * Each field set in bind is cleared here; the two lists must stay in step when views are
     * added.
     */
    protected void unbind(T target)
    {
      target.tvLastDoneUT = null;
      target.tvArrowUT = null;
      target.tvchangeUT = null;
      target.tvchangePercentUT = null;
      target.tvDateUT = null;
    }

  }
}
