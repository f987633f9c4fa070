/*
 * Shows a PDF inside the app, either from a Base64 buffer carried as JSON in the arguments or by
 * downloading it from a URL, and in the buffered case lets the user save it to storage.
 * initVariables reads the arguments once: the buffered branch renders immediately, while the URL
 * branches start a RetrievePDFStream task whose stream is fed to the PDFView on the UI thread. The
 * task is kept in pdfTask so onDestroy can cancel it. The download menu item, the storage
 * permission flow and savePDF all depend on data, which only the buffered branch fills.
 */
package common.features.trade.uttrade;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.commonviews.CommonFragment;
import common.features.e_statement.util.EStatementUtil;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.Constants;
import utils.MSFLog;

public class PDFViewFragment extends CommonFragment {
    @BindView(R.id.pdfDate)
    TextView tvDate;
    @BindView(R.id.pdfTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Parsed statement response; set only in the ESTATEMENT_PDF branch and read by savePDF, which
     * is reachable only through the menu that same key enables.
     */
    private EStatementDownloadResponse data;

    /**
     * Starts empty so onFragmentResume can tell whether a title was ever chosen; only the
     * ESTATEMENT_PDF branch and the CUSTOM_TITLE case set it.
     */
    private String mTitle = "";

    /**
     * Holds the running download so onDestroy can cancel it; stays null in the ESTATEMENT_PDF
     * branch.
     */
    private AsyncTask pdfTask;

    @Override
    protected int setContentViewLayout() {
        return R.layout.pdf_fragment;
    }

    @Override
    protected void initVariables(View view) {
        handleArguments(getArguments());
    }

    /**
     * Keys are checked in order, so ESTATEMENT_PDF wins over data_pdf and both win over a plain
     * url; with null arguments nothing is loaded.
     */
    private void handleArguments(Bundle args) {
        if (args != null) {
            if (args.containsKey("ESTATEMENT_PDF")) {
                String data = args.getString("ESTATEMENT_PDF");
                args.getBoolean("SHOWTITLE");
                this.data = new Gson().fromJson(data, EStatementDownloadResponse.class);
                // The buffer is Base64 text; decoding yields the raw PDF bytes handed to PDFView.
                byte[] decodedString = Base64.decode(this.data.getBuffer(), Base64.DEFAULT);

                pdfView.fromBytes(decodedString).load();
                pdfView.setBackgroundColor(getContext().getResources().getColor(com.brivibex.core.R.color.gray_divider));
                // The bytes are already in memory, so the progress bar is hidden right away
                // instead of waiting for a load callback as the URL branches do.
                progressBar.setVisibility(View.GONE);
                setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE));
                mTitle = getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE);
                hideToolBarIcon();
                tvDate.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);

            } else if (args.containsKey("data_pdf")) {
                // The value is a JSON Document whose URL is downloaded and whose title is shown,
                // but mTitle stays empty, so onFragmentResume will not restore this title.
                String data = args.getString("data_pdf");
                args.getBoolean("SHOWTITLE");
                Document document = new Gson().fromJson(data, Document.class);
                loadURL(document.getUrl());
                setToolBarTitle(document.getTitle());
                hideToolBarIcon();
                tvDate.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }
            else {
                // Fallback branch: an optional CUSTOM_TITLE, which also sets mTitle, plus the url
                // argument.
                if (args.containsKey("CUSTOM_TITLE")) {
                    String title = args.getString("CUSTOM_TITLE");
                    setToolBarTitle(title);
                    mTitle = title;
                    hideToolBarIcon();
                }
                loadURL(args.getString("url"));
                tvDate.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFragmentResume() {
        // Tablets skip the title reset, and so does any case where mTitle stayed empty.
        if (!PoemsMobileUtils.isTablet(getActivity()) && !mTitle.isEmpty()) setToolBarTitle(mTitle);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onDestroy() {
        // cancel(true) may interrupt the worker thread; doInBackground itself checks isCancelled
        // only before opening the connection.
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the ESTATEMENT_PDF case gets the download menu, which keeps savePDF from being
        // reached while data is still null.
        if (getArguments().containsKey("ESTATEMENT_PDF")) {
            inflater.inflate(R.menu.menu_pdf_download, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            checkPermission();
        }
        return super.onOptionsItemSelected(item);
    }

    public void checkPermission() {
        // Before API 23 storage permission is granted at install time, so the save goes ahead
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                savePDF();
            } else {
                // Request code 1 is the value onRequestPermissionsResult checks before saving.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }else {
            savePDF();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1) {
            // An empty result array means the request was interrupted; only an explicit grant
            // triggers the save.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePDF();
            }
        }
    }

    private void savePDF() {
        progressBar.setVisibility(View.VISIBLE);
        // Passes the Base64 buffer as received, not the decoded bytes that were rendered.
        EStatementUtil.savePDF(data.getBuffer(), getArguments().getString(".pdf"), getActivity());
        progressBar.setVisibility(View.GONE);
    }

    private void loadURL(String url) {
        // Starts the download off the main thread; its result reaches onPostExecute on the UI
        // thread.
        pdfTask = new RetrievePDFStream().execute(url);

    }

    @Override
    public String getToolBarComponent() {
        return "-"+Constants.TAB_TOOLBAR_TITLE;
    }

    private class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {

        @Override

        protected void onPreExecute() {

            super.onPreExecute();

        }
        /**
         * Kept as a field so the toast Runnable can read the response message; loadError records
         * an IOException for onPostExecute to act on.
         */
        HttpURLConnection urlConnection;
        IOException loadError;
        @Override
        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;

            try {
                // Returns early when cancelled before starting; AsyncTask does not call
                // onPostExecute for a cancelled task, so nothing is shown.
                if(isCancelled()) {
                    return null;
                }
                URL url = new URL(strings[0]);

                urlConnection = (HttpURLConnection) url.openConnection();
                // Only status 200 counts as success; any other code takes the error-stream path.
                if (urlConnection.getResponseCode() == 200) {

                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    inputStream = urlConnection.getErrorStream();
                    final Activity activity = getActivity();
                    // doInBackground runs on a worker thread, so the toast is posted to the UI
                    // thread, and skipped if the fragment has no activity.
                    if (activity != null) activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getResponseMessage can throw IOException, hence the catch inside
                                // the Runnable.
                                MSFToast.showToast(activity, urlConnection.getResponseMessage());
                            } catch (Exception e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            } catch (IOException e) {

                e.printStackTrace();
                loadError = e;
            }
            // Null after an IOException; onPostExecute then hides the progress bar and shows the
            // error.
            return inputStream;

        }
        @Override

        protected void onPostExecute(InputStream inputStream) {

            // A null stream means no data arrived, from an IOException or from a non-200 response
            // without an error stream.
            if (inputStream != null) {
                // Pages get a spacing of 5, a scroll handle, no annotation rendering and
                // antialiasing on; the progress bar stays visible until loadComplete or onError
                // hides it.
                pdfView.fromStream(inputStream).onError(
                        new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                try {
                                    progressBar.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    MSFLog.error(Log.getStackTraceString(e));
                                }
                            }
                        })
                        .spacing(5)
                        .scrollHandle(new DefaultScrollHandle(getActivity()))
                        .enableAnnotationRendering(false)
                        .enableAntialiasing(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                try {
                                    // getContext() returns null after the fragment detaches, so
                                    // the catch keeps a late callback from crashing the app.
                                    pdfView.setBackgroundColor(getContext().getResources().getColor(com.brivibex.core.R.color.gray_divider));
                                    progressBar.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    MSFLog.error(Log.getStackTraceString(e));
                                }
                            }
                        })
                        .load();
            } else {
                progressBar.setVisibility(View.GONE);
                // Only an IOException produces the connection-error toast; a non-200 status
                // already posted its response message from doInBackground.
                if (loadError != null && getActivity() != null) {
                    MSFToast.showToast(getActivity(), getString(com.brivibex.core.R.string.CONNECTION_ERROR));
                }
            }
        }
    }
}
