/*
 * Looks up the fragment's terms text view and web view by resource id and assigns them to its
 * fields; findRequiredView fails if either view is absent from the inflated layout.
 */
package common.features.onlineforms.futonlineforms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class FutOnlineFormsFragment$$ViewBinder<T extends FutOnlineFormsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.termAndCondition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_termsandcondition, "field 'termAndCondition'"), R.id.tv_termsandcondition, "field 'termAndCondition'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_termsAndConditions, "field 'webView'"), R.id.web_termsAndConditions, "field 'webView'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FutOnlineFormsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fragment's view fields once; a second call finds target null and throws, and
     * nulling target releases the fragment reference.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.termAndCondition = null;
      target.webView = null;
    }
  }
}
