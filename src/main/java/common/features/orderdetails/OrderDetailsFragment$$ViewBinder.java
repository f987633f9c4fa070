/*
 * Binds the view fields of OrderDetailsFragment to views found in a source by resource id, wires
 * two click handlers, and returns an Unbinder that undoes both. bind looks up each required view
 * through the Finder, casts it to the field's type and assigns it to the target. The two clickable
 * views are also kept on the InnerUnbinder so that their listeners can be removed later. Taps
 * reach the fragment's withDraw and sensAmendRequest methods through DebouncingOnClickListener.
 * Calling unbind on the returned object nulls every bound field and detaches both listeners, and a
 * second call throws.
 */
package common.features.orderdetails;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class OrderDetailsFragment$$ViewBinder<T extends OrderDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.orderStatusContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_orderDetails, "field 'orderStatusContainer'"), R.id.container_orderDetails, "field 'orderStatusContainer'");
    View view;
    // findRequiredView throws when the id is absent from the source. The message names both the
    // field and the click method so that a failure points at what needs the view.
    view = (View) finder.findRequiredView(source, R.id.bt_withDraw, "field 'withDraw' and method 'withDraw'");
    target.withDraw = (Button) finder.castView(view, R.id.bt_withDraw, "field 'withDraw'");
    // The view itself is kept here, apart from the target's Button field, so that unbind can clear
    // its click listener even after it has nulled the field.
    unbinder.view2131296443 = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick forwards the
    // tap to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDraw();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_orderdetail_amend, "field 'orderdetailAmend' and method 'sensAmendRequest'");
    target.orderdetailAmend = (Button) finder.castView(view, R.id.btn_orderdetail_amend, "field 'orderdetailAmend'");
    unbinder.view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sensAmendRequest();
      }
    });
    target.logContainerMovable = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.conatiner_movablehistory, "field 'logContainerMovable'"), R.id.conatiner_movablehistory, "field 'logContainerMovable'");
    target.withdrawbuttonContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.withdrawbuttonContainer, "field 'withdrawbuttonContainer'"), R.id.withdrawbuttonContainer, "field 'withdrawbuttonContainer'");
    target.logTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logTitle, "field 'logTitle'"), R.id.tv_logTitle, "field 'logTitle'");
    target.orderdetailsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_orderdetails, "field 'orderdetailsTitle'"), R.id.title_orderdetails, "field 'orderdetailsTitle'");
    target.historyLog = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.lvHorizontalListview, "field 'historyLog'"), R.id.lvHorizontalListview, "field 'historyLog'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder, for
   * example one whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailsFragment> implements Unbinder {
    private T target;

    View view2131296443;

    View view2131296502;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails at once
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears every field and listener that bind set up. An override should call super so that
     * these are still released.
     */
    protected void unbind(T target) {
      target.orderStatusContainer = null;
      view2131296443.setOnClickListener(null);
      target.withDraw = null;
      view2131296502.setOnClickListener(null);
      target.orderdetailAmend = null;
      target.logContainerMovable = null;
      target.withdrawbuttonContainer = null;
      target.logTitle = null;
      target.orderdetailsTitle = null;
      target.historyLog = null;
    }
  }
}
