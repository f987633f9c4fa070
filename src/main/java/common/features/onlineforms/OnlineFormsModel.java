/*
 * Model behind an online-forms screen: it builds the product-type spinner rows from cached product
 * access rights and records which row belongs to equity, CFD and FX/futures. It also sends several
 * network requests whose callbacks store flags and push results to the view presenter. The flags
 * are account conversion form visibility, eNets visibility and live FX availability, and the
 * getters report them afterwards. handleGroupData computes the row positions through
 * initializeTheProductTypeSpinner before the row binder reads them, so getEqPos, getCfdPos and
 * getFxPos return -1 until it has run.
 */
package common.features.onlineforms;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.accountconversioninfo.AccountConversionInfoRequest;
import com.brivibex.poems.accountconversioninfo.AccountConversionInfoResponse;
import com.brivibex.poems.cfdonlineformaccountopening.CfdOnlineFormAccountOpeningRequest;
import com.brivibex.poems.cfdonlineformaccountopening.CfdOnlineFormAccountOpeningResponse;
import com.brivibex.poems.enetsvisibility.ENetsVisibilityRequest;
import com.brivibex.poems.enetsvisibility.ENetsVisibilityResponse;
import com.brivibex.poems.globalmenu.GlobalMenuRequest;
import com.brivibex.poems.globalmenu.GlobalMenuResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.searchcomponent.ProductAccess;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

import network.ResponseCallBack;
import network.ResponseCallBackEvenForError;

