/*
 * Shows a PDF fetched over HTTP, with accept and reject buttons. initVariables reads the
 * arguments, which give either a JSON "data_pdf" document supplying URL and title, or a plain
 * "url" whose title and button layout depend on other keys. Both paths start a RetrievePDFStream
 * task, which downloads on a worker thread and toasts failures on the UI thread. onPostExecute
 * then hands the stream to the PDFView. Accept opens TokenActivationFragment with masking
 * requested, reject removes this fragment, and onDestroy cancels the pending task.
 */
package common.features.poemstoken;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.commonviews.CommonFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;

public class OTPPDFViewFragment extends CommonFragment {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.btnReject)
    Button rejectButton;
    @BindView(R.id.btnAccept)
    Button acceptButton;
    /**
     * Holds the running download so onDestroy can cancel it. It stays null if no load was started.
     */
    private AsyncTask pdfTask;

    @Override
    protected int setContentViewLayout() {
        return R.layout.pdf_fragment_totp_tac;
    }

    @Override
    protected void initVariables(View rootView) {

        // handleArguments changes rejectButton and acceptButton, so those views must already be
        // bound when initVariables runs.
        handleArguments(getArguments());
    }

    @Override
    public void onFragmentResume() {
        // The host activity is cast by device type: MainTabletAcivity on tablets,
        // MainMobileActivity otherwise. Any other host class throws ClassCastException.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.TOTP_TERMS_OF_SERVICE));
        } else {
            ((MainMobileActivity) getActivity()).setToolBarTitle(getString(com.brivibex.core.R.string.TOTP_TERMS_OF_SERVICE));
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }
        // Phones show the back icon through the activity, while tablets use the fragment's own
        // setBackVisibility.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).showBackIcon();
        } else {
            setBackVisibility(true);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        showToolBarTitle();
    }

    @Override
    public void onFragmentPause() {

    }

    private void handleArguments(Bundle arguments) {
        if (arguments != null) {

            // Document path: the JSON is parsed with Gson, and the parsed URL and title drive the
            // load and the toolbar.
            if (arguments.containsKey("data_pdf")) {
                String data = arguments.getString("data_pdf");
                arguments.getBoolean("SHOWTITLE");

                Document document = new Gson().fromJson(data, Document.class);

                //put in the URL
                loadURL(document.getUrl());

                setToolBarTitle(document.getTitle());
                hideToolBarIcon();
            } else {

                // Optional title override for the plain URL path.
                if (arguments.containsKey("CUSTOM_TITLE")) {
                    setToolBarTitle(arguments.getString("CUSTOM_TITLE"));
                    hideToolBarIcon();
                }

                String data = arguments.getString("url");

                // The cached TOTP terms URL, or an empty string when nothing is cached. If "url"
                // equals it, the standard terms title is set after CUSTOM_TITLE and so replaces
                // it.
                String url = AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC")
                        ? (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC") : "";

                if (data.equals(url)) {
                    setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_TERMS_OF_SERVICE));
                }

                // Only when opened from settings: tablets hide reject and widen accept, and phones
                // make reject visible. Otherwise the layout's own visibility is left alone.
                if (arguments.getBoolean("TOTP_FROM_SETTING")) {
                    if (PoemsMobileUtils.isTablet(getContext())) {
                        rejectButton.setVisibility(View.GONE);
                        // TextView.setWidth takes pixels, so this is 200 px regardless of screen
                        // density.
                        acceptButton.setWidth(200);
                    } else {
                        rejectButton.setVisibility(View.VISIBLE);
                    }
                }

                loadURL(data);
            }
        }
    }

    private void loadURL(String url) {
        // Each call replaces pdfTask, so onDestroy cancels only the most recently started task.
        pdfTask = new RetrievePDFStream().execute(url);
    }

    @OnClick(R.id.btnReject)
    public void onCancelClick() {
        removeFragment();
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClick() {
        // Accepting moves on to token activation and asks it to mask the user's particular
        // details.
        TokenActivationFragment f = new TokenActivationFragment();
        Bundle b = new Bundle();
        b.putBoolean("TOTP_PARTICULAR_NEED_MASKING", true);
        f.setArguments(b);
        addFragment(f, true, false);
    }

    @Override
    public void onDestroy() {
        // no task is started when the fragment has no arguments
        if (pdfTask != null) {
            // cancel(true) interrupts the worker, and AsyncTask then skips onPostExecute.
            // doInBackground checks isCancelled only before connecting, so a cancel during the
            // download stops just the delivery.
            pdfTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    private class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                if (isCancelled()) {
                    return null;
                }
                // Only strings[0] is used. A malformed URL raises MalformedURLException, which is
                // an IOException and is handled by the catch below.
                final HttpURLConnection urlConnection = (HttpURLConnection) new URL(strings[0]).openConnection();
                // Only HTTP 200 is treated as success. Any other status closes the error stream,
                // which may be null, returns null and toasts the server's response message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The stream is returned still open, and the PDFView reads it later on the UI
                    // thread.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    InputStream errorStream = urlConnection.getErrorStream();
                    if (errorStream != null) {
                        errorStream.close();
                    }
                    toastOnUiThread(urlConnection.getResponseMessage());
                }
            } catch (IOException e) {
                // On an IOException the method returns whatever stream was set so far, usually
                // null, so onPostExecute loads nothing; the connection error text is toasted.
                e.printStackTrace();
                // The fragment may have been detached while the request was running, so the
                // activity can be null.
                Activity activity = getActivity();
                if (activity != null) {
                    toastOnUiThread(activity.getString(com.brivibex.core.R.string.CONNECTION_ERROR));
                }
            }
            return inputStream;
        }

        /**
         * Toasts must be shown on the UI thread, and doInBackground runs on a worker thread. The
         * activity may be gone by then; failures are only logged.
         */
        private void toastOnUiThread(final String message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MSFToast.showToast(activity, message);
                        } catch (Exception err) {
                            MSFLog.error(Log.getStackTraceString(err));
                        }
                    }
                });
            }
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // A null stream means the failure was already toasted, so the view is left empty.
            if (inputStream != null) {
                // The stream is rendered with 5 units of spacing between pages, a default scroll
                // handle, annotation rendering off and antialiasing on.
                pdfView.fromStream(inputStream)
                        .onError(new OnErrorListener() {
                            // Render errors are swallowed, so a broken PDF leaves the view blank
                            // with no message.
                            @Override
                            public void onError(Throwable t) {
                                //if the pdf is broken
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
                                    // getContext can be null if the fragment detached before
                                    // loading finished. The resulting exception is caught and
                                    // logged, and only the background colour is skipped.
                                    pdfView.setBackgroundColor(getContext().getResources().getColor(com.brivibex.core.R.color.gray_divider));
                                } catch (Exception e) {
                                    MSFLog.error(Log.getStackTraceString(e));
                                }
                            }
                        })
                        .load();
            }
        }
    }

}
