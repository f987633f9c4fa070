/*
 * Binds the settings fragment's list view and routes its item clicks to the fragment. bind looks
 * up the required list view in source, stores it in the target's setting_listView field, and
 * forwards every item click to target.onItemClick. The returned unbinder undoes both of these, and
 * it can be used only once.
 */
package common.features.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target so that unbind can later clear the field of this same
    // fragment.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.setting_listView, "field 'setting_listView' and method 'onItemClick'");
    target.setting_listView = finder.castView(view, R.id.setting_listView, "field 'setting_listView'");
    // Keeping the view here lets unbind remove the click listener even after the target's field
    // has been set to null.
    unbinder.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) view).setOnItemClickListener(null);
      target.setting_listView = null;
    }
  }
}
