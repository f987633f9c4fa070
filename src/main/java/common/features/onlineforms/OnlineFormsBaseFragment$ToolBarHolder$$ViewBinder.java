/*
 * Binds the six phone toolbar views of ToolBarHolder for ButterKnife. Each id is looked up through
 * the Finder, then cast to the field's declared type, so a RelativeLayout id must hold a
 * RelativeLayout. The returned unbinder keeps the holder until unbind is called once; unbind nulls
 * all six fields and then drops the holder, so a later call throws IllegalStateException.
 */
package common.features.onlineforms;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OnlineFormsBaseFragment$ToolBarHolder$$ViewBinder<T extends common.features.onlineforms.OnlineFormsBaseFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // All six lookups are required. Binding stops with an error naming the quoted field if the
    // toolbar layout lacks any one id or holds a view of another type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mTvToolBarHeaderDescription = finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'productIcon'");
    target.productIcon = finder.castView(view, R.id.toolbarProductIcon, "field 'productIcon'");
    // This is the group drop-down glyph view, which later gets the icon typeface and a click
    // listener.
    view = finder.findRequiredView(source, R.id.Group_spinner_toolbar_font, "field 'onlineFormsGroupSpinnerFont'");
    target.onlineFormsGroupSpinnerFont = finder.castView(view, R.id.Group_spinner_toolbar_font, "field 'onlineFormsGroupSpinnerFont'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.onlineforms.OnlineFormsBaseFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks this unbinder as spent; calling unbind again is an error rather
      // than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields bind set. A subclass overriding this should keep clearing them
     * too.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
      target.productIcon = null;
      target.onlineFormsGroupSpinnerFont = null;
    }
  }
}
