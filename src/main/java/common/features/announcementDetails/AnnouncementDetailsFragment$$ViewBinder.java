/*
 * Binds the four detail views of AnnouncementDetailsFragment by resource id with Butter Knife, and
 * clears them again on unbind. bind looks up each required view in the given source, casts it to
 * the field's type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target until unbind.
 */
package common.features.announcementDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AnnouncementDetailsFragment$$ViewBinder<T extends AnnouncementDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all four views; the
    // quoted field name is only used in that failure message.
    view = finder.findRequiredView(source, R.id.webview_preAnnouncementdetail_detail, "field 'preAnnouncementdetail_detail'");
    target.preAnnouncementdetail_detail = finder.castView(view, R.id.webview_preAnnouncementdetail_detail, "field 'preAnnouncementdetail_detail'");
    view = finder.findRequiredView(source, R.id.tv_preAnnouncementdetail_time, "field 'preAnnouncementdetail_time'");
    target.preAnnouncementdetail_time = finder.castView(view, R.id.tv_preAnnouncementdetail_time, "field 'preAnnouncementdetail_time'");
    view = finder.findRequiredView(source, R.id.container_newsLogo, "field 'newsLogo_relativeLayout'");
    target.newsLogo_relativeLayout = finder.castView(view, R.id.container_newsLogo, "field 'newsLogo_relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_preAnnouncementdetail_msg, "field 'preAnnouncementdetail_msg'");
    target.preAnnouncementdetail_msg = finder.castView(view, R.id.tv_preAnnouncementdetail_msg, "field 'preAnnouncementdetail_msg'");
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.preAnnouncementdetail_detail = null;
      target.preAnnouncementdetail_time = null;
      target.newsLogo_relativeLayout = null;
      target.preAnnouncementdetail_msg = null;
    }
  }
}
