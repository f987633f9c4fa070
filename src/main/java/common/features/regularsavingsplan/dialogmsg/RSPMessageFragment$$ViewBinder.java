/*
 * Wires the message fragment's views to its fields and click handlers, and clears them again. bind
 * looks up two text views and three buttons in the source by id, casts each to its field type and
 * stores it on the target. Each button also gets a click listener that calls one fragment method.
 * The button views are kept on the returned unbinder so unbind can detach their listeners, and
 * unbind may run only once per bind.
 */
package common.features.regularsavingsplan.dialogmsg;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RSPMessageFragment$$ViewBinder<T extends RSPMessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitleRsp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleRsp, "field 'tvTitleRsp'"), R.id.tvTitleRsp, "field 'tvTitleRsp'");
    target.tvDesRsp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesRsp, "field 'tvDesRsp'"), R.id.tvDesRsp, "field 'tvDesRsp'");
    View view;
    // The button view is looked up once and reused for the field, the unbinder and the listener. A
    // missing id fails the bind at once instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.btnDownloadGiro, "field 'btnDownloadGiro' and method 'addConfirmFragment'");
    target.btnDownloadGiro = (AppCompatButton) finder.castView(view, R.id.btnDownloadGiro, "field 'btnDownloadGiro'");
    unbinder.btnDownloadGiroView = view;
    // The debouncing listener drops a repeat click delivered before the first one has been
    // handled, so a double tap runs addConfirmFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addConfirmFragment();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnBegin, "field 'btnBegin' and method 'onBtnBegin'");
    target.btnBegin = (AppCompatButton) finder.castView(view, R.id.btnBegin, "field 'btnBegin'");
    unbinder.btnBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnBegin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onBtnDone'");
    target.btnDone = (AppCompatButton) finder.castView(view, R.id.btnDone, "field 'btnDone'");
    unbinder.btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnDone();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RSPMessageFragment> implements Unbinder {
    private T target;

    View btnDownloadGiroView;

    View btnBeginView;

    View btnDoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target marks the bindings as released, so a second unbind call becomes an
      // exception rather than a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views because each listener holds the fragment, and a
     * view outliving the fragment would otherwise keep it reachable.
     */
    protected void unbind(T target) {
      target.tvTitleRsp = null;
      target.tvDesRsp = null;
      btnDownloadGiroView.setOnClickListener(null);
      target.btnDownloadGiro = null;
      btnBeginView.setOnClickListener(null);
      target.btnBegin = null;
      btnDoneView.setOnClickListener(null);
      target.btnDone = null;
    }
  }
}
