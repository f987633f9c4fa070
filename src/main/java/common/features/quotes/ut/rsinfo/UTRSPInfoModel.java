/*
 * Fetches RSP information for one counter and turns it into table adapters for the view.
 * handleReceivedData reads the counter id, fills the column headers, then sends the request;
 * onRefresh resends using the stored id. On an approved response the monthly and quarterly rows
 * are rebuilt into two lists, and each list goes to the view in a new adapter together with the
 * shared columnValues. The learn-more URL is then passed on. Every callback first checks
 * isFragmentAvailable, so nothing touches a detached view.
 */
package common.features.quotes.ut.rsinfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.poems.utfundsdetailsrspinfo.MonthlyRSP;
import com.brivibex.poems.utfundsdetailsrspinfo.QuarterlyRSP;
import com.brivibex.poems.utfundsdetailsrspinfo.UTFundsDetailsRSPInfoRequest;
import com.brivibex.poems.utfundsdetailsrspinfo.UTFundsDetailsRSPInfoResponse;

import common.features.adapter.UTQuartelyRspInfoHorizontalAdapter;
import common.features.adapter.UTRSPInfoHorizontalAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.utrspinfo.UTrspInfoImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.PoemsUtils;

public class UTRSPInfoModel extends BaseModel implements IUTRSPModelPresenter {

  private IUTRSPViewPresenter mViewPresenter = null;
  private Context mContext;
  /**
   * Rows for the monthly table; each row holds one description and four trimmed values.
   */
  List<UTRSPInfoModeldata> mUTRSPInfoModelDataList = new ArrayList<>();
  List<UTRSPInfoModeldata> mUTRSPQuarterlyInfoModelDataList = new ArrayList<>();
  /**
   * Column headers keyed by position from 0, in insertion order, and shared by both adapters.
   * Running setUpColumns again overwrites the same keys rather than adding more.
   */
  LinkedHashMap<Integer, String> columnValues = new LinkedHashMap<>();
  private String mCounterId;

  public UTRSPInfoModel(IUTRSPViewPresenter presenter, Context context) {
    this.mViewPresenter = presenter;
    this.mContext = context;
  }

  @Override public void handleReceivedData(Bundle bundle) {
    // A null bundle leaves mCounterId unset and sends nothing.
    if (bundle != null) {
      mCounterId = bundle.getString("counterID");
      // The headers must be in place before the request, because the response path builds adapters
      // from columnValues.
      setUpColumns();
      sendResRequest(mCounterId);
    }
  }

  @Override public void onRefresh() {
    sendResRequest(mCounterId);
  }

  private void sendResRequest(String counterId) {
    // Progress is shown before sending, and each of the three callbacks hides it again.
    mViewPresenter.showProgress();
    final UTFundsDetailsRSPInfoRequest rspInfoRequest = new UTFundsDetailsRSPInfoRequest();
    rspInfoRequest.setCounterID(counterId);
    rspInfoRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
    rspInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
    UTrspInfoImpl request = new UTrspInfoImpl();
    request.sendRspRequest(rspInfoRequest, new ResponseCallBack<UTFundsDetailsRSPInfoResponse>(mContext) {

      @Override protected void onResponse(final UTFundsDetailsRSPInfoResponse response) {
        // Skipped entirely once the fragment is gone, so neither the progress nor the layouts are
        // updated after it detaches.
        if (mViewPresenter.isFragmentAvailable()) {
          mViewPresenter.hideProgress();
          if (response != null) {
            // Rows are built only for approved funds; otherwise only the list URL reaches the
            // view, which then shows the non-approved notice.
            if(response.getApproved()){
              handleResponseData(response);
              // Called after handleResponseData, so the tables are filled before the approved
              // layout becomes visible.
              mViewPresenter.fundApproved("",true);
            }else{
              mViewPresenter.fundApproved(response.getApprovedListURL(),false);
            }
          }
        }
      }

      // Hides progress without touching the layouts; the false return goes back to
      // ResponseCallBack.
      @Override protected boolean onResponse(int i, String s, Call call, Response response) {
        if (mViewPresenter.isFragmentAvailable()) {
          mViewPresenter.hideProgress();
        }
        return false;
      }

      @Override protected boolean onError(Call call, String s) {
        if (mViewPresenter.isFragmentAvailable()) {
          mViewPresenter.hideProgress();
        }

        return false;
      }
    });
  }

