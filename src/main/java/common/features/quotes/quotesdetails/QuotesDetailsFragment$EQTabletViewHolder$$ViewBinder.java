/*
 * Binds the single remarksImageView field of EQTabletViewHolder and returns an unbinder that
 * clears it. The fragment builds this holder only on tablets, so the ST layout used there must
 * contain that id.
 */
package common.features.quotes.quotesdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesDetailsFragment$EQTabletViewHolder$$ViewBinder<T extends QuotesDetailsFragment.EQTabletViewHolder>
    implements ViewBinder<T> {
  /**
   * A required lookup: if the layout has no remarksImageView, the Finder throws here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.remarksImageView, "field 'remarksImageView'");
    target.remarksImageView = finder.castView(view, R.id.remarksImageView, "field 'remarksImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuotesDetailsFragment.EQTabletViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the field and then the target, so a second call throws instead of running again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.remarksImageView = null;
    }
  }
}
