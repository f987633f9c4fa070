/*
 * Shows the live cash balance ledger as a web page in the portfolio screen. Setup reads the
 * selected balance from the arguments, picks product CFD or ST from its type and asks
 * PortfolioLiveCashBalanceModel for the page URL. The model answers through
 * updateLiveCashBalanceURL, which stores the URLs and loads the page. The WebViewClient drives the
 * progress bar, opens PDF links in a viewer and hands intent links to other apps, and a script
 * bridge named ledger lets the page open a detail screen. Each visible resume requests the URL
 * again, and each visible pause loads the logout URL.
 */
package common.features.portfolio.livecashbalance;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.net.URISyntaxException;

import utils.Constants;
import utils.MSFLog;

public class PortfolioLiveCashBalanceFragment extends CommonFragment implements IPortfolioLiveCashBalanceViewPresenter {

    /**
     * Portfolio balances parsed from the Portfolio argument; used only to read the selected
     * entry's type.
     */
    private EquityPortfolioBalanceResponse data;
    /**
     * Balance type of the selected entry; it decides the product in initialSetUp.
     */
    private String type;
    /**
     * Filled from the model's response in updateLiveCashBalanceURL, with null values stored as
     * empty strings; logoutURL is loaded on pause.
     */
    private String url, timeoutMin, logoutURL, lcbURL;
    /**
     * Either CFD or ST once initialSetUp has run; sent with every URL request and passed on to the
     * detail screen.
     */
    private String product;

    @BindView(R.id.webViewContentLCB)
    WebView webViewContentLCB;
    private TabletHolder tabletHolder;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private boolean isLCB = false;
    /**
     * Created lazily on the first initialSetUp and kept afterwards, so repeated resumes reuse one
     * model.
     */
    private IPortfolioLiveCashBalanceModelPresenter iPortfolioLiveCashBalanceModelPresenter = null;
    private Bundle bundle = null;
    private FragmentManager fragmentManager = null;

    private View view = null;
    /**
     * URL of the last page reloaded for being empty; it keeps onPageFinished from reloading the
     * same empty page again and again.
     */
    private String lastReloadedUrl;

    /**
     * The arguments must carry Portfolio and PORTFOLIO_INDEX_POSITION. The index selects the
     * balance entry whose type sets the product, so an out-of-range index throws here.
     * initialSetUp starts the URL request before the WebView settings and client are applied.
     */
    @Override
    protected void initVariables(View view) {

        bundle = getArguments();
        initializeTabHolder(view);
        this.view = view;
        ButterKnife.bind(this, view);
        data = PortfolioUtil.getPortfolioBalanceData(bundle.getString("Portfolio"));
        type = data.getBalanceInfo().get(bundle.getInt("PORTFOLIO_INDEX_POSITION")).getType();
        initialSetUp();
        webSettings();
        webViewContentLCB.getSettings().setJavaScriptEnabled(true);

        // Exposes performClick to the page's script as ledger.performClick(currency, balance);
        // each call opens the detail screen for that pair with the ledger flag set.
        webViewContentLCB.addJavascriptInterface(new Object()
        {
            @JavascriptInterface
            public void performClick(String currencyCode,String balanceCode)
            {
                moveToDetails(currencyCode,balanceCode, true);
            }
        }, "ledger");
        logFlurryEvent(getFlurryEventName());
    }

    /**
     * Example: type CFDDMA gives product CFD, while any other type, including null, gives ST. In
     * either case a fresh URL request is sent, and its answer reloads the page.
     */
    private void initialSetUp(){
        if(iPortfolioLiveCashBalanceModelPresenter == null)
            iPortfolioLiveCashBalanceModelPresenter = new PortfolioLiveCashBalanceModel(this,getActivity());
        if("CFD".equals(type) || "CFDDMA".equals(type)){
            product = "CFD";
            iPortfolioLiveCashBalanceModelPresenter.sendLiveCashBalanceURLRequest(product);
        }else{
            product = "ST";
            iPortfolioLiveCashBalanceModelPresenter.sendLiveCashBalanceURLRequest(product);
        }

    }

    /**
     * Loads the logout URL in the WebView found under the given view, and skips the load when no
     * logout URL has arrived yet or it is empty.
     */
    private void liveLedgerLogoutURL(View view)
    {
        WebView wv = (WebView) view.findViewById(R.id.webViewContentLCB);

        if (wv != null) {
            if (logoutURL != null && !logoutURL.equalsIgnoreCase("")) {
                wv.loadUrl(logoutURL);
            }

        }

    }

