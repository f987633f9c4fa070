/*
 * Turns a portfolio balance entry into account-detail screens. A bundle carrying a serialized
 * balance response is parsed, one balance entry is picked, and PortfolioRequester is asked for
 * details for that entry's product type; its answers come back through the
 * IPortfolioRequesterResponse callbacks here. Equity and UT details are built into a grid of
 * MSFHorizontalCellData lists wrapped in an MSFCommonHorizontalListAdapter, while CFD, SBP and FT
 * responses go to the view presenter as they are. The account type, product type and GBO flag
 * stored by showAccordingToResponseData are read later by the grid builders and the tooltip
 * listener, so that call must come before any response arrives. Disclaimer texts are joined and
 * stored in AppCache under the presenter's name.
 */
package common.features.portfolio.accountdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.AccountDetail;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.Detail;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.BaseModel;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.common.PortfolioRequester;
import common.features.portfolio.portfoliodetail.IPortfolioRequesterResponse;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.tooltip.ToolTipInformation;
import common.features.tooltip.ToolTipView;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;

import ui.IMSFHorizontalListPopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.PoemsUtils;

public class PortfolioAccountDetailsModel extends BaseModel implements IPortfolioAccountDetailsModelPresenter,
        IPortfolioRequesterResponse {

    /**
     * Account type from the balance response; it picks the column count, labels and row formatter
     * for equity grids and is passed into the tooltip lookups.
     */
    private String mAccountType;
    /**
     * Holds the selected balance entry's product type, not an icon resource; toolTipClickListener
     * branches on it to choose the tooltip source.
     */
    private String mProductIcon;
    /**
     * GBO flag from the balance response; only "Y" (any case) switches M-type accounts to their
     * own row formatter, and it is also passed to the header and EQ tooltip helpers.
     */
    private String isGBOImplemented;
    private int primaryColor;

    Context mContext;
    IPortfolioAccountDetailsViewPresenter mPortfolioAccountDetailsViewPresenter;

    public PortfolioAccountDetailsModel(Context context, IPortfolioAccountDetailsViewPresenter presenter) {
        mContext = context;
        mPortfolioAccountDetailsViewPresenter = presenter;
        // The primary colour is read once here from the context, so a later theme change does not
        // update this field.
        primaryColor = PoemsMobileUtils.getPrimaryColor(mContext);
    }

    @Override
    public void sendDetailRequest(Bundle bundle) {
        // Nothing happens without a bundle or a "Portfolio" entry. The index comes from
        // Bundle.getInt, which gives 0 when "PORTFOLIO_INDEX_POSITION" is absent, so the first
        // balance entry is used by default.
        if (bundle != null && bundle.containsKey("Portfolio")) {
            EquityPortfolioBalanceResponse equityPortfolioBalanceResponse = PortfolioUtil
                    .getPortfolioBalanceData(bundle.getString("Portfolio"));
            showAccordingToResponseData(equityPortfolioBalanceResponse, bundle.getInt("PORTFOLIO_INDEX_POSITION"));
        }
    }

    @Override
    public void showAccordingToResponseData(EquityPortfolioBalanceResponse response, int position) {
        // An empty balance list ends the call silently. Otherwise position must be a valid index,
        // because get(position) throws when it is not.
        if (response.getBalanceInfo().size() > 0) {
            BalanceInfo balanceInfo = response.getBalanceInfo().get(position);

            PortfolioRequester portfolioRequester = new PortfolioRequester(mContext, this,
                    mPortfolioAccountDetailsViewPresenter);
            // These three fields are set before the null-type check, so they are overwritten even
            // when no request is sent.
            mAccountType = response.getAccountType();
            mProductIcon = balanceInfo.getType();
            isGBOImplemented = response.getIsGBOImplemented();

            if (balanceInfo.getType() == null) {
                return;
            }
            // The requester calls back into this object, which is passed as its
            // IPortfolioRequesterResponse; the matching send...Response method below then fills
            // the screen.
            portfolioRequester.sendRequestCorrespondingToProductType(balanceInfo.getType(), mAccountType);

            // The analytics event is sent only while the fragment is attached, which keeps the
            // presenter from being used after the view is gone.
            if (mPortfolioAccountDetailsViewPresenter.isFragmentAvailable()) {
                mPortfolioAccountDetailsViewPresenter.sendFlurryEventParams(Constants.FLURRY_PARAMS, mAccountType);
            }
        }
    }

    /**
     * Builds one inner list per detail field: a label cell followed by one value cell per account
     * detail. With two details and a column size of 5, that gives 5 lists of 3 cells each. The
     * list passed in is changed in place, because padding and null removal both modify it.
     */
    private void createHorizontalListAdapter(List<AccountDetail> accountDetails) {

        // With a single detail, an empty second entry is added
        if (accountDetails.size() == 1) {
            AccountDetail accountDetail = new AccountDetail();
            accountDetail.setAllItemsOutstanding("");
            accountDetail.setAvailableBalance("");
            accountDetail.setBalanceAsYesterday("");
            accountDetail.setCashCall("");
            accountDetail.setCollateralValue("");
            accountDetail.setCreditLimit("");
            accountDetail.setCurrency("");
            accountDetail.setFundReceivedToday("");
            accountDetail.setItemsDueForSettlement("");
            accountDetail.setMarginCall("");
            accountDetail.setMarginRatio("");
            accountDetail.setNetAmount("");
            accountDetail.setOpeningBalanceToday("");
            accountDetail.setPurchaseA("");
            accountDetail.setPurchaseB("");
            accountDetail.setPurchaseC("");
            accountDetail.setTotalAssetValue("");
            accountDetail.setForceSellingIndicator("");
            accountDetail.setInitialMargin("");
            accountDetail.setIsGBOImplemented("");

            // The padding runs before the null sweep. A list holding only null becomes [null,
            // blank] and then just [blank], so the grid still shows labels with empty values.
            accountDetails.add(1, accountDetail);
        }

        int columnSizeForPortfolioDetail = PortfolioUtil.getColumnSizeForPortfolioDetail(mAccountType);
        List<List<MSFHorizontalCellData>> listValues = new ArrayList<>();
        String column;
        List<MSFHorizontalCellData> subList;

        for (int i = 0; i < accountDetails.size(); i++) {
            AccountDetail item = accountDetails.get(i);
            if (item == null) {
                // Stepping i back after a removal means the element that moves into the freed slot
                // is checked too; a plain i++ would skip it when two nulls sit side by side.
                accountDetails.remove(i--);
            }
        }

        boolean isVTypePortfolio = "V".equalsIgnoreCase(mAccountType);
        boolean isMTypePortfolio = "M".equalsIgnoreCase(mAccountType);

        for (int i = 0; i < columnSizeForPortfolioDetail; i++) {
            subList = new ArrayList<>();
            // Starting at -1 puts the label cell first, so each inner list has size()+1 cells and
            // is never empty.
            for (int j = -1; j < accountDetails.size(); j++) {
                MSFHorizontalCellData horizontalCellData = new MSFHorizontalCellData();
                if (j == -1) {
                    // The header helper receives j as -1 and i as the field index, so it can tell
                    // a label cell from a value cell.
                    column = PortfolioUtil.getColumnLeftHeader(mContext, j, i, mAccountType, isGBOImplemented,
                            mProductIcon);

                    horizontalCellData.setValue(column);
                } else {
                    AccountDetail accountDetail = accountDetails.get(j);
                    // V-type accounts always use their own formatter. M-type accounts use theirs
                    // only when GBO is "Y", and all others fall back to the generic one.
                    if (isVTypePortfolio) {
                        column = PortfolioUtil.getRemainingRowDataForVType(mContext, j, i, mAccountType, accountDetail);
                    } else if (isMTypePortfolio && "Y".equalsIgnoreCase(isGBOImplemented)) {
                        column = PortfolioUtil.getRemainingRowDataForMType(mContext, j, i, mAccountType, accountDetail);
                    } else {
                        column = PortfolioUtil.getRemainingRowData(mContext, j, i, mAccountType, accountDetail);
                    }
                    horizontalCellData.setValue(column);
                }
                subList.add(horizontalCellData);

            }
            if (!subList.isEmpty()) {
                listValues.add(subList);
            }

        }
        // listValues is empty only when the column size is 0 or less, and in that case
        // updateDataToList shows the error screen instead of a grid.
        updateDataToList(listValues, false);
    }

    /**
     * Wraps the grid in an adapter and gives it to the presenter; an empty grid shows the error
     * screen with blank texts. isUTProduct only changes the body listener, so UT value cells get
     * sign-based colouring.
     */
    private void updateDataToList(List<List<MSFHorizontalCellData>> listValues, boolean isUTProduct) {
        if (listValues.isEmpty()) {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen("", "");

        } else {
            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            // Each id array lists the child views in the order the matching listener reads them
            // from viewList: body and first-row listeners read a TextView and a layout, and the
            // first-column listener also reads a third view at index 2.
            int[] bodyContent = new int[] { com.brivibex.phillip.R.id.tvPortfolioRowValue,
                    com.brivibex.phillip.R.id.topRowLayoutHoldings };
            int[] firstBox = new int[] { com.brivibex.phillip.R.id.tvPortfolioColumnValue,
                    com.brivibex.phillip.R.id.topRowLayoutHoldings, com.brivibex.phillip.R.id.productIcon };
            int[] firstRow = new int[] { com.brivibex.phillip.R.id.tvPortfolioRowValue,
                    com.brivibex.phillip.R.id.topRowLayoutHoldings };
            MSFCommonHorizontalListAdapter adapter;

            if (isUTProduct) {
                adapter = new MSFCommonHorizontalListAdapter<>(mContext, com.brivibex.phillip.R.layout.portfolio_body_cell,
                        bodyContent, bodyListenerForUT, com.brivibex.phillip.R.layout.portfolio_row_cell_first_box, firstRow,
                        firstBoxListener, com.brivibex.phillip.R.layout.portfolio_first_column_cell, firstBox,
                        firstColumnListener, com.brivibex.phillip.R.layout.portfolio_first_row_cell, firstRow,
                        firstRowListener, listValues);

            } else {
                adapter = new MSFCommonHorizontalListAdapter<>(mContext, com.brivibex.phillip.R.layout.portfolio_body_cell,
                        bodyContent, bodyListener, com.brivibex.phillip.R.layout.portfolio_row_cell_first_box, firstRow,
                        firstBoxListener, com.brivibex.phillip.R.layout.portfolio_first_column_cell, firstBox,
                        firstColumnListener, com.brivibex.phillip.R.layout.portfolio_first_row_cell, firstRow,
                        firstRowListener, listValues);

            }
            MSFCommonHorizontalListAdapter finalAdapter = adapter;
            // Every row is resized. The height is the body cell height minus 26 when getRowCount()
            // reports -1, and minus 30 otherwise.
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener() {

                @Override
                public boolean isHeightChangeRequired(int rowNumber) {
                    return true;
                }

                @Override
                public int getHeight(int rowNumber) {
                    if (finalAdapter.getRowCount() == -1) {
                        return finalAdapter.getCellHeightForBody() - 26;
                    } else {
                        return finalAdapter.getCellHeightForBody() - 30;
                    }
                }
            });
            // Fixed first-column width and cell height are set before the adapter goes to the
            // presenter, which then places it in the list.
            adapter.setFirstColumnWidth(80);
            adapter.setHeight(60);
            mPortfolioAccountDetailsViewPresenter.updateHorizantalList(adapter);
        }
    }

    /**
     * Plain value cells just show the text with no colouring, used for non-UT grids.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int i, int columnNumber, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
            TextView tv = (TextView) viewList[0];
            tv.setText(data.getValue());
        }

        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, MSFHorizontalCellData
                msfHorizontalCellData, View[] viewList) {

        }
    };

    /**
     * Styles the top-left box as a header: white text on the dark primary colour.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int i, int columnNumber, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
            TextView tv = (TextView) viewList[0];
            View llHead = viewList[1];
            tv.setText(data.getValue());
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            llHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        }

        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, MSFHorizontalCellData
                msfHorizontalCellData, View[] viewList) {

        }
    };

    /**
     * Label cells open a tooltip on tap. Both the text and the product icon are reset on every
     * bind, so a recycled view never keeps an earlier label or icon.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowNumber, int columnNumber, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
            TextView tv = (TextView) viewList[0];
            View llHead = viewList[1];
            View productIcon = viewList[2];
            productIcon.setVisibility(View.GONE);
            tv.setText("");
            SpannableStringBuilder tooltip;
            // A null label leaves the blank text set above. The text view itself is attached as a
            // span over the whole label, and the view is switched to a software layer before the
            // text is set.
            if (data.getValue() != null) {
                tooltip = new SpannableStringBuilder(data.getValue());
                int length = tooltip.length();
                ThemeChanger.getsTheme(mContext);
                tooltip.setSpan(tv, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tv.setText(tooltip);
            }
            llHead.setOnClickListener(toolTipClickListener);
            // Row index is read back by the tooltip click listener
            llHead.setTag(com.brivibex.phillip.R.id.tvPortfolioRowValue, rowNumber);
        }

        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, MSFHorizontalCellData
                msfHorizontalCellData, View[] viewList) {

        }
    };

    /**
     * Shows a one-entry tooltip for the tapped label. The key is chosen by the current product
     * type, and the shadow shown here is removed when the popup is dismissed.
     */
    View.OnClickListener toolTipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tooltipKey;
            mPortfolioAccountDetailsViewPresenter.showShadow();
            List<ToolTipInformation> toolTipListData = new ArrayList<>();

            // EQ (from a string resource) and ST read the keyed row tag set by firstColumnListener
            // and add 1 before the lookup, with -1 as the column argument; row 0 asks for item 1.
            if (mContext.getResources().getString(R.string.WAT_LIST_CTX_MNU_EQ).equalsIgnoreCase(mProductIcon)
                    || "ST".equalsIgnoreCase(mProductIcon)) {
                int tag = (Integer) v.getTag(com.brivibex.phillip.R.id.tvPortfolioRowValue);
                tooltipKey = PortfolioUtil.getEQToolTipView(mContext, -1, tag + 1, mAccountType,
                        isGBOImplemented);
            } else if ("CFD".equalsIgnoreCase(mProductIcon)) {
                // CFD and the FT/FX/FXMN group read the view's default tag instead of the keyed
                // row tag, so the view this listener is attached to must carry an Integer default
                // tag. A null tag would throw when unboxed.
                int tag = (Integer) v.getTag();
                tooltipKey = PortfolioUtil.getCFDToolTipValue(mContext, tag);
            } else if ("FT".equalsIgnoreCase(mProductIcon) || "FX".equalsIgnoreCase(mProductIcon) ||
                    "FXMN".equalsIgnoreCase(mProductIcon)) {
                int tag = (Integer) v.getTag();
                tooltipKey = PortfolioUtil.getFTSummaryToolTipValue(mContext, tag);
            } else if ("UT".equalsIgnoreCase(mProductIcon)) {
                // UT uses the keyed row tag plus one, the same offset as the equity branch.
                int tag = (Integer) v.getTag(com.brivibex.phillip.R.id.tvPortfolioRowValue);
                tooltipKey = PortfolioUtil.getUTToolTipValue(mContext, tag + 1);
            } else {
                // Any other product type gets a null key, but the popup is still shown with one
                // entry.
                tooltipKey = null;
            }

            ToolTipInformation toolTipInformation = new ToolTipInformation();
            toolTipInformation.setKey(tooltipKey);
            // The value is left empty, so only the text behind the key is shown.
            toolTipInformation.setValue("");
            toolTipListData.add(toolTipInformation);
            ToolTipView.showToolTipView(toolTipListData, mContext, v, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPortfolioAccountDetailsViewPresenter.hideShadow();
                }
            });
        }
    };

    /**
     * Column header cells share the header style used for the first box.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstRowListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int i, int columnNumber, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
            TextView tv = (TextView) viewList[0];
            View llHead = viewList[1];
            tv.setText(data.getValue());
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            llHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        }

        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, MSFHorizontalCellData
                msfHorizontalCellData, View[] viewList) {
        }
    };

    /**
     * Value cells for UT grids. Rows 4 and 5 (rowNumber 3 and 4, counted from 1) are coloured by
     * direction of change, and every other cell by whether its value is negative.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListenerForUT = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowNumber, int columnNumber, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
            TextView tvValue = (TextView) viewList[0];
            tvValue.setText(data.getValue());
            int color;
            if (data.getValue() != null && ((rowNumber + 1) == 4 || (rowNumber + 1) == 5)) {
                tvValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext, data.getValue()));
            } else {
                color = PoemsUtils.isNegativeNumber(mContext, data.getValue());
                tvValue.setTextColor(color);
            }
        }

        @Override
        public void onRowCreate(int i, int i1, View mainView, ViewGroup layout,
                MSFHorizontalCellData data, View[] viewList) {
        }
    };

    /**
     * Builds the UT grid. Each of the getUTRowDetailSize() rows holds a label at j == 0, then one
     * cell per detail read from details[j-1]. With two details, each row has three cells, and j
     * reaches the formatter as 1 or 2.
     */
    private void createHorizontalListAdapterForUT(List<Detail> details) {
        int utRowDetailSize = PortfolioUtil.getUTRowDetailSize();
        List<List<MSFHorizontalCellData>> listValues = new ArrayList<>();
        String column;
        List<MSFHorizontalCellData> subList;

        // Nulls are removed in place the same way as for equity details, so the index math below
        // never reaches a null detail.
        for (int i = 0; i < details.size(); i++) {
            Detail item = details.get(i);
            if (item == null) {
                details.remove(i--);
            }
        }

        for (int i = 0; i < utRowDetailSize; i++) {
            subList = new ArrayList<>();
            // The bound is size() inclusive because slot 0 holds the label. Unlike the equity
            // builder there is no padding and no empty-row check, so listValues is empty only when
            // the row size is 0 or less.
            for (int j = 0; j <= details.size(); j++) {
                MSFHorizontalCellData cellData = new MSFHorizontalCellData();
                if (j == 0) {
                    column = PortfolioUtil.getUTFirstColumnData(mContext, i, j);
                } else {
                    Detail detail = details.get(j - 1);
                    column = PortfolioUtil.getRemainingRowData(mContext, j, i, detail);
                }
                cellData.setValue(column);
                subList.add(cellData);
            }
            listValues.add(subList);
        }
        updateDataToList(listValues, true);
    }

    /**
     * This callback and updateDataToUT are left empty, so these updates cause no change from this
     * model.
     */
    @Override
    public void updateDataTo(String data) {

    }

    @Override
    public void updateDataToUT(String data) {

    }

    @Override
    public View.OnClickListener getToolTipClickListener() {
        return toolTipClickListener;
    }

    /**
     * The empty callbacks here and below cause no change to this screen when responses of these
     * types arrive.
     */
    @Override
    public void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse response) {

    }

    @Override
    public void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse message) {

    }

    /**
     * A grid is built only when the response has at least one account detail. A null response,
     * null list or empty list shows the no-details error, with "-" as the last-update text unless
     * a timestamp came back.
     */
    @Override
    public void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse response) {
        if (response != null && response.getAccountDetails() != null && !response.getAccountDetails().isEmpty()) {
            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            createHorizontalListAdapter(response.getAccountDetails());
            // The disclaimer is applied only when both the flag and the list are present. The
            // joined text is stored under the presenter's name, so a later write from another
            // response type replaces it.
            if (response.getNeedDisclaimer() != null && response.getDisclaimers() != null) {
                mPortfolioAccountDetailsViewPresenter.manageDisclaimer(response.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioAccountDetailsViewPresenter.getName(),
                        handleDisclaimerContent(response.getDisclaimers()).toString()
                );
            }
        } else {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(mContext.getString(R.string.ERROR_PORTFOLIO_NO_DETAILS)
                    , "");
            // Here only a null timestamp falls back to "-"; an empty string is passed on as it is,
            // unlike the UT handler.
            if (response != null && response.getLastUpdated() != null) {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            } else {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse("-");
            }
        }
    }

    /**
     * Joins the disclaimer strings in order with no separator, so ["A", "B"] becomes "AB". Every
     * caller checks the list is not null first.
     */
    private StringBuilder handleDisclaimerContent(List<String> disclaimerList) {
        StringBuilder disclaimertext = new StringBuilder();
        for (int index = 0; index < disclaimerList.size(); index++) {
            disclaimertext.append(disclaimerList.get(index));
        }
        return disclaimertext;
    }

    @Override
    public void sendFUTFXPositionRequest(FuturesHoldingResponse response) {

    }

    @Override
    public void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse response) {

    }

    @Override
    public void sendCFDPortfolioPositionsResponse() {

    }

    /**
     * A null CFD response shows the no-details error with "-" as the last-update text. Otherwise
     * the whole response goes to the presenter without checking its contents, and the timestamp is
     * passed on even if it is null.
     */
    @Override
    public void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse response) {
        if (response == null) {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(mContext.getString(R.string.ERROR_PORTFOLIO_NO_DETAILS)
                    , "");
            if (response != null && response.getLastUpdated() != null) {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            } else {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse("-");
            }
        } else {
            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            mPortfolioAccountDetailsViewPresenter.updateCFDAccountDetailResponseToUI(response);

            if (response.getNeedDisclaimer() != null && response.getDisclaimers() != null) {
                mPortfolioAccountDetailsViewPresenter.manageDisclaimer(response.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioAccountDetailsViewPresenter.getName(),
                        handleDisclaimerContent(response.getDisclaimers()).toString()
                );
            }
        }
    }

    /**
     * UT follows the equity flow but uses the UT grid builder.
     */
    @Override
    public void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse response) {
        if (response != null && response.getDetails() != null && !response.getDetails().isEmpty()) {
            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            createHorizontalListAdapterForUT(response.getDetails());

            if (response.getNeedDisclaimer() != null && response.getDisclaimers() != null) {
                mPortfolioAccountDetailsViewPresenter.manageDisclaimer(response.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioAccountDetailsViewPresenter.getName(),
                        handleDisclaimerContent(response.getDisclaimers()).toString()
                );
            }
        } else {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(mContext.getString(R.string.ERROR_PORTFOLIO_NO_DETAILS)
                    , "");
            // TextUtils.isEmpty treats both null and "" as missing here, so an empty timestamp
            // also shows "-".
            if (response != null && !TextUtils.isEmpty(response.getLastUpdated())) {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(response.getLastUpdated());
            } else {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse("-");
            }

        }
    }

    /**
     * SBP responses only toggle the error screen and go to the presenter; no timestamp or
     * disclaimer is handled here.
     */
    @Override
    public void sendSBPAccountDetailsResponse(SBPAccountDetailResponse sbpAccountDetailResponse) {
        if (sbpAccountDetailResponse == null) {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(mContext.getString(R.string.ERROR_PORTFOLIO_NO_DETAILS)
                    , "");
        } else {
            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            mPortfolioAccountDetailsViewPresenter.updateSBPAccountDetailResponseToUI(sbpAccountDetailResponse);
        }
    }

    @Override
    public void sendPortfolioDisclaimerResponse(DisclaimerResponse response) {

    }

    @Override
    public void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse response) {

    }

    @Override
    public void sendSBPHoldingRequest(SBPPortfolioHoldingResponse response) {

    }

    /**
     * FT needs both the response and its data block. When either is missing, the error screen is
     * shown and the last-update text becomes "-".
     */
    @Override
    public void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse ftPortfolioDetailResponse) {
        if (ftPortfolioDetailResponse == null || ftPortfolioDetailResponse.getData() == null) {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(mContext.getString(R.string.ERROR_PORTFOLIO_NO_DETAILS)
                    , "");
            if (ftPortfolioDetailResponse != null && ftPortfolioDetailResponse.getData() != null
                    && ftPortfolioDetailResponse.getData().getLastUpdatedTime() != null) {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(ftPortfolioDetailResponse
                        .getData().getLastUpdatedTime());
            } else {
                mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse("-");
            }
        } else {

            mPortfolioAccountDetailsViewPresenter.hideErrorScreen();
            // The timestamp is taken from the data block and may be null when it reaches the
            // presenter.
            mPortfolioAccountDetailsViewPresenter.receivedLastUpdateDateFromResponse(ftPortfolioDetailResponse
                    .getData().getLastUpdatedTime());
            mPortfolioAccountDetailsViewPresenter.updateFTAccountDetailResponseToUI(ftPortfolioDetailResponse);

            if (ftPortfolioDetailResponse.getData() != null && ftPortfolioDetailResponse.getData()
                    .getNeedDisclaimer() != null && ftPortfolioDetailResponse.getData().getDisclaimers() != null) {
                mPortfolioAccountDetailsViewPresenter.manageDisclaimer(ftPortfolioDetailResponse.getData()
                        .getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioAccountDetailsViewPresenter.getName(),
                        handleDisclaimerContent(ftPortfolioDetailResponse.getData().getDisclaimers()).toString()
                );
                // On tablets the disclaimer flag is also sent through a separate presenter method,
                // in addition to manageDisclaimer.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    mPortfolioAccountDetailsViewPresenter.updateDisclaimerForTablet(ftPortfolioDetailResponse
                            .getData()
                            .getNeedDisclaimer());
                }

            }
        }
    }

    /**
     * The only presenter call here that checks for null, forwarding the error text and retry value
     * unchanged.
     */
    @Override
    public void showErrorScreen(String errorMessage, String retryListener) {
        if (mPortfolioAccountDetailsViewPresenter != null) {
            mPortfolioAccountDetailsViewPresenter.showErrorScreen(errorMessage, retryListener);
        }
    }
}
