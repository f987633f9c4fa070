/*
 * Looks up the title, value and root views of a PreviewAdapter.ViewHolder in the given source and
 * stores them in its fields, returning an unbinder that later nulls the same three fields. The
 * title id comes from the imported core R class, while value and root come from
 * com.brivibex.phillip.R, matching the ids in the ViewHolder annotations.
 */
package common.features.portfolio.tablet.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.core.R;

public class PreviewAdapter$ViewHolder$$ViewBinder<T extends PreviewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string only names the field in the error raised when the view is absent or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.brivibex.phillip.R.id.value, "field 'tvValue'");
    target.tvValue = finder.castView(view, com.brivibex.phillip.R.id.value, "field 'tvValue'");
    view = finder.findRequiredView(source, com.brivibex.phillip.R.id.root, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, com.brivibex.phillip.R.id.root, "field 'rootLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PreviewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvValue = null;
      target.rootLayout = null;
    }
  }
}
