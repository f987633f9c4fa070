/*
 * Binds the fragment's top container, ll_topTradeView, into its topTradeView field and returns an
 * unbinder that clears that field again. findRequiredView and castView stop binding with an error
 * naming 'topTradeView' if the view is missing or is not a LinearLayout.
 */
package common.features.trade.fx;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFXFragment$$ViewBinder<T extends TradeFXFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.ll_topTradeView, "field 'topTradeView'");
    target.topTradeView = (LinearLayout) finder.castView(view, R.id.ll_topTradeView, "field 'topTradeView'");

    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFXFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Each unbinder works once: the first call nulls target, so a second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.topTradeView = null;
    }
  }
}
