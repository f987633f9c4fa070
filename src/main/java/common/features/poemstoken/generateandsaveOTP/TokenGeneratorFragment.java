/*
 * Shows generated TOTP codes for linked accounts. initVariables reads arguments, locks
 * orientation, creates the DBHelper, requests server time through a separate model, and wires the
 * toolbar menu. onFragmentResume creates mModelPresenter and calls initAdapter, which reaches back
 * through setAdapter, getRecyclerView and getDBHelper. On tablets given the empty-view flag,
 * updateEmptyView replaces the list with an inflated empty layout. The FAQ and terms items open a
 * web or PDF fragment, added by this fragment after login or by the PreLoginActivity container
 * before it.
 */
package common.features.poemstoken.generateandsaveOTP;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.poemstoken.generateandsaveOTP.adapter.LinkedAccountAdapter;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.prelogin.PreLoginActivity;
import common.features.trade.uttrade.PDFViewFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import utils.AppCache;

public class TokenGeneratorFragment extends CommonFragment implements ITokenGeneratorViewPresenter {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;


    @BindView(R.id.rl_pdt_emptyview)
    RelativeLayout emptyContainer;

    private DBHelper dbHelper;
    ITokenGeneratorModelPresenter mModelPresenter;
    /**
     * Set when the arguments merely contain TOTP_AFTER_LOGIN, whatever its value; it selects the
     * navigation host and the toolbar title.
     */
    boolean isAfterLogin = false;
    /**
     * Only becomes true on tablets, so phones always show the list.
     */
    boolean isShowEmptyView = false;
    Menu myMenu = null;


    @Override
    protected void initVariables(View view) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("TOTP_AFTER_LOGIN")) {
                isAfterLogin = true;
            }
            // On phones this flag is ignored and no alert is shown.
            if(bundle.containsKey("TOTP_TOKEN_EMPTY_VIEW")) {
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    isShowEmptyView = true;
                    MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TOTP_TO_REGISTER), getResources().getString(R.string.PHILLIP_DIALOG_OK));

                }
            }
        }
        if(PoemsMobileUtils.isTablet(getContext())){
            ((CommonActivity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else{
            ((CommonActivity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Created once per fragment instance and handed to the model through getDBHelper.
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }

        // A separate model from mModelPresenter, used here only for the server time request.
        TokenGeneratorModel tokenGeneratorModel = new TokenGeneratorModel(getContext(), TokenGeneratorFragment.this);
        tokenGeneratorModel.sendGetServerTimeInfo();


        // Inflate a menu to be displayed in the toolbar
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity and persists across fragments, so the menu is
        // inflated only when its FAQ item is not already present.
        if (toolbar.getMenu().findItem(R.id.token_faq) == null) {
            toolbar.inflateMenu(R.menu.menu_token_tac);
        }

        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        logFlurryEvent(getFlurryEventName());
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (isShowEmptyView) {
                updateEmptyView();
            } else {
                if (emptyContainer != null)
                    emptyContainer.setVisibility(View.GONE);
                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * A missing cache key leaves the URL as an empty string, which is still passed on to the
     * opened fragment.
     */
    private boolean onMenuItemClick(MenuItem item) {
        String tokenFaqUrl = "";
        if (AppCache.getInstance(getActivity()).contains("CACHE_TOTPFAQ"))
            tokenFaqUrl = (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPFAQ");
        String tokenTacUrl = "";
        if (AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC"))
            tokenTacUrl = (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC");
        int itemId = item.getItemId();
        if (itemId == R.id.token_faq) {
            moveWebFragment(tokenFaqUrl);
        } else if (itemId == R.id.token_tac) {
            moveToPdfWebFragment(tokenTacUrl);
        }

        return false;
    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_token_generator_main;
    }

    @Override
    public void onFragmentResume() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (isShowEmptyView) {
                updateEmptyView();
            } else {
                if (emptyContainer != null)
                    emptyContainer.setVisibility(View.GONE);
                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
                // A new model is built on every resume, so the adapter is rebuilt each time the
                // fragment returns.
                mModelPresenter = new TokenGeneratorModel(getActivity(), this);
                mModelPresenter.initAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

        } else {
            mModelPresenter = new TokenGeneratorModel(getActivity(), this);
            mModelPresenter.initAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        if (isAfterLogin) {
            // The title is set only after login; before login the header is left as it is.
            setToolBarTitle("Poems Digital Token");
        }

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setAdapter(LinkedAccountAdapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public DBHelper getDBHelper() {
        return dbHelper;
    }

    /**
     * Inflates the same FAQ and terms menu into the options menu as well and keeps a reference to
     * it in myMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_token_tac, menu);
        myMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void moveWebFragment(String webUrl) {
        WebViewFragment webFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN));
        bundle.putString("type", "webview");
        bundle.putString("social_urls", webUrl);
        webFragment.setArguments(bundle);
        if (isAfterLogin) {
            addFragment(webFragment, true, false);

        } else {
            // Before login the host must be a PreLoginActivity, or this cast throws a
            // ClassCastException.
            PreLoginActivity loginActivity = (PreLoginActivity) getContext();
            loginActivity.addFragment(R.id.fragment_holder, webFragment, true, false, 0);

        }
    }

    private void moveToPdfWebFragment(String webUrl) {
        PDFViewFragment fragment = new PDFViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CUSTOM_TITLE", getResources().getString(com.brivibex.core.R.string.TOTP_TAC));
        bundle.putString("url", webUrl);
        bundle.putBoolean("SHOWTITLE", true);
        fragment.setArguments(bundle);
        if (isAfterLogin) {
            addFragment(fragment, true, false);
        } else {
            PreLoginActivity loginActivity = (PreLoginActivity) getContext();
            loginActivity.addFragment(R.id.fragment_holder, fragment, true, false, 0);
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TOTP_TOKEN_GENERATOR);
    }

    @Override
    public void updateEmptyView() {
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (emptyContainer != null)
            emptyContainer.removeAllViews();
        if (emptyContainer != null)
            emptyContainer.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the container for layout parameters but not attached, since addView
        // attaches it next.
        View chooseAndOpenLayout = inflater.inflate(R.layout.empty_view_poems_token, emptyContainer, false);
        emptyContainer.addView(chooseAndOpenLayout);
    }


}
