/*
 * Sends the two pre-login watchlist calls through the proxy that DataManager returns for
 * IPreLoginWatchlistRequest: one fetches the list of groups and the other fetches the indices of
 * one chosen group. Each call is enqueued, so the method returns at once and the result reaches
 * the given callback later.
 */
package requests.prelogin.watchlist;

import com.brivibex.poems.preloginwatchlistcommon.PreLoginWatchlistCommonResponseResponse;
import com.brivibex.poems.preloginwatchlistgetgroups.PreLoginWatchlistGetGroupsRequest;
import com.brivibex.poems.preloginwatchlistgetgroups.PreLoginWatchlistGetGroupsResponse;
import com.brivibex.poems.preloginwatchlistworldindices.PreLoginWatchlistWorldIndicesRequest;

import network.DataManager;
import network.ResponseCallBack;

public class PreloginWatchlistImpl {


    public void getPreloginGroup(PreLoginWatchlistGetGroupsRequest request ,ResponseCallBack<PreLoginWatchlistGetGroupsResponse> callBack) {
        DataManager.getInstance().getPreLoginProxyImplementation(IPreLoginWatchlistRequest.class).getGroupRequest(request.getOsVersion_Query(),request.getLanguage_Query()).
                enqueue(callBack);
    }

    /**
     * indexGroup is passed first, ahead of the os version and language read from request, and
     * selects the group whose indices are asked for.
     */
    public void getIndicesGroup(PreLoginWatchlistWorldIndicesRequest request ,ResponseCallBack<PreLoginWatchlistCommonResponseResponse> callBack,String indexGroup) {
        DataManager.getInstance().getPreLoginProxyImplementation(IPreLoginWatchlistRequest.class).getIndicesList(indexGroup,request.getOsVersion_Query(),request.getLanguage_Query()).
                enqueue(callBack);
    }

}
