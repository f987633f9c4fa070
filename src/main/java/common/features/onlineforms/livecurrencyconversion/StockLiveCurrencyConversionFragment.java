/*
 * Shows a live currency conversion page, or its ledger variant, in a web view hosted as a tab of
 * an online forms parent fragment. When the tab becomes visible, initialSetUp asks the model for
 * the page URL using the parent's current product. The model then calls back into updateFXCCURL or
 * updateLiveLedgerURL, which loads the URL. Visibility and view creation can arrive in either
 * order, so isUserHintCalled and ifGetViewNull carry that state into initVariables. A logout URL
 * received with the conversion page is loaded when the tab is hidden or paused, and a JavaScript
 * bridge lets the page switch the parent to its last tab.
 */
package common.features.onlineforms.livecurrencyconversion;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxliveconversion.FXLiveConversionResponse;

import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.net.URISyntaxException;

import utils.MSFLog;

public class StockLiveCurrencyConversionFragment extends CommonFragment implements IStockLiveCurrencyConversionViewPresenter, TwoFAFragment.ITwoFAResultListener {

    @BindView(R.id.webViewContentFxcc)
    WebView webViewContentFxcc;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rlTitleHeader)
    RelativeLayout titleHeader;

    @BindView(R.id.backIconBtn)
    AppCompatImageView backIconBtn;

    /**
     * Gates both the title header display and the back button toggling in onPageStarted.
     */
    private boolean isFXCC = false;
    private String fxccURL;
    /**
     * Set from the conversion response and cleared by liveFXLogoutURL after it has been loaded
     * once.
     */
    private String logoutURL;
    private String mURL;
    /**
     * Substring matched against page URLs to decide both the back button's visibility and what the
     * back button does.
     */
    private String hostUrl = "";
    private IStockLiveCurrencyConversionModelPresenter iStockOnlineFormsModelPresenter = null;
    private String fxLiveLedgerURL;
    private String formAction = "1", mCurrency, mBalance; // From Action value is always 1
    /**
     * True while the tab is reported visible by setUserVisibleHint; it gates the requests made in
     * onFragmentResume.
     */
    private boolean isUserHintCalled = false;
    /**
     * Records that the tab became visible before its view existed, so that initVariables runs the
     * postponed initialSetUp.
     */
    private boolean ifGetViewNull = false;
    /**
     * Selects the ledger request over the plain conversion request; it is read from the ledger
     * argument.
     */
    private boolean mLedger;
    private TabletHolder tabletHolder;
    /**
     * Last URL that finished blank and was reloaded, so that each such URL is retried only once in
     * a row.
     */
    private String lastReloadedUrl;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initVariables(View view) {
        initializeTabHolder(view);
        ButterKnife.bind(this, view);
        // Always creates a new model here, replacing any model that setUserVisibleHint made before
        // the view existed.
        iStockOnlineFormsModelPresenter = new StockLiveCurrencyConversionModel(this, getActivity());

        webSettings();
        showTitleHeaderForFXCC();

        // Arguments are read before the postponed initialSetUp below, which depends on mLedger,
        // mCurrency and mBalance.
        if (getArguments() != null) {
            mCurrency = getArguments().getString("currency_code");
            mBalance = getArguments().getString("balance_code");
            mLedger = getArguments().getBoolean("ledger");
        }

        // If visibility was reported before the view existed, the request postponed at that point
        // is made now that the web view is bound.
        if (!isUserHintCalled) {
            if (iStockOnlineFormsModelPresenter == null) {
                iStockOnlineFormsModelPresenter = new StockLiveCurrencyConversionModel(this, getActivity());
            }
        } else if (ifGetViewNull) {
            initialSetUp();
        }

        webViewContentFxcc.getSettings().setJavaScriptEnabled(true);
        // Pages call ledger.performClick. Only the string fxconv-success, in any letter case, has
        // an effect: it moves the parent to its last tab, for example index 3 when the parent has
        // four tabs.
        webViewContentFxcc.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick(final String str) {
                if (str.equalsIgnoreCase("fxconv-success")) {
                    OnlineFormsBaseFragment onlineFormsBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
                    if (onlineFormsBaseFragment != null) {
                        onlineFormsBaseFragment.moveHistoryFragment(onlineFormsBaseFragment.getTotalTabs() - 1);
                    }
                }
            }
        }, "ledger");

        logFlurryEvent(getFlurryEventName());
    }

    private void initializeTabHolder(View view) {
        // The holder exists only on tablets; on phones tabletHolder stays null.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(view);
        }
    }

    private void webSettings(){
        this.webViewContentFxcc.requestFocus();
        this.webViewContentFxcc.getSettings().setDefaultFontSize(13);
        this.webViewContentFxcc.getSettings().setUseWideViewPort(false);
        this.webViewContentFxcc.getSettings().setJavaScriptEnabled(true);
        this.webViewContentFxcc.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        WebSettings webSettings = webViewContentFxcc.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // File access and file-URL access are off, while content access, DOM storage,
        // script-opened windows and zoom controls are on.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // The web view stays hidden behind the progress bar until the first page starts loading.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (webViewContentFxcc != null) {
            webViewContentFxcc.setVisibility(View.GONE);
        }

        this.webViewContentFxcc.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError error) {
                // never load pages with an invalid certificate
                sslHandler.cancel();
            }

            // On each navigation the progress bar is shown. While isFXCC is set, the back button
            // is hidden on pages whose URL contains hostUrl and shown on all others.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (webViewContentFxcc != null) {
                        webViewContentFxcc.setVisibility(View.VISIBLE);
                    }
                    if (isFXCC) {
                        if (url.contains(hostUrl)) {
                            if (backIconBtn != null) {
                                backIconBtn.setVisibility(View.GONE);
                            }
                        } else {
                            if (backIconBtn != null) {
                                backIconBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (url.toLowerCase().contains(".pdf") && !url.toLowerCase().contains("docs.google.com")) {
                            url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                            view.loadUrl(url);
                            return true;
                        }
                    } else if (url.startsWith("intent")) {
                        try {
                            Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            view.getContext().startActivity(_intent);
                            return true;
                        } catch (Exception e) {
                            return true;
                        }
                    }
                }
                // Other schemes and non-PDF web links get the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Newer request-based callback with the same PDF rule; here, intent URLs are parsed as
            // intent URIs and limited to browsable activities.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest resourceRequest) {
                String url = resourceRequest.getUrl().toString();

                if (url != null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (url.toLowerCase().contains(".pdf") && !url.toLowerCase().contains("docs.google.com")) {
                            url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                            webView.loadUrl(url);
                            return true;
                        }
                    } else if (url.startsWith("intent")) {
                        // An intent URI that fails to parse falls through to the default handling,
                        // while a missing activity still consumes the navigation.
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component and the selector makes the system resolve the
                            // intent among browsable activities instead of sending it to a named
                            // target.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            getContext().startActivity(intent);
                            return true;
                        } catch (URISyntaxException e) {
                        } catch (ActivityNotFoundException e) {
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(webView, resourceRequest);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (webViewContentFxcc != null) {
                        webViewContentFxcc.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
                // A finished page with zero content height is reloaded once. The URL is
                // remembered, so if U finishes blank a second time U is not reloaded again, and
                // any page that is not blank clears this memory.
                if (view.getContentHeight() == 0) {
                    if (!TextUtils.equals(url, lastReloadedUrl)) {
                        lastReloadedUrl = url;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        view.reload();
                    }
                } else {
                    lastReloadedUrl = null;
                }
            }

        });
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_currencyconversion_live;
    }

    private void showTitleHeaderForFXCC() {
        if (isFXCC) {
            if (titleHeader != null) {
                titleHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateFXCCURL(FXLiveConversionResponse response) {
        // Missing URLs become empty strings, and the logout URL is kept for liveFXLogoutURL to
        // load when the tab is hidden or paused.
        fxccURL = (response.getUrl() != null) ? response.getUrl() : "";
        logoutURL = (response.getLogoutURL() != null) ? response.getLogoutURL() : "";
        if (fxccURL != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (webViewContentFxcc != null)
                webViewContentFxcc.loadUrl(fxccURL);
        }
    }

    @Override
    public void updateLiveLedgerURL(String url) {

        // Stored and loaded the same way as the conversion page; the model passes an empty string
        // when the response has no URL.
        fxLiveLedgerURL = url;
        if (fxLiveLedgerURL != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (webViewContentFxcc != null)
                webViewContentFxcc.loadUrl(fxLiveLedgerURL);
        }
    }

    @OnClick(R.id.backIconBtn)
    public void onBackButtonCFD() {
        // If the URL of the previous history entry contains hostUrl, a new OnlineFormsBaseFragment
        // instance is asked to request the account opening page instead of the web view going
        // back.
        if (webViewContentFxcc.copyBackForwardList().getItemAtIndex(webViewContentFxcc.copyBackForwardList().getCurrentIndex() - 1).getUrl().contains(hostUrl)) {
            // open page call
            OnlineFormsBaseFragment.newInstance().sendCfdAccountOpeningURLRequest();
        } else {
            if (webViewContentFxcc.canGoBack()) {
                webViewContentFxcc.goBack();
            }
        }
    }

    private void initialSetUp() {

        // Makes sure a model exists, whichever lifecycle path reached this method first.
        if (iStockOnlineFormsModelPresenter == null) {
            iStockOnlineFormsModelPresenter = new StockLiveCurrencyConversionModel(this, getActivity());
        }

        // Requires the parent to be an OnlineFormsBaseFragment; if the product is empty, no
        // request is sent.
        String product = ((OnlineFormsBaseFragment) getParentFragment()).getCurrentProduct();

        if (!product.equalsIgnoreCase("")) {
            // The ledger request carries the currency and balance arguments together with
            // formAction.
            if (mLedger) {
                iStockOnlineFormsModelPresenter.sendFXCurrencyConversionLedgerURLRequest(product, mCurrency, mBalance, formAction);
            } else {
                iStockOnlineFormsModelPresenter.sendFXCurrencyConversionURLRequest(product);
            }
        }
    }

    /**
     * Three cases. Visible with a view sends the request now. Visible without a view only marks
     * the request as pending for initVariables. Hidden clears the visible flag and loads the
     * logout URL, if one is held.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && (getView() != null)) {
            // Rebuilt on each visible call, using the current root view.
            initializeTabHolder(getView());
            isUserHintCalled = true;
            initialSetUp();
        } else if (isVisibleToUser && (getView() == null)) {
            isUserHintCalled = true;
            ifGetViewNull = true;
            if (iStockOnlineFormsModelPresenter == null) {
                iStockOnlineFormsModelPresenter = new StockLiveCurrencyConversionModel(this, getActivity());
            }
        } else {
            isUserHintCalled = false;
            liveFXLogoutURL(getView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Requests the page again on resume when the tab is visible and its view exists. Arguments
     * containing IS_FROM_TRADE_ONLINE_FORM also trigger the request when a model exists and the
     * tab is visible.
     */
    @Override
    public void onFragmentResume() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if(isUserHintCalled && getView() != null) {
            initialSetUp();
        }
        if (getArguments() != null && getArguments().containsKey("IS_FROM_TRADE_ONLINE_FORM")) {
            if ((iStockOnlineFormsModelPresenter != null) && isUserHintCalled) {
                initialSetUp();
            }
        }
    }

    @Override
    public void onFragmentPause() {
        // live fx logout call
        liveFXLogoutURL(getView());
        // Replaces the adjust-pan soft input mode set in onFragmentResume with a fixed mode value.
        getActivity().getWindow().setSoftInputMode(39);
    }

    private void moveToHistoryFragment(int pagePosition) {

        // Does nothing when the fragment has no parent.
        OnlineFormsBaseFragment onlineFormBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
        if (onlineFormBaseFragment != null) {
            onlineFormBaseFragment.moveHistoryFragment(pagePosition);
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ONLINE_FORMS_CURRENCY_CONVERSION_LIVE);
    }

    /**
     * Does nothing if the view is null, the web view is not found or no logout URL is held.
     * Clearing logoutURL after loading it means each received logout URL is loaded only once.
     */
    private void liveFXLogoutURL(View view) {

        if (view != null) {
            WebView wbView = view.findViewById(R.id.webViewContentFxcc);
            if (wbView != null) {
                if (logoutURL != null && !logoutURL.equalsIgnoreCase("")) {
                    wbView.loadUrl(logoutURL);
                    logoutURL = null;
                }
            }
        }
    }

    /**
     * Dialog results from the two-factor listener are ignored in both callbacks.
     */
    @Override
    public void onFailure(CommonDialogFragment dialog) {

    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialog, Bundle dialogBundle) {

    }

    /**
     * Binds any view annotations of this holder against the fragment's root view; it is created
     * only on tablets.
     */
    public class TabletHolder {

        public TabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
