/*
 * Runs the two server calls behind the two-factor acknowledgement dialog: one fetches the info the
 * dialog shows, and the other posts the user's acknowledgement. Each call shows the hosting
 * activity's progress loader, builds a request carrying the OS version and language, and hands a
 * callback to TwoFaRequestImpl. Each success callback reports to the view presenter only while its
 * fragment is available. The context passed in must be a CommonActivity, because each
 * showProgressLoader and hideProgressLoader call casts it.
 */
package common.features.twofaAcknowledgement;

import android.content.Context;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofainfo.TwoFAInfoRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.twofa.TwoFAAcknowledgeRequest;
import requests.twofa.TwoFaRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class TwoFAAcknowledementModel implements ITwoFAAcknowledementModelPresenter {
    /**
     * Each callback asks this view whether its fragment is still available before it touches it.
     */
    private ITwoFAAcknowledementViewPresenter mITwoFaViewPresenter = null;
    private Context mContext = null;
    private TwoFAInfoResponse twoFAInfoResponse;

    public TwoFAAcknowledementModel(ITwoFAAcknowledementViewPresenter iTwoFAViewPresenter, Context context) {
        this.mITwoFaViewPresenter = iTwoFAViewPresenter;
        this.mContext = context;
    }

    /**
     * The fragment calls this when no info came in its arguments; the result goes to
     * updateRASAcknowledgement, which either fills the dialog or dismisses it.
     */
    @Override
    public void sendTwoFaInfoRequest() {
        ((CommonActivity) mContext).showProgressLoader();
        TwoFAInfoRequest twoFAInfoRequest = new TwoFAInfoRequest();
        twoFAInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFAInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TwoFaRequestImpl().sendTwoFaInfoRequest(twoFAInfoRequest, new ResponseCallBack<TwoFAInfoResponse>(mContext) {
            @Override
            protected void onResponse(TwoFAInfoResponse response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    // The view is filled only while the fragment is available; the activity's
                    // loader is hidden after, whether or not the dialog is still there.
                    mITwoFaViewPresenter.updateRASAcknowledgement(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call call, Response errorResponse) {
                // On an error response, the activity loader is hidden only while the fragment is
                // still available.
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();

                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                // On a failed call, the view's own hideProgress is used rather than the activity's
                // loader.
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }

        });
    }

    @Override
    public void sendTwoFaRASAcknowledgementRequest(boolean isChecked) {
        // Nothing is sent and no loader is shown unless the box is ticked; the fragment also
        // checks this before it calls.
        if (isChecked) {
            ((CommonActivity) mContext).showProgressLoader();
            TwoFAAcknowledgeRequest twoFAAcknowledgeRequest = new TwoFAAcknowledgeRequest();
            twoFAAcknowledgeRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            twoFAAcknowledgeRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            // Inside this branch isChecked is true, so the acknowledge query is always 1.
            twoFAAcknowledgeRequest.setAcknowledge_Query(isChecked ? 1 : 0);
            new TwoFaRequestImpl().sendAcknowledgeRASRequest(twoFAAcknowledgeRequest, new ResponseCallBack<BaseResponse>(mContext) {
                @Override
                protected void onResponse(BaseResponse response) {
                    if (mITwoFaViewPresenter.isFragmentAvailable()) {
                        // A response code of "1" maps to true, and any other code, including null,
                        // maps to false; the fragment's handler dismisses the dialog whatever the
                        // value.
                        mITwoFaViewPresenter.updaAcknowledementResponse("1".equals(response.getCode()) ? true : false);
                    }
                    ((CommonActivity) mContext).hideProgressLoader();
                }

                @Override
                protected boolean onResponse(int errorCode, String message, Call call, Response errorResponse) {
                    if (mITwoFaViewPresenter.isFragmentAvailable()) {
                        ((CommonActivity) mContext).hideProgressLoader();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String message) {
                    if (mITwoFaViewPresenter.isFragmentAvailable()) {
                        mITwoFaViewPresenter.hideProgress();
                    }
                    return false;
                }

            });
        }
    }

    public void setTwoFAInfoResponse(TwoFAInfoResponse twoFAInfoResponse) {
        this.twoFAInfoResponse = twoFAInfoResponse;
    }

}
