/*
 * Binds the views of OnlineWithdrawFragment.FXViewHolder through ButterKnife, casting each
 * required view found under the source into a holder field. No click listeners are installed, so
 * the unbinder only has to null those fields. The holder uses several of the same ids as the
 * fragment binder, including tv_of_amountValue, ed_password, tv_of_noteInfo, tv_of_note,
 * tv_of_password, tv_of_amount and tv_of_action. These ids resolve under whatever source is passed
 * here. A second unbind call throws.
 */
package common.features.onlineforms.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Unlike the fragment binder, target need not be final here, because no listener captures it.
 */
public class OnlineWithdrawFragment$FXViewHolder$$ViewBinder<T extends OnlineWithdrawFragment.FXViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that every binder of this shape returns the same kind of handle, even
    // though this unbinder stores no views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup in this method is required, so a layout lacking any of these ids throws an
    // IllegalStateException naming the field. A view of the wrong type fails the cast and throws
    // in the same way.
    target.fxCurrencySpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_fxcurrency, "field 'fxCurrencySpinner'"), R.id.spinner_fxcurrency, "field 'fxCurrencySpinner'");
    // The same id is bound to currencyAmount in the fragment binder. Which view each field
    // receives depends on the source each binder searches.
    target.fxAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_amountValue, "field 'fxAmount'"), R.id.tv_of_amountValue, "field 'fxAmount'");
    target.fxWithdrawalTypeSpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_fxonlineaction, "field 'fxWithdrawalTypeSpinner'"), R.id.spinner_fxonlineaction, "field 'fxWithdrawalTypeSpinner'");
    target.fxBankCodeSpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_fxbankcode, "field 'fxBankCodeSpinner'"), R.id.spinner_fxbankcode, "field 'fxBankCodeSpinner'");
    target.fxBankName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_bankName, "field 'fxBankName'"), R.id.tv_of_bankName, "field 'fxBankName'");
    target.fxBankAccountNumber = finder.castView(finder.<View>findRequiredView(source, R.id.ed_bankAccountNumber, "field 'fxBankAccountNumber'"), R.id.ed_bankAccountNumber, "field 'fxBankAccountNumber'");
    // password and passwordTitle exist both here and on the fragment. Clearing one set does not
    // clear the other.
    target.password = finder.castView(finder.<View>findRequiredView(source, R.id.ed_password, "field 'password'"), R.id.ed_password, "field 'password'");
    target.remittanceBankName = finder.castView(finder.<View>findRequiredView(source, R.id.ed_Bank, "field 'remittanceBankName'"), R.id.ed_Bank, "field 'remittanceBankName'");
    target.remittanceBankAccountNumbe = finder.castView(finder.<View>findRequiredView(source, R.id.ed_BankACCNo, "field 'remittanceBankAccountNumbe'"), R.id.ed_BankACCNo, "field 'remittanceBankAccountNumbe'");
    target.remittanceBankSwiftCode = finder.castView(finder.<View>findRequiredView(source, R.id.ed_BankSwiftCode, "field 'remittanceBankSwiftCode'"), R.id.ed_BankSwiftCode, "field 'remittanceBankSwiftCode'");
    target.remittanceBenificiary = finder.castView(finder.<View>findRequiredView(source, R.id.ed_benificiary, "field 'remittanceBenificiary'"), R.id.ed_benificiary, "field 'remittanceBenificiary'");
    target.remittanceOthers = finder.castView(finder.<View>findRequiredView(source, R.id.ed_remitanceOtherDetails, "field 'remittanceOthers'"), R.id.ed_remitanceOtherDetails, "field 'remittanceOthers'");
    target.name = finder.castView(finder.<View>findRequiredView(source, R.id.ed_name, "field 'name'"), R.id.ed_name, "field 'name'");
    target.nriPassportNumber = finder.castView(finder.<View>findRequiredView(source, R.id.ed_NRIC, "field 'nriPassportNumber'"), R.id.ed_NRIC, "field 'nriPassportNumber'");
    target.nricTextView = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_NRIC, "field 'nricTextView'"), R.id.tv_of_NRIC, "field 'nricTextView'");
    target.remitanceConatiner = finder.castView(finder.<View>findRequiredView(source, R.id.remitance_conatiner, "field 'remitanceConatiner'"), R.id.remitance_conatiner, "field 'remitanceConatiner'");
    target.conatinerFxQuickCheque = finder.castView(finder.<View>findRequiredView(source, R.id.conatiner_fxquickCheque, "field 'conatinerFxQuickCheque'"), R.id.conatiner_fxquickCheque, "field 'conatinerFxQuickCheque'");
    target.containerPhillipFutures = finder.castView(finder.<View>findRequiredView(source, R.id.container_PhillipFutures, "field 'containerPhillipFutures'"), R.id.container_PhillipFutures, "field 'containerPhillipFutures'");
    target.fxAccnumbertext = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_fxAccnutext, "field 'fxAccnumbertext'"), R.id.tv_of_fxAccnutext, "field 'fxAccnumbertext'");
    target.fxphilipBankAccNoSpinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_fxphilipBankAccNo, "field 'fxphilipBankAccNoSpinner'"), R.id.spinner_fxphilipBankAccNo, "field 'fxphilipBankAccNoSpinner'");
    target.philipAccountNumber = finder.castView(finder.<View>findRequiredView(source, R.id.ed_fxFeatureaccnumber, "field 'philipAccountNumber'"), R.id.ed_fxFeatureaccnumber, "field 'philipAccountNumber'");
    target.nameTextTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_Bank, "field 'nameTextTitle'"), R.id.tv_of_Bank, "field 'nameTextTitle'");
    target.notecontainer = finder.castView(finder.<View>findRequiredView(source, R.id.noteContainer, "field 'notecontainer'"), R.id.noteContainer, "field 'notecontainer'");
    // These two note views are bound without click handling. In the fragment binder the same ids
    // open the note and the note dialog.
    target.fxNoteInfo = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_noteInfo, "field 'fxNoteInfo'"), R.id.tv_of_noteInfo, "field 'fxNoteInfo'");
    target.fxNoteInfoIcon = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_note, "field 'fxNoteInfoIcon'"), R.id.tv_of_note, "field 'fxNoteInfoIcon'");
    target.passwordTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_password, "field 'passwordTitle'"), R.id.tv_of_password, "field 'passwordTitle'");
    target.fxQcAccNo = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_fxbankaccountnumber, "field 'fxQcAccNo'"), R.id.tv_of_fxbankaccountnumber, "field 'fxQcAccNo'");
    target.tvOfAmountFX = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_amount, "field 'tvOfAmountFX'"), R.id.tv_of_amount, "field 'tvOfAmountFX'");
    target.tvOfActionFX = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_action, "field 'tvOfActionFX'"), R.id.tv_of_action, "field 'tvOfActionFX'");
    target.tvOfBankcodeFX = finder.castView(finder.<View>findRequiredView(source, R.id.tv_of_fxbankcode, "field 'tvOfBankcodeFX'"), R.id.tv_of_fxbankcode, "field 'tvOfBankcodeFX'");
    // The caller must keep this unbinder to clear the holder's fields later.
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the holder only until unbind, with null marking the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends OnlineWithdrawFragment.FXViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeat calls throw instead of nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order. A field added to bind must also be
     * added here, or the view stays referenced by the holder after unbinding.
     */
    protected void unbind(T target) {
      target.fxCurrencySpinner = null;
      target.fxAmount = null;
      target.fxWithdrawalTypeSpinner = null;
      target.fxBankCodeSpinner = null;
      target.fxBankName = null;
      target.fxBankAccountNumber = null;
      target.password = null;
      target.remittanceBankName = null;
      target.remittanceBankAccountNumbe = null;
      target.remittanceBankSwiftCode = null;
      target.remittanceBenificiary = null;
      target.remittanceOthers = null;
      target.name = null;
      target.nriPassportNumber = null;
      target.nricTextView = null;
      target.remitanceConatiner = null;
      target.conatinerFxQuickCheque = null;
      target.containerPhillipFutures = null;
      target.fxAccnumbertext = null;
      target.fxphilipBankAccNoSpinner = null;
      target.philipAccountNumber = null;
      target.nameTextTitle = null;
      target.notecontainer = null;
      target.fxNoteInfo = null;
      target.fxNoteInfoIcon = null;
      target.passwordTitle = null;
      target.fxQcAccNo = null;
      target.tvOfAmountFX = null;
      target.tvOfActionFX = null;
      target.tvOfBankcodeFX = null;
    }
  }
}
