/*
 * Binds the settings fragment's expandable list and progress bar to its fields by resource id, and
 * returns an unbinder that sets both fields back to null. Each view is looked up as required and
 * then cast, so a missing id or a view of the wrong type fails inside the finder instead of
 * leaving a field null.
 */
package common.features.settingapppreference;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AppPreferenceFragment$$ViewBinder<T extends AppPreferenceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable hook, so a subclass can return its own
    // InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.app_pre_list_view, "field 'app_pre_listView'");
    target.app_pre_listView = (ExpandableListView) finder.castView(view, R.id.app_pre_list_view, "field 'app_pre_listView'");
    view = finder.findRequiredView(source, R.id.setting_List_progressBar, "field 'progressDialog'");
    target.progressDialog = (ProgressBar) finder.castView(view, R.id.setting_List_progressBar, "field 'progressDialog'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppPreferenceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any later call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.app_pre_listView = null;
      target.progressDialog = null;
    }
  }
}
