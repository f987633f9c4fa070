/*
 * Connects the fragment's view fields to views looked up by id in a given source, and attaches the
 * save button's click handler. The returned unbinder later nulls the same fields and detaches that
 * handler. bind must run before any field is read. unbind works once: the unbinder drops its
 * target after the first call, so a second call throws IllegalStateException.
 */
package common.features.alerts.pricealerts.editpricelist;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class PriceListListUpdateFragment$$ViewBinder<T extends PriceListListUpdateFragment> implements ViewBinder<T> {
  /**
   * Each required lookup carries the field name as its description, so a missing id or a view of
   * the wrong type fails here, naming the field, rather than later as a null field. The unbinder
   * is created first so that the save view can be recorded on it partway through.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.priceAlertDownArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_downarrow, "field 'priceAlertDownArrow'"), R.id.tv_alert_downarrow, "field 'priceAlertDownArrow'");
    target.priceAlertUpArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_uparrow, "field 'priceAlertUpArrow'"), R.id.tv_alert_uparrow, "field 'priceAlertUpArrow'");
    target.changeAlertDownArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_changeperdownarrow, "field 'changeAlertDownArrow'"), R.id.tv_alert_changeperdownarrow, "field 'changeAlertDownArrow'");
    target.changeAlertUpArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_changeperuparrow, "field 'changeAlertUpArrow'"), R.id.tv_alert_changeperuparrow, "field 'changeAlertUpArrow'");
    target.priceAlertValueDown = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_Price, "field 'priceAlertValueDown'"), R.id.et_alert_Price, "field 'priceAlertValueDown'");
    target.priceAlertValueUp = (AutoFormatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_priceUp, "field 'priceAlertValueUp'"), R.id.et_alert_priceUp, "field 'priceAlertValueUp'");
    target.changeAlertValueDown = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_changepercentdown, "field 'changeAlertValueDown'"), R.id.et_alert_changepercentdown, "field 'changeAlertValueDown'");
    target.changeAlertValueUp = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_changepercentUp, "field 'changeAlertValueUp'"), R.id.et_alert_changepercentUp, "field 'changeAlertValueUp'");
    target.volumeAlertValueUp = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_volume, "field 'volumeAlertValueUp'"), R.id.et_alert_volume, "field 'volumeAlertValueUp'");
    target.CheckPriceAlertDown = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_alert_pricetarget_down, "field 'CheckPriceAlertDown'"), R.id.cb_alert_pricetarget_down, "field 'CheckPriceAlertDown'");
    target.CheckPriceAlertUp = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_alert_pricetarget_up, "field 'CheckPriceAlertUp'"), R.id.cb_alert_pricetarget_up, "field 'CheckPriceAlertUp'");
    target.CheckChangeAlertDown = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_alert_changeper_down, "field 'CheckChangeAlertDown'"), R.id.cb_alert_changeper_down, "field 'CheckChangeAlertDown'");
    target.CheckChangeAlertUp = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_alert_changeper_up, "field 'CheckChangeAlertUp'"), R.id.cb_alert_changeper_up, "field 'CheckChangeAlertUp'");
    target.CheckVolumeAlertUp = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_alert_volume, "field 'CheckVolumeAlertUp'"), R.id.cb_alert_volume, "field 'CheckVolumeAlertUp'");
    View view;
    // The save view is kept in a local variable because it is used three times: cast into the
    // field, stored on the unbinder, and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_alert_savealert, "field 'saveAlert' and method 'saveAlerts'");
    target.saveAlert = (Button) finder.castView(view, R.id.tv_alert_savealert, "field 'saveAlert'");
    unbinder.saveAlertView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks. The handler calls saveAlerts, which
    // starts the fragment's zero-value checks and validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAlerts();
      }
    });
    target.triggerConditionSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_alert_trigger_basedon, "field 'triggerConditionSpinner'"), R.id.spinner_alert_trigger_basedon, "field 'triggerConditionSpinner'");
    target.volumeContainer = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pr_volume_container, "field 'volumeContainer'"), R.id.pr_volume_container, "field 'volumeContainer'");
    target.alerttitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_title, "field 'alerttitle'"), R.id.tv_alert_title, "field 'alerttitle'");
    target.alertChangetitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_changetitle, "field 'alertChangetitle'"), R.id.tv_alert_changetitle, "field 'alertChangetitle'");
    target.alertVolumetitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_volumetitle, "field 'alertVolumetitle'"), R.id.tv_alert_volumetitle, "field 'alertVolumetitle'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind runs, plus the one view whose listener must be detached.
   */
  protected static class InnerUnbinder<T extends PriceListListUpdateFragment> implements Unbinder {
    private T target;

    /**
     * Stored so that unbind can remove the click listener. Without this, the button would keep a
     * listener that still reaches the fragment.
     */
    View saveAlertView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly
      // instead of running on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the views can be released while the fragment object
     * stays alive. Any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.priceAlertDownArrow = null;
      target.priceAlertUpArrow = null;
      target.changeAlertDownArrow = null;
      target.changeAlertUpArrow = null;
      target.priceAlertValueDown = null;
      target.priceAlertValueUp = null;
      target.changeAlertValueDown = null;
      target.changeAlertValueUp = null;
      target.volumeAlertValueUp = null;
      target.CheckPriceAlertDown = null;
      target.CheckPriceAlertUp = null;
      target.CheckChangeAlertDown = null;
      target.CheckChangeAlertUp = null;
      target.CheckVolumeAlertUp = null;
      // The listener is removed before the field is cleared, which drops the anonymous listener's
      // hold on the fragment.
      saveAlertView.setOnClickListener(null);
      target.saveAlert = null;
      target.triggerConditionSpinner = null;
      target.volumeContainer = null;
      target.alerttitle = null;
      target.alertChangetitle = null;
      target.alertVolumetitle = null;
    }
  }
}
