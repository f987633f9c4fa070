/*
 * Binds the holder's ivBtnClose field to the view with id ivIconClose in the given toolbar view,
 * failing at bind time if that id is absent. It returns an unbinder that nulls the field again.
 * The unbinder keeps the holder until unbind runs, and a second unbind call throws
 * IllegalStateException because the reference is already cleared.
 */
package common.features.regularsavingsplan.dialogmsg;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RSPMessageFragment$ToolBarHolder$$ViewBinder<T extends RSPMessageFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBtnClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivIconClose, "field 'ivBtnClose'"), R.id.ivIconClose, "field 'ivBtnClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RSPMessageFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBtnClose = null;
    }
  }
}
