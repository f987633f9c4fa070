/*
 * Declares the two pre-login announcement endpoints as Retrofit GET calls. Their query values are
 * marked encoded, so Retrofit inserts them without percent-encoding.
 */
package requests;

import com.brivibex.poems.preloginannouncement.PreLoginAnnouncementResponse;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IAnnouncementRequest {

    /**
     * The ID is a path segment and language is an int here, while the list call below takes
     * language as a String.
     */
    @GET("global/alert/prelogin/announcement/{announcementID}")
    Call<PreLoginAnnouncementDetailsResponse> getAnnounceMentDetail(@Path("announcementID") int announcementID, @Query(value = "osVersion", encoded = true) String osVersion,
                                                                    @Query(value = "language", encoded = true) int language);


    @GET("global/alert/prelogin/announcement")
    Call<PreLoginAnnouncementResponse> presession(@Query(value = "osVersion", encoded = true) String osVersion,
                                                  @Query(value = "language", encoded = true) String language);
}
