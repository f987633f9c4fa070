/*
 * Wires a CallBroker fragment's views and click handlers, and later clears them. bind looks up
 * each required view in source through the Finder, casts it to its field's type and stores it on
 * the target. For the eight action buttons it also installs a debouncing listener that forwards
 * every click to target.onClick. The InnerUnbinder it returns keeps those eight button views, so
 * unbind can detach their listeners before nulling every field that bind set. An unbinder can be
 * used only once; a second unbind throws.
 */
package common.features.callbroker;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class CallBroker$$ViewBinder<T extends CallBroker> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be recorded on it as soon as it is
    // found. It comes from createUnbinder, which a subclass may override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent from source. castView throws the same way when the view is not of the cast type. A
    // layout missing any of these ids therefore stops binding at that field.
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.call_broker_progressBar, "field 'progressBar'"), R.id.call_broker_progressBar, "field 'progressBar'");
    target.layoutTr = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_tr, "field 'layoutTr'"), R.id.layout_tr, "field 'layoutTr'");
    target.trProduct = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tr_product, "field 'trProduct'"), R.id.tr_product, "field 'trProduct'");
    target.txtEq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_eq, "field 'txtEq'"), R.id.txt_eq, "field 'txtEq'");
    target.txtCfd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_cfd, "field 'txtCfd'"), R.id.txt_cfd, "field 'txtCfd'");
    target.txtUt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ut, "field 'txtUt'"), R.id.txt_ut, "field 'txtUt'");
    target.txtTrNameValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_name_value, "field 'txtTrNameValue'"), R.id.txt_tr_name_value, "field 'txtTrNameValue'");
    target.txtTrCodeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_code_value, "field 'txtTrCodeValue'"), R.id.txt_tr_code_value, "field 'txtTrCodeValue'");
    target.txtTrEmailValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_email_value, "field 'txtTrEmailValue'"), R.id.txt_tr_email_value, "field 'txtTrEmailValue'");
    // Button lookups go through the local view so the same object can be cast into the field,
    // saved on the unbinder and given a listener. The description mentions both the field and
    // onClick, so a missing-view error names both uses.
    view = (View) finder.findRequiredView(source, R.id.btn_calloffice, "field 'btnCalloffice' and method 'onClick'");
    target.btnCalloffice = (Button) finder.castView(view, R.id.btn_calloffice, "field 'btnCalloffice'");
    // Saved on the unbinder so unbind can clear this exact view's listener without reading the
    // target's field.
    unbinder.callofficeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives in the same frame as
    // one it has just handled, so a double tap calls onClick once. Every button passes its own
    // view, and CallBroker.onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_calloffice1, "field 'btnCalloffice1' and method 'onClick'");
    target.btnCalloffice1 = (Button) finder.castView(view, R.id.btn_calloffice1, "field 'btnCalloffice1'");
    unbinder.calloffice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_callmobile, "field 'btnCallmobile' and method 'onClick'");
    target.btnCallmobile = (Button) finder.castView(view, R.id.btn_callmobile, "field 'btnCallmobile'");
    unbinder.callmobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = (Button) finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    unbinder.msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The AE panel's views follow the same pattern as the TR views above. None of them is
    // optional, so both panels must exist in the layout even when the fragment later hides one.
    target.layoutAe = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_ae, "field 'layoutAe'"), R.id.layout_ae, "field 'layoutAe'");
    target.aeProduct = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ae_product, "field 'aeProduct'"), R.id.ae_product, "field 'aeProduct'");
    target.txtFx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_fx, "field 'txtFx'"), R.id.txt_fx, "field 'txtFx'");
    target.txtFut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_fut, "field 'txtFut'"), R.id.txt_fut, "field 'txtFut'");
    target.txtTrNameValueAe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_name_value_ae, "field 'txtTrNameValueAe'"), R.id.txt_tr_name_value_ae, "field 'txtTrNameValueAe'");
    target.txtTrCodeValueAe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_code_value_ae, "field 'txtTrCodeValueAe'"), R.id.txt_tr_code_value_ae, "field 'txtTrCodeValueAe'");
    target.txtTrEmailValueAe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tr_email_value_ae, "field 'txtTrEmailValueAe'"), R.id.txt_tr_email_value_ae, "field 'txtTrEmailValueAe'");
    view = (View) finder.findRequiredView(source, R.id.btn_calloffice_ae, "field 'btnCallofficeAe' and method 'onClick'");
    target.btnCallofficeAe = (Button) finder.castView(view, R.id.btn_calloffice_ae, "field 'btnCallofficeAe'");
    unbinder.callofficeAeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_calloffice_ae1, "field 'btnCallofficeAe1' and method 'onClick'");
    target.btnCallofficeAe1 = (Button) finder.castView(view, R.id.btn_calloffice_ae1, "field 'btnCallofficeAe1'");
    unbinder.callofficeAe1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_callmobile_ae, "field 'btnCallmobileAe' and method 'onClick'");
    target.btnCallmobileAe = (Button) finder.castView(view, R.id.btn_callmobile_ae, "field 'btnCallmobileAe'");
    unbinder.callmobileAeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_msg_ae, "field 'btnMsgAe' and method 'onClick'");
    target.btnMsgAe = (Button) finder.castView(view, R.id.btn_msg_ae, "field 'btnMsgAe'");
    unbinder.msgAeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The returned unbinder is the only handle for releasing these references; discarding it
    // leaves the fragment holding its views.
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder supply its own InnerUnbinder, for example one whose
   * unbind(T) clears extra fields. The default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, plus the eight button views that received listeners in
   * bind.
   */
  protected static class InnerUnbinder<T extends CallBroker> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * Each of these eight view fields is filled in bind just before its listener is set, and read
     * back only in unbind(T).
     */
    View callofficeView;

    View calloffice1View;

    View callmobileView;

    View msgView;

    View callofficeAeView;

    View callofficeAe1View;

    View callmobileAeView;

    View msgAeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only check cannot be bypassed; subclasses customise clearing
     * through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call ends here with an exception rather than clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) returns, so if clearing throws, the target is still held.
      this.target = null;
    }

    /**
     * Mirrors bind field for field. For each button, the saved view's listener is removed before
     * the field is nulled, so the view no longer holds a listener that reaches the fragment.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.layoutTr = null;
      target.trProduct = null;
      target.txtEq = null;
      target.txtCfd = null;
      target.txtUt = null;
      target.txtTrNameValue = null;
      target.txtTrCodeValue = null;
      target.txtTrEmailValue = null;
      callofficeView.setOnClickListener(null);
      target.btnCalloffice = null;
      calloffice1View.setOnClickListener(null);
      target.btnCalloffice1 = null;
      callmobileView.setOnClickListener(null);
      target.btnCallmobile = null;
      msgView.setOnClickListener(null);
      target.btnMsg = null;
      target.layoutAe = null;
      target.aeProduct = null;
      target.txtFx = null;
      target.txtFut = null;
      target.txtTrNameValueAe = null;
      target.txtTrCodeValueAe = null;
      target.txtTrEmailValueAe = null;
      callofficeAeView.setOnClickListener(null);
      target.btnCallofficeAe = null;
      callofficeAe1View.setOnClickListener(null);
      target.btnCallofficeAe1 = null;
      callmobileAeView.setOnClickListener(null);
      target.btnCallmobileAe = null;
      msgAeView.setOnClickListener(null);
      target.btnMsgAe = null;
    }
  }
}
