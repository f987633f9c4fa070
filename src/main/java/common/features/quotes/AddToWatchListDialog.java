/*
 * A dialog that adds one instrument, given by counter ID and symbol in its arguments, to a
 * watchlist group the user picks. onCreate reads the arguments and at once requests the user's
 * watchlist groups. When the reply arrives, it is stored in mGroupResponse and shown as a list of
 * group names. Tapping a row sends an add request carrying that group's ID. A successful add shows
 * the server's message in an alert and closes the dialog. A failed add also closes the dialog,
 * while a failed group load only hides the progress bar.
 */
package common.features.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.watchlistadd.Headers;
import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.commonviews.CommonDialogFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.response.watchlistdata.WatchlistAddResponse;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

public class AddToWatchListDialog extends CommonDialogFragment
{

    /**
     * Read from the "counterID" argument and null if that key is absent. It is sent unchanged in
     * the add request.
     */
    private String mCounterId;

    private String mSymbol;

    @BindView(R.id.pbAddToWatchlist)
    ProgressBar progressBar;

    @BindView(R.id.lvAddToWatchlist)
    ListView listView;

    /**
     * Set only when the group reply arrives. Row clicks index into its list, so positions match
     * only because the adapter is built from this same list.
     */
    private WatchlistGetGroupsResponse mGroupResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCancelable(true);

        Bundle bundle = getArguments();

        // Without arguments no group request is sent and the list stays empty.
        if (bundle != null)
        {
            mCounterId = bundle.getString("counterID");
            mSymbol = bundle.getString("symbol");

            // The request goes out before the content view exists. Its reply fills listView later,
            // through handleGroupResponse.
            sendWatchlistGroupRequest();
        }
    }

    @Override
    protected int setContentViewLayout()
    {
        return R.layout.dialog_addtowatchlist;
    }

    @Override
    protected void initVariables(View view)
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The row position is used directly as an index, so tapping the third row
                // (position 2) takes the ID from getWatchlistDataList().get(2).
                sendAddWatchlistRequest(mCounterId, mSymbol, mGroupResponse.getWatchlistDataList().get(position).getWatchlistID());
            }
        });
    }

    @Override
    protected void OnDialogFragmentStart()
    {

    }

    @Override
    protected void OnDialogFragmentResume()
    {

    }

    public void sendWatchlistGroupRequest()
    {
        // The request carries only the device OS version and the app language as query values.
        WatchlistGetGroupsRequest request = new WatchlistGetGroupsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(getActivity()));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(getActivity()));

        new WatchlistRequestImpl().sendWatchListGroupRequest(request, new ResponseCallBack<WatchlistGetGroupsResponse>(getActivity())
        {
            @Override
            protected void onResponse(WatchlistGetGroupsResponse response)
            {
                mGroupResponse = response;

                // The first group's counter list URI is logged only when there is at least one
                // group, which avoids get(0) on an empty list.
                if (!response.getWatchlistDataList().isEmpty())
                    MSFLog.msg("Group response :" + response.getWatchlistDataList().get(0).getCounterlistURI());

                handleGroupResponse(response);
                // Progress is hidden only after the adapter is set. The two callbacks below hide
                // it without filling the list.
                AddToWatchListDialog.this.hideProgress();
            }

            @Override
            protected boolean onResponse(int responseCode, String tag, Call<WatchlistGetGroupsResponse> call, Response<WatchlistGetGroupsResponse> response)
            {
                // On this path the list stays unfilled and mGroupResponse is not updated.
                AddToWatchListDialog.this.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<WatchlistGetGroupsResponse> call, String tag)
            {
                AddToWatchListDialog.this.hideProgress();
                return false;
            }
        });
    }

    private void handleGroupResponse(WatchlistGetGroupsResponse response)
    {
        // There is one text view id, so viewsToPopulate holds exactly one entry at index 0.
        int[] viewIds = new int[]{R.id.spinnerTitle_txt};

        MSFCommonAdapter<WatchlistDataList> commonAdapter = new MSFCommonAdapter<WatchlistDataList>(getActivity(), response.getWatchlistDataList());
        commonAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner, viewIds);

        commonAdapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>()
        {
            @Override
            public void populateFrom(View fromView, int position, WatchlistDataList dataItem, View[] viewsToPopulate)
            {
                TextView titleTxt = (TextView) viewsToPopulate[0];

                // Each row shows only the group's name.
                titleTxt.setText((dataItem.getName()));
            }

            // Rows need no setup beyond the text filled in by populateFrom.
            @Override
            public void onRowCreate(View rootView, int position, WatchlistDataList dataItem, View[] viewOfList)
            {

            }
        });

        listView.setAdapter(commonAdapter);
    }

    public void sendAddWatchlistRequest(String counterId, String symbol, String watchlistgroupId)
    {
        WatchlistAddRequest addRequest = new WatchlistAddRequest();
        addRequest.setOsVersion_Query(PoemsUtils.getOSVersion(getActivity()));
        addRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(getActivity()));
        // An empty Headers object is attached to the request.
        addRequest.setHeaders(new Headers());
        addRequest.setCounterID(counterId);
        addRequest.setSymbol(symbol);

        // The group ID is not set on the request body. It is passed to the request as a separate
        // argument.
        new WatchlistRequestImpl().sendAddWatchListRequest(addRequest, new ResponseCallBack<WatchlistAddResponse>(getActivity())
        {
            @Override
            protected void onResponse(WatchlistAddResponse response)
            {
                handelAddResponse(response);
            }

            @Override
            protected boolean onResponse(int responseCode, String tag, Call<WatchlistAddResponse> call, Response<WatchlistAddResponse> response)
            {
                // The dialog may already be gone when the reply lands, so it is dismissed only if
                // it still exists.
                if (AddToWatchListDialog.this.getDialog() != null)
                    AddToWatchListDialog.this.getDialog().dismiss();

                return false;
            }

            @Override
            protected boolean onError(Call<WatchlistAddResponse> call, String tag)
            {
                if (AddToWatchListDialog.this.getDialog() != null)
                    AddToWatchListDialog.this.getDialog().dismiss();

                return false;
            }
        }, watchlistgroupId);
    }

    private void handelAddResponse(WatchlistAddResponse response)
    {
        // The alert is opened on the activity, so the server message stays visible after this
        // dialog is dismissed on the next line.
        MSFDialog.alertDialogOnly(getActivity(), getResources().getString(R.string.POEMS_LBL_TITLE), response.getMsg());
        getDialog().dismiss();
    }
}
