/*
 * Binds the holder's single logo field to the view with the news_factiva_logo id and returns an
 * unbinder that nulls that field once, throwing if it is unbound a second time.
 */
package common.features.news.newtabcommonfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class NewsTabCommonFragment$TabFactivaLayoutHolder$$ViewBinder<T extends NewsTabCommonFragment.TabFactivaLayoutHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is required, so a holder built on a layout without the logo id fails here rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.news_factiva_logo, "field 'newsFactivaLogo'");
    target.newsFactivaLogo = (ImageView) finder.castView(view, R.id.news_factiva_logo, "field 'newsFactivaLogo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsTabCommonFragment.TabFactivaLayoutHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes a repeated unbind call throw at the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.newsFactivaLogo = null;
    }
  }
}
