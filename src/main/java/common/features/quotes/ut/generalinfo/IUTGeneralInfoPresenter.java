/*
 * Methods a fund general-info model calls to update its view; progress handling comes from
 * IBasePresenter.
 */
package common.features.quotes.ut.generalinfo;

import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.UTrelevantChargesAdapter;
import common.features.adapter.UtInvestmentAmmountAdapter;
import common.features.base.IBasePresenter;
import common.features.portfolio.common.MSFHorizontalCellData;

public interface IUTGeneralInfoPresenter extends IBasePresenter {

    void setLipperAdapter(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> lipperListAdapter);

    /**
     * Delivers the response together with the adapters for investment amounts, relevant charges
     * and two horizontal lists, so the view can render them in one step.
     */
    void updateData(UTFundsDetailsGeneralInfoResponse genInfo, UtInvestmentAmmountAdapter adapter, UTrelevantChargesAdapter adapter1, MSFCommonHorizontalListAdapter<MSFHorizontalCellData> lipperListAdapter, MSFCommonHorizontalListAdapter<MSFHorizontalCellData> exitNavListAdapter);

    void showShadowLayout();
    void hideShadowLayout();

    /**
     * All six chart settings, including the row count and the price, are passed as strings.
     */
    void createChartFragment(String counterId,String bpRowPath,String seriesMaskValue,String noRowsToShow,String actualPrice, String tabType);


}
