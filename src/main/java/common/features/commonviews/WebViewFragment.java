package common.features.commonviews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivibex.phillip.R;

import common.utils.PoemsMobileUtils;

import connection.ConnectionDetails;

import utils.Constants;
import utils.MSFLog;

/**
 * Shows a web page, or HTML passed in, inside the app. Arguments: "social_urls" the page's
 * address, "HTML_TEXT" HTML to show instead of a page, "type" what the page is for (read back by
 * the host with getType; the chat bot, CHAT_BOT, is given no address and takes that of the app's
 * settings, ConnectionDetails), "CUSTOM_TITLE" or "pre_login_header" the toolbar title, and
 * "SHOWTITLE" false to keep the page's own title out of the toolbar when no title is given. Links
 * stay inside the view; links the web view cannot open (telephone, mail, store) go to the app that
 * can.
 */
public class WebViewFragment extends CommonFragment {

    private static final String ARG_URL = "social_urls";
    private static final String ARG_HTML = "HTML_TEXT";
    private static final String ARG_TYPE = "type";
    private static final String ARG_CUSTOM_TITLE = "CUSTOM_TITLE";
    private static final String ARG_HEADER = "pre_login_header";
    private static final String ARG_SHOW_TITLE = "SHOWTITLE";

    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    private String mType;
    private String mTitle = "";
    private boolean mShowPageTitle = true;
    /**
     * An address given to reload before the view exists; it is loaded once the view is made.
     */
    private String mPendingUrl;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initVariables(View view) {
        mWebView = (WebView) view.findViewById(R.id.webView);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        setUpWebView();

        Bundle args = getArguments();
        String url = null;
        String html = null;
        if (args != null) {
            mType = args.getString(ARG_TYPE);
            url = args.getString(ARG_URL);
            html = args.getString(ARG_HTML);
            mShowPageTitle = args.getBoolean(ARG_SHOW_TITLE, true);
            String title = args.containsKey(ARG_CUSTOM_TITLE) ? args.getString(ARG_CUSTOM_TITLE) : args.getString(ARG_HEADER);
            if (title != null && !title.isEmpty()) {
                mTitle = title;
                mShowPageTitle = false;
                setToolBarTitle(mTitle);
            }
        }

        if (url == null && Constants.CHAT_BOT.equals(mType)) {
            url = ConnectionDetails.getInstance().getmChatBot_URL();
        }
        if (mPendingUrl != null) {
            url = mPendingUrl;
            mPendingUrl = null;
        }
        if (html != null) {
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void setUpWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                openOutside(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isFragmentAvailable() && mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mShowPageTitle && isFragmentAvailable() && title != null && !title.isEmpty()) {
                    mTitle = title;
                    setToolBarTitle(title);
                }
            }
        });
    }

    /**
     * Hides the progress bar once a page has loaded.
     */
    protected void onPageLoaded() {
        if (isFragmentAvailable() && mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * What the page is for, from the "type" argument; null when none was given.
     */
    public String getType() {
        return mType;
    }

    /**
     * Loads another address in this view. Before the view exists the address waits for it.
     */
    public void reload(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (mWebView == null) {
            mPendingUrl = url;
        } else {
            mWebView.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    /**
     * The title is put back on phones, where other screens share the toolbar.
     */
    @Override
    public void onFragmentResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        if (!PoemsMobileUtils.isTablet(getActivity()) && !mTitle.isEmpty()) {
            setToolBarTitle(mTitle);
        }
    }

    @Override
    public void onFragmentPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
