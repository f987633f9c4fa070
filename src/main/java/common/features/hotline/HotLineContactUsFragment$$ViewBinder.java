/*
 * Binds the contact form's views into a HotLineContactUsFragment and wires its four buttons to the
 * fragment's click handlers. bind finds each required view by id and stores the cast view in the
 * fragment's field. For the buttons it also keeps the raw view in the unbinder and sets a
 * debouncing click listener. The returned unbinder later removes those listeners and nulls every
 * bound field, and it throws if it is called a second time.
 */
package common.features.hotline;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class HotLineContactUsFragment$$ViewBinder<T extends HotLineContactUsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each button so that the same view can be cast into the field,
    // recorded in the unbinder and given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.stocks_btn, "field 'get_Stocks_btn' and method 'onStocksButtonClick'");
    target.get_Stocks_btn = (Button) finder.castView(view, R.id.stocks_btn, "field 'get_Stocks_btn'");
    // Kept in the unbinder because unbind must remove the listener from this exact view.
    unbinder.stocksBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStocksButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cfddma_btn, "field 'get_cfddma_btn' and method 'oncfddmaButtonClick'");
    target.get_cfddma_btn = (Button) finder.castView(view, R.id.cfddma_btn, "field 'get_cfddma_btn'");
    unbinder.cfddmaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncfddmaButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ftfx_btn, "field 'get_ftfx_btn' and method 'onftfxButtonClick'");
    target.get_ftfx_btn = (Button) finder.castView(view, R.id.ftfx_btn, "field 'get_ftfx_btn'");
    unbinder.ftfxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onftfxButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.Submit_btn, "field 'get_Submit_btn' and method 'onSubmitButtonClick'");
    target.get_Submit_btn = (Button) finder.castView(view, R.id.Submit_btn, "field 'get_Submit_btn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClick();
      }
    });
    // The other views get only a field and no listener, so the unbinder keeps no extra reference
    // for them.
    target.msg_editTxt = (EditText) finder.castView(finder.findRequiredView(source, R.id.Msg_edittxt, "field 'msg_editTxt'"), R.id.Msg_edittxt, "field 'msg_editTxt'");
    target.msg_name = (EditText) finder.castView(finder.findRequiredView(source, R.id.name, "field 'msg_name'"), R.id.name, "field 'msg_name'");
    target.msg_email = (EditText) finder.castView(finder.findRequiredView(source, R.id.email, "field 'msg_email'"), R.id.email, "field 'msg_email'");
    target.HotLine_spinner = (Spinner) finder.castView(finder.findRequiredView(source, R.id.contactUsCategories_Spinner, "field 'HotLine_spinner'"), R.id.contactUsCategories_Spinner, "field 'HotLine_spinner'");
    target.moneyText = (TextView) finder.castView(finder.findRequiredView(source, R.id.number, "field 'moneyText'"), R.id.number, "field 'moneyText'");
    target.guest_detail = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.guest_user_detail, "field 'guest_detail'"), R.id.guest_user_detail, "field 'guest_detail'");
    target.hotLine_progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.hotline_progressBar, "field 'hotLine_progressBar'"), R.id.hotline_progressBar, "field 'hotLine_progressBar'");
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotLineContactUsFragment> implements Unbinder {
    private T target;

    /**
     * The four button views that carry listeners are set during bind, and unbind dereferences each
     * one.
     */
    View stocksBtnView;

    View cfddmaBtnView;

    View ftfxBtnView;

    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
  	public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, because the anonymous listener holds
      // the fragment as target and the view would otherwise keep that reference.
      this.stocksBtnView.setOnClickListener(null);
      target.get_Stocks_btn = null;

      this.cfddmaBtnView.setOnClickListener(null);
      target.get_cfddma_btn = null;

      this.ftfxBtnView.setOnClickListener(null);
      target.get_ftfx_btn = null;

      this.submitBtnView.setOnClickListener(null);
      target.get_Submit_btn = null;

      target.msg_editTxt = null;
      target.msg_name = null;
      target.msg_email = null;
      target.HotLine_spinner = null;
      target.moneyText = null;
      target.guest_detail = null;
      target.hotLine_progressBar = null;
    }
  }
}
