/*
 * Sends the basket's get, validate, submit, delete and update requests through
 * UTBasketRequestsImpl and routes each result back to a presenter. Each instance holds only one of
 * three presenters, chosen by the constructor used. Get and validate need the model presenter,
 * submit needs the preview presenter, and delete and update need the edit presenter. Every request
 * shows the activity's progress loader before sending, and each of its three callback paths hides
 * it again. Submit can encrypt the PIN with values read from AppCache before placing it in the
 * request headers.
 */
package common.features.trade.utbasket;

import android.content.Context;
import android.util.Log;

import com.brivibex.poems.utbasketdelete.UTBasketDeleteRequest;
import com.brivibex.poems.utbasketdelete.UTBasketDeleteResponse;
import com.brivibex.poems.utbasketget.UTBasketGetRequest;
import com.brivibex.poems.utbasketget.UTBasketGetResponse;
import com.brivibex.poems.utbasketsubmit.Headers;
import com.brivibex.poems.utbasketsubmit.UTBasketSubmitRequest;
import com.brivibex.poems.utbasketsubmit.UTBasketSubmitResponse;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateRequest;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateResponse;
import com.brivibex.poems.utbasketupdate.UtBasketResult;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateRequest;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.commonviews.CommonActivity;
import common.features.trade.utbasket.edit.IUTBasketEditModelPresenter;
import common.features.tradepreview.utbasket.IUTBasketTradePreviewModelPresenter;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.trade.utbasket.UTBasketRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class TradeRequesterBasket {

    /**
     * Receives get and validate results; set only by the first constructor and null otherwise.
     */
    private IUTBasketModelPresenter basketModelPresenter;
    /**
     * Receives delete and update results; set only by the second constructor.
     */
    private IUTBasketEditModelPresenter basketEditModelPresenter;
    /**
     * Receives the submit result; set only by the third constructor.
     */
    private IUTBasketTradePreviewModelPresenter basketTradePreviewModelPresenter;
    /**
     * Every request casts this to CommonActivity to reach the progress loader, so it must be a
     * CommonActivity. It is also handed to each ResponseCallBack and used for AppCache lookups and
     * toasts.
     */
    private Context mContext;

    public TradeRequesterBasket(IUTBasketModelPresenter modelPresenter, Context context) {
        basketModelPresenter = modelPresenter;
        mContext = context;
    }

    public TradeRequesterBasket(IUTBasketEditModelPresenter editModelPresenter, Context context) {
        basketEditModelPresenter = editModelPresenter;
        mContext = context;
    }

    public TradeRequesterBasket(IUTBasketTradePreviewModelPresenter previewModelPresenter, Context context) {
        basketTradePreviewModelPresenter = previewModelPresenter;
        mContext = context;
    }

    /**
     * Fetches the basket and passes the whole response to handleBasketResponse. Both failure paths
     * only hide the loader, so the model presenter hears nothing when the fetch fails.
     */
    public void sendBasketOrderRequest() {

        ((CommonActivity) mContext).showProgressLoader();

        UTBasketGetRequest basketGetRequest = new UTBasketGetRequest();
        // Each request carries the OS version and language query taken from the context; every
        // method below sets the same two fields.
        basketGetRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        basketGetRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new UTBasketRequestsImpl().sendGetBasketRequest(basketGetRequest, new ResponseCallBack<UTBasketGetResponse>(mContext) {

            @Override
            protected void onResponse(UTBasketGetResponse response) {
                // Here the presenter handles the response before the loader is hidden, whereas
                // validate hides the loader first.
                basketModelPresenter.handleBasketResponse(response);
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int responseCode, String msg, Call<UTBasketGetResponse> call, Response<UTBasketGetResponse> response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call<UTBasketGetResponse> call, String msg) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        });
    }

    /**
     * Asks the server to validate the basket and passes a successful result to
     * onSuccessOfBasketValidation. Failures only hide the loader.
     */
    public void sendValidateOrderRequest() {
        ((CommonActivity) mContext).showProgressLoader();
        UTBasketValidateRequest utBasketValidateRequest = new UTBasketValidateRequest();
        utBasketValidateRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utBasketValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new UTBasketRequestsImpl().sendValidateBasketRequest(utBasketValidateRequest,
                new ResponseCallBack<UTBasketValidateResponse>(mContext) {
                    @Override
                    protected void onResponse(UTBasketValidateResponse Response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        basketModelPresenter.onSuccessOfBasketValidation(Response);
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String msg, Call<UTBasketValidateResponse> call, Response<UTBasketValidateResponse> response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<UTBasketValidateResponse> call, String msg) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }
                });
    }

    /**
     * Submits the basket orders named by basketIds, which are passed to the requests layer beside
     * the request object rather than set inside it.
     */
    public void sendBasketSubmitOrderRequest(String pin, boolean emailNotification, boolean isPinEncrypt, String basketIds) {
        ((CommonActivity) mContext).showProgressLoader();
        UTBasketSubmitRequest utBasketSubmitRequest = new UTBasketSubmitRequest();
        utBasketSubmitRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utBasketSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The flag is sent as the text "true" or "false", while the declaration and the terms
        // acceptance are sent as fixed values on every submit.
        utBasketSubmitRequest.setEmailNotification(String.valueOf(emailNotification));
        utBasketSubmitRequest.setDeclaration("1");
        utBasketSubmitRequest.setTermCondition(String.valueOf(true));
        //encrypting pin
        Headers headers = new Headers();
        // With encryption on, a PIN that fails to encrypt leaves a null header value, because
        // encryptPIN returns null after logging. With encryption off, the header holds the empty
        // string.
        if (isPinEncrypt) {
            String encryptedPin = encryptPIN(pin);
            headers.setEncryptedPIN(encryptedPin);
        } else {
            headers.setEncryptedPIN("");
        }
        utBasketSubmitRequest.setHeaders(headers);

        new UTBasketRequestsImpl().sendSubmitBasketRequest(utBasketSubmitRequest, basketIds,
                new ResponseCallBack<UTBasketSubmitResponse>(mContext) {
                    @Override
                    protected void onResponse(UTBasketSubmitResponse utBasketSubmitResponse) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        // The preview presenter is told of success only when the trade result list
                        // has at least one entry, and only the first entry's message is toasted. A
                        // null response or a null or empty list just closes the loader.
                        if (utBasketSubmitResponse != null) {
                            if (utBasketSubmitResponse.getTradeResult() != null
                                    && !utBasketSubmitResponse.getTradeResult().isEmpty()) {
                                MSFToast.showToast(mContext, utBasketSubmitResponse.getTradeResult().get(0).getMsg());

                                basketTradePreviewModelPresenter.onSuccessOfSubmitOrder();
                            }
                        }
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String msg, Call<UTBasketSubmitResponse> call,
                                                 Response<UTBasketSubmitResponse> response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<UTBasketSubmitResponse> call, String msg) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }
                });
    }

    /**
     * Deletes the baskets named in basketIds and calls onSuccessOfDeleteOrder on success without
     * reading the response body.
     */
    public void sendBasketDeleteOrderRequest(String basketIds) {
        ((CommonActivity) mContext).showProgressLoader();
        UTBasketDeleteRequest utBasketDeleteRequest = new UTBasketDeleteRequest();
        utBasketDeleteRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utBasketDeleteRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utBasketDeleteRequest.setBasketIds(basketIds);
        // The counter ID is a fixed value, the same for every delete.
        utBasketDeleteRequest.setCounterID("UT/UT/UT/590031");


        new UTBasketRequestsImpl().sendDeleteBasketRequest(utBasketDeleteRequest,
                new ResponseCallBack<UTBasketDeleteResponse>(mContext) {
                    @Override
                    protected void onResponse(UTBasketDeleteResponse utBasketDeleteResponse) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        basketEditModelPresenter.onSuccessOfDeleteOrder();
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String msg, Call<UTBasketDeleteResponse> call,
                                                 Response<UTBasketDeleteResponse> response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<UTBasketDeleteResponse> call, String msg) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }
                });
    }

    /**
     * Sends updateEntry as the update and splits the outcome. If any result carries code -1, those
     * results are reported as an error; otherwise the whole response goes to onSuccessOfUpdate.
     */
    public void sendBasketUpdateOrderRequest(String updateEntry) {
        ((CommonActivity) mContext).showProgressLoader();
        UTBasketUpdateRequest utBasketUpdateRequest = new UTBasketUpdateRequest();
        utBasketUpdateRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utBasketUpdateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utBasketUpdateRequest.setUpdateEntry(updateEntry);

        new UTBasketRequestsImpl().sendUpdateBasketRequest(utBasketUpdateRequest,
                new ResponseCallBack<UTBasketUpdateResponse>(mContext) {
                    @Override
                    protected void onResponse(UTBasketUpdateResponse utBasketUpdateResponse) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        List<UtBasketResult> list = utBasketUpdateResponse.getUtBasketResult();
                        ArrayList<String> codeList = new ArrayList<>();
                        StringBuilder stringBuffer = new StringBuilder();
                        ArrayList<String> ids = new ArrayList<>();
                        // Example: results with codes 0, -1 and -1, where the two failures have
                        // messages A and B and basket IDs 7 and 9, give the text "A\nB\n" and ids
                        // ["7","9"], which go to onSuccessOfError. An empty result list contains
                        // no -1 and counts as success.
                        for (int i = 0; i < list.size(); i++) {
                            int code = list.get(i).getCode();
                            codeList.add(String.valueOf(code));
                            if (code == -1) {
                                stringBuffer.append(list.get(i).getMsg());
                                stringBuffer.append("\n");
                                ids.add(String.valueOf(list.get(i).getBasketID()));
                            }
                        }
                        // True exactly when the loop met a code of -1, which is also exactly when
                        // ids gained an entry.
                        if (codeList.contains("-1")) {
                            basketEditModelPresenter.onSuccessOfError(stringBuffer.toString(), ids);
                        } else {
                            basketEditModelPresenter.onSuccessOfUpdate(utBasketUpdateResponse);
                        }

                    }


                    @Override
                    protected boolean onResponse(int responseCode, String msg, Call<UTBasketUpdateResponse> call,
                                                 Response<UTBasketUpdateResponse> response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        // A -1 response code only closes the loader. Any other code passes the
                        // server message to the edit presenter with no basket IDs.
                        if (responseCode != -1) {
                            basketEditModelPresenter.onSuccessOfError(msg, null);
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<UTBasketUpdateResponse> call, String msg) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        // Call errors are always reported to the edit presenter, again with null
                        // IDs.
                        basketEditModelPresenter.onSuccessOfError(msg, null);
                        return false;
                    }
                });
    }

    //encrypting pin with Encryption algorithm
    private String encryptPIN(String enterPIN) {
        // Builds a fresh client on each call and encrypts the PIN with the PUBLIC_KEY and
        // RANDOM_NO values from AppCache, both cast to String. Any exception is logged and null is
        // returned.
        SncE2EEClient mSncE2EEClient;
        mSncE2EEClient = new SncE2EEClient();
        String encrypted = null;
        try {
            encrypted = mSncE2EEClient.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"),
                    (String) AppCache.getInstance(mContext).get("RANDOM_NO"), enterPIN);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encrypted;
    }
}
