/*
 * Binds two required views from the LoginandPasswordFragment layout, the expandable list and the
 * progress bar, into the fragment's fields, and returns an unbinder that sets those fields back to
 * null. bind looks up and casts each view, and the unbinder can be used only once.
 */
package common.features.settingloginandpassword;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class LoginandPasswordFragment$$ViewBinder<T extends LoginandPasswordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout lacks the view id, so a missing view shows up at bind
    // time rather than as a null field later.
    target.log_pass_listView = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.app_pre_list_view, "field 'log_pass_listView'"), R.id.app_pre_list_view, "field 'log_pass_listView'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.setting_List_progressBar, "field 'progressBar'"), R.id.setting_List_progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginandPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target makes a second unbind call throw instead of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.log_pass_listView = null;
      target.progressBar = null;
    }
  }
}
