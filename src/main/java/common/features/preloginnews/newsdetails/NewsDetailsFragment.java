/*
 * Shows one news article. initVariables builds a NewsDetailModel with this fragment as its view
 * and hands it the arguments. The update, error, logo and progress methods below implement that
 * view interface and fill the bound views. HTML articles render into webviewHTML inside
 * news_scroll, PDF articles load into news_webView through a viewer URL prefix, and FX articles
 * appear as plain text in newsContent. On tablets an expand button opens a full-screen copy of the
 * fragment, marked by the FULL_SCREEN_NEWS key. On phones the header and logo are shown directly.
 * typefaceMedium is loaded in initVariables and read by all three update methods.
 */
package common.features.preloginnews.newsdetails;

import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsfxcontent.NewsFxContentResponse;

import common.features.commonviews.CommonFragment;
import common.features.preloginnews.tablet.PreLoginNewsNestedFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.MSFLog;

public class NewsDetailsFragment extends CommonFragment implements INewsDetailsViewPresenter {
    /**
     * Created only on tablets, in initVariables. On phones it stays null.
     */
    private ExpandButtonHolder expandButtonHolder;

    @BindView(R.id.tv_preAnnouncementdetail_detail)
    TextView newsContent;

    /**
     * Made invisible by hideLayout and hideLayoutFromTabsCommonFg.
     */
    @BindView(com.brivibex.core.R.id.top)
    RelativeLayout relativeLayoutTop;

    @BindView(R.id.tv_preAnnouncementdetail_time)
    TextView newsDescription;

    @BindView(R.id.tv_preAnnouncementdetail_msg)
    TextView newsTitle;
    @BindView(R.id.tv_newsdetails_time)
    TextView newsTime;

    @BindView(R.id.iv_newslogo)
    ImageView newsLogo;

    @BindView(R.id.container_newsLogo)
    RelativeLayout newsLogoContainer;

    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;

    @BindView(R.id.header_layout)
    LinearLayout headerLayout;

    @BindView(R.id.imageView_layout)
    LinearLayout factivaLayout;

    @BindView(R.id.layout_web)
    RelativeLayout newsLayout_web;

    @BindView(R.id.news_scroll)
    ScrollView news_scroll;

    @BindView(R.id.news_webView)
    WebView news_webView;

    @BindView(R.id.progressBar)
    ProgressBar newsProgressBar;
    @BindView(R.id.web_progressBar)
    ProgressBar web_progressBar;

    @BindView(R.id.webview)
    WebView webviewHTML;


    /**
     * Assigned only on phones, when setUpToolBar finds the activity's toolbar.
     */
    private TextView toolbarProductIcon;
    Typeface typefaceMedium = null;

