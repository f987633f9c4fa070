/*
 * Binds the single expand_text view of an ExpandButtonHolder by id and returns an unbinder that
 * nulls it. That unbinder works once and throws IllegalStateException on a second unbind.
 */
package common.features.preloginnews.newsdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class NewsDetailsFragment$ExpandButtonHolder$$ViewBinder<T extends NewsDetailsFragment.ExpandButtonHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws if the source layout lacks expand_text or holds a view there that is not a TextView.
    target.expand_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expand_text, "field 'expand_text'"), R.id.expand_text, "field 'expand_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsDetailsFragment.ExpandButtonHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.expand_text = null;
    }
  }
}
