/*
 * Fetches the user's economic calendar filter settings and hands them to the view. Each
 * sendFilterSettingRequest call creates a new EconomicCalendarImpl and callback and passes the OS
 * version and language. The callback carries the caller's type back unchanged to setUpViewPager.
 * Every callback path first checks that the fragment is still available, so an answer that arrives
 * after the fragment is gone does not touch it.
 */
package common.features.economiccalendar;

import android.content.Context;

import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.economiccalendar.EconomicCalendarImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class EconomicCalendarModel extends BaseModel implements IEconomicCalendarModelPresenter {

    private IEconomicCalendarViewPresenter viewPresenter;
    /**
     * Context used for the request parameters and handed to the callback.
     */
    private Context mContext;

    public EconomicCalendarModel(IEconomicCalendarViewPresenter viewPresenter, Context context) {
        mContext = context;
        this.viewPresenter = viewPresenter;
    }

    /**
     * Sending the economic calendar setting Request
     *
     * @param type :   0 for the initial load, 1 for a reload
     */
    @Override
    public void sendFilterSettingRequest(int type) {
        EconomicCalendarImpl economicCalendar = new EconomicCalendarImpl();
        ResponseCallBack<EconomicSettingResponse> economicCallback = new ResponseCallBack<EconomicSettingResponse>(mContext) {
            @Override
            protected void onResponse(EconomicSettingResponse result) {
                // On success the progress is hidden before the view is rebuilt from the result.
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    viewPresenter.setUpViewPager(result, type);
                }
            }

            @Override
            protected boolean onResponse(int requestCode, String primaryResponseMessage, Call<EconomicSettingResponse> call, Response<EconomicSettingResponse> response) {
                // Non-success answers and errors only hide the progress, so no settings reach the
                // view and the tabs keep their previous requests.
                if (viewPresenter.isFragmentAvailable())
                    viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<EconomicSettingResponse> call, String errorMessage) {
                if (viewPresenter.isFragmentAvailable())
                    viewPresenter.hideProgress();
                return false;
            }
        };
        economicCalendar.getEconomicCustomSettingRequest(PoemsUtils.getOSVersion(mContext), PoemsMobileUtils.getLanguage(mContext), economicCallback);
    }
}
