/*
 * Declares the product access lookup as a GET with language and osVersion as unescaped query
 * values, in that order.
 */
package requests;

import com.brivibex.poems.productaccess.ProductAccessResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IProductAccessRequest {
    @GET("global/settings/productaccess")
    Call<ProductAccessResponse> getProductTypes(@Query(value = "language", encoded = true) int language,
                                                @Query(value = "osVersion", encoded = true) String osVersion);

}
