/*
 * Copies views from an inflated fragment layout into the fragment's package-private fields and
 * returns an Unbinder that later nulls those same fields. bind creates the unbinder first. For
 * each field it then looks up the id with findRequiredView, casts the view to the field's declared
 * type through castView, and assigns it. The InnerUnbinder holds the fragment until unbind runs
 * once, and after that it drops the reference. createUnbinder and the per-field unbind(T) are both
 * protected, so a subclass can supply its own unbinder or clear extra fields.
 */
package common.features.preloginnews.newsdetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Binds every annotated field. findRequiredView throws when an id is missing, so every layout
 * inflated for this fragment must contain all sixteen ids, including com.brivibex.core's top.
 */
public class NewsDetailsFragment$$ViewBinder<T extends NewsDetailsFragment> implements ViewBinder<T> {
  /**
   * The lookups run in this fixed order. If one throws partway, the fields already assigned keep
   * their views and the caller gets no unbinder to clear them.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each call passes the id twice plus a field description. The description goes into the
    // exception message when the view is absent or has the wrong type.
    target.newsContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preAnnouncementdetail_detail, "field 'newsContent'"), R.id.tv_preAnnouncementdetail_detail, "field 'newsContent'");
    target.newsDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preAnnouncementdetail_time, "field 'newsDescription'"), R.id.tv_preAnnouncementdetail_time, "field 'newsDescription'");
    target.newsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preAnnouncementdetail_msg, "field 'newsTitle'"), R.id.tv_preAnnouncementdetail_msg, "field 'newsTitle'");
    target.newsTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_newsdetails_time, "field 'newsTime'"), R.id.tv_newsdetails_time, "field 'newsTime'");
    target.newsLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_newslogo, "field 'newsLogo'"), R.id.iv_newslogo, "field 'newsLogo'");
    target.newsLogoContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_newsLogo, "field 'newsLogoContainer'"), R.id.container_newsLogo, "field 'newsLogoContainer'");
    target.error_msg_txt_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_msg_layout, "field 'error_msg_txt_layout'"), R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    target.headerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'"), R.id.header_layout, "field 'headerLayout'");
    target.factivaLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.imageView_layout, "field 'factivaLayout'"), R.id.imageView_layout, "field 'factivaLayout'");
    target.newsLayout_web = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_web, "field 'newsLayout_web'"), R.id.layout_web, "field 'newsLayout_web'");
    target.news_scroll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.news_scroll, "field 'news_scroll'"), R.id.news_scroll, "field 'news_scroll'");
    target.news_webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.news_webView, "field 'news_webView'"), R.id.news_webView, "field 'news_webView'");
    target.newsProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'newsProgressBar'"), R.id.progressBar, "field 'newsProgressBar'");
    target.web_progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.web_progressBar, "field 'web_progressBar'"), R.id.web_progressBar, "field 'web_progressBar'");
    target.webviewHTML = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webviewHTML'"), R.id.webview, "field 'webviewHTML'");
    // This id comes from com.brivibex.core's R class, not the app's.
    target.relativeLayoutTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.brivibex.core.R.id.top, "field 'relativeLayoutTop'"), com.brivibex.core.R.id.top, "field 'relativeLayoutTop'");
    return unbinder;
  }

  /**
   * Called once per bind, before any lookup. Overriding it lets a subclass return an unbinder that
   * clears more than these fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once. The first call clears the fields and drops the fragment reference, and any
     * later call fails with IllegalStateException instead of touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the sixteen fields that bind assigned. A field added to bind must also be
     * added here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.newsContent = null;
      target.newsDescription = null;
      target.newsTitle = null;
      target.newsTime = null;
      target.newsLogo = null;
      target.newsLogoContainer = null;
      target.error_msg_txt_layout = null;
      target.headerLayout = null;
      target.factivaLayout = null;
      target.newsLayout_web = null;
      target.news_scroll = null;
      target.news_webView = null;
      target.newsProgressBar = null;
      target.web_progressBar = null;
      target.webviewHTML = null;
      target.relativeLayoutTop = null;
    }
  }
}
