/*
 * Connects the fragment's email and mobile fields, tooltip and message views, layouts and two
 * buttons to the views in the inflated layout, and routes button clicks to cancelListener and
 * submitListener. bind looks up each required view by id and casts it into the target's field. It
 * also keeps the two clickable views in the unbinder it returns. unbind later nulls every field
 * and detaches those click listeners, and it may run only once.
 */
package common.features.poemstoken.updateparticulars;

import android.view.View;

import butterknife.Unbinder;

import com.brivibex.phillip.R;

public class UpdateParticularsFragment$$ViewBinder<T extends common.features.poemstoken.updateparticulars.UpdateParticularsFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder is created first so that the clickable views can be stored on it as they are
    // bound.
    common.features.poemstoken.updateparticulars.UpdateParticularsFragment$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.totp_option_email_tooltip, "field 'tvEmailInfo'");
    target.tvEmailInfo = finder.castView(view, R.id.totp_option_email_tooltip, "field 'tvEmailInfo'");
    view = finder.findRequiredView(source, R.id.totp_option_mobile_tooltip, "field 'tvMobileInfo'");
    target.tvMobileInfo = finder.castView(view, R.id.totp_option_mobile_tooltip, "field 'tvMobileInfo'");
    view = finder.findRequiredView(source, R.id.text1, "field 'textView'");
    target.textView = finder.castView(view, R.id.text1, "field 'textView'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelListener'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // Kept so unbind can remove the click listener from this exact view, because the target's
    // field is nulled in the same pass.
    viewBinder.view2131296452 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches cancelListener once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.cancelListener();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitListener'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    viewBinder.view2131296482 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.submitListener();
      }
    });
    view = finder.findRequiredView(source, R.id.llParticularview, "field 'll_particularView'");
    target.ll_particularView = finder.castView(view, R.id.llParticularview, "field 'll_particularView'");
    view = finder.findRequiredView(source, R.id.tvNoParticular, "field 'tv_noParticular'");
    target.tv_noParticular = finder.castView(view, R.id.tvNoParticular, "field 'tv_noParticular'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'll_bottomLayout'");
    target.ll_bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'll_bottomLayout'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.poemstoken.updateparticulars.UpdateParticularsFragment> implements Unbinder {
    private T target;

    View view2131296452;

    View view2131296482;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etEmail = null;
      target.etMobile = null;
      target.tvEmailInfo = null;
      target.tvMobileInfo = null;
      target.textView = null;
      // Listeners are cleared through the stored views rather than through target fields, since
      // those fields are being set to null here.
      view2131296452.setOnClickListener(null);
      target.btnCancel = null;
      view2131296482.setOnClickListener(null);
      target.btnSubmit = null;
      target.ll_particularView = null;
      target.tv_noParticular = null;
      target.ll_bottomLayout = null;
    }
  }
}
