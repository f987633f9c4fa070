/*
 * The view side of account alerts: AccountAlertModel pushes menus, counts, per-product responses,
 * dialog and progress changes here. Before each success-path update it checks
 * isFragmentAvailable(), which this interface gets from IBasePresenter.
 */
package common.features.alerts.pricealerts.accountalerts;

import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertResponse;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertResponse;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertResponse;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

/**
 * The AccountAlertViewPresenter interface implemented by class who need the response
 * from the api call.
 */
public interface IAccountAlertViewPresenter extends IBasePresenter {
    /**
     * lastSavedPosition is an index into the adapter's menu list, 0 by default.
     */
    void setUpSpinnerAdapter(SpinnerAdapter menuSpinnerAdapter, int lastSavedPosition);

    void updateAlertCount(AlertCountResponse data);

    void updateFXViews(AlertFxAccountAlertResponse response);

    /**
     * The CFD and ST responses share the name updateViews; the argument's static type picks the
     * overload.
     */
    void updateViews(AlertCFDAccountAlertResponse response);

    void updateViews(AlertSTAccountAlertResponse response);

    /**
     * Opened by the model when an FX response reports a margin call or fund deficit.
     */
    void openAckDialog();

    void removeProgressBar();

    void setUpUtAccountalertViews(AlertUTAccountAlertResponse response);

}
