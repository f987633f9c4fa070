/*
 * Screen that shows which device is paired for the digital token and lets the user start delinking
 * or activation. Each time the view is created and each time the fragment resumes, it builds a
 * DigitalTokenModel and requests link info. The model calls back updateUI, which fills in the
 * account message and device name and then shows either the delete button or a clickable enable
 * message. Toolbar menu items open the FAQ in a web view and the terms as a PDF, both from URLs
 * kept in AppCache.
 */
package common.features.poemstoken.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.deleteTOTPTokenAcknowledge.DelinkTOTPTokenAcknowledgeFragment;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import ui.MSFButton;

import utils.AppCache;
import utils.PoemsUtils;

public class DigitalTokenFragment extends CommonFragment implements IDigitalTokenViewPresenter{

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.btn_delete_token)
    MSFButton btnDelete;
    @BindView(R.id.tvPairedDevice)
    TextView tvPairedDevice;
    @BindView(R.id.tvEnableMsg)
    TextView tvEnableMsg;

    private boolean isSetupLater = false;

    /**
     * Replaced on each view creation and each resume; earlier instances still hold a reference to
     * this fragment.
     */
    IDigitalTokenModelPresenter modelPresenter = null;
    private MenuItem mainMenu;
    /**
     * Set when the arguments carry TOTP_INSIDE_SETTING; only the presence of the key matters, not
     * its value.
     */
    private boolean isFromSetting = false;

    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_digital_token_paired;
    }


    @Override
    protected void initVariables(View view) {  //Call when view is created
        Bundle bundle = this.getArguments();
        if(bundle!=null) {
            if (bundle.containsKey("TOTP_INSIDE_SETTING")) {
                isFromSetting = true;
            }
        }
        Toolbar toolbar = ((Toolbar) getActivity().findViewById(R.id.toolbar));
        // Checks for the FAQ item before inflating, so repeated view creation on the shared
        // activity toolbar does not add the menu twice.
        if (toolbar.getMenu().findItem(R.id.token_faq) == null) {
            toolbar.inflateMenu(R.menu.menu_token_tac);
        }
        // Replaces any listener already set on the activity toolbar.
        toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(menuItem));
        // The request goes out here and again in onFragmentResume.
        modelPresenter = new DigitalTokenModel(this, getActivity());
        modelPresenter.sendTwoFaLinkInfoRequest();

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        // On phones the title is set and the shortcut bar is disabled; tablets skip both. The cast
        // requires the host to be MainMobileActivity.
        if(!PoemsMobileUtils.isTablet(getActivity())){
            this.setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN));
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }
        modelPresenter = new DigitalTokenModel(this, getActivity());
        modelPresenter.sendTwoFaLinkInfoRequest();
    }

    @Override
    public void updateUI(String pairedDeviceName, boolean status, boolean isTwoFAMandatory)
    {
            // The account number comes from PoemsUtils, not from the response.
            tvMsg.setText(getContext().getResources().getString(com.brivibex.core.R.string.TOTP_DIGITAL_TOKEN_ACCT_MSG,PoemsUtils.getAccountNo(getActivity())));
            tvPairedDevice.setText(pairedDeviceName);
            // True means this device is among the linked users. The enable message is hidden, and
            // the delete button is shown only when two-factor is not mandatory; otherwise its
            // visibility is left as it was.
            if(status)
            {
                tvEnableMsg.setVisibility(View.GONE);

                if(!isTwoFAMandatory)
                {
                    btnDelete.setVisibility(View.VISIBLE);

                }
            }
            else
            {
                // This device is not linked, so delinking is hidden and the activation prompt is
                // shown.
                tvEnableMsg.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);


                String text = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_ENABLE_TOKEN_MSG);
                SpannableString ss = new SpannableString(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TokenActivationFragment tokenFragmentt = new TokenActivationFragment();
                        addFragment(tokenFragmentt,true,false);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {// override updateDrawState
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(true);
                    }


                };

                // The span covers the first occurrence of TOTP_CLICK_TEXT inside
                // TOTP_ENABLE_TOKEN_MSG. For "Tap here to enable" with click text "here", the span
                // runs from 4 to 8. The click text must appear in the message, because indexOf
                // returns -1 otherwise and setSpan would get a negative start.
                ss.setSpan(clickableSpan, ss.toString().indexOf(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT)), ss.toString().indexOf(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT)) + PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvEnableMsg.setText(ss);
                // LinkMovementMethod is what lets the span receive taps; the transparent highlight
                // hides the flash on tap.
                tvEnableMsg.setMovementMethod(LinkMovementMethod.getInstance());
                tvEnableMsg.setHighlightColor(Color.TRANSPARENT);
            }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_token_tac, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean onMenuItemClick(MenuItem item) {
        String totpFaqUrl,totpTacUrl;
        // A missing cache entry becomes an empty string.
        totpFaqUrl = AppCache.getInstance(getActivity()).contains("CACHE_TOTPFAQ")? (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPFAQ") : "";
        totpTacUrl = AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC")? (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC") : "";
        switch (item.getItemId()) {
            case R.id.token_faq:
                gotoWebViewFragment(totpFaqUrl);
                break;
            case R.id.token_tac:
                moveToPdfWebFragment(totpTacUrl);
                break;
        }
        // Returns false, so the click is not reported as consumed.
        return false;
    }

    private void gotoWebViewFragment(String totpFaqUrl) {
        WebViewFragment webViewFragment;
        if(totpFaqUrl != null) {
            Bundle bundle=new Bundle();
            bundle.putString("social_urls",totpFaqUrl );
            bundle.putBoolean("SHOWTITLE",false);
            webViewFragment=new WebViewFragment();
            webViewFragment.setArguments(bundle);
            addFragment(webViewFragment,true,false);

        }
        else
        {
            MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.INVALID_URL));
        }
    }
    /**
     * Opens the terms as a PDF under a fixed title; the URL is passed on without a null check.
     */
    private void moveToPdfWebFragment(String totpFaqUrl) {
        PDFViewFragment  viewFragment;
        viewFragment=new PDFViewFragment();
        Bundle bundle=new Bundle();

            bundle.putString("CUSTOM_TITLE",getResources().getString(com.brivibex.core.R.string.TOTP_TAC));
            bundle.putString("url",totpFaqUrl);
            bundle.putBoolean("SHOWTITLE",true);
            viewFragment.setArguments(bundle);
            addFragment(viewFragment,true,false);


    }

    @OnClick(R.id.btn_delete_token)
    public void onDeleteClick(){
        Bundle bundle=new Bundle();
        // Phones and tablets pass different container ids, but the dialog is shown through the
        // fragment manager and containerId, addBackStack and addParent are not read.
        if(!PoemsMobileUtils.isTablet(getContext())) {
            openDelinkAcknowledgeDialog(bundle, R.id.fl_contentLayout, true, true);
        }
        else
        {
            openDelinkAcknowledgeDialog(bundle, R.id.content_middle, true, true);
        }

    }
    private void openDelinkAcknowledgeDialog(Bundle bundle, int containerId, boolean addBackStack, boolean addParent)
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DelinkTOTPTokenAcknowledgeFragment oAcknowledgeFragment = new DelinkTOTPTokenAcknowledgeFragment();
        if (bundle != null) {
            oAcknowledgeFragment.setArguments(bundle);
        }
        // Not cancelable, so neither the back button nor an outside tap can dismiss it.
        oAcknowledgeFragment.setCancelable(false);
        oAcknowledgeFragment.show(fragmentManager, oAcknowledgeFragment.getClass().getSimpleName());
    }
}