import requests.GlobalMenuRequestImpl;
import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class OnlineFormsModel extends BaseModel implements IOnlineFormsModlePresenter{

    private Context mContext = null;
    private MSFCommonViewPagerAdapter msfCommonViewPagerAdapter;
    private boolean isShowFormAccountConversion;
    private boolean isShowENets;
    private IOnlineFormsViewPresenter iOnlineFormsViewPresenter = null;
    /**
     * Spinner row index of each product group; -1 means the group is absent, which no adapter
     * position can equal.
     */
    private int eqPos = -1,cfdPos = -1, fxPos = -1;
    /**
     * Starts true and is changed only by the parsed global-menu response in isShowLiveFX().
     */
    boolean isShowLiveFX = true;

    public OnlineFormsModel(IOnlineFormsViewPresenter iOnlineFormsViewPresenter, Context mContext) {
        this.iOnlineFormsViewPresenter = iOnlineFormsViewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void setUpFragments(String product) {
        getDefaultProduct();
        // Only "ST", in any letter case, rebuilds the pager adapter; for other products the
        // existing adapter, possibly still null, is left as it is.
        if("ST".equalsIgnoreCase(product)) {
            // The old adapter is emptied and notified before the field is replaced by a new
            // adapter bound to the child fragment manager.
            if (msfCommonViewPagerAdapter != null) {
                msfCommonViewPagerAdapter.clearFragment();
                msfCommonViewPagerAdapter.notifyDataSetChanged();
            }
            msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(iOnlineFormsViewPresenter.getChildFragmentManagerFromFragment());
        }
    }

    @Override
    public void handleBundleData(Bundle bundle) {
        // With no bundle, the presenter shows its default view and no tab or FX data is read.
        if (bundle == null) {
            iOnlineFormsViewPresenter.showDefault();
            return;
        }

        // "position" is stored as a string and parsed with Integer.valueOf, so "2" selects tab 2
        // and a non-numeric value throws NumberFormatException.
        if(bundle.containsKey("position")) {
            iOnlineFormsViewPresenter.updateSelectedTab(Integer.valueOf(bundle.getString("position")));
        }
        else {
            // Any bundle without "position" is treated as FX data; a missing CURRENCY or BALANCE
            // key passes null to showFX.
            iOnlineFormsViewPresenter.showFX(bundle.getString("CURRENCY"), bundle.getString("BALANCE"));
        }
    }

    @Override
    public void handleGroupData() {
        // Building the list also sets eqPos, cfdPos and fxPos, which populateFrom below compares
        // against, so this call must come before the adapter is used.
        ArrayList<String> groupData = initializeTheProductTypeSpinner();
        MSFCommonAdapter groupAdapter = new MSFCommonAdapter<>(mContext, groupData);

        // The three view IDs reach populateFrom as views[0], views[1] and views[2] in this order:
        // title, selection marker and product icon.
        groupAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner, new int[] {R.id.spinnerTitle_txt, R.id.spinnerTitle_txt_font, R.id.spinnerProduct_txt });
        groupAdapter.setPopulationListener(new IMSFPopulationListener<String>() {
            @Override
            public void populateFrom(View view, int position, String item, View[] views) {

                // The selected row gets an orange title and a visible icon-font marker, while
                // other rows use the theme's primary text color and an INVISIBLE marker that still
                // keeps its space.
                if(groupAdapter.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[1]));
                }
                else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(item);
                views[2].setVisibility(View.VISIBLE);
                // The icon is chosen by matching the row position to the stored group positions;
                // for rows [Equity, FX], eqPos is 0, cfdPos is -1 and fxPos is 1, so row 1 gets
                // the FUT/FX icon.
                if (position == getEqPos())
                    PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", (TextView) views[2]);
                else if (position == getCfdPos()) {
                    PoemsMobileUtils.setProductIcon(mContext, "CFD", "CFD", (TextView) views[2]);
                } else if (position == getFxPos()) {
                    PoemsMobileUtils.setProductIcon(mContext, "FT", "FUT/FX", (TextView) views[2]);
                }
                ((TextView) views[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
            }

            // Rows need no setup when created; all binding happens in populateFrom.
            @Override
            public void onRowCreate(View view, int position, String item, View[] views) {

            }
        });
        iOnlineFormsViewPresenter.setUpOnlineGroupAdapter(groupAdapter);
    }

    /**
     * Returns at most one label per group, always ordered equity, CFD, FX. Each group list is
     * cleared before its single add, so it never holds more than one entry.
     */
    private ArrayList<String> initializeTheProductTypeSpinner() {
        ArrayList<String> productTypeList = new ArrayList<>();
        try {
            ArrayList<String> equityProductType = new ArrayList<>();
            ArrayList<String> cfdProductType = new ArrayList<>();
            ArrayList<String> tbProductType = new ArrayList<>();
            // If the cache holds another type here, the cast fails, the exception is caught below
            // and an empty list is returned.
            ArrayList<ProductAccess> productAccessList = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");

            if (productAccessList != null) {
                for (int j = 0; j < productAccessList.size(); j++) {
                    // Matching is a case-insensitive substring test on the icon, and entries
                    // without access are skipped. The first matching branch wins, so an icon
                    // containing both "eq" and "fx" counts only as equity.
                    if (productAccessList.get(j).getIcon().toLowerCase().contains("EQ".toLowerCase()) && productAccessList.get(j).getAccess() && !equityProductType.contains(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_EQ))) {
                        equityProductType.clear();
                        equityProductType.add(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_EQ));
                    } else if (productAccessList.get(j).getIcon().toLowerCase().contains("CFD".toLowerCase()) && productAccessList.get(j).getAccess() && !cfdProductType.contains("CFD")) {
                        cfdProductType.clear();
                        cfdProductType.add(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CFD));
                    } else if ((productAccessList.get(j).getIcon().toLowerCase().contains("FX".toLowerCase()) || productAccessList.get(j).getIcon().toLowerCase().contains("FUT".toLowerCase())) && productAccessList.get(j).getAccess() && !tbProductType.contains(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_FX))) {
                        tbProductType.clear();
                        tbProductType.add(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_FX));
                    }
                }

                // Positions are reset before they are recomputed so that a group missing now keeps
                // no index from an earlier call. When the cache has no list, this block is skipped
                // and the previous positions remain.
                setEqPos(-1);
                setCfdPos(-1);
                setFxPos(-1);
                // Each position is the index of the label just appended; with only CFD and FX
                // access, cfdPos is 0, fxPos is 1 and eqPos stays -1.
                if (equityProductType.size() > 0) {
                    productTypeList.addAll(equityProductType);
                    setEqPos(productTypeList.size() - 1);
                }
                if (cfdProductType.size() > 0) {
                    productTypeList.addAll(cfdProductType);
                    setCfdPos(productTypeList.size() - 1);
                }
                if (tbProductType.size() > 0) {
                    productTypeList.addAll(tbProductType);
                    setFxPos(productTypeList.size() - 1);
                }

            }
        } catch (Exception e) {
            // Any exception is only logged, and the list as built so far is returned.
            MSFLog.error(Log.getStackTraceString(e));
        }
        return productTypeList;
    }

    @Override
    public String getDefaultProduct() {
        MSFSharedPreference pref = new MSFSharedPreference(mContext);
        // The preference key joins the account number with the localized online-form menu label,
        // so each account keeps its own default; with no stored value, "ST" is returned.
        String defprod = pref.getStringValue(PoemsUtils.getAccountNo(mContext) + mContext.getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ONLINE_FORM));
        if (defprod == null)
            return "ST";
        return defprod;
    }

    @Override
    public int getEqPos() {
        return eqPos;
    }
    public void setEqPos(int eqPos) {
        this.eqPos = eqPos;
    }
    @Override
    public int getCfdPos() {
        return cfdPos;
    }
    public void setCfdPos(int cfdPos) {
        this.cfdPos = cfdPos;
    }
    @Override
    public int getFxPos() {
        return fxPos;
    }
    public void setFxPos(int fxPos) {
        this.fxPos = fxPos;
    }
    @Override
    public void sendCfdAccountOpeningURLRequest() {
        // The request carries only the OS version and the language.
        CfdOnlineFormAccountOpeningRequest request = new CfdOnlineFormAccountOpeningRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        OnlineFormsReqImpl impl = new OnlineFormsReqImpl();
        impl.sendCfdAccountOpeningURLRequest(request, new ResponseCallBack<CfdOnlineFormAccountOpeningResponse>(mContext) {

            @Override
            protected boolean onResponse(int statusCode, String message, Call<CfdOnlineFormAccountOpeningResponse> call, Response<CfdOnlineFormAccountOpeningResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<CfdOnlineFormAccountOpeningResponse> call, String errorMessage) {
                return false;
            }

            @Override
            protected void onResponse(CfdOnlineFormAccountOpeningResponse onlineFormResponse) {
                // A null response body is ignored, and a null URL becomes "", so updateCFDURL
                // never receives null.
                if (onlineFormResponse != null) {
                    String cfdURL = onlineFormResponse.getAcctOpeningUrl() != null ? onlineFormResponse.getAcctOpeningUrl() : "";
                    iOnlineFormsViewPresenter.updateCFDURL(cfdURL);
                }
            }
        });
    }

    @Override
    public void getAccountConversionOptions(Bundle bundle) {
        OnlineFormsReqImpl impl = new OnlineFormsReqImpl();
        AccountConversionInfoRequest request = new AccountConversionInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        impl.getAccountConversionOptions(new ResponseCallBack<AccountConversionInfoResponse>(mContext) {

            @Override
            protected boolean onResponse(int statusCode, String message, Call<AccountConversionInfoResponse> call, Response<AccountConversionInfoResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<AccountConversionInfoResponse> call, String errorMessage) {
                return false;
            }

            @Override
            protected void onResponse(AccountConversionInfoResponse accountConversionInfoResponse) {
                // The flag is stored before the presenter is called, so
                // isShowFormAccountConversion() already returns the new value when
                // setUpTabDefaultProduct runs after the flag update.
                isShowFormAccountConversion = accountConversionInfoResponse.getIsFormVisible();
                iOnlineFormsViewPresenter.updateAccountConversionFlag(isShowFormAccountConversion);
                iOnlineFormsViewPresenter.setUpTabDefaultProduct();
            }
        }, request);
    }

    @Override
    public boolean isShowFormAccountConversion() {
        return isShowFormAccountConversion;
    }

    @Override
    public void getENetsVisibility() {
        OnlineFormsReqImpl impl = new OnlineFormsReqImpl();
        ENetsVisibilityRequest request = new ENetsVisibilityRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        impl.getENetsVisibility(new ResponseCallBack<ENetsVisibilityResponse>(mContext) {

            @Override
            protected void onResponse(ENetsVisibilityResponse ENetsVisibilityResponse) {
                // The visibility flag is stored before handleBundleData is triggered, so bundle
                // handling can read the fresh isShowENets value.
                isShowENets = ENetsVisibilityResponse.getIsVisible();
                iOnlineFormsViewPresenter.handleBundleData();
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<ENetsVisibilityResponse> call, Response<ENetsVisibilityResponse> response) {
                // Bundle handling is also triggered from the status and error hooks, so the screen
                // proceeds even when the visibility request fails, with isShowENets keeping its
                // previous value, false initially.
                iOnlineFormsViewPresenter.handleBundleData();
                return false;
            }

            @Override
            protected boolean onError(Call<ENetsVisibilityResponse> call, String errorMessage) {
                iOnlineFormsViewPresenter.handleBundleData();
                return false;
            }
        }, request);
    }

    @Override
    public boolean isShowENets() {
        return isShowENets;
    }

    @Override
    public void isShowLiveFX() {
        GlobalMenuRequest request = new GlobalMenuRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setModule_Query("");
        // The module query "OnlineForms" scopes the global-menu request to this screen's menu.
        request.setModule_Query("OnlineForms");
        // A ResponseCallBackEvenForError is used; its onResponseError override only defers to the
        // superclass.
        ResponseCallBackEvenForError callBack = new ResponseCallBackEvenForError<GlobalMenuResponse>(mContext) {
            @Override
            protected boolean onResponse(int statusCode, String
                    message, Call<GlobalMenuResponse> call, Response<GlobalMenuResponse> response) {
                return false;
            }
            @Override
            protected boolean onError(Call<GlobalMenuResponse> call, String errorMessage) {
                return false;
            }
            @Override
            protected void onResponse(GlobalMenuResponse globalMenuResponse) {
                // Taken together, the nested checks make isShowLiveFX true exactly when the menu
                // list is non-null and has at least one entry.
                if ((globalMenuResponse.getMenu() != null) && !globalMenuResponse.getMenu().isEmpty()) {
                    if (globalMenuResponse.getMenu().size() > 0) {
                        isShowLiveFX = true;
                    } else {
                        isShowLiveFX = false;
                    }
                } else {
                    isShowLiveFX = false;
                }
                // The presenter learns the live FX flag only from this parsed-response path;
                // onError and onResponseError here do not change the field.
                iOnlineFormsViewPresenter.updateLiveFXFlag(isShowLiveFX);
            }
            @Override
            protected void onResponseError(GlobalMenuResponse data, int errorCode) {
                super.onResponseError(data, errorCode);
            }
        };
        // The request goes out through GlobalMenuRequestImpl with the callback built above, and
        // the result arrives asynchronously through the presenter.
        new GlobalMenuRequestImpl().sendRequestWithModule(request, callBack);
    }
}
