/*
 * Binds the help list view of a HelpFragment from its layout and returns an unbinder that later
 * clears it. bind finds the required view, casts it to ListView and stores it in the fragment;
 * unbind nulls that field.
 */
package common.features.help;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is not in the layout, and the quoted field text is used in
    // that failure message.
    target.help_listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.help_listView, "field 'help_listView'"), R.id.help_listView, "field 'help_listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HelpFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
  	public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.help_listView = null;
    }
  }
}