  private void setUpColumns() {

    List<String> headerTitle = new ArrayList<>();
    headerTitle.add(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEADER_CASH));
    headerTitle.add(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEADER_CASH));
    headerTitle.add(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEADER_SRS));

    headerTitle.add(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEAD_CPFOA_IA));
    headerTitle.add(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEAD_CPFSA_IA));

    // Positions become keys, so the five titles map to 0 through 4.
    for (int i = 0; i < headerTitle.size(); i++) {
      columnValues.put(i, headerTitle.get(i));
    }
  }

  private void handleResponseData(final UTFundsDetailsRSPInfoResponse response) {

    mUTRSPInfoModelDataList.clear();
    mUTRSPQuarterlyInfoModelDataList.clear();
    List<QuarterlyRSP> quarterlyDescArray = new ArrayList<>();
    List<MonthlyRSP> monthlyDescArray = new ArrayList<>();
    // Quarterly rows are read only when monthly rows exist. With no monthly rows both lists stay
    // empty, and the view gets setUpEmptyView twice.
    if (response.getMonthlyRSP() != null && response.getMonthlyRSP().size() > 0) {
      monthlyDescArray.addAll(response.getMonthlyRSP());
      quarterlyDescArray.addAll(response.getQuarterlyRSP());

      for (int i = 0; i < monthlyDescArray.size(); i++) {
        List<String> data = new ArrayList<>();
        List<String> description = new ArrayList<>();
        UTRSPInfoModeldata modeldata = new UTRSPInfoModeldata();
        description.add(monthlyDescArray.get(i).getDesc());
        // Four values in fixed order, from getCash, getSrsia, getCpfoaia and getCpfsaia, each
        // trimmed of surrounding spaces.
        data.add(monthlyDescArray.get(i).getCash().trim());
        data.add(monthlyDescArray.get(i).getSrsia().trim());
        data.add(monthlyDescArray.get(i).getCpfoaia().trim());
        data.add(monthlyDescArray.get(i).getCpfsaia().trim());
        modeldata.setColumnValues(data);
        modeldata.setRowValues(description);
        // Rows are appended to the model lists, which are cleared at the start of each approved
        // response, so a further response replaces the existing rows.
        mUTRSPInfoModelDataList.add(modeldata);
      }
      for (int i = 0; i < quarterlyDescArray.size(); i++) {
        UTRSPInfoModeldata modeldata = new UTRSPInfoModeldata();
        List<String> data = new ArrayList<>();
        List<String> description = new ArrayList<>();
        description.add(quarterlyDescArray.get(i).getDesc());
        data.add(quarterlyDescArray.get(i).getCash().trim());
        data.add(quarterlyDescArray.get(i).getSrsia().trim());
        data.add(quarterlyDescArray.get(i).getCpfoaia().trim());
        data.add(quarterlyDescArray.get(i).getCpfsaia().trim());
        modeldata.setColumnValues(data);
        modeldata.setRowValues(description);
        mUTRSPQuarterlyInfoModelDataList.add(modeldata);
      }
    }
    // Both setup calls run even when the lists are empty, and every approved response passes the
    // learn-more URL on.
    setUpAdapter();
    setUpQuarterlyAdapter();
    mViewPresenter.updateLearnMoreLink(response.getLearnMoreURL());
  }

  private void setUpQuarterlyAdapter() {
    if (mUTRSPQuarterlyInfoModelDataList.size() > 0) {
      final UTQuartelyRspInfoHorizontalAdapter utrspInfoHorizontalAdapter =
          new UTQuartelyRspInfoHorizontalAdapter(mContext, mUTRSPQuarterlyInfoModelDataList,
              columnValues, mViewPresenter);
      mViewPresenter.updateViewsQuartelyRsp(utrspInfoHorizontalAdapter);
    } else {
      mViewPresenter.setUpEmptyView();
    }
  }

  /**
   * Reformats a timestamp in dd/MM/yyyy hh:mm:ss form into dd-MMM-yyyy using the default locale;
   * on a parse failure it logs the trace and returns a single space.
   */
  public String convertDateToString(String defaulttime) {
    final String inputPattern = "dd/MM/yyyy hh:mm:ss";
    final String outputPattern = "dd-MMM-yyyy";
    String outputDate = " ";
    final SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
    final SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
    try {
      final Date date = inputFormat.parse(defaulttime);
      outputDate = outputFormat.format(date);
    } catch (ParseException pe) {
      MSFLog.error(Log.getStackTraceString(pe));
    }
    return outputDate;
  }

  public void setUpAdapter() {
    // A non-empty list gets a new adapter that replaces the table's previous one; an empty list
    // calls setUpEmptyView instead.
    if (mUTRSPInfoModelDataList.size() > 0) {
      final UTRSPInfoHorizontalAdapter utrspInfoHorizontalAdapter =
          new UTRSPInfoHorizontalAdapter(mContext, mUTRSPInfoModelDataList, columnValues,
              mViewPresenter);
      mViewPresenter.updateViews(utrspInfoHorizontalAdapter);
    } else {
      mViewPresenter.setUpEmptyView();
    }
  }
}
