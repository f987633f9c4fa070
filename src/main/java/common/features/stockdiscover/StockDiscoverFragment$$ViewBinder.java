/*
 * Binds StockDiscoverFragment's list, empty-state container, info header and disclaimer link by
 * view id. Clicks on the disclaimer link go to the fragment's no-argument onClick. bind fails
 * through findRequiredView if any of the four ids is missing from the layout. The unbinder keeps
 * the clickable link so it can detach the listener, then nulls every field; it can be used only
 * once.
 */
package common.features.stockdiscover;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class StockDiscoverFragment$$ViewBinder<T extends StockDiscoverFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lvDiscoverCounter, "field 'mLvDiscoverCounter'");
    target.mLvDiscoverCounter = (ListView) finder.castView(view, R.id.lvDiscoverCounter, "field 'mLvDiscoverCounter'");
    view = finder.findRequiredView(source, R.id.container_empty_discover, "field 'empty_discover'");
    target.empty_discover = (RelativeLayout) finder.castView(view, R.id.container_empty_discover, "field 'empty_discover'");
    view = finder.findRequiredView(source, R.id.tvDiscoverDisclaimer, "field 'idTvDiscoverDisclaimer' and method 'onClick'");
    target.idTvDiscoverDisclaimer = (TextView) finder.castView(view, R.id.tvDiscoverDisclaimer, "field 'idTvDiscoverDisclaimer'");
    // Kept so unbind can remove the listener after the fragment field has been cleared.
    unbinder.disclaimerView = view;
    // The debouncing listener ignores rapid repeat taps, on top of the preventMultiClick call
    // inside onClick itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_header, "field 'tv_info_header'");
    target.tv_info_header = (TextView) finder.castView(view, R.id.tv_info_header, "field 'tv_info_header'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockDiscoverFragment> implements Unbinder {
    private T target;

    View disclaimerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLvDiscoverCounter = null;
      target.empty_discover = null;

      // The listener is detached first, so a late tap cannot reach onClick after the fields are
      // null.
      disclaimerView.setOnClickListener(null);
      target.idTvDiscoverDisclaimer = null;
      target.tv_info_header = null;
    }
  }
}
