/*
 * Declares the Retrofit endpoints for the digital token: two-factor link and device status,
 * registering, authenticating and delinking a device, one-time OTPs, the secret key, server time,
 * and reading or updating the user's particulars. Values that identify the user or prove a step,
 * such as otp, userName, email and authToken, travel as HTTP headers, while OS version and
 * language go in the query for GET calls and in a form body for POST calls. Every parameter marked
 * encoded=true is sent as given, so callers must escape any characters that aren't URL-safe.
 */
package requests.poemstoken;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenResponse;
import com.brivibex.poems.poemstokenauthenticatetokenlog.PoemsTokenAuthenticateTokenLogResponse;
import com.brivibex.poems.poemstokendelinkdevicesubmit.PoemsTokenDelinkDeviceSubmitResponse;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateResponse;
import com.brivibex.poems.poemstokenkeyinfo.PoemsTokenKeyInfoResponse;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPResponse;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;
import com.brivibex.poems.poemstokenparticularupdatesubmit.PoemsTokenParticularUpdateSubmitResponse;
import com.brivibex.poems.poemstokenregisterdevice.PoemsTokenRegisterDeviceResponse;
import com.brivibex.poems.poemstokentwofadeviceaccount.PoemsTokenTwoFADeviceAccountResponse;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoResponse;
import com.brivibex.poems.servertime.ServerTimeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ITokenRequest {

  /**
   * A GET with only OS version and language; any user identity must come from the session, since
   * nothing else is sent.
   */
  @GET("global/twofa/twoFALink")
  Call<PoemsTokenTwoFALinkInfoResponse> getTwoFALinkInfo(@Query(value = "osVersion", encoded = true) String osVersion,
      @Query(value = "language", encoded = true) int language);

  /**
   * Reads the particulars that updateParticular later changes, using the same OS version and
   * language query.
   */
  @GET("global/settings/particular")
  Call<PoemsTokenParticularInfoResponse> getParticular(@Query(value = "osVersion", encoded = true) String osVersion,
      @Query(value = "language", encoded = true) int language);

  @FormUrlEncoded
  @POST("global/twofa/oneTimeOTP")
  Call<PoemsTokenOneTimeOTPResponse> sendOneTimeOTP(@Header("email") String email,
                                                    @Header("handPhNumber") String handPhNumber,
                                                    @Field(value = "osVersion", encoded = true) String osVersion,
                                                    @Field(value = "language", encoded = true) int language,
                                                    @Field(value = "type", encoded = true) int type,
                                                    @Field(value = "updateInfo", encoded = true) int updateInfo);

  /**
   * A POST that sends only OS version and language; the key comes back in the response instead of
   * being passed in.
   */
  @POST("global/twofa/psplQR")
  @FormUrlEncoded
  Call<PoemsTokenKeyInfoResponse> getSecretKey(@Field(value = "osVersion", encoded = true) String osVersion,
      @Field(value = "language", encoded = true) int language);

  /**
   * Needs both the current otp and a oneTimeOTP header, so a code from sendOneTimeOTP is expected
   * to be in hand before registering.
   */
  @FormUrlEncoded
  @POST("global/twofa/registerTwofaOTPDevice")
  Call<PoemsTokenRegisterDeviceResponse> registerDevice(@Header("otp") String otp,
                                                        @Header("userName") String username,
                                                        @Header("deviceName") String deviceName,
                                                        @Header("oneTimeOTP") String oneTimeOTP,
                                                        @Field(value = "osVersion", encoded = true) String osVersion,
                                                        @Field(value = "language", encoded = true) int language);

  /**
   * Sends the otp and user name as headers with OS version and language in the form body, like the
   * log endpoint below.
   */
  @FormUrlEncoded
  @POST("global/twofa/authenticateTwofaOTP")
  Call<PoemsTokenAuthenticateTokenResponse> authenticateDigitalToken(@Header("otp") String otp,
                                                                     @Header("userName") String username,
                                                                     @Field(value = "osVersion", encoded = true) String osVersion,
                                                                     @Field(value = "language", encoded = true) int language);

  /**
   * Lists device accounts for the session with no identifying arguments beyond OS version and
   * language.
   */
  @GET("global/twofa/twoFADeviceAccounts")
  Call<PoemsTokenTwoFADeviceAccountResponse> getDeviceAccount(@Query(value = "osVersion", encoded = true) String osVersion,
      @Query(value = "language", encoded = true) int language);

  /**
   * Same arguments as authenticateDigitalToken but posts to its "/log" sub-path, with its own
   * response type.
   */
  @FormUrlEncoded
  @POST("global/twofa/authenticateTwofaOTP/log")
  Call<PoemsTokenAuthenticateTokenLogResponse> authenticateDigitalTokenLog(@Header("otp") String otp,
      @Header("userName") String username,
      @Field(value = "osVersion", encoded = true) String osVersion,
      @Field(value = "language", encoded = true) int language);

  /**
   * Asks the server for its time, a reference a time-based OTP can be checked against.
   */
  @GET("global/settings/serverTime")
  Call<ServerTimeResponse> getServerTime(@Query(value = "osVersion", encoded = true) String osVersion,
      @Query(value = "language", encoded = true) int language);

  /**
   * Unlike the other POSTs here it sends no language and uses the plain BaseResponse; code and
   * acknowledge are both strings sent as given.
   */
  @FormUrlEncoded
  @POST("global/settings/acknowledge")
  Call<BaseResponse> sendAcknowledgementRequest(@Field(value = "osVersion", encoded = true) String osVersion,
                                               @Field(value = "code", encoded = true) String code,
                                               @Field(value = "acknowledge", encoded = true) String acknowledge);

  /**
   * Combines an authToken with an otp in headers, so the update needs both a session token and a
   * fresh code, with the new phone number and email as headers too.
   */
  @FormUrlEncoded
  @POST("global/settings/particular/poemsupdate")
  Call<PoemsTokenParticularUpdateSubmitResponse> updateParticular(@Header("handPhNumber") String handPhoneNumber,
                                                                  @Header("email") String email,
                                                                  @Header("authToken") String authToken,
                                                                  @Header("otp") String otp,
                                                                  @Field(value = "osVersion", encoded = true) String osVersion,
                                                                  @Field(value = "language", encoded = true) int language);

  /**
   * Submits a delink with an authToken and user name; the validate call below instead sends an
   * otp.
   */
  @FormUrlEncoded
  @POST("global/twofa/submitdelink")
  Call<PoemsTokenDelinkDeviceSubmitResponse> sendTOTPDelinkSubmitRequest(@Header("authToken") String authToken,
                                                                         @Header("userName") String userName,
                                                                         @Field(value = "osVersion", encoded = true) String osVersion,
                                                                         @Field(value = "language", encoded = true) int language);

  /**
   * Checks an otp for the user before a delink, returning its own response type separate from the
   * submit step.
   */
  @FormUrlEncoded
  @POST("global/twofa/validatedelink")
  Call<PoemsTokenDelinkDeviceValidateResponse> sendTOTPDelinkValidateRequest(@Header("otp") String otp,
                                                                             @Header("userName") String userName,
                                                                             @Field(value = "osVersion", encoded = true) String osVersion,
                                                                             @Field(value = "language", encoded = true) int language);

}
