/*
 * Binds the seven annotated view fields of PortfolioAccountDetailsFragment from a layout source
 * and returns an Unbinder that sets them back to null. bind looks up each id through the Finder,
 * casts the view to the field's type and assigns it. The returned InnerUnbinder holds the fragment
 * until unbind is called, which may happen only once.
 */
package common.features.portfolio.accountdetails;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class PortfolioAccountDetailsFragment$$ViewBinder<T extends PortfolioAccountDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is an overridable hook, and the instance it returns is the one handed back to
    // the caller at the end of bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so every one of
    // these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tfPortfolioHoldings, "field 'mTfPortfolioHoldings'");
    // castView reports a view of the wrong widget type with the same field description rather than
    // as a bare ClassCastException.
    target.mTfPortfolioHoldings = (TableFixHeaders) finder.castView(view, R.id.tfPortfolioHoldings, "field 'mTfPortfolioHoldings'");
    view = finder.findRequiredView(source, R.id.svPortfolioAccountDetails, "field 'svPortfolioAccountDetails'");
    target.svPortfolioAccountDetails = (ScrollView) finder.castView(view, R.id.svPortfolioAccountDetails, "field 'svPortfolioAccountDetails'");
    view = finder.findRequiredView(source, R.id.viewStubST, "field 'idViewStubST'");
    target.idViewStubST = (ViewStub) finder.castView(view, R.id.viewStubST, "field 'idViewStubST'");
    view = finder.findRequiredView(source, R.id.viewStubForError, "field 'idViewForError'");
    target.idViewForError = (ViewStub) finder.castView(view, R.id.viewStubForError, "field 'idViewForError'");
    view = finder.findRequiredView(source, R.id.rlPortfolioAccountDetailsScrollViewChild, "field 'idRlPortfolioAccountDetailsScrollViewChild'");
    target.idRlPortfolioAccountDetailsScrollViewChild = (RelativeLayout) finder.castView(view, R.id.rlPortfolioAccountDetailsScrollViewChild, "field 'idRlPortfolioAccountDetailsScrollViewChild'");
    view = finder.findRequiredView(source, R.id.shadowLayout, "field 'idShadowLayout'");
    target.idShadowLayout = (FrameLayout) finder.castView(view, R.id.shadowLayout, "field 'idShadowLayout'");
    view = finder.findRequiredView(source, R.id.rlPortfolioBottom, "field 'mRlPortfolioBottom'");
    target.mRlPortfolioBottom = (RelativeLayout) finder.castView(view, R.id.rlPortfolioBottom, "field 'mRlPortfolioBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioAccountDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each field bound above, so this list and the fragment's annotated fields must stay in
     * step.
     */
    protected void unbind(T target) {
      target.mTfPortfolioHoldings = null;
      target.svPortfolioAccountDetails = null;
      target.idViewStubST = null;
      target.idViewForError = null;
      target.idRlPortfolioAccountDetailsScrollViewChild = null;
      target.idShadowLayout = null;
      target.mRlPortfolioBottom = null;
    }
  }
}
