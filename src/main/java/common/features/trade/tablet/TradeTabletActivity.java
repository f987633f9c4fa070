/*
 * Hosts one trade screen in a translucent, themed window. onCreate picks the light or dark
 * translucent theme before the superclass builds the view. initVariables then binds the views,
 * reads the TRADE_BUNDLE extra and places a product-specific fragment in fragment_holder. Preview
 * screens are stacked on top through the fragment back stack, and a back-stack listener toggles
 * the back icon, restoring the header and resuming the base fragment when the stack empties. Exits
 * to order status, basket or FX transaction history return RESULT_OK with a TAB_TRADE_BASKET tag
 * and then finish the activity.
 */
package common.features.trade.tablet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.rates.conversion.FXInvestConversionFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.trade.TradeFragment;
import common.features.trade.TradeInputData;
import common.features.trade.fx.TradeFXFragment;
import common.features.trade.rds.RDSFormFragment;
import common.features.trade.uttrade.TradeUTFragment;
import common.features.tradepreview.TradePreviewFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;
import utils.Constants;

public class TradeTabletActivity extends CommonActivity implements QuotesHeaderFragment.TradeTableFTFXListener {

    @BindView(R.id.root_layout)
    LinearLayout linearLayout;
    @BindView(R.id.tvproductIcon)
    TextView tvProductIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTACIndicator)
    TextView tvTACIndicator;
    @BindView(R.id.backIcon)
    TextView backIcon;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Read in onCreate and reused in initVariables to choose the root background colour; only
     * Constants.THEME_LIGHT counts as light, and any other value takes the dark branch.
     */
    private int theme;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setMobileThemeRequired(false);
        theme = ThemeChanger.getsTheme(this);
        // The theme is set before super.onCreate because a theme must be in place before the
        // window's views are created.
        if (theme == Constants.THEME_LIGHT) {
            setTheme(R.style.Theme_AppCompat_Translucent_Light);
        } else {
            setTheme(R.style.Theme_AppCompat_Translucent_Dark);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentViewLayout() {
        setOrientation(PoemsMobileUtils.isTablet(this));
        return R.layout.trade_tablet_activity;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This same bundle is later given unchanged to the fragment as its arguments, so the
        // fragment sees TRADE_INPUT and any other extras the caller added.
        Bundle bundle = getIntent().getBundleExtra("TRADE_BUNDLE");
        moveToCorrespondingTradeFragment(bundle);
        setTypefaceForIcon(backIcon);
        backIcon.setText("e");
        //1 - dark 0 - Light
        if (theme == Constants.THEME_LIGHT) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorBgLight));
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorDgDark));
        }

        // Runs on later back-stack changes, such as the preview pushed by moveToTabletTradePreview
        // and popped by back.
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);

    }

    /**
     * Maps the received product type to a fragment and a header icon. EQ, ST, CFD and CFDDMA open
     * TradeFragment, UT opens TradeUTFragment, FX, FXMN and FT open TradeFXFragment, and NFX opens
     * FXInvestConversionFragment with the icon hidden. If the input can't be parsed or the type
     * matches no case, nothing is added and the holder stays empty.
     */
    private void moveToCorrespondingTradeFragment(Bundle bundle) {
        CommonFragment CommonFragment = null;
        TradeInputData tradeInputData = TradeInputData.getTradeGsonString(bundle.getString("TRADE_INPUT"));
        if (tradeInputData != null) {
            String productType = tradeInputData.getReceivedProductType();
            switch (productType) {
                case "EQ":
                    PoemsMobileUtils.setProductIcon(this, productType, "EQ", tvProductIcon);
                    CommonFragment = new TradeFragment();
                    break;
                case "ST":
                    // ST passes "EQ" as the type as well, so it shows the equity icon while still
                    // opening TradeFragment.
                    PoemsMobileUtils.setProductIcon(this, "EQ", "EQ", tvProductIcon);
                    CommonFragment = new TradeFragment();
                    break;
                case "UT":
                    PoemsMobileUtils.setProductIcon(this, productType, "UT", tvProductIcon);
                    CommonFragment = new TradeUTFragment();
                    break;
                case "NFX":
                    tvProductIcon.setVisibility(View.GONE);
                    CommonFragment = new FXInvestConversionFragment();
                    break;
                case "FX":
                    PoemsMobileUtils.setProductIcon(this, productType, "REG\r\nFX", tvProductIcon);
                    CommonFragment = new TradeFXFragment();
                    break;
                case "CFD":
                    PoemsMobileUtils.setProductIcon(this, productType, "CFD", tvProductIcon);
                    CommonFragment = new TradeFragment();
                    break;
                case "CFDDMA":
                    PoemsMobileUtils.setProductIcon(this, productType, "CFD\r\nDMA", tvProductIcon);
                    CommonFragment = new TradeFragment();
                    break;
                case "FXMN":
                    PoemsMobileUtils.setProductIcon(this, productType, "Mini\r\nFX", tvProductIcon);
                    CommonFragment = new TradeFXFragment();
                    break;
                case "FT":
                    PoemsMobileUtils.setProductIcon(this, productType, "FUT", tvProductIcon);
                    CommonFragment = new TradeFXFragment();
                    break;
            }
        }

        if (CommonFragment != null) {
            // The fragment receives the whole trade bundle as its arguments, not just the parsed
            // input.
            CommonFragment.setArguments(bundle);
            addFragment(R.id.fragment_holder, CommonFragment, false, true, 0);
        }
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    protected void onActivityStop() {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleTheme() {
        super.handleTheme();
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment CommonFragment, boolean stackable, boolean resume) {
        //Do nothing
    }

    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    /**
     * Adds the preview over the current fragment and hides that fragment rather than replacing it,
     * so the trade screen keeps its state. The back-stack entry lets back pop the preview and show
     * the trade screen again.
     */
    public void moveToTabletTradePreview(TradePreviewFragment tradePreviewFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_holder, tradePreviewFragment);
        // Looked up before commit, so this finds the fragment currently on screen, not the preview
        // being added.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Returns the order-status bundle to the caller, tagged TAB_TYPE_ORDER, and closes the
     * activity.
     */
    public void moveToOrderStatusFromTradeTablet(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra("TAB_TRADE_BASKET", "TAB_TYPE_ORDER");
        intent.putExtra("TAB_TRADE_ORDER_STATUS_BUNDLE", bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void moveToBasketFromTradeTablet() {
        Intent intent = new Intent();
        intent.putExtra("TAB_TRADE_BASKET", "TAB_TYPE_BASKET");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED with no data.
     */
    @OnClick(R.id.btnCancel)
    public void closeActivity() {
        finish();
    }

    public void hideTitleItems() {
        tvName.setVisibility(View.GONE);
        tvTACIndicator.setVisibility(View.GONE);
        tvProductIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
    }

    /**
     * Unlike hideTitleItems, this leaves backIcon alone, because the back-stack listener sets its
     * visibility from the stack depth.
     */
    public void showTitleItems() {
        tvName.setVisibility(View.VISIBLE);
        tvTACIndicator.setVisibility(View.VISIBLE);
        tvProductIcon.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Routed through onBackPressed so that the icon gets the same RDS hand-off and back-stack pop
     * as the system back key.
     */
    @OnClick(R.id.backIcon)
    public void backButtonClicked() {
        onBackPressed();
    }

    @Override
    public boolean isStreamingCanBeAdded(String token, String exchange, String productType) {
        return false;
    }

    /**
     * When the RDS form is on top, this first calls sendDataToStackFragment with rds_key and 0 for
     * TradeFragment, then falls through to the normal back handling.
     */
    @Override
    public void onBackPressed() {
        CommonFragment fragmentById = (CommonFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (fragmentById instanceof RDSFormFragment) {
            sendDataToStackFragment("rds_key", 0, TradeFragment.class);
        }
        super.onBackPressed();
    }

    @Override
    public void setCounterName(String counterName) {
        tvName.setText(counterName);
    }

    /**
     * Follows the same exit pattern as the order and basket methods, tagged TAB_TYPE_FX_INVEST.
     */
    public void moveToTransactionHistory() {
        Intent intent = new Intent();
        intent.putExtra("TAB_TRADE_BASKET", "TAB_TYPE_FX_INVEST");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    public void updateTitle(String titleName){
        tvName.setText(titleName);
    }
    /**
     * Lets a fragment change the header icon after moveToCorrespondingTradeFragment has made its
     * first choice.
     */
    public void updateIconToolbar(String productType, String productValue){
        PoemsMobileUtils.setProductIcon(this, productType, productValue , tvProductIcon);
    }

    @Override
    public boolean getUserVisibleHint() {
        return false;
    }

    /**
     * When the stack empties, the header is restored and the base fragment's onResume is called by
     * hand, because showing a hidden fragment again does not call onResume. The back icon stays
     * visible only while at least one entry is stacked.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showTitleItems();
                ((CommonFragment) getSupportFragmentManager().
                        findFragmentById(R.id.fragment_holder)).onResume();
                backIcon.setVisibility(View.GONE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
            }
        }
    };
}
