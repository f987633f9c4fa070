/*
 * Binds DemoBottomInfoViewHolder's single TextView by id and returns an unbinder that nulls it
 * again. No view here takes a listener, so the unbinder keeps only the holder. demoInfoTxt must
 * not be private for the direct assignment. bind throws if demoInfoText is missing or is not a
 * TextView.
 */
package tablet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class MainTabletAcivity$DemoBottomInfoViewHolder$$ViewBinder<T extends MainTabletAcivity.DemoBottomInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.demoInfoText, "field 'demoInfoTxt'");
    target.demoInfoTxt = (TextView) finder.castView(view, R.id.demoInfoText, "field 'demoInfoTxt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainTabletAcivity.DemoBottomInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.demoInfoTxt = null;
    }
  }
}
