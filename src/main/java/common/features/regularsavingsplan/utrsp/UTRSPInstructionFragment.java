/*
 * Screen listing existing unit trust regular savings plan instructions, with GIRO account details
 * and a button that leads to the amend flow. initVariables creates UTRSPInstructionModel with this
 * fragment as its view presenter. The view methods below then either fill the instruction table or
 * inflate a no-plan panel from a ViewStub. clickBegin consults openTwoFaDialog before serialising
 * the model's response data to JSON for UTRSPAmendFragment. A GIRO form link is downloaded through
 * DownloadManager, and a receiver registered in initVariables and unregistered in onDestroy shows
 * a toast when that download finishes.
 */
package common.features.regularsavingsplan.utrsp;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.rspinstructions.RspDetail;

import common.features.adapter.RSPInvestmentInstructionAdapter;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class UTRSPInstructionFragment extends CommonFragment implements IUTRSPInstructionViewPresenter, TwoFAFragment.ITwoFAResultListener {
    @BindView(R.id.llTopLayoutUTRsp)
    RelativeLayout topLayout;
    @BindView(R.id.tfInvestmentInstruction)
    TableFixHeaders tfInvestmentInstruction;
    @BindView(R.id.tv_giro_acct)
    TextView tv_giro_acct;
    @BindView(R.id.tv_giro_status)
    TextView tv_giro_status;
    @BindView(R.id.btnBegin)
    Button btnBegin;
    @BindView(R.id.ll_giro_info)
    RelativeLayout giroInfo;
    RspDetail rspDetails;
    IUTRSPInstructionModelPresenter mRspInstructionModel;
    /**
     * Set only by inflateUIForNoRSP. It is null until then, and clickGiroUrl ignores a null or
     * empty value.
     */
    String giroURL = null;
    /**
     * Holds the id from the latest enqueue, so the receiver ignores completions of any other
     * download. Only the last enqueued id is kept.
     */
    private long downloadID;
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                Toast.makeText(context, "Download completed, kindly open the form from your file.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_rsp_investment_instruction;
    }

    @Override
    protected void initVariables(View mView) {
        logFlurryEvent(getFlurryEventName());
        mRspInstructionModel = new UTRSPInstructionModel(this, getActivity());
        mRspInstructionModel.handleReceivedData();
        // Must be balanced by the unregister in onDestroy. Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered.
        getActivity().registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void setupAdapter(MSFCommonAdapter adapter) {

    }

    @Override
    public void updateViews(RSPInvestmentInstructionAdapter instructionAdapter, String giro_acct, String giro_status) {

        giroInfo.setVisibility(View.VISIBLE);
        // When the language equals Constants.JP_LANGUAGE the JP_UT_RSP_AMEND_BTN label is used;
        // every other language gets the core UT_RSP_AMEND_BTN string.
        if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue()) {
            btnBegin.setText(getResources().getString(R.string.JP_UT_RSP_AMEND_BTN));
        } else {
            btnBegin.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_AMEND_BTN));
        }
        tv_giro_acct.setText(giro_acct == null ? "" : giro_acct);
        tv_giro_status.setText(giro_status == null ? "" : giro_status);
        // The adapter is attached before notifyDataSetChanged so the table redraws with the
        // current rows.
        tfInvestmentInstruction.setAdapter(instructionAdapter);
        instructionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(onDownloadComplete);
    }

    @Override
    public void setUpEmptyView() {
    }

    @Override
    public void inflateUIForNoRSPWithGiro(String giro_acct, String status, String title) {
        giroInfo.setVisibility(View.VISIBLE);
        tv_giro_acct.setText(giro_acct == null ? "" : giro_acct);
        tv_giro_status.setText(status == null ? "" : status);
        btnBegin.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_BEGIN_BTN));

        // Stub inflation happens only while the fragment is attached and topLayout is bound;
        // otherwise only the GIRO fields and the button text above change.
        if (isAdded() && getActivity() != null) {
            if (topLayout != null) {
                ViewStub viewStub = (ViewStub) topLayout.findViewById(R.id.viewStubNoRsp);
                // A ViewStub can be inflated only once, so only one of the two no-plan methods may
                // run, once per created view.
                View inflated = viewStub.inflate();

                // The panel is looked up by R.id.inflatedNoRsp; if that id is absent, the panel's
                // children keep their layout defaults.
                if ((topLayout.findViewById(R.id.inflatedNoRsp)) != null) {
                    Button btnDownloadGiro = (Button) inflated.findViewById(R.id.btnDownloadGiro);
                    TextView tvTitleRsp = (TextView) inflated.findViewById(R.id.tvTitleRsp);
                    TextView tvDesRsp = (TextView) inflated.findViewById(R.id.tvDesRsp);
                    TextView tvAddrRsp = (TextView) inflated.findViewById(R.id.tvAddrRsp);


                    // Literal backslash-n pairs from the text become the platform line separator,
                    // so "A\nB" renders on two lines. The title is then shown as HTML, while
                    // description, address and download button are hidden.
                    String titleText = title.replace("\\n", System.getProperty("line.separator"));

                    tvTitleRsp.setText(PoemsUtils.fromHTML(titleText));


                    tvDesRsp.setVisibility(View.GONE);
                    tvAddrRsp.setVisibility(View.GONE);
                    btnDownloadGiro.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void inflateUIForNoRSP(String link, String title, String descr, String addr) {

        // The GIRO block is hidden and the link is saved for the download button. Title,
        // description and address get the same backslash-n replacement but are shown as plain
        // text, not HTML.
        giroInfo.setVisibility(View.GONE);
        giroURL = link;
        btnBegin.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_BEGIN_BTN));

        if (isAdded() && getActivity() != null) {
            if (topLayout != null) {
                ViewStub viewStub = (ViewStub) topLayout.findViewById(R.id.viewStubNoRsp);
                View inflated = viewStub.inflate();


                if ((topLayout.findViewById(R.id.inflatedNoRsp)) != null) {

                    Button btnDownloadGiro = (Button) inflated.findViewById(R.id.btnDownloadGiro);
                    TextView tvTitleRsp = (TextView) inflated.findViewById(R.id.tvTitleRsp);
                    TextView tvDesRsp = (TextView) inflated.findViewById(R.id.tvDesRsp);
                    TextView tvAddrRsp = (TextView) inflated.findViewById(R.id.tvAddrRsp);
                    String titleText = title.replace("\\n", System.getProperty("line.separator"));
                    String descText = descr.replace("\\n", System.getProperty("line.separator"));
                    String addrText = addr.replace("\\n", System.getProperty("line.separator"));
                    tvTitleRsp.setText(titleText);
                    tvDesRsp.setText(descText);
                    tvAddrRsp.setText(addrText);

                    btnDownloadGiro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickGiroUrl();
                        }
                    });
                }
            }

        }
    }

    @OnClick(R.id.btnBegin)
    public void clickBegin() {
        // When openTwoFaDialog returns true, opening the amend screen waits for onSuccessDialog;
        // when it returns false, the amend screen opens at once.
        if (!openTwoFaDialog(new Bundle())) {
            clickbtnBegin();
        }

    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle data) {
        super.onSuccessDialog(dialogFragment, data);
        clickbtnBegin();
    }

    @Override
    public void onFailure(CommonDialogFragment dialogFragment) {
        // Failure only runs the base handling; the amend screen is not opened.
        super.onFailure(dialogFragment);
    }

    private void clickGiroUrl() {
        if (giroURL != null && !giroURL.isEmpty()) {
            beginDownload(giroURL);
        }
    }


    private void clickbtnBegin() {
        Bundle bundle = new Bundle();
        UTRSPAmendFragment utrspAmendFragment = new UTRSPAmendFragment();
        // The model's response data travels as JSON under RSP_Key, so UTRSPAmendFragment has to
        // parse it back with a matching type.
        bundle.putString("RSP_Key", new Gson().toJson(mRspInstructionModel.getResponseData()));

        utrspAmendFragment.setArguments(bundle);
        addFragment(utrspAmendFragment, true, false);
    }

    private void beginDownload(String url) {

        // The file name is guessed from the URL with a PDF MIME type; a URL whose path ends in
        // form.pdf gives form.pdf. The same name is used for the notification title and the file
        // in the app's external Downloads folder.
        String fileName = URLUtil.guessFileName(url, "", "application/pdf");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setMimeType("application/pdf")
                .setTitle(URLUtil.guessFileName(url, "", "application/pdf"))
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS, fileName);

        //Enqueue a new download and save the referenceId
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // The new id replaces any earlier one, so only the latest download triggers the completion
        // toast.
        downloadID = downloadManager.enqueue(request);
    }

    @Override
    public void updateBeginButton(boolean isEnable) {
        btnBegin.setEnabled(isEnable);
    }

    public void onFragmentPause() {
    }

    public void onFragmentResume() {
    }

    @Override
    public String getFlurryEventName() {
        // Name of the event logged at the start of initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_UT_RSP_INSTRUCTION);
    }

    @Override
    public void handleEmptyData() {
    }
}
