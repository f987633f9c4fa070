/*
 * Connects InboxSettingsFragment's two alert switches, its sub-item container and its two label
 * views to their layout views, and clears them again. bind looks up each view by id in source,
 * casts it and stores it on the fragment. It then returns an InnerUnbinder that holds the fragment
 * until unbind is called once.
 */
package common.features.inbox.alertsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class InboxSettingsFragment$$ViewBinder<T extends common.features.inbox.alertsetting.InboxSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every required view
    // has been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.switchYourMessage = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_your_message, "field 'switchYourMessage'"), R.id.sw_your_message, "field 'switchYourMessage'");
    target.switchAnnouncement = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_announcement, "field 'switchAnnouncement'"), R.id.sw_announcement, "field 'switchAnnouncement'");
    target.layoutSubItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_sub_item, "field 'layoutSubItem'"), R.id.container_sub_item, "field 'layoutSubItem'");
    target.textViewYourMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_your_message, "field 'textViewYourMessage'"), R.id.txt_your_message, "field 'textViewYourMessage'");
    target.textViewAnnouncement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_announcement, "field 'textViewAnnouncement'"), R.id.txt_announcement, "field 'textViewAnnouncement'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.inbox.alertsetting.InboxSettingsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the five fields that bind set, so the fragment no longer holds its views.
     */
    protected void unbind(T target) {
      target.switchYourMessage = null;
      target.switchAnnouncement = null;
      target.layoutSubItem = null;
      target.textViewYourMessage = null;
      target.textViewAnnouncement = null;
    }
  }
}
