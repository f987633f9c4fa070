/*
 * Runs the economic calendar filter screen. It has four volatility buttons, a country grid with
 * Default/Custom labels and a select-all toggle, and a category grid with its own toggle. A
 * FilterECModel created in initVariables holds the selections: taps are forwarded to it, and the
 * view-interface methods receive the grid adapters and the saved volatility. Local state tracks
 * the volatility code, the country tab code and whether anything changed; the change flag decides
 * whether closing asks to save. Saving needs at least one country and one category, and leaving
 * reports isUserUpdate to the parent fragment when one was found.
 */
package common.features.economiccalendar.filtercalendar;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.economicsetting.Volatility;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.economiccalendar.EconomicCalendarFragment;
import common.features.economiccalendar.economicdetail.EconomicDetailFragment;
import common.features.economiccalendar.tablet.EconomicCalendarNestedFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class FilterCalendarFragment extends CommonFragment implements IFilterECViewPresenter {
    @BindView(R.id.btnAll)
    Button btnAll;
    @BindView(R.id.btnLow)
    Button btnLow;
    @BindView(R.id.btnMeduim)
    Button btnMeduim;
    @BindView(R.id.btnHigh)
    Button btnHigh;
    @BindView(R.id.gvCountry)
    GridView gvCountry;

    /**
     * Country tab code: 1 default, 2 all, 3 none, 4 custom, and -1 until set or for an
     * unrecognised tab name. Only 1 and 4 recolour the labels.
     */
    int countryPosition = -1;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvCustom)
    TextView tvCustom;
    @BindView(R.id.tvSelectAllCategory)
    TextView tvSelectAllCategory;
    @BindView(R.id.gvCategory)
    GridView gvCategory;

    /**
     * True means the next tap on the label selects everything. The label text shows the action the
     * next tap will take.
     */
    private boolean selectAllCountriesOnTap = true;
    private boolean selectAllCategoriesOnTap = true;

    /**
     * Volatility code 1 ALL, 2 LOW, 3 MED, 4 HIGH, or -1 before a choice; it is exposed through
     * getVolatilitySelected.
     */
    private int volatilitySelected = -1;
    private boolean isUserUpdate;
    /**
     * Decides in onClickClose whether to ask about saving first.
     */
    private boolean isUserChangeAnyItem;

    IFilterECModelPresenter modelPresenter;

    EconomicDetailFragment.ISendMessageEconomic mIParentInterface;

    @Override
    protected int setContentViewLayout() {
        return R.layout.economic_filter_fragment;
    }

    @Override
    protected void initVariables(View view) {
        // The model gets this fragment as its view before it handles the arguments.
        // checkIfAnyParent then finds the parent that goBackToMainScreen reports to.
        modelPresenter = new FilterECModel(this, getContext());
        modelPresenter.handleArgument(getArguments());

        if (PoemsMobileUtils.isTablet(getContext()))
            ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(false);
        checkIfAnyParent();
    }

    @Override
    public void onFragmentResume() {
        showMonthLySpinnerForTablet();
    }

    @Override
    public void onFragmentPause() {
        
    }

    /**
     * Both branches set the same title; on tablets it goes through MainTabletAcivity's toolbar
     * instead of the fragment's.
     */
    public void showMonthLySpinnerForTablet() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            MainTabletAcivity act = (MainTabletAcivity) getActivity();
            act.setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.EC_TITLE));
        } else {
            setToolBarTitle(getString(com.brivibex.core.R.string.EC_TITLE));
        }
    }

    @Override
    public void initDataToAdapterCountry(MSFCommonAdapter adapterCountry, String ecoCountryActiveTab) {
        countryPosition = getDefaultTabSelected(ecoCountryActiveTab);
        switchingTextView(countryPosition);
        // switchingTextView marks the screen as changed, so the flag is reset afterwards;
        // restoring the saved tab alone does not make closing ask to save.
        isUserChangeAnyItem = false;
        gvCountry.setAdapter(adapterCountry);
        // The height is set after setAdapter because setHeightForGridView counts the adapter's
        // items.
        setHeightForGridView(gvCountry, "ECO_TYPE_COUNTRY");
    }

    @Override
    public void initDataToAdapterCategory(MSFCommonAdapter adapterCategory) {
        gvCategory.setAdapter(adapterCategory);
        setHeightForGridView(gvCategory, "ECO_TYPE_CATEGORY");
    }

    //CLICK LISTENERS
    @OnClick(R.id.btnAll)
    public void onBtnAllClick() {
        checkButtonGroupValidation(1);
    }

    @OnClick(R.id.btnLow)
    public void onBtnLowClick() {
        checkButtonGroupValidation(2);
    }

    @OnClick(R.id.btnMeduim)
    public void onBtnMeduimClick() {
        checkButtonGroupValidation(3);
    }

    @OnClick(R.id.btnHigh)
    public void onBtnHighClick() {
        checkButtonGroupValidation(4);
    }

    @OnClick(R.id.ivCloseIcon)
    public void onClickClose() {
        // With no changes the screen closes at once. With changes, OK validates, saves and leaves,
        // while Cancel leaves without saving. If validation fails on OK, an error dialog appears
        // and the screen stays open.
        if (isUserChangeAnyItem) {
            MSFDialog.alertDialog(getContext(), 0, getContext().getResources().getString(R.string.POEMS_LBL_TITLE),
                    getContext().getResources().getString(com.brivibex.core.R.string.EC_SAVE_CONFIRMATION),
                    getContext().getResources().getString(R.string.PHILLIP_DIALOG_OK),
                    getContext().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL)
                    , false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... object) {
                            if (action == MSFDialog.Action.OK) {
                                if (isUserSelectAnyThing()) {
                                    sendFilterSettingUpdateRequest();
                                    goBackToMainScreen();
                                }
                            } else {
                                goBackToMainScreen();
                            }
                        }
                    });
        } else {
            goBackToMainScreen();
        }
    }

    @Override
    public void goBackToMainScreen() {
        // With no parent found, tablets add EconomicCalendarNestedFragment, while phones only log
        // and stay on this screen.
        if (mIParentInterface != null)
            mIParentInterface.showMainScreenEconomic(1, isUserUpdate);
        else {
            if (PoemsMobileUtils.isTablet(getContext()))
                addFragment(new EconomicCalendarNestedFragment(), true, true);
            MSFLog.error("Attaching the interface null. ");
        }
    }

    @Override
    public int getCountrySelectedTab() {
        return countryPosition;
    }

    @Override
    public int getVolatilitySelected() {
        return volatilitySelected;
    }

    @Override
    public void initVolatility(List<Volatility> listVolatilities) {
        // Only the first checked entry is applied. An unrecognised setting key gives -1, and for
        // -1 no button background changes.
        if (null == listVolatilities) return;

        for (int i = 0; i < listVolatilities.size(); i++) {
            if (listVolatilities.get(i).getChecked()) {
                volatilitySelected = getVolatility(listVolatilities.get(i).getSettingKey());
                checkButtonGroupValidation(volatilitySelected);
                break;
            }
        }
    }

    @Override
    public void setCustomSelected() {
        switchingTextView(4);
    }

    @Override
    public void setDefaultSelected() {
        switchingTextView(1);
    }

    /**
     * The match is exact, so "MED" gives 3, while any other text, including lower-case keys, gives
     * -1.
     */
    public int getVolatility(String strVolatility) {
        switch (strVolatility) {
            case "ALL":
                return 1;
            case "LOW":
                return 2;
            case "MED":
                return 3;
            case "HIGH":
                return 4;
            default:
                return -1;
        }
    }

    @OnClick(R.id.tvSelectAll)
    public void onTvSelectAll() {
        // The flag's current value is passed before it flips: the first tap asks the model to
        // select all (true) and the next to clear all (false). Either toggle counts as a custom
        // country choice.
        if (selectAllCountriesOnTap) {
            modelPresenter.selectAllCountry(selectAllCountriesOnTap);
            tvSelectAll.setText(getString(com.brivibex.core.R.string.EC_DE_SELECT_ALL));
            selectAllCountriesOnTap = false;
        } else {
            tvSelectAll.setText(getString(com.brivibex.core.R.string.EC_SELECT_ALL));
            modelPresenter.selectAllCountry(selectAllCountriesOnTap);
            selectAllCountriesOnTap = true;
        }
        switchingTextView(4);
    }

    private void switchingTextView(int countryPosition) {
        // Every call stores the code and marks a change, even codes that recolour nothing. The
        // active label is white under theme 1 and black otherwise, and the other label is light
        // grey.
        this.countryPosition = countryPosition;
        isUserChangeAnyItem = true;
        if (1 == countryPosition) {
            if (ThemeChanger.getsTheme(getContext()) == 1) {
                tvDefault.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
            } else {
                tvDefault.setTextColor(getResources().getColor(R.color.colorBlack));
            }
            tvCustom.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorGray_light));
        } else if (4 == countryPosition) {
            if (ThemeChanger.getsTheme(getContext()) == 1) {
                tvCustom.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
            } else {
                tvCustom.setTextColor(getResources().getColor(R.color.colorBlack));
            }
            tvDefault.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorGray_light));
        }
    }

    private int getDefaultTabSelected(String ecoCountryActiveTab) {
        // Matching ignores case, so "Custom" and "CUSTOM" both give 4.
        switch (ecoCountryActiveTab.toLowerCase()) {
            case "default":
                return 1;
            case "all":
                return 2;
            case "none":
                return 3;
            case "custom":
                return 4;
            default:
                return -1;
        }
    }

    private void checkButtonGroupValidation(int type) {
        isUserChangeAnyItem = true;
        volatilitySelected = type;
        // Any volatility choice also switches the country labels to Custom.
        switchingTextView(4);
        // Buttons below the chosen level get a disabled border, while the chosen one and those
        // above keep their active selector. For example, type 3 greys All and Low and leaves
        // Medium and High active.
        if (1 == type) {
            btnAll.setBackgroundResource(R.drawable.white_btn_selector);
            btnLow.setBackgroundResource(R.drawable.download_button_selector);
            btnMeduim.setBackgroundResource(R.drawable.orange_button_selector);
            btnHigh.setBackgroundResource(R.drawable.red_btn_selector);
        } else if (2 == type) {
            btnAll.setBackgroundResource(R.drawable.volatility_all_normalborder_diabled);
            btnLow.setBackgroundResource(R.drawable.download_button_selector);
            btnMeduim.setBackgroundResource(R.drawable.orange_button_selector);
            btnHigh.setBackgroundResource(R.drawable.red_btn_selector);
        } else if (3 == type) {
            btnAll.setBackgroundResource(R.drawable.volatility_all_normalborder_diabled);
            btnLow.setBackgroundResource(R.drawable.volatility_low_normalborder_diabled);
            btnMeduim.setBackgroundResource(R.drawable.orange_button_selector);
            btnHigh.setBackgroundResource(R.drawable.red_btn_selector);
        } else if (4 == type) {
            btnAll.setBackgroundResource(R.drawable.volatility_all_normalborder_diabled);
            btnLow.setBackgroundResource(R.drawable.volatility_low_normalborder_diabled);
            btnMeduim.setBackgroundResource(R.drawable.volatility_meduim_normalborder_diabled);
            btnHigh.setBackgroundResource(R.drawable.red_btn_selector);
        }
    }

    @OnClick(R.id.tvSelectAllCategory)
    public void onTvSelectAllCategory() {
        // Works like the country toggle but leaves the country labels alone.
        if (selectAllCategoriesOnTap) {
            tvSelectAllCategory.setText(getString(com.brivibex.core.R.string.EC_DE_SELECT_ALL));
            modelPresenter.selectAllCategory(selectAllCategoriesOnTap);
            selectAllCategoriesOnTap = false;
        } else {
            tvSelectAllCategory.setText(getString(com.brivibex.core.R.string.EC_SELECT_ALL));
            modelPresenter.selectAllCategory(selectAllCategoriesOnTap);
            selectAllCategoriesOnTap = true;
        }
        isUserChangeAnyItem = true;
    }

    private void checkIfAnyParent() {
        // Only the first EconomicCalendarFragment in this fragment manager is considered. It
        // becomes the parent only if it implements ISendMessageEconomic; otherwise
        // mIParentInterface stays null.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        if (null != fragmentList) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof EconomicCalendarFragment) {
                    onAttachListenerToParentFragment(fragment);
                    MSFLog.msg("Attaching the Economic Detail : " + fragment.getClass().getSimpleName());
                    break;
                }
            }
        }
    }

    private void onAttachListenerToParentFragment(Fragment fragment) {
        try {
            if (fragment instanceof EconomicDetailFragment.ISendMessageEconomic)
                mIParentInterface = (EconomicDetailFragment.ISendMessageEconomic) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement ISendMessageEconomic");
        }
    }

    @OnClick({R.id.btnClearAll, R.id.tvDefault})
    public void onButtonClearAll() {
        modelPresenter.selectDefaultCategory();
        modelPresenter.selectDefaultCountry();
        // checkButtonGroupValidation switches the labels to Custom, so switchingTextView(1) must
        // run after it for Default to end highlighted.
        checkButtonGroupValidation(1);
        tvSelectAll.setText(getString(com.brivibex.core.R.string.EC_SELECT_ALL));
        selectAllCountriesOnTap = true;
        switchingTextView(1);
        isUserChangeAnyItem = true;
    }

    private void setHeightForGridView(GridView gridView, String ecoType) {
        float heightGrid;
        // Tablets use 40 dp rows for countries and 45 dp for categories, and phones use 40 dp for
        // both; the value is converted to pixels with the screen density.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        if (PoemsMobileUtils.isTablet(getContext())) {
            heightGrid = ("ECO_TYPE_COUNTRY".equals(ecoType) ? 40 : 45);
            heightGrid = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightGrid, displayMetrics);
        } else
            heightGrid = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);

        int multipleBy = PoemsMobileUtils.isTablet(getContext()) ? 4 : 2;
        // Rows are the item count divided by items per row, rounded up. On a phone with 5 items, 5
        // / 2 = 2 plus 1 for the remainder gives 3 rows, so at density 2.0 the grid is 3 × 80 =
        // 240 px tall.
        int rows = gridView.getCount() / multipleBy;
        if (gridView.getCount() % multipleBy != 0)
            rows = rows + 1;
        int height = (int) (heightGrid * rows);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
    }

    @OnClick(R.id.btnSave)
    public void sendFilterSettingUpdateRequest() {
        boolean isUserSelectCountryItem = modelPresenter.isUserSelectCountryItem();
        boolean isUserItemSelectCatgeoryItem = modelPresenter.isUserSelectCategoryItem();
        // Country is checked first, so when both grids are empty only the country error appears.
        // The update is sent only when both have a selection, and isUserUpdate records that it was
        // sent.
        if (isUserSelectCountryItem && isUserItemSelectCatgeoryItem) {
            isUserUpdate = true;
            modelPresenter.sendEconomicSettingUpdateRequest();
        } else if (!isUserSelectCountryItem)
            showValidationError(getResources().getString(com.brivibex.core.R.string.EC_PLEASE_SELECT_ANY_COUNTRY_ITEM));
        else if (!isUserItemSelectCatgeoryItem)
            showValidationError(getResources().getString(com.brivibex.core.R.string.EC_PLEASE_SELECT_ANY_CATEGORY_ITEM));
    }

    /**
     * Applies the same checks as saving but returns the result, so the close dialog can decide
     * whether to save and leave.
     */
    public boolean isUserSelectAnyThing() {
        boolean isUserSelectCountry = modelPresenter.isUserSelectCountryItem();
        boolean isUserItemSelectCatgeoryItem = modelPresenter.isUserSelectCategoryItem();
        if (isUserItemSelectCatgeoryItem && isUserSelectCountry) {
            return true;
        } else {
            if (!isUserSelectCountry)
                showValidationError(getResources().getString(com.brivibex.core.R.string.EC_PLEASE_SELECT_ANY_COUNTRY_ITEM));
            else if (!isUserItemSelectCatgeoryItem)
                showValidationError(getResources().getString(com.brivibex.core.R.string.EC_PLEASE_SELECT_ANY_CATEGORY_ITEM));
        }
        return false;
    }

    private void showValidationError(String message) {
        common.ui.MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), message);
    }

    @Override
    public void showProgress() {
        // Does nothing when the fragment is not available; otherwise the activity must be a
        // CommonActivity.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void setDeselectAllCountry() {
        // Sets the country toggle to its deselect state, so the next tap on the label passes false
        // and clears all.
        tvSelectAll.setText(getString(com.brivibex.core.R.string.EC_DE_SELECT_ALL));
        selectAllCountriesOnTap = false;
    }

    @Override
    public void setDeselectAllCategory() {
        // Sets the category toggle to its deselect state, so the next tap clears all categories.
        tvSelectAllCategory.setText(getString(com.brivibex.core.R.string.EC_DE_SELECT_ALL));
        selectAllCategoriesOnTap = false;
    }
}
