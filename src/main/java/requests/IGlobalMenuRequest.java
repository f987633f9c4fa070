/*
 * Two GET variants of global/settings/menu; Retrofit appends query parameters in declaration
 * order, so language 1 and osVersion "v" give global/settings/menu?language=1&osVersion=v.
 */
package requests;

import com.brivibex.poems.globalmenu.GlobalMenuResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGlobalMenuRequest {

    @GET("global/settings/menu")
    Call<GlobalMenuResponse> getGlobalMenuList(
            @Query(value = "language", encoded = true) int language,
            @Query(value = "osVersion", encoded = true) String osVersion
    );

    /**
     * module goes between language and osVersion, and Retrofit leaves it out when it is null.
     */
    @GET("global/settings/menu")
    Call<GlobalMenuResponse> getGlobalMenuListWithModule(
            @Query(value = "language", encoded = true) int language,
            @Query(value = "module", encoded = true)   String module,
            @Query(value = "osVersion", encoded = true) String osVersion
    );
}
