/*
 * Connects OutStandingDetailsfragment to its layout through ButterKnife. bind looks up each
 * required view by id, casts it to the field's type and stores it on the fragment, and it wires
 * the trade text view to the fragment's moveToTrade. The returned InnerUnbinder keeps the fragment
 * and the trade view, so a later unbind can detach that click listener and null every bound field.
 * bind must run before the fragment reads these fields, and each binding can be unbound only once.
 */
package common.features.outstandingposition.outstandingdetails;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class OutStandingDetailsfragment$$ViewBinder<T extends OutStandingDetailsfragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source hierarchy; the quoted description
    // only names the field in that error message.
    view = finder.findRequiredView(source, R.id.container_orderDetails, "field 'detailContainer'");
    target.detailContainer = (LinearLayout) finder.castView(view, R.id.container_orderDetails, "field 'detailContainer'");
    view = finder.findRequiredView(source, R.id.withdrawbuttonContainer, "field 'withdrawbuttonContainer'");
    target.withdrawbuttonContainer = (LinearLayout) finder.castView(view, R.id.withdrawbuttonContainer, "field 'withdrawbuttonContainer'");
    view = finder.findRequiredView(source, R.id.tv_os_trade, "field 'trade' and method 'moveToTrade'");
    target.trade = (TextView) finder.castView(view, R.id.tv_os_trade, "field 'trade'");
    // Kept on the unbinder because the listener below is attached to the view itself, and unbind
    // must remove it from that view after the field is cleared.
    unbinder.tradeView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap starts the trade flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveToTrade();
      }
    });
    view = finder.findRequiredView(source, R.id.title_orderdetails, "field 'outStandingTitle'");
    target.outStandingTitle = (TextView) finder.castView(view, R.id.title_orderdetails, "field 'outStandingTitle'");
    view = finder.findRequiredView(source, R.id.tv_logTitle, "field 'logTitle'");
    target.logTitle = (TextView) finder.castView(view, R.id.tv_logTitle, "field 'logTitle'");
    view = finder.findRequiredView(source, R.id.hv_logcontaniner, "field 'horizontalScrollView'");
    target.horizontalScrollView = (HorizontalScrollView) finder.castView(view, R.id.hv_logcontaniner, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.app_pre_list_view, "field 'paymentExpandapleListview'");
    target.paymentExpandapleListview = (ExpandableListView) finder.castView(view, R.id.app_pre_list_view, "field 'paymentExpandapleListview'");
    view = finder.findRequiredView(source, R.id.bt_withDraw, "field 'withdrawButton'");
    target.withdrawButton = (MSFButton) finder.castView(view, R.id.bt_withDraw, "field 'withdrawButton'");
    view = finder.findRequiredView(source, R.id.btn_orderdetail_amend, "field 'amendButton'");
    target.amendButton = (MSFButton) finder.castView(view, R.id.btn_orderdetail_amend, "field 'amendButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OutStandingDetailsfragment> implements Unbinder {

    private T target;

    View tradeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the trade view received a listener in bind, so it is the only view detached; the other
     * fields are just set to null so the fragment stops holding the old views.
     */
    protected void unbind(T target) {
      target.detailContainer = null;
      target.withdrawbuttonContainer = null;
      tradeView.setOnClickListener(null);
      target.trade = null;
      target.outStandingTitle = null;
      target.logTitle = null;
      target.horizontalScrollView = null;
      target.paymentExpandapleListview = null;
      target.withdrawButton = null;
      target.amendButton = null;
    }
  }
}
