/*
 * Declares the Retrofit endpoints for profit-and-loss data: the list itself and the options that
 * go with it.
 */
package requests.pnl;

import com.brivibex.poems.listpnl.ListPNLResponse;

import requests.pnl.model.PNLOptionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IPNLRequest {

    /**
     * The flag is passed straight through as an int query value; the same path serves every flag
     * value.
     */
    @GET("st/portfolio/profitandloss")
    Call<ListPNLResponse> getPNLList(

            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "flag", encoded = true) int flag
    );

    /**
     * Takes only OS version and language, so it doesn't depend on any flag chosen for the list.
     */
    @GET("st/portfolio/profitandloss/options")
    Call<PNLOptionsResponse> getPNLOptions(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language
    );
}
