/*
 * Runs the launch screen. It builds a SplashModel that reports back to this activity and fixes
 * orientation for tablets. In initVariables it then either blocks a rooted real device with a
 * dialog that closes the app, or starts the model's connection sequence. Deep-link data from the
 * launch intent is copied into bundles held by PoemsApplication, and the stored language choice is
 * applied to the resources' locale. The model replies through the ISplashPresenter methods: a
 * successful pre-session response closes the splash and opens LoginActivity, while a mandatory
 * dialog or a network error offers a retry that resends the base session request.
 */
package common.features.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.base.PoemsApplication;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.login.LoginActivity;
import common.features.settingapppreference.AppPreferenceGetData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.Locale;

import retrofit2.Call;

import utils.AppCache;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * This class will be used to handle splash screen for the app.
 */
public class SplashActivity extends CommonActivity implements ISplashPresenter {
    /**
     * Assigned in setContentViewLayout and used by initConnections and by both retry dialogs.
     */
    private ISplashModlePresenter mSplashModel = null;

    @Override
    protected int setContentViewLayout() {
        // Created here, with this activity as its presenter, so it exists before the rotation call
        // below.
        mSplashModel = new SplashModel(this, this);
        mSplashModel.changeTheRotationForTablet();
        setOrientation(PoemsMobileUtils.isTablet(this));
        return R.layout.activity_splash;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // A rooted emulator still starts normally; a rooted real device only gets an alert whose
        // action finishes the activity.
        if (PoemsUtils.isDeviceRooted()) {
            if (PoemsUtils.isEmulator()) {
                initConnections();
            } else {
                MSFDialog.alertDialog(this, 1, getResources()
                        .getString(R.string.POEMS_LBL_TITLE), getResources()
                        .getString(com.brivibex.core.R.string.POEMS_JAILBROKEN_DEVICE_MSG), "Ok", false, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... bundleContent) {
                        finish();
                    }
                });
            }
        } else {
            // A splash that is not the root of its task just finishes, without starting
            // connections.
            if (!isTaskRoot()) {
                finish();
            } else {
                initConnections();
            }
        }
        // These run on every path, even after finish() above, because finish() does not stop this
        // method.
        updateLanguage();
        updateSGXData();
        // Written to the shared AppCache under IS_LIVE_ACCOUNT on every launch.
        AppCache.getInstance(this).put("IS_LIVE_ACCOUNT", true);
    }

    /**
     * Maps the stored language value to a locale: "1" gives English, "2" Chinese, and any other
     * value Japanese. Both non-English branches also clear the same six saved column-layout
     * strings, while the English branch keeps them.
     */
    private void updateLanguage() {
        Locale myLocale;
        String languageSelected = AppPreferenceGetData.getLanguageValues(false, this);
        if (languageSelected.equals("1")) {
            myLocale = new Locale("en");
        } else if (languageSelected.equals("2")) {
            MSFSharedPreference preference = new MSFSharedPreference(this);
            preference.clearString("ORDERSTATUS_COLUMNS");
            preference.clearString("TOPMOVERS_COLUMN");
            preference.clearString("TOPMOVERS_COLUMN_WIDX");
            preference.clearString("TOPMOVERS_COLUMN_SGX");
            preference.clearString("TOPMOVERS_COLUMN_ID");
            preference.clearString("TOPMOVERS_COLUMN_H2");
            myLocale = new Locale("zh");
        } else {
            MSFSharedPreference preference = new MSFSharedPreference(this);
            preference.clearString("ORDERSTATUS_COLUMNS");
            preference.clearString("TOPMOVERS_COLUMN");
            preference.clearString("TOPMOVERS_COLUMN_WIDX");
            preference.clearString("TOPMOVERS_COLUMN_SGX");
            preference.clearString("TOPMOVERS_COLUMN_ID");
            preference.clearString("TOPMOVERS_COLUMN_H2");
            myLocale = new Locale("ja");
        }
        // Writes the chosen locale into this Resources configuration, so strings resolved after
        // this call come from that language.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * Reached only from initVariables, for a non-rooted launch that is the task root or for a
     * rooted emulator. The two requests are issued before the splash delay, and ButterKnife binds
     * last.
     */
    private void initConnections() {
        mSplashModel.killIfInstanceIsTaskRoot();
        mSplashModel.initializeConnectionSetUp();
        mSplashModel.sendBaseSessionRequest();
        mSplashModel.sendGetServerTimeInfo();
        mSplashModel.haveDelayForSplash();
        ButterKnife.bind(this);
    }

    @Override
    public void showMandatoryDialog(String title, String reason) {
        // The title argument is shown as the dialog message and reason is not displayed. Whichever
        // button is pressed, the action resends the base session request.
        MSFDialog.alertDialog(SplashActivity.this, 0,
                getString(R.string.POEMS_LBL_TITLE), title, getResources().getString(com.brivibex.core.R.string.POEMS_RETRY), false, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... bundleContent) {
                        mSplashModel.sendBaseSessionRequest();
                    }
                });
    }

    @Override
    protected void onActivityResume() {
        ((PoemsApplication) getApplicationContext()).setCurrentActivity(this);

    }

    @Override
    protected void onActivityStop() {
    }

    /**
     * Acts only when the launch URI uses the app's deep-link scheme. The branches are tried in
     * this order: all five of producttype, companycode, market, exchange and source being
     * non-empty goes to updateIntentData; then the alert host; then the stock-analytics host;
     * anything else is treated as an SGX order link.
     */
    private void updateSGXData() {

        if (getIntent().getData() != null && getIntent().getData().getScheme() != null && getIntent().getData().getScheme().equals("poems2.sg")) {
            // Logs the full URI, including its query values, at error level.
            Log.e("rtk", "getIntent().getData() : " + getIntent().getData());

            if (getIntent().getData().getQueryParameter("producttype") != null && !getIntent().getData().getQueryParameter("producttype").isEmpty() &&
                    getIntent().getData().getQueryParameter("companycode") != null && !getIntent().getData().getQueryParameter("companycode").isEmpty()
                    && getIntent().getData().getQueryParameter("market") != null && !getIntent().getData().getQueryParameter("market").isEmpty() &&
                    getIntent().getData().getQueryParameter("exchange") != null && !getIntent().getData().getQueryParameter("exchange").isEmpty()
                    && getIntent().getData().getQueryParameter("source") != null && !getIntent().getData().getQueryParameter("source").isEmpty()) {
                // For example, a URI on the alert host that carries all five keys with values
                // lands here, because this test comes first.
                updateIntentData();
            } else if (getIntent().getData().getHost() != null && getIntent().getData().getHost().equals("poemssetalertmobile")) {
                String intendAction = getIntent().getData().getQueryParameter("action");
                String productType = getIntent().getData().getQueryParameter("producttype");
                String market = getIntent().getData().getQueryParameter("market");
                String exchange = getIntent().getData().getQueryParameter("exchange");
                String companyCode = getIntent().getData().getQueryParameter("companycode");
                String productIcon = getIntent().getData().getQueryParameter("producticon");
                String companyName = getIntent().getData().getQueryParameter("countername");

                // A query parameter that is missing is stored as a null value under its key.
                Bundle bundle = new Bundle();
                bundle.putString("action", intendAction);
                bundle.putString("producttype", productType);
                bundle.putString("market", market);
                bundle.putString("exchange", exchange);
                bundle.putString("companycode", companyCode);
                bundle.putString("producticon", productIcon);
                bundle.putString("countername", companyName);
                ((PoemsApplication) getApplication()).setAlertDataBundle(bundle);
            } else if (getIntent().getData().getHost() != null && getIntent().getData().getHost().equals("poemsshowstockanalayticsmobile")) {
                String intendAction = getIntent().getData().getQueryParameter("action");
                String productType = getIntent().getData().getQueryParameter("producttype");
                String market = getIntent().getData().getQueryParameter("market");
                String exchange = getIntent().getData().getQueryParameter("exchange");
                String companyCode = getIntent().getData().getQueryParameter("companycode");
                String productIcon = getIntent().getData().getQueryParameter("producticon");
                String companyName = getIntent().getData().getQueryParameter("countername");
                Bundle bundle = new Bundle();
                bundle.putString("action", intendAction);
                bundle.putString("producttype", productType);
                bundle.putString("market", market);
                bundle.putString("exchange", exchange);
                bundle.putString("companycode", companyCode);
                bundle.putString("producticon", productIcon);
                bundle.putString("countername", companyName);
                ((PoemsApplication) getApplication()).setStockAnalyticDataBundle(bundle);
            } else {


                // Fallback for links on this scheme that match neither host nor the five-key test;
                // FROMSGX marks where the bundle came from.
                String intendAction = getIntent().getData().getQueryParameter("action");
                String intendPrice = getIntent().getData().getQueryParameter("price");
                String intendQuantity = getIntent().getData().getQueryParameter("quantity");
                String stockCode = getIntent().getData().getQueryParameter("stockcode");
                // Keeps the whole URI string next to the parsed parts.
                String uriFromSGX = getIntent().getData().toString();

                Bundle bundle = new Bundle();
                bundle.putString("action", intendAction);
                bundle.putString("price", intendPrice);
                bundle.putString("quantity", intendQuantity);
                bundle.putString("stockcode", stockCode);
                bundle.putString("uriFromSGX", uriFromSGX);
                bundle.putString("FROMSGX", "1");

                ((PoemsApplication) getApplication()).setSgxDataBundle(bundle);

            }
        }
    }

    /**
     * Only called once updateSGXData has confirmed the five keys, so getData() is non-null here.
     * Code-like fields are upper-cased, so market=sg becomes SG. Action, price, quantity, source,
     * unit and amount keep their case.
     */
    private void updateIntentData() {
        String intendAction = getIntent().getData().getQueryParameter("action");
        String intendPrice = getIntent().getData().getQueryParameter("price");
        String intendQuantity = getIntent().getData().getQueryParameter("quantity");
        String companyCode = getIntent().getData().getQueryParameter("companycode");
        String productType = getIntent().getData().getQueryParameter("producttype");
        String market = getIntent().getData().getQueryParameter("market");
        String exchange = getIntent().getData().getQueryParameter("exchange");
        String source = getIntent().getData().getQueryParameter("source");
        String unit = getIntent().getData().getQueryParameter("unit");
        String amount = getIntent().getData().getQueryParameter("amount");
        String uriFromIntent = getIntent().getData().toString();
        if (productType != null && !productType.isEmpty()) {
            productType = productType.toUpperCase();
        }
        if (companyCode != null && !companyCode.isEmpty()) {
            companyCode = companyCode.toUpperCase();
        }
        if (market != null && !market.isEmpty()) {
            market = market.toUpperCase();
        }
        if (exchange != null && !exchange.isEmpty()) {
            exchange = exchange.toUpperCase();
        }


        Bundle bundle = new Bundle();
        bundle.putString("action", intendAction);
        bundle.putString("price", intendPrice);
        bundle.putString("quantity", intendQuantity);
        bundle.putString("companycode", companyCode);
        bundle.putString("uriFromIntent", uriFromIntent);
        bundle.putString("producttype", productType);
        bundle.putString("exchange", exchange);
        bundle.putString("market", market);
        bundle.putString("source", source);
        bundle.putString("amount", amount);
        bundle.putString("unit", unit);
        // FROMINTENT marks this bundle's origin, separate from the SGX path's FROMSGX.
        bundle.putString("FROMINTENT", "1");
        ((PoemsApplication) getApplication()).setIntentDataBundle(bundle);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initializeStreamer() {

    }

    /**
     * Fixed answers for base-class hooks: this screen always reports a fragment as available and
     * visible, and never accepts streaming.
     */
    @Override
    public boolean isFragmentAvailable() {
        return true;
    }

    @Override
    public boolean getUserVisibleHint() {

        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String conx, String exchangeCode, String marketType) {
        return false;
    }

    @Override
    public void moveToScreen(Bundle bundel, CommonFragment fragment, boolean isAddtoBackStack, boolean animation) {
    }

    @Override
    public void onSuccessfullPresessionResponse() {
        // finish() only schedules the close, so updateSGXData still refreshes the deep-link
        // bundles before LoginActivity starts with SPLASH_LOGIN_KEY set to true.
        finish();
        updateSGXData();
        Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("SPLASH_LOGIN_KEY", true);
        loginActivity.putExtras(bundle);
        startActivity(loginActivity);
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void showBackground() {
    }

    @Override
    public void showProgress() {
        showProgressLoader();
    }

    @Override
    public void hideProgress() {
        hideProgressLoader();
    }

    /**
     * Returns true when it handled the error itself. With no network it shows Retry and Exit: OK
     * resends the base session request and any other action finishes. With a network it hides the
     * loader and returns the base handler's result.
     */
    @Override
    public boolean onError(Call call, String message) {
        if (!PoemsUtils.haveNetworkConnection(SplashActivity.this)) {
            MSFDialog.alertDialog(SplashActivity.this, 0, getResources()
                            .getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.POEMS_NO_NETWORK),
                    getResources().getString(com.brivibex.core.R.string.POEMS_RETRY), getResources().getString(com.brivibex.core.R.string.POEMS_EXIT), false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... bundleContent) {
                            if (action == MSFDialog.Action.OK) {
                                mSplashModel.sendBaseSessionRequest();
                            } else {
                                finish();
                            }
                        }
                    });
        } else {
            hideProgress();
            return super.onError(call, message);
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    private void clearReferences() {
        // Clears the application's current activity only if it is still this one, so a newer
        // activity that has registered since is kept.
        if (equals(((PoemsApplication) getApplicationContext()).getCurrentActivity()))
            ((PoemsApplication) getApplicationContext()).setCurrentActivity(null);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