    /**
     * Packs both codes, the product and a fixed position of 1 into a new bundle. It then opens the
     * online forms screen with that bundle, in the middle pane on tablets and in the main content
     * layout on phones.
     */
    private void moveToDetails(String currencyCode, String balanceCode, boolean param) {
        Bundle bundle = new Bundle();
        bundle.putString("balance_code", balanceCode);
        bundle.putString("currency_code", currencyCode);
        bundle.putBoolean("ledger", (param ? true : false));
        bundle.putString("position", "1");
        bundle.putString("product", product);
        if(PoemsMobileUtils.isTablet(getActivity())){
            ((CommonActivity) getActivity())
                    .moveToOnlineFormsFragment(bundle, R.id.content_middle, true, false);
        }else{
            ((CommonActivity) getActivity())
                    .moveToOnlineFormsFragment(bundle, R.id.fl_contentLayout, true, false);
        }

    }

    /**
     * Creates the tablet holder only on tablets, then sets the WebView background to the dark
     * colour under the dark theme and to the light colour otherwise.
     */
    private void initializeTabHolder(View view) {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(view);
        }

        if(ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK)
            webViewContentLCB.setBackgroundColor(ContextCompat.getColor(getActivity(),com.brivibex.core.R.color.colorDgDark));
        else
            webViewContentLCB.setBackgroundColor(ContextCompat.getColor(getActivity(),com.brivibex.core.R.color.colorBgLight));

    }

    /**
     * Turns off file access, turns on content access, DOM storage and zoom controls, and lets
     * script open windows. Taken in order, the visibility steps leave the progress bar shown and
     * the WebView hidden until a page starts loading.
     */
    private void webSettings() {

        this.webViewContentLCB.requestFocus();
        this.webViewContentLCB.getSettings().setDefaultFontSize(13);
        this.webViewContentLCB.getSettings().setUseWideViewPort(false);
        this.webViewContentLCB.getSettings().setJavaScriptEnabled(true);
        this.webViewContentLCB.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        WebSettings webSettings = this.webViewContentLCB.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (webViewContentLCB != null) {
            webViewContentLCB.setVisibility(View.VISIBLE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (webViewContentLCB != null) {
            webViewContentLCB.setVisibility(View.GONE);
        }


        if (this.webViewContentLCB != null) {
            this.webViewContentLCB.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError error) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Invalid Certificate");
                    builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslHandler.cancel();
                        }
                    });
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslHandler.cancel();
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                // Shows the progress bar and the WebView at the start of each load; any error here
                // is logged, not thrown.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    try {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        if (webViewContentLCB != null) {
                            webViewContentLCB.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                }

                // Any http or https link containing .pdf, unless it is already a Google Docs URL,
                // is reopened through the Docs viewer with the original URL percent-encoded as its
                // url parameter. Intent links go to a matching app, and any failure there still
                // swallows the link. All other links get default handling.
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
                                // hand intent URLs over to the app that handles them
                                Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                openIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                openIntent.setComponent(null);
                                view.getContext().startActivity(openIntent);
                                return true;
                            } catch (Exception e) {
                                return true;
                            }
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Same routing for API 24 and later, except that intent links are parsed with the
                // full intent scheme. Their component and selector are cleared and the browsable
                // category is added before starting. A malformed intent URL falls through to
                // default handling, while a missing handler swallows the link.
                @TargetApi(24)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    String url = request.getUrl().toString();
                    if (url != null) {
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            if (url.toLowerCase().contains(".pdf") && !url.toLowerCase().contains("docs.google.com")) {
                                url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                                view.loadUrl(url);
                                return true;
                            }
                        } else if (url.startsWith("intent")) {
                            try {
                                // hand intent URLs over to the app that handles them
                                Intent openIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                openIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                openIntent.setComponent(null);
                                openIntent.setSelector(null);
                                getContext().startActivity(openIntent);
                                return true;
                            } catch (URISyntaxException use) {
                            } catch (ActivityNotFoundException e) {
                                return true;
                            }
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // Hides the progress bar and shows the WebView when a load ends, then checks
                // whether the page came back empty.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    try {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (webViewContentLCB != null) {
                            webViewContentLCB.setVisibility(View.VISIBLE);
                        }
                    }catch(Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }

                    // reload the page once when it finished with no content; a page still empty
                    // after that is left as it is
                    if(view.getContentHeight() == 0) {
                        if(!TextUtils.equals(url, lastReloadedUrl)) {
                            lastReloadedUrl = url;
                            if(progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            view.reload();
                        }
                    } else {
                        // A page with content clears the guard, so a later empty load of the same
                        // URL may be retried once more.
                        lastReloadedUrl = null;
                    }
                }

            });
        }

    }

    /**
     * Created only on tablets; it binds against itself, not against the fragment.
     */
    public class TabletHolder {

        public TabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Requests the URL again on each resume while this fragment and its parent are visible, so the
     * page reloads from a freshly fetched URL each time.
     */
    @Override
    public void onFragmentResume() {
        if (getUserVisibleHint() && getView() != null) {
            initialSetUp();

        }
    }

    /**
     * Loads the logout URL when paused, but only if the fragment was visible.
     */
    @Override
    public void onFragmentPause() {
        if (getUserVisibleHint()) {
            liveLedgerLogoutURL(getView());
        }
    }

    /**
     * True only when both this fragment and any parent are visible, and the parent must be a
     * CommonFragment. For example, a hidden parent tab makes this false, so resume and pause do
     * nothing.
     */
    @Override
    public boolean getUserVisibleHint() {
        boolean parentVisible = true;
        if (getParentFragment() != null)
            parentVisible = ((CommonFragment) getParentFragment()).getUserVisibleHint();
        return super.getUserVisibleHint() && parentVisible;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_livecashbalance;
    }

    /**
     * Missing fields in the response become empty strings, so url and lcbURL are never null
     * afterwards. The load is attempted whenever the WebView is bound.
     */
    @Override
    public void updateLiveCashBalanceURL(FXLiveConversionLiveLedgerResponse fxLiveConversionLiveLedgerResponse) {
        if (fxLiveConversionLiveLedgerResponse.getUrl() != null) {
            url = fxLiveConversionLiveLedgerResponse.getUrl();
        } else {
            url = "";
        }
        if (fxLiveConversionLiveLedgerResponse.getTimeoutMin() != null) {
            timeoutMin = fxLiveConversionLiveLedgerResponse.getTimeoutMin();
        } else {
            timeoutMin = "";
        }
        if (fxLiveConversionLiveLedgerResponse.getLogoutURL() != null) {
            logoutURL = fxLiveConversionLiveLedgerResponse.getLogoutURL();
        } else {
            logoutURL = "";
        }

        this.lcbURL = url;
        if (this.lcbURL != null){
            if(webViewContentLCB != null)
                this.webViewContentLCB.loadUrl(this.lcbURL);
        }
    }

    /**
     * Resends the URL request with the current product; initialSetUp must have run first to create
     * the model and set the product.
     */
    public void sendRequest() {
        iPortfolioLiveCashBalanceModelPresenter.sendLiveCashBalanceURLRequest(product);
    }

    /**
     * Null args leave the arguments unset, but initVariables reads them, so callers must pass a
     * bundle.
     */
    public static PortfolioLiveCashBalanceFragment newInstance(Bundle args){
        PortfolioLiveCashBalanceFragment fragment =new PortfolioLiveCashBalanceFragment();
        if(args!=null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Each toolbar switch handler runs the base behaviour and then forwards to the parent, which
     * must be a PortfolioNestedFragment.
     */
    @Override
    public void toolbarSwitchLeftClicked(View view) {
        super.toolbarSwitchLeftClicked(view);
        ((PortfolioNestedFragment)getParentFragment()).toolbarSwitchLeftClicked(view);
    }

    @Override
    public void toolbarSwitchSecondClicked(View view) {
        super.toolbarSwitchSecondClicked(view);
        ((PortfolioNestedFragment)getParentFragment()).toolbarSwitchSecondClicked(view);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        super.toolbarSwitchRightClicked(view);
        ((PortfolioNestedFragment)getParentFragment()).toolbarSwitchRightClicked(view);
    }

    @Override
    public void toolbarSwitchThirdClicked(View view) {
        super.toolbarSwitchThirdClicked(view);
        ((PortfolioNestedFragment)getParentFragment()).toolbarSwitchThirdClicked(view);
    }

    /**
     * Event name that initVariables logs once when the fragment is set up.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_PORTFOLIO_LIVE_CASH_BALANCE);
    }
}
