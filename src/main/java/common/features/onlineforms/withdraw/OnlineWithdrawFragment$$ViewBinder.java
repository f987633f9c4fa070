/*
 * Connects an OnlineWithdrawFragment to its layout through ButterKnife. bind looks up each
 * required view id under the source and casts it into the matching fragment field. For five of
 * those views it also installs a debounced click listener that calls a fragment method. It returns
 * an InnerUnbinder that keeps its own references to those five clickable views, so unbind can
 * detach their listeners and then null every field that bind set. unbind is meant to follow bind
 * and may run only once.
 */
package common.features.onlineforms.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The target parameter of bind is final because the anonymous click listeners capture it and call
 * back into the fragment.
 */
public class OnlineWithdrawFragment$$ViewBinder<T extends OnlineWithdrawFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the field's type, so a layout missing any of these ids fails here. Fields assigned
    // before the failing line stay set, and no unbinder is returned.
    target.remarks = finder.castView(finder.<View>findRequiredView(source, R.id.ed_remarks, "field 'remarks'"), R.id.ed_remarks, "field 'remarks'");
    target.password = finder.castView(finder.<View>findRequiredView(source, R.id.ed_password, "field 'password'"), R.id.ed_password, "field 'password'");
    target.currencyAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_amountValue, "field 'currencyAmount'"), R.id.tv_of_amountValue, "field 'currencyAmount'");
    target.dateText = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_date, "field 'dateText'"), R.id.tv_of_date, "field 'dateText'");
    target.dateIcon = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_dateIcon, "field 'dateIcon'"), R.id.tv_of_dateIcon, "field 'dateIcon'");
    // The description string names both the field and the click method, so a missing view reports
    // both in its error.
    View tmpView = finder.findRequiredView(source, R.id.tv_of_terms, "field 'termsAndCondition' and method 'openTermsAndConditions'");
    target.termsAndCondition = finder.castView(tmpView, R.id.tv_of_terms, "field 'termsAndCondition'");
    // The raw view is kept in the unbinder because the fragment field is cleared later and cannot
    // be relied on to reach the view again.
    unbinder.termsAndConditionView = tmpView;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap opens the terms only once.
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsAndConditions();
      }
    });
    target.actionSpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_onlineaction, "field 'actionSpinner'"), R.id.spinner_onlineaction, "field 'actionSpinner'");
    target.currencySpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_onlinehistory, "field 'currencySpinner'"), R.id.spinner_onlinehistory, "field 'currencySpinner'");
    target.actionLayoutContainer = finder.castView(finder.<View>findRequiredView(source, R.id.contanier_withdrawAction, "field 'actionLayoutContainer'"), R.id.contanier_withdrawAction, "field 'actionLayoutContainer'");
    // tmpView is reused for each clickable view; each one's reference is copied into the unbinder
    // before the next lookup overwrites it.
    tmpView = finder.findRequiredView(source, R.id.tv_of_submit, "field 'submitWithdraw' and method 'submitWithDrawForm'");
    target.submitWithdraw = finder.castView(tmpView, R.id.tv_of_submit, "field 'submitWithdraw'");
    unbinder.submitWithdrawView = tmpView;
    // Debouncing keeps a double tap on submit from calling submitWithDrawForm twice in a row.
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitWithDrawForm();
      }
    });
    target.progressBar = finder.castView(finder.<View>findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.fxOnlineFormsContainer = finder.castView(finder.<View>findRequiredView(source, R.id.conatiner_onlineforms, "field 'fxOnlineFormsContainer'"), R.id.conatiner_onlineforms, "field 'fxOnlineFormsContainer'");
    target.stViewContainer = finder.castView(finder.<View>findRequiredView(source, R.id.conatiner_stviewHolder, "field 'stViewContainer'"), R.id.conatiner_stviewHolder, "field 'stViewContainer'");
    // The whole process-date container is the click target for opening the calendar, not just the
    // date text or icon bound above.
    tmpView = finder.findRequiredView(source, R.id.container_action, "field 'processdateContainer' and method 'openCalender'");
    target.processdateContainer = finder.castView(tmpView, R.id.container_action, "field 'processdateContainer'");
    unbinder.processdateContainerView = tmpView;
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalender();
      }
    });
    // tv_of_noteInfo and tv_of_note are bound separately, and each gets its own handler: openNote
    // and openNoteDialog.
    tmpView = finder.findRequiredView(source, R.id.tv_of_noteInfo, "field 'noteInfo' and method 'openNote'");
    target.noteInfo = finder.castView(tmpView, R.id.tv_of_noteInfo, "field 'noteInfo'");
    unbinder.noteInfoView = tmpView;
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNote();
      }
    });
    tmpView = finder.findRequiredView(source, R.id.tv_of_note, "field 'note' and method 'openNoteDialog'");
    target.note = finder.castView(tmpView, R.id.tv_of_note, "field 'note'");
    unbinder.noteView = tmpView;
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNoteDialog();
      }
    });
    target.processvalue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_processvalue, "field 'processvalue'"), R.id.tv_of_processvalue, "field 'processvalue'");
    target.passwordTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_password, "field 'passwordTitle'"), R.id.tv_of_password, "field 'passwordTitle'");
    target.swipeRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.swipeRefresh_onlinestock_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_onlinestock_Screen, "field 'swipeRefreshLayout'");
    target.accessLayout = finder.castView(finder.<View>findRequiredView(source, R.id.access_layout, "field 'accessLayout'"), R.id.access_layout, "field 'accessLayout'");
    target.tvOfAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_amount, "field 'tvOfAmount'"), R.id.tv_of_amount, "field 'tvOfAmount'");
    target.tvOfAction = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_action, "field 'tvOfAction'"), R.id.tv_of_action, "field 'tvOfAction'");
    target.tvOfRemarks = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_remarks, "field 'tvOfRemarks'"), R.id.tv_of_remarks, "field 'tvOfRemarks'");
    // The returned unbinder is the caller's only means of releasing these bindings.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends OnlineWithdrawFragment> implements Unbinder {
    private T target;

    /**
     * One of the five views whose click listener must be removed on unbind. Each is set in bind
     * before its listener is attached.
     */
    View termsAndConditionView;

    View submitWithdrawView;

    View processdateContainerView;

    View noteInfoView;

    View noteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails loudly instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the fragment from this unbinder and arms the guard above.
      target = null;
    }

    /**
     * Each listener is removed from the stored view before the matching field is nulled. Otherwise
     * the view's listener would still reference the fragment after unbinding.
     */
    protected void unbind(T target) {
      target.remarks = null;
      target.password = null;
      target.currencyAmount = null;
      target.dateText = null;
      target.dateIcon = null;
      termsAndConditionView.setOnClickListener(null);
      target.termsAndCondition = null;
      target.actionSpinner = null;
      target.currencySpinner = null;
      target.actionLayoutContainer = null;
      submitWithdrawView.setOnClickListener(null);
      target.submitWithdraw = null;
      target.progressBar = null;
      target.fxOnlineFormsContainer = null;
      target.stViewContainer = null;
      processdateContainerView.setOnClickListener(null);
      target.processdateContainer = null;
      noteInfoView.setOnClickListener(null);
      target.noteInfo = null;
      noteView.setOnClickListener(null);
      target.note = null;
      target.processvalue = null;
      target.passwordTitle = null;
      target.swipeRefreshLayout = null;
      target.accessLayout = null;
      target.tvOfAmount = null;
      target.tvOfAction = null;
      target.tvOfRemarks = null;
    }
  }
}
