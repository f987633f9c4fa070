/*
 * Builds the two announcement calls from request objects and enqueues them asynchronously, so
 * results arrive only through the supplied Callback.
 */
package requests;

import com.brivibex.poems.preloginannouncement.PreLoginAnnouncementRequest;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsRequest;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class AnnouncementRequestImpl  {
    public AnnouncementRequestImpl() {

    }

    public void sendAnnouncementRequest(PreLoginAnnouncementRequest serviceRequest, Callback serviceCallBack) {
      // The list endpoint declares language as a String, hence the concatenation, while the detail
      // endpoint takes it as an int.
      final   Call request = DataManager.getInstance().getPreLoginProxyImplementation(IAnnouncementRequest.class).presession(
              serviceRequest.getOsVersion_Query()
                , ""+serviceRequest.getLanguage_Query());

            request.enqueue(serviceCallBack);
    }

    public void sendAnnouncementDetailRequest(PreLoginAnnouncementDetailsRequest serviceRequest, Callback serviceCallBack,int announcementID) {
        // announcementID fills the path segment: 42 gives global/alert/prelogin/announcement/42,
        // with osVersion and language added as query parameters.
        final   Call request = DataManager.getInstance().getPreLoginProxyImplementation(IAnnouncementRequest.class).getAnnounceMentDetail(
                announcementID
                ,serviceRequest.getOsVersion_Query()
                , serviceRequest.getLanguage_Query()
              );
        request.enqueue(serviceCallBack);
    }
}