    @Override
    protected void initVariables(View rootView) {
        // Without arguments the model receives no input, and the progress bar shown below stays
        // visible until some callback hides it.
        INewsDetailModelPresenter iHelpAttachModelPresenter = new NewsDetailModel(this, getActivity());
        if (getArguments() != null) {
            iHelpAttachModelPresenter.handleInput(getArguments());
        }
        newsProgressBar.setVisibility(View.VISIBLE);

        // The font path comes from a string resource, so the asset must exist under that path.
        typefaceMedium = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathMedium));
        if (PoemsMobileUtils.isTablet(getActivity())) {
            expandButtonHolder = new ExpandButtonHolder(rootView);
            setTextViewTypeFaceForExpandIcon(expandButtonHolder.expand_text);
            expandButtonHolder.expand_text.setText(getResources().getString(R.string.expand_icon));
            // Visibility of the button and logo is chosen only when arguments exist. With none,
            // both keep their layout defaults.
            if (getArguments() != null) {
                // Only the key's presence matters. The full-screen copy hides the expand button
                // and shows the logo, while the embedded instance shows the button and hides the
                // logo.
                if (getArguments().containsKey("FULL_SCREEN_NEWS")) {
                    expandButtonHolder.expand_text.setVisibility(View.GONE);
                    newsLogoContainer.setVisibility(View.VISIBLE);
                } else {
                    expandButtonHolder.expand_text.setVisibility(View.VISIBLE);
                    newsLogoContainer.setVisibility(View.GONE);
                }
            }

            expandButtonHolder.expand_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without arguments a click does nothing, because there would be no article to
                    // pass to the copy.
                    if (getArguments() != null) {
                        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
                        // A copy of this fragment's arguments, so the key marks only the
                        // full-screen copy and this fragment keeps its expand button.
                        Bundle bundle = new Bundle(getArguments());
                        // The value true is never read; containsKey in the new instance's
                        // initVariables is what switches it to full-screen mode.
                        bundle.putBoolean("FULL_SCREEN_NEWS", true);
                        newsDetailsFragment.setArguments(bundle);
                        addFragment(newsDetailsFragment, true, false);
                    }
                }
            });
        } else {
            // Phones show the header and logo before any data arrives. The update methods set them
            // visible again.
            headerLayout.setVisibility(View.VISIBLE);
            newsLogoContainer.setVisibility(View.VISIBLE);

        }

    }

    /**
     * The casts assume the host is a MainMobileActivity on phones and a MainTabletAcivity on
     * tablets. On tablets a nested instance, one with a parent fragment, leaves the title alone.
     */
    private void setUpToolBar() {

        if (!PoemsMobileUtils.isTablet(getActivity())) {

            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                if (toolbar != null) {
                    ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.NEWS_DETAILS));
                    toolbarProductIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
                    toolbarProductIcon.setVisibility(View.GONE);
                }
            }
        } else {
            if (getParentFragment() == null) {

                ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.NEWS_DETAILS));
            }
        }

    }

    @Override
    public void onFragmentResume() {

        // Maps the stored language code to a locale: "1" to en, "2" to zh, "3" to ja. Any other
        // code leaves resources unchanged, and below API 24 nothing is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String lang = AppPreferenceGetData.getLanguageValues(false, getActivity());
            if (lang.equals("1")) {
                PoemsMobileUtils.updateResources(getActivity(), "en");
            } else if (lang.equals("2")) {
                PoemsMobileUtils.updateResources(getActivity(), "zh");
            } else if (lang.equals("3")) {
                PoemsMobileUtils.updateResources(getActivity(), "ja");
            }
        }
        // Runs after the locale update, so the toolbar title string is read in the chosen
        // language.
        setUpToolBar();
    }

    @Override
    public void onFragmentPause() {
        // Repeats the same code-to-locale mapping on pause, without touching the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String lang = AppPreferenceGetData.getLanguageValues(false, getActivity());
            if (lang.equals("1")) {
                PoemsMobileUtils.updateResources(getActivity(), "en");
            } else if (lang.equals("2")) {
                PoemsMobileUtils.updateResources(getActivity(), "zh");
            } else if (lang.equals("3")) {
                PoemsMobileUtils.updateResources(getActivity(), "ja");
            }
        }
    }

    /**
     * The imageUrl argument is not read here.
     */
    @Override
    public void updateNewsDetailResponse(NewsContentResponse pNewsContentData, String imageUrl) {
        newsProgressBar.setVisibility(View.GONE);
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            headerLayout.setVisibility(View.VISIBLE);
            newsLogoContainer.setVisibility(View.VISIBLE);
        }

        newsTitle.setTypeface(typefaceMedium);
        newsTitle.setText(pNewsContentData.getTitle());
        // A source S with date D gives "S / D". A null or empty source gives just D.
        if (pNewsContentData.getSource() != null && !pNewsContentData.getSource().isEmpty()) {
            newsTime.setText(pNewsContentData.getSource() + " / " + pNewsContentData.getDate());
        } else {
            newsTime.setText(pNewsContentData.getDate());
        }
        // The content type is compared case-insensitively with the HTML and PDF string resources.
        // Any other type leaves both containers as they were and fills only the title and time.
        if (pNewsContentData.getContentType().equalsIgnoreCase(getResources().getString(R.string.HTML))) {
            news_scroll.setVisibility(View.VISIBLE);
            newsLayout_web.setVisibility(View.GONE);
            // The guard tests the description, but the rendered markup comes from getContent. With
            // a null description no HTML loads and the text views keep their visibility.
            if (pNewsContentData.getDescription() != null) {
                newsContent.setVisibility(View.GONE);
                newsDescription.setVisibility(View.GONE);
                // The inline style sets Roboto at 16px, weight 400, for div elements only.
                String styledContent = "<style type='text/css'> div { font-family: 'Roboto'; font-size: 16px; font-weight: 400; } </style>" + pNewsContentData.getContent();
                webHTMLSettings(styledContent);
            }
        } else if (pNewsContentData.getContentType().equalsIgnoreCase(getResources().getString(R.string.PDF))) {
            news_scroll.setVisibility(View.GONE);
            newsLayout_web.setVisibility(View.VISIBLE);
            // For PDF the description is the document URL, appended to the PDF_VIEWER prefix.
            webSettings(pNewsContentData.getDescription());
        }
    }

    @Override
    public void showErrorMsgOnscreen() {

        hideProgress();
        error_msg_txt_layout.setVisibility(View.VISIBLE);
        // Inside a PreLoginNewsNestedFragment the error layout ends up INVISIBLE. It keeps its
        // space but is not drawn, so that parent gets no visible error.
        if (getParentFragment() != null && getParentFragment() instanceof PreLoginNewsNestedFragment) {
            error_msg_txt_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * FX content is shown as plain text in newsContent. A null content leaves whatever text the
     * view already held.
     */
    @Override
    public void updateFXNewsDetailsResponse(NewsFxContentResponse pNewsFxContentResponse) {
        newsProgressBar.setVisibility(View.GONE);
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            headerLayout.setVisibility(View.VISIBLE);
            newsLogoContainer.setVisibility(View.VISIBLE);
        }

        newsTitle.setTypeface(typefaceMedium);
        newsTitle.setText(pNewsFxContentResponse.getData().getTitle());
        newsTime.setText(pNewsFxContentResponse.getData().getPublishedTime());

        news_scroll.setVisibility(View.VISIBLE);
        newsLayout_web.setVisibility(View.GONE);

        if (pNewsFxContentResponse.getData().getContent() != null) {
            newsContent.setText(pNewsFxContentResponse.getData().getContent());
        }
    }


    /**
     * Follows the same steps as updateFXNewsDetailsResponse; imageUrl is not read.
     */
    @Override
    public void updateNewsFxDetailResponse(NewsFxContentResponse pFXNewsContentData, String imageUrl) {

        newsProgressBar.setVisibility(View.GONE);
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            headerLayout.setVisibility(View.VISIBLE);
            newsLogoContainer.setVisibility(View.VISIBLE);
        }

        newsTitle.setTypeface(typefaceMedium);
        newsTitle.setText(pFXNewsContentData.getData().getTitle());
        newsTime.setText(pFXNewsContentData.getData().getPublishedTime());

        news_scroll.setVisibility(View.VISIBLE);
        newsLayout_web.setVisibility(View.GONE);

        if (pFXNewsContentData.getData().getContent() != null) {
            newsContent.setText(pFXNewsContentData.getData().getContent());
        }
    }


    /**
     * Enables JavaScript and DOM storage for the viewer page. The web view stays hidden behind
     * web_progressBar until onPageFinished swaps the two.
     */
    private void webSettings(String pdfUrl) {
        news_webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = news_webView.getSettings();
        settings.setDomStorageEnabled(true);
        news_webView.getSettings().setBuiltInZoomControls(true);
        news_webView.getSettings().setSupportZoom(true);
        news_webView.loadUrl(getResources().getString(R.string.PDF_VIEWER) + pdfUrl);

        web_progressBar.setVisibility(View.VISIBLE);
        news_webView.setVisibility(View.GONE);

        news_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError error) {
                // The default handling cancels the load when the certificate fails.
                super.onReceivedSslError(view, sslHandler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Visibility changes are wrapped so that any exception is logged through MSFLog
                // rather than propagated out of the callback.
                try {
                    web_progressBar.setVisibility(View.GONE);
                    news_webView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));

                }
            }

        });

    }

    private void webHTMLSettings(String pHTMLcontent) {
        // The default of 14 applies to text outside divs. Divs get the 16px from the style prefix
        // built in updateNewsDetailResponse.
        webviewHTML.getSettings().setDefaultFontSize(14);
        webviewHTML.getSettings().setJavaScriptEnabled(true);
        webviewHTML.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webviewHTML.setVerticalFadingEdgeEnabled(false);

        // With a null base URL, relative links in the content resolve against about:blank.
        webviewHTML.loadDataWithBaseURL(null, pHTMLcontent, "text/html", "utf-8", null);
        webviewHTML.setVisibility(View.VISIBLE);

    }


    @Override
    public void hideProgress() {

        // The null check lets this run after the binder's unbind has cleared the field.
        if (newsProgressBar != null) {
            newsProgressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public void factivaLogo(boolean factiva) {
        // Only hides. Passing true leaves the current visibility, so a hidden layout is never
        // shown again here.
        if (!factiva) {
            factivaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    protected int setContentViewLayout() {
        // This layout must contain every id the generated binder requires, or binding throws.
        return R.layout.fragment_news_details;
    }

    public void hideLayoutFromTabsCommonFg() {
        // INVISIBLE keeps the area's space in the layout; hideLayout does the same.
        this.relativeLayoutTop.setVisibility(View.INVISIBLE);
    }

    public void hideLayout() {
        this.relativeLayoutTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    static class ExpandButtonHolder {

        @BindView(R.id.expand_text)
        TextView expand_text;

        ExpandButtonHolder(View rootView) {
            // Binds through the holder's own generated binder. The returned Unbinder is not kept,
            // so expand_text stays set for the holder's lifetime.
            ButterKnife.bind(this, rootView);

        }

    }
}
