/*
 * Binds the toolbar holder's single title field to the view with id toolbar_title, and returns an
 * unbinder that sets that field back to null. The holder's constructor calls
 * ButterKnife.bind(this, v), which reaches this binder. The unbinder can be used once: a second
 * unbind finds its target already cleared and throws IllegalStateException.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTRSPConfirmFragment$ToolBarHolder$$ViewBinder<T extends UTRSPConfirmFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.toolBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UTRSPConfirmFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the one field that bind assigns is cleared here.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
    }
  }
}
