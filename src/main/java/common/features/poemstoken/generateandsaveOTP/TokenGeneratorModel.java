/*
 * Keeps a list of linked accounts and their six-digit codes in step with a local database and the
 * server, and shows them through a RecyclerView adapter. initAdapter clears the shared list and
 * asks the server for the device's accounts. After 300 ms it reloads rows from the database,
 * creates or notifies the adapter, and calls refreshOTP. The server reply runs synchronizeToken,
 * which drops local accounts the server no longer lists. refreshOTP fills each account's code and
 * starts countDown, whose static timer redraws rows each second and calls refreshOTP again when
 * the period ends; sendGetServerTimeInfo stores a clock offset under "OFFSET" and then reruns
 * initAdapter.
 */
package common.features.poemstoken.generateandsaveOTP;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.brivibex.poems.poemstokentwofadeviceaccount.PoemsTokenTwoFADeviceAccountRequest;
import com.brivibex.poems.poemstokentwofadeviceaccount.PoemsTokenTwoFADeviceAccountResponse;
import com.brivibex.poems.servertime.ServerTimeRequest;
import com.brivibex.poems.servertime.ServerTimeResponse;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.otp.OtpSourceException;

import common.features.commonviews.CommonActivity;
import common.features.poemstoken.generateandsaveOTP.adapter.LinkedAccountAdapter;
import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class TokenGeneratorModel implements ITokenGeneratorModelPresenter {

    ITokenGeneratorViewPresenter mViewPresenter;
    ITokenGeneratorModelPresenter mModelPresenter;
    Context mContext;
    OtpProvider otpProvider;
    /**
     * The adapter is given this same list instance, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<LinkedAccount> mListAccounts = new ArrayList<>();
    LinkedAccountAdapter mLinkedAccountAdapter;
    /**
     * Static, so countDown can cancel a timer started through an earlier model instance before it
     * starts a new one.
     */
    private static CountDownTimer timer = null;

    public TokenGeneratorModel(Context context, ITokenGeneratorViewPresenter viewPresenter) {
        // The 30 here is the same value passed as the period to getTimeRemaining in countDown and
        // in the adapter.
        otpProvider = OtpProvider.getInstance(context, 30);
        mContext = context;
        // Kept as a field so the anonymous Runnable in initAdapter can hand this model to the
        // adapter, since "this" there is the Runnable.
        mModelPresenter = this;
        mViewPresenter = viewPresenter;
    }


    @Override
    public void initAdapter() {
        // The list stays empty until the delayed runnable refills it from the database.
        mListAccounts.clear();

        sendGetDeviceAccountInfo();


        // The reload does not wait for the server reply, so synchronizeToken may run before or
        // after it; it deletes stale rows from the database and from whatever the list holds at
        // that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListAccounts.addAll(mViewPresenter.getDBHelper().getAllAccounts());

                // The adapter is built once; later calls only notify it, because it already holds
                // mListAccounts.
                if (mLinkedAccountAdapter == null) {
                    mLinkedAccountAdapter = new LinkedAccountAdapter(mContext, mListAccounts, mModelPresenter);
                    mViewPresenter.setAdapter(mLinkedAccountAdapter);
                } else {
                    mLinkedAccountAdapter.notifyDataSetChanged();
                }

                refreshOTP();
            }
        }, 300);
    }


    /**
     * For each stored account, encodes every server account number and deletes the stored row and
     * its list entries when the stored number is not among them. For example, server ["A","B"] and
     * stored [enc(A), enc(C)] removes enc(C) only.
     */
    private void synchronizeToken(List<String> accountList) {


        List<LinkedAccount> accountsFromDB = mViewPresenter.getDBHelper().getAllAccounts();

        for (int i = 0; i < accountsFromDB.size(); i++) {
            try {
                // Stored numbers are kept encoded (the adapter decodes them for display), so they
                // are compared against encoded server numbers.
                String accountNo = accountsFromDB.get(i).getAccountNo();

                List<String> currentAccountList = new ArrayList<>();

                for(int j = 0 ; j < accountList.size(); j++){
                    currentAccountList.add(otpProvider.encodeString(accountList.get(j)));
                }

                if (!currentAccountList.contains(accountNo)) {
                    mViewPresenter.getDBHelper().deleteAccount(accountNo);
                    // Walks backwards so removing an entry does not shift indices not yet checked.
                    for (int k = mListAccounts.size() - 1; k >= 0; k--) {
                        if (accountNo.equals(mListAccounts.get(k).getAccountNo())) {
                            mListAccounts.remove(k);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLinkedAccountAdapter != null) {
            mLinkedAccountAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Computes a six-digit code for each account from its secret key, its account number and
     * PoemsTokenUtils.getTime. An OtpSourceException leaves that account's previous code in place.
     * Any other exception deletes the account and reloads the list.
     */
    @Override
    public void refreshOTP() {
        for (LinkedAccount account : mListAccounts) {
            try {
                String otpCode = otpProvider.getPhillipOTP(account.getSecretKey(), account.getAccountNo(), 6, PoemsTokenUtils.getTime(mContext));
                account.setmOTP(otpCode);
            } catch (OtpSourceException e) {
                e.printStackTrace();
            } catch (Exception e) {
                mViewPresenter.getDBHelper().deleteAccount(account.getAccountNo());
                initAdapter();

                e.printStackTrace();
                // initAdapter has just cleared mListAccounts, so the for-each loop must stop
                // rather than continue over the changed list.
                break;
            }
        }

        // With no accounts, no new timer is started.
        if (mListAccounts.size() > 0) {
            countDown();
        }
        mLinkedAccountAdapter.notifyDataSetChanged();
    }

    /**
     * Counts down to the end of the current OTP period, then refreshes the OTPs
     */
    public void countDown() {
        // refreshOTP calls countDown every period, so cancelling here keeps a single timer
        // running.
        if (timer != null)
            timer.cancel();

        // Length is the seconds left in the 30-second period, in ms. For example, 12 s left gives
        // 12000 ms with a tick each second. While the fragment is available, onFinish calls
        // refreshOTP, which starts the next period's timer.
        timer = new CountDownTimer(PoemsTokenUtils.getTimeRemaining(mContext, 30) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Stops ticking once the fragment is gone. The static field is cleared only if it
                // still points at this timer, so a newer timer is not lost.
                if (!mViewPresenter.isFragmentAvailable()) {
                    cancel();
                    if (timer == this)
                        timer = null;
                    return;
                }
                // Each tick redraws the rows, so their progress bars show the seconds left.
                mLinkedAccountAdapter.notifyDataSetChanged();
            }

            public void onFinish() {
                if (!mViewPresenter.isFragmentAvailable()) {
                    if (timer == this)
                        timer = null;
                    return;
                }
                refreshOTP();

            }
        }.start();
    }

    @Override
    public void sendGetDeviceAccountInfo() {
        // Sends the OS version and language. On a reply it syncs accounts only if the fragment is
        // still available and the response is non-null. It hides the loader either way, which
        // needs mContext to be a CommonActivity for the cast.
        PoemsTokenTwoFADeviceAccountRequest request = new PoemsTokenTwoFADeviceAccountRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new TokenRequestImpl().sendGetDeviceAccountInfo(request, new ResponseCallBack<PoemsTokenTwoFADeviceAccountResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenTwoFADeviceAccountResponse response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (response != null) {
                        synchronizeToken(response.getAccounts());
                    }
                }
                ((CommonActivity)mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String statusMessage, Call call, Response response) {
                return true;
            }

            @Override
            protected boolean onError(Call call, String errorBody) {
                return true;
            }
        });
    }

    @Override
    public void sendGetServerTimeInfo() {
        ServerTimeRequest request = new ServerTimeRequest();

        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new TokenRequestImpl().sendGetServerTimeInfo(request, new ResponseCallBack<ServerTimeResponse>(mContext) {
            @Override
            protected void onResponse(ServerTimeResponse response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (response != null) {
                        // sTime is handled as seconds and the device clock is reduced to seconds.
                        // For example, server 1000100 and device 1000000000 ms give 1000000 s, so
                        // the offset is 100. A non-numeric sTime makes parseLong throw.
                        long serverTime = Long.parseLong(response.getSTime());
                        long currentTime = System.currentTimeMillis();
                        long offSet = serverTime - (currentTime / 1000);

                        MSFSharedPreference prefrance = new MSFSharedPreference(mContext);
                        prefrance.putInt("OFFSET", (int)offSet);
                        // Reruns the load so that codes are recomputed after the new offset is
                        // stored.
                        initAdapter();
                    }

                }
                ((CommonActivity)mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String statusMessage, Call call, Response response) {
                return true;
            }

            @Override
            protected boolean onError(Call call, String errorBody) {
                return true;
            }
        });
    }
}
