/*
 * Declares five GETs over the outstanding positions. One list call takes only osVersion and
 * language. Four detail calls add id and accountType; two of their paths sit under
 * global/portfolio/outstanding and two under ut/portfolio/outstanding. Each returns a Retrofit
 * Call that the caller must execute or enqueue.
 */
package requests.outstandingposition;

import com.brivibex.poems.outstandingcontractdetails.OutStandingContractDetailsResponse;
import com.brivibex.poems.outstandingcontradetails.OutStandingContraDetailsResponse;
import com.brivibex.poems.utoutstandingpositiondetailfromyou.UTOutstandingPositionDetailFromYouResponse;
import com.brivibex.poems.utoutstandingpositiondetailtoyou.UTOutstandingPositionDetailToYouResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit calls for the outstanding positions and their details. The detail calls name the row
 * by the id the list gave it, together with the account type.
 */
public interface IOutStandingPositionRequest {

    /**
     * Response resolves to requests.outstandingposition.Response, the class in this package,
     * because retrofit2.Response is not imported here.
     */
    @GET("global/portfolio/outstanding")
    Call<Response> getOutStanndingPositionList(@Query(value = "osVersion", encoded = true) String osVersion,
                                               @Query(value = "language", encoded = true) int language);

    /**
     * Every query value is marked encoded = true, so Retrofit sends id and accountType verbatim. A
     * value holding &, = or spaces must be escaped by the caller, or it breaks the query string.
     */
    @GET("global/portfolio/outstanding/contract")
    Call<OutStandingContractDetailsResponse> getOutStanndingPositionContractDetails(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                    @Query(value = "language", encoded = true) int language,
                                                                                    @Query(value = "id", encoded = true) String id,
                                                                                    @Query(value = "accountType", encoded = true) String accountType);

    /**
     * Takes the same four query values in the same order as the contract call; only the path and
     * the response type differ.
     */
    @GET("global/portfolio/outstanding/contra")
    Call<OutStandingContraDetailsResponse> getOutStanndingPositionContraDetails(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                @Query(value = "language", encoded = true) int language,
                                                                                @Query(value = "id", encoded = true) String id,
                                                                                @Query(value = "accountType", encoded = true) String accountType);

    /**
     * The ut calls keep the global calls' parameter order, so switching from one to another needs
     * a different method but the same arguments.
     */
    @GET("ut/portfolio/outstanding/fromyou")
    Call<UTOutstandingPositionDetailFromYouResponse> getUtOutStandingPositionDetailsFromYou(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                            @Query(value = "language", encoded = true) int language,
                                                                                            @Query(value = "id", encoded = true) String id,
                                                                                            @Query(value = "accountType", encoded = true) String accountType);

    /**
     * Mirrors the fromyou call on the toyou path, with its own response type. A null argument is
     * dropped from the query by Retrofit rather than sent as an empty value.
     */
    @GET("ut/portfolio/outstanding/toyou")
    Call<UTOutstandingPositionDetailToYouResponse> getUtOutStandingPositionDetailsToYou(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                        @Query(value = "language", encoded = true) int language,
                                                                                        @Query(value = "id", encoded = true) String id,
                                                                                        @Query(value = "accountType", encoded = true) String accountType);
}
