/*
 * Binds the four toolbar views of ToolBarHolder. bind finds each required view by id in the given
 * source, casts it to TextView or RelativeLayout and assigns it to the holder, then returns an
 * unbinder that nulls the same four fields. The unbinder works once; calling unbind again throws
 * because its target reference is cleared after the first call.
 */
package common.features.outstandingposition.outstandingdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingDetailsfragment$ToolBarHolder$$ViewBinder<T extends OutStandingDetailsfragment.ToolBarHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All four lookups are required, so the toolbar handed to ToolBarHolder must contain every one
    // of these ids, otherwise binding fails with an exception naming the missing field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = (TextView) finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mTvToolBarHeaderDescription = (TextView) finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OutStandingDetailsfragment.ToolBarHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here; bind attached no listeners to these views.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
    }
  }
}
