/*
 * Backs the portfolio position preview screen. It reads a JSON preview input from the incoming
 * Bundle, keeps the counter and product fields, and tells the presenter what to show.
 * handleInputData sets the toolbar header, trade visibility and counter header, then picks one of
 * three paths by product type: CFD types fetch position detail, futures and FX types fetch futures
 * detail, and every other type renders the input rows directly. Both network callbacks build
 * title/value cells through PortfolioUtil and pass them to updateDataToScreen, which draws a
 * tablet grid or phone rows and renames the header and buttons. The getters return null until
 * handleInputData has stored their fields.
 */
package common.features.portfolio.preview;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.core.R;
import com.brivibex.poems.cfdportfoliopositionpreview.CFDPortfolioPositionPreviewResponse;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;

import common.features.base.BaseModel;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.preview.PreviewAdapter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.portfolio.PortfolioImpl;
import requests.portfolio.PortfolioPreviewResponse;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class PortfolioPreviewModel extends BaseModel implements IPortfolioPreviewModelPresenter {

    private String mCounterID;
    private String mCounterName;
    private String mProductType;
    /**
     * Market of the first input row, or null when the input carries no rows.
     */
    private String mMarket;
    /**
     * Filled only for the "UT" product type, from the first input row's value.
     */
    private String fundSource;
    private String mProductIcon;
    private String mSymbol;
    Context mContext;
    IPortfolioPreViewPresenter mPortfolioPresenter;

    /**
     * The presenter receives every screen update, and the context resolves string resources and
     * device checks.
     */
    public PortfolioPreviewModel(Context context, IPortfolioPreViewPresenter IPortfolioPreviewCallback){
        mContext = context;
        mPortfolioPresenter = IPortfolioPreviewCallback;
    }

    @Override
    public void handleInputData(Bundle bundle) {
        // A null bundle leaves all fields null and draws nothing.
        if (bundle == null) {
            return;
        }
        // Only this key is handled; a bundle without it is ignored in the same way.
        if (bundle.containsKey("PORTFOLIO_PREVIEW")) {
            PortfolioPreviewInput previewInput = PortfolioPreviewInput.getTradeGsonString(bundle.getString("PORTFOLIO_PREVIEW"));
            boolean isDelayed = PoemsUtils.isDelayed(previewInput.getDelayIndicator());
            // Delayed data gets a "*" prefix unless the title already starts with one. For
            // example, "ABC" becomes "*ABC" when delayed, "*ABC" is kept as is, and a null title
            // becomes "".
            String headerText = previewInput.getHeaderTitle() != null ? previewInput.getHeaderTitle() : "";
            if (previewInput.getHeaderTitle() != null && !previewInput.getHeaderTitle().isEmpty() && (previewInput.getHeaderTitle().charAt(0) != '*')) {
                headerText = (isDelayed ? "*" : "") + previewInput.getHeaderTitle();
            }

            mMarket = previewInput.getRowData() != null && (!previewInput.getRowData().isEmpty()) ? previewInput.getRowData().get(0).getMarket() : null;
            // An "ST" icon is shown as "EQ" in the toolbar; any other icon is passed through
            // unchanged.
            if("ST".equalsIgnoreCase(previewInput.getProductIcon())) {
                mPortfolioPresenter.setHeadersToToolBar(headerText, "EQ");
            } else {
                mPortfolioPresenter.setHeadersToToolBar(headerText, previewInput.getProductIcon());
            }
            if (!previewInput.isTradable()) {
                mPortfolioPresenter.hideTrade();
            }
            // Carries the counter id and type to the header fragment inserted below.
            Bundle data = new Bundle();
            data.putString("counterID", previewInput.getReceivedCouterId());
            data.putString("counter_type", previewInput.getmProductType());
            mSymbol = previewInput.getSymbol();
            mProductType = previewInput.getmProductType();
            mProductIcon = previewInput.getProductIcon();
            mCounterID = previewInput.getReceivedCouterId();
            // Keeps the raw title, without the delay star added to headerText.
            mCounterName = previewInput.getHeaderTitle();
            // The counter header is inserted only for a tradable input with a non-empty counter
            // id; otherwise counter detail is switched off.
            if(previewInput.getReceivedCouterId() != null && !previewInput.getReceivedCouterId().isEmpty() && previewInput.isTradable()) {
                mPortfolioPresenter.insertHeaderFragment(data);
            }else{
                mPortfolioPresenter.setShowCounterDetail(false);
            }
            mPortfolioPresenter.setBottomValues(previewInput.getLastUpdated());
            // The product type is dereferenced here, so the input must carry one. The third
            // spelling has a CR LF between "CFD" and "DMA".
            if (mProductType.equalsIgnoreCase("CFD") ||
                    mProductType.equalsIgnoreCase("CFDDMA") ||
                    mProductType.equalsIgnoreCase("CFD\r\nDMA")) {
                // The header and button are renamed at once; updateDataToScreen renames them again
                // after the response arrives.
                sendCFDDetailPreviewRequest(previewInput.getmPositionURI());
                mPortfolioPresenter.changeTheHeaderName(mContext.getString(R.string.PORTFOLIO_POSITION_PREVIEW_DETAIL));
                mPortfolioPresenter.changeDetailButtonName(mContext.getString((R.string.PORTFOLIO_VIEW_INSTRUMENT_DETAIL)));
            } else if(mProductType.equalsIgnoreCase("FT")|| mProductType.equalsIgnoreCase("FXMN")||mProductType.equalsIgnoreCase("FX") || "FUT".equalsIgnoreCase(mProductType)) {
                // When a key is absent, the exchange code defaults to "", the month to 1 and the
                // year to -1.
                String exchangeCode = bundle.containsKey("EXCHANGE_CODE") ? bundle.getString("EXCHANGE_CODE") : "";
                int exchangeMonth = bundle.containsKey("EXCHANGE_MONTH") ? bundle.getInt("EXCHANGE_MONTH") : 1;
                int exchangeYear = bundle.containsKey("EXCHANGE_YEAR") ? bundle.getInt("EXCHANGE_YEAR") : -1;
                sendFutDetailPreviewRequest(previewInput.getmPositionURI(),exchangeCode,exchangeMonth,exchangeYear);
            } else {
                // The product icon, not mProductType, is passed as the type that
                // updateDataToScreen checks.
                updateDataToScreen(previewInput.getRowData(), previewInput.getProductIcon());
            }
            mPortfolioPresenter.manageDisclaimer(previewInput.isDisclaimerEnabled());
            // Case-sensitive check. It reads the first row, so UT input must contain at least one
            // row.
            if ("UT".equals(mProductType)) {
                fundSource = previewInput.getRowData().get(0).getValue();

            }
        }
    }

    /**
     * Renders rows, then renames the header and buttons from productType. A null rowData skips
     * rendering, but the renaming still runs. The tablet adapter receives mProductType, while UT
     * detection and the renaming use the productType argument.
     */
    private void updateDataToScreen(List<MSFHorizontalCellData> rowData, String productType) {
        if (rowData != null) {

                // On tablets the whole list goes to one grid adapter, with no separator and no "%"
                // handling.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    PreviewAdapter mGridAdapter = new PreviewAdapter(mContext, rowData, mProductType);
                    mPortfolioPresenter.setGridAdapter(mGridAdapter);
                } else {
                    boolean isUTProduct = PoemsMobileUtils.isUTProduct(productType, mContext);
                    // i counts rows from 1, so the separator is inserted just before the row at
                    // index 4.
                    int i = 0;
                    for (MSFHorizontalCellData cellData : rowData) {
                        i++;
                        if (isUTProduct) {
                            if (i == 5) {
                                // separator line before the fifth row
                                mPortfolioPresenter.createDynamicRowWithLine();
                            }
                            // A row whose title equals the ninth row's title (index 8) gets "%"
                            // appended; for example, value "1.2" becomes "1.2%". This lookup needs
                            // at least nine rows in UT data. The flag is true only for rows titled
                            // with the unrealized change percentage or unrealized P/L strings.
                            if (cellData.getTitle().equals(rowData.get(8).getTitle())) {
                                mPortfolioPresenter.createDynamicRow(cellData.getTitle(),  cellData.getValue() + "%", mContext.getString(R.string.PORTFOLIO_UNREALIZED_CHANGE_PERCENTAGE).equalsIgnoreCase(cellData.getTitle()) || mContext.getString(R.string.PORTFOLIO_UNREALIZED_P_L).equalsIgnoreCase(cellData.getTitle()));

                            } else {
                                mPortfolioPresenter.createDynamicRow(cellData.getTitle(), cellData.getValue(), mContext.getString(R.string.PORTFOLIO_UNREALIZED_CHANGE_PERCENTAGE).equalsIgnoreCase(cellData.getTitle()) || mContext.getString(R.string.PORTFOLIO_UNREALIZED_P_L).equalsIgnoreCase(cellData.getTitle()));
                            }

                        } else {
                            // Non-UT phone rows always pass a false flag.
                            mPortfolioPresenter.createDynamicRow(cellData.getTitle(), cellData.getValue(),false);
                        }

                    }
                }

            }

        // The literal-first checks allow a null productType, but the CFD checks after them
        // dereference it.
        if ("FX".equalsIgnoreCase(productType) || "FT".equalsIgnoreCase(productType) || "FXMN".equalsIgnoreCase(productType) || "FUT".equalsIgnoreCase(productType) ||
                productType.equalsIgnoreCase("CFD") || productType.equalsIgnoreCase("CFDDMA") ||
                productType.equalsIgnoreCase("CFD\r\nDMA")) {
            mPortfolioPresenter.changeTheHeaderName(mContext.getString(R.string.PORTFOLIO_POSITION_PREVIEW_DETAIL));
            mPortfolioPresenter.changeDetailButtonName(mContext.getString((R.string.PORTFOLIO_VIEW_INSTRUMENT_DETAIL)));
        } else if ("UT".equalsIgnoreCase(productType)) {
            // UT swaps the trade key label for the buy/sell/switch text and renames the detail
            // button to fund detail.
            mPortfolioPresenter.changeTheTradeKey(mContext.getString(R.string.UT_RSP_CTX_MNU_BUY_SELL_SWITCH));
            mPortfolioPresenter.changeDetailButtonName(mContext.getString((R.string.PORTFOLIO_VIEW_FUND_DETAIL)));
        }

    }

    /**
     * Drops one leading "/" from the URI, then sends a request with the app language and OS
     * version. The URI and the stored counter id go with the call, and progress is shown before
     * it.
     */
    public void sendCFDDetailPreviewRequest(String url) {
        if (url != null && url.length() > 0 && (url.charAt(0) + "").equalsIgnoreCase("/")) {
            url = url.replaceFirst("/", "");
        }
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mPortfolioPresenter.showProgress();
        new PortfolioImpl().sendCFDDetailPreviewRequest(request, new ResponseCallBack<CFDPortfolioPositionPreviewResponse>(mContext) {
            @Override
            protected void onResponse(CFDPortfolioPositionPreviewResponse response) {
                // Each callback acts only while the fragment is available, and each one hides
                // progress.
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter. hideProgress();
                    List<MSFHorizontalCellData> portfolioPreviewMulti = new ArrayList<>();
                    // Builds one cell for each CFD row index, with title and value from
                    // PortfolioUtil. A null value shows "-", and so does the unrealized FC row
                    // when its value is empty or "0".
                    for (int i = 0; i < PortfolioUtil.portfolioPreviewCFDRowsSize(); i++) {
                        MSFHorizontalCellData data = new MSFHorizontalCellData();
                        data.setTitle(PortfolioUtil.portfolioPreviewCFDRowsSize(i, mContext));
                        String value = PortfolioUtil.portfolioPreviewCFDRowsValue(i, mContext, response);
                        if (value == null) {
                            value = "-";
                        } else if (mContext.getString(R.string.PORTFOLIO_UNREALIZED_FC).equals(data.getTitle())) {
                            if (value.isEmpty() || "0".equals(value)) {
                                value = "-";
                            }
                        }
                        data.setValue(value);
                        portfolioPreviewMulti.add(data);
                    }
                    // Uses the stored product type, which is a CFD type here, so the header
                    // renaming in updateDataToScreen runs again.
                    updateDataToScreen(portfolioPreviewMulti, getProductType());
                }

            }
            @Override
            protected boolean onResponse(int code, String errorResponse, Call<CFDPortfolioPositionPreviewResponse> call, Response<CFDPortfolioPositionPreviewResponse> response) {
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<CFDPortfolioPositionPreviewResponse> call, String errorMessage) {
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter.hideProgress();
                }
                return false;
            }
        }, url, getCounterID());
    }

    /**
     * Same URI trimming and request setup as the CFD call, but it does not call showProgress; the
     * callbacks still hide progress.
     */
    public void sendFutDetailPreviewRequest(String url,final String exchangeCode, final int exchangeMonth,
                                            final int exchangeYear) {

        if (url != null && url.length() > 0 && "/".equalsIgnoreCase("" + url.charAt(0))) {
            url = url.replaceFirst("/", "");
        }
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        new PortfolioImpl().sendFUTDetailPreviewRequest(request, new ResponseCallBack<PortfolioPreviewResponse>(mContext) {


            @Override
            protected void onResponse(PortfolioPreviewResponse response) {
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter.hideProgress();
                    // With no data, progress is hidden and nothing is drawn; bottom values keep
                    // the input's timestamp.
                    if (response.getData() == null) {
                        return;
                    }
                    // A missing product falls back to the stored type, so the comparison below has
                    // a value.
                    if (response.getData().getProduct() == null) {
                        response.getData().setProduct(mProductType);
                    }
                    // "FT" and "FUT" use the futures row layout; any other product, such as "FX"
                    // or "FXMN", uses the FX row layout.
                    if (response.getData().getProduct().equalsIgnoreCase("FT") ||
                            "FUT".equalsIgnoreCase(response.getData().getProduct())
                            ) {
                        List<MSFHorizontalCellData> portfolioPreviewMulti = new ArrayList<>();

                        for (int i = 0; i < PortfolioUtil.portfolioPreviewFUTRowsSize(); i++) {
                            MSFHorizontalCellData data = new MSFHorizontalCellData();
                            data.setTitle(PortfolioUtil.portfolioPreviewFUTRowsSize(i, mContext));
                            String value = PortfolioUtil.portfolioPreviewFUTRowsValue(i, mContext, response.getData());
                            if (value == null) {
                                value = "-";
                            }
                            data.setValue(value);
                            portfolioPreviewMulti.add(data);
                        }
                        updateDataToScreen(portfolioPreviewMulti, getProductType());
                    } else {
                        List<MSFHorizontalCellData> portfolioPreviewMulti = new ArrayList<>();
                        for (int i = 0; i < PortfolioUtil.portfolioPreviewFXRowsSize(); i++) {
                            MSFHorizontalCellData data = new MSFHorizontalCellData();
                            data.setTitle(PortfolioUtil.portfolioPreviewFXRowsSize(i, mContext));
                            String value = PortfolioUtil.portfolioPreviewFXRowsValue(i, mContext, response.getData());
                            if (value == null) {
                                value = "-";
                            }
                            data.setValue(value);
                            portfolioPreviewMulti.add(data);
                        }
                        updateDataToScreen(portfolioPreviewMulti, getProductType());
                    }
                    // Replaces the last-updated value set from the input with the one from the
                    // response.
                    mPortfolioPresenter.setBottomValues(response.getData().getLastUpdated());
                }
            }



            @Override
            protected boolean onResponse(int code, String errorResponse, Call<PortfolioPreviewResponse> call, Response<PortfolioPreviewResponse> response) {
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<PortfolioPreviewResponse> call, String errorMessage) {
                if (mPortfolioPresenter.isFragmentAvailable()) {
                    mPortfolioPresenter.hideProgress();
                }
                return false;
            }
        }, url, exchangeCode, exchangeMonth, exchangeYear);
    }






    @Override
    public String getProductType() {
        return mProductType;
    }
    @Override
    public String getCounterID() {
        return mCounterID;
    }
    @Override
    public String getCounterName() {
        return mCounterName;
    }
    @Override
    public String getMarket() {
        // Null when the input rows were null or empty.
        return mMarket;
    }
    @Override
    public String getFundSource() {
        // Null unless the product type was exactly "UT".
        return fundSource;
    }
    @Override
    public String getSymbol() {
        return mSymbol;
    }
    @Override
    public String getProductIcon() {
        return mProductIcon;
    }
}
