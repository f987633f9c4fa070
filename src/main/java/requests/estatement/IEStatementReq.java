/*
 * Declares the e-statement endpoints for Retrofit. Reads and the code request are GET calls under
 * st/estatement, plus one under global/settings. Changes, such as setting the option or email and
 * submitting or cancelling a verification code, are form-encoded POSTs. Values travel in three
 * places: query parameters; HTTP headers for dates, account numbers, file names and one email; and
 * form fields in POST bodies.
 */
package requests.estatement;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;
import com.brivibex.poems.estatementemail.EStatementEmailResponse;
import com.brivibex.poems.estatementlinkedaccount.EStatementLinkedAccountResponse;
import com.brivibex.poems.estatementlist.EStatementListResponse;
import com.brivibex.poems.estatementoption.EStatementOptionResponse;
import com.brivibex.poems.estatementsubmitcode.EStatementSubmitCodeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IEStatementReq {

    @FormUrlEncoded
    @POST("st/estatement/cancelestatementvcode")
    public Call<BaseResponse> cancelEStatementVCode(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language);

    /**
     * linkedAccountNo, filepath and filename are HTTP headers, so they are not URL-encoded, and
     * Retrofit leaves out any header whose value is null. osVersion has no encoded flag, so
     * Retrofit encodes it.
     */
    @GET("st/estatement/downloadestatement")
    public Call<EStatementDownloadResponse> downloadPDF(
            @Query(value = "osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Header("linkedAccountNo") String linkedAccountNo,
            @Header("filepath") String filepath,
            @Header("filename") String filename);

    @GET("global/settings/particular")
    public Call<EStatementEmailResponse> getEStatementEmail(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language);

    @GET("st/estatement/getlinkedaccount")
    public Call<EStatementLinkedAccountResponse> getEStatementLinkedAccount(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * accountTypes is a List, so Retrofit repeats the parameter: ["A","B"] gives
     * accountTypes=A&accountTypes=B, and an empty list adds nothing. size is a string query
     * parameter, while the dates, group type and linked account are headers.
     */
    @GET("st/estatement/getstatementinfobygrouptype")
    public Call<EStatementListResponse> getEStatementList(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Header("startDate") String startDate,
            @Header("endDate") String endDate,
            @Header("groupType") String groupType,
            @Query("size") String size,
            @Header("linkedAccountNo") String linkedAccountNo,
            @Query("accountTypes") List<String> accountTypes);

    @GET("st/estatement/optstatus")
    public Call<EStatementOptionResponse> getEStatementOption(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * The email goes out as a header on this GET, whereas setEStatementEmail and
     * submitEStatementVerificationCode send it as a form field.
     */
    @GET("st/estatement/getestatementcode")
    public Call<EStatementOptionResponse> getEStatementVerificationCode(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Header("email") String email);

    @FormUrlEncoded
    @POST("st/estatement/setestmntemail")
    public Call<BaseResponse> setEStatementEmail(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field("email") String email);

    /**
     * osVersion here has no encoded flag, so Retrofit encodes it. cancelEStatementVCode and
     * setEStatementEmail pass it as-is.
     */
    @FormUrlEncoded
    @POST("st/estatement/setestmntoptstatus")
    public Call<BaseResponse> setEStatementOption(
            @Field("osVersion") String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field("email") String email,
            @Field("option") String option,
            @Field("comment") String comment
    );

    @FormUrlEncoded
    @POST("st/estatement/submitestatementvcode")
    public Call<EStatementSubmitCodeResponse> submitEStatementVerificationCode(
            @Field("osVersion") String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field("code") String code,
            @Field("email") String email
    );


}
