/*
 * Binds four views of UTRSPAmendFragment by resource id and later clears them. bind finds each id
 * in the source through the Finder, casts it to the field's type and assigns it; a required view
 * missing from the layout makes the lookup fail, and the quoted field text is used in that
 * message.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTRSPAmendFragment$$ViewBinder<T extends UTRSPAmendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps a reference to the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mLvRSP = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lvRsp, "field 'mLvRSP'"), R.id.lvRsp, "field 'mLvRSP'");
    target.lblFundName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lblFundName, "field 'lblFundName'"), R.id.lblFundName, "field 'lblFundName'");
    target.btnSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'");
    target.searchFundLayout = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.searchFundLayout, "field 'searchFundLayout'"), R.id.searchFundLayout, "field 'searchFundLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTRSPAmendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws. The four fields are
      // nulled so the fragment stops holding the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvRSP = null;
      target.lblFundName = null;
      target.btnSubmit = null;
      target.searchFundLayout = null;
    }
  }
}
