/*
 * Wires the seven views of a UTFundInfoManagerFragment to its fields and clears them again. bind
 * looks up each view by id in the source, casts it to the field's type and stores it in the
 * target. It then returns an InnerUnbinder that holds the target. Calling unbind on that object
 * nulls the same seven fields and forgets the target, so a second unbind throws.
 */
package common.features.quotes.ut.rsinfo.fundinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTFundInfoManagerFragment$$ViewBinder<T extends common.features.quotes.ut.rsinfo.fundinfo.UTFundInfoManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id makes the Finder fail, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.img_utfundmanagericon, "field 'utFundManagerIcon'");
    target.utFundManagerIcon = finder.castView(view, R.id.img_utfundmanagericon, "field 'utFundManagerIcon'");
    view = finder.findRequiredView(source, R.id.tv_utaddress, "field 'utFundManagerAddress'");
    target.utFundManagerAddress = finder.castView(view, R.id.tv_utaddress, "field 'utFundManagerAddress'");
    view = finder.findRequiredView(source, R.id.tv_fundmanagerInfo, "field 'fundmanagerInfo'");
    target.fundmanagerInfo = finder.castView(view, R.id.tv_fundmanagerInfo, "field 'fundmanagerInfo'");
    view = finder.findRequiredView(source, R.id.tv_philosophy, "field 'philosophy'");
    target.philosophy = finder.castView(view, R.id.tv_philosophy, "field 'philosophy'");
    view = finder.findRequiredView(source, R.id.tv_utFundInfowebsite, "field 'webSite'");
    target.webSite = finder.castView(view, R.id.tv_utFundInfowebsite, "field 'webSite'");
    view = finder.findRequiredView(source, R.id.tv_header_philosophy, "field 'philosophyHeader'");
    target.philosophyHeader = finder.castView(view, R.id.tv_header_philosophy, "field 'philosophyHeader'");
    view = finder.findRequiredView(source, R.id.tv_header_fundinfo, "field 'fundInfoHeader'");
    target.fundInfoHeader = finder.castView(view, R.id.tv_header_fundinfo, "field 'fundInfoHeader'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass binder can return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.ut.rsinfo.fundinfo.UTFundInfoManagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a spent unbinder: the first unbind sets it to null, so a second call
      // throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind set, so the fragment keeps no references to its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.utFundManagerIcon = null;
      target.utFundManagerAddress = null;
      target.fundmanagerInfo = null;
      target.philosophy = null;
      target.webSite = null;
      target.philosophyHeader = null;
      target.fundInfoHeader = null;
    }
  }
}
