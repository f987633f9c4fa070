/*
 * Retrofit interface with one GET endpoint for a counter's documents, whose three arguments become
 * query parameters. With encoded set to true, Retrofit inserts the values as given, without
 * percent-encoding, so callers must pass values that are already safe in a URL.
 */
package requests.utdoc;

import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IUTDocReq {
    //BASE-URL/ut/counter/documents?counterID={counter_id}&language={language_id}&osVersion={os_version_id}
    @GET("ut/counter/documents")
    Call<UTFundsDetailsDocumentsResponse> getDocuments(@Query(value = "counterID", encoded = true) String counterID, @Query(value = "osVersion", encoded = true) String osVersion_id,
                                                       @Query(value = "language", encoded = true) int language_id);
}
