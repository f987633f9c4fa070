/*
 * Drives the RDS acknowledgement screen. initVariables builds the model presenter, reads the terms
 * URL from AppCache and loads it into a child PDF viewer. Acknowledge asks RDSFormModel to send
 * the acknowledgement, and the model answers through showingDialogSuccess with the server message,
 * whose OK sets confirm and hands it back before the fragment closes.
 */
package common.features.trade.rds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.trade.TradeFragment;
import common.features.trade.uttrade.PDFViewFragment;
import common.ui.MSFDialog;

import utils.AppCache;

/**
 * Shows the RDS terms as a PDF and keeps in confirm whether the user acknowledged them. On the
 * back key and on OK in the success dialog, confirm is sent to TradeFragment under "rds_key".
 */
public class RDSFormFragment extends CommonFragment implements IRDSFormViewPresenter {

    @BindView(R.id.fragment_web)
    FrameLayout fragmentWeb;
    IRDSModelPresenter modelPresenter;
    /**
     * Stays 0 unless OK is pressed in the success dialog, and cancel resets it to 0.
     */
    int confirm = 0;
    String mURL = "";

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_rds_form;
    }

    @Override
    protected void initVariables(View v) {
        modelPresenter = new RDSFormModel(getActivity(),this);
        // Read before callPDFFragment runs, because the viewer's document takes its URL from mURL.
        mURL = AppCache.getInstance(getActivity()).get("RDS_TNC").toString();
        callPDFFragment();
    }

    @Override
    public void setRDSDisclaimerValue(String disclaimerValue) {
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.US_PREMARKET_RDS_TITLE));
    }

    @Override
    public void onFragmentPause() {

    }

    @OnClick(R.id.btn_acknowledge)
    public void acknowledgeClick() {
        modelPresenter.sendTwoFaRDSAcknowledgementRequest();
    }

    @OnClick(R.id.btn_cancel)
    public void cancelClick() {
        confirm = 0;
        removeFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is pushed here and on OK in the success dialog. Cancel removes the fragment
        // without sending it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((CommonActivity)getActivity()).sendDataToStackFragment("rds_key",confirm, TradeFragment.class);
        }
        // Returns the base result, so the back key still does its usual work after the result is
        // sent.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showingDialogSuccess(String msg) {
        MSFDialog.alertDialog(getActivity(), 0,
                getString(R.string.POEMS_LBL_TITLE), msg,
                getString(R.string.PHILLIP_DIALOG_OK), false, (action, data) -> {
                    if (action == MSFDialog.Action.OK) {
                        // Set before sending so TradeFragment receives 1, and the fragment is
                        // removed only after that.
                        confirm = 1;
                        ((CommonActivity)getActivity()).sendDataToStackFragment("rds_key",confirm, TradeFragment.class);
                        removeFragment();
                    }
                });

    }

    /**
     * The Document is passed to PDFViewFragment as JSON under "data_pdf", and SHOWTITLE asks the
     * viewer to show its title.
     */
    private void callPDFFragment() {
        Document document = new Document();
        document.setTitle(getString(com.brivibex.core.R.string.US_PREMARKET_RDS_TITLE));
        document.setUrl(mURL);
        PDFViewFragment fragment = new PDFViewFragment();
        Bundle args = new Bundle();
        args.putString("data_pdf", new Gson().toJson(document));
        args.putBoolean("SHOWTITLE", true);
        fragment.setArguments(args);
        // The viewer is added into the fragment_web frame with add, not replace, so each call puts
        // one more viewer in that frame.
        getFragmentManager().beginTransaction().add(R.id.fragment_web, fragment).commit();
    }
}
