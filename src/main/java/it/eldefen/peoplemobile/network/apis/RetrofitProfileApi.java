/*
 * Declares the Retrofit endpoints for registration, logout, notification registration, activation
 * checking, the profile, dashboard widget counters and the avatar photo. The five sign-up methods
 * and logout use paths without a leading slash, which Retrofit resolves against the base URL's
 * path. The remaining methods use slash-prefixed paths resolved from the host root. Only
 * checkActivation and getProfile send the X-PL-ActvCode header; the other methods here take the
 * eight common header values alone. As with the other interfaces, each method only builds a Call,
 * and the request is sent when that Call is executed or enqueued.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SignUpModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAvatar;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCheckActivation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperProfile;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRegisterNotifications;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSignUp;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperWidgetCounters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCheckActivation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRegisterNotifications;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperWidgetCounters;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Header routing follows the annotations, not the parameter names. xplApiVersion fills Accept,
 * xplTimeStamp fills Authorization, xplKey fills Accept-Encoding and xplDataType fills
 * Accept-Charset. A null argument makes Retrofit omit that header.
 */
public interface RetrofitProfileApi {

    /**
     * The five sign-up methods take the same RequestWrapperSignUp body and return SignUpModel,
     * differing only in path. One wrapper type therefore serves every step, and the server path
     * alone selects the step.
     */
    @POST("v2/Registrazione/StepSingle")
    Call<ResponseWrapperRoot<SignUpModel>> signUpStepSingle(@Body RequestWrapperSignUp signUpRequest, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Same contract as signUpStepSingle, sent to the QR-code variant of the single-step path.
     */
    @POST("v2/Registrazione/StepSingleWithQrCode")
    Call<ResponseWrapperRoot<SignUpModel>> signUpStepSingleQr(@Body RequestWrapperSignUp signUpRequest, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Nothing in this interface ties Step1 to Step2, so any required order between them is kept by
     * the caller.
     */
    @POST("v2/Registrazione/Step1")
    Call<ResponseWrapperRoot<SignUpModel>> signUpStep1(@Body RequestWrapperSignUp signUpRequest, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Alternative first step on its own path. The body type is still RequestWrapperSignUp, so
     * fields it does not need are simply part of the same wrapper.
     */
    @POST("v2/Registrazione/Step1OnlyEmail")
    Call<ResponseWrapperRoot<SignUpModel>> signUpStep1OnlyEmail(@Body RequestWrapperSignUp signUpRequest, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Returns SignUpModel like the earlier steps, so a caller can read each step's result through
     * one model.
     */
    @POST("v2/Registrazione/Step2")
    Call<ResponseWrapperRoot<SignUpModel>> signUpStep2(@Body RequestWrapperSignUp signUpRequest, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Relative path like the sign-up steps. It sends no X-PL-ActvCode header, so the caller does
     * not need an activation code to build it.
     */
    @POST("v2/Registrazione/Logout")
    Call<ResponseWrapperRoot<ResponseWrapperLogout>> logout(@Body RequestWrapperLogout body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * The slash-prefixed path is resolved from the host root, unlike the registration paths above,
     * which resolve against the base URL's path. If the base URL carries a path, the two groups
     * reach different locations.
     */
    @POST("/v2/Registrazione/SetNotification")
    Call<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> registerNotifications(@Body RequestWrapperRegisterNotifications body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Takes a ninth argument bound to X-PL-ActvCode, so callers must pass the activation code
     * after the eight common header values.
     */
    @POST("/v2/MobileProfilo/CheckActivation")
    Call<ResponseWrapperRoot<ResponseWrapperCheckActivation>> checkActivation(@Body RequestWrapperCheckActivation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Also sends X-PL-ActvCode, in the same last position as checkActivation.
     */
    @POST("/v2/MobileProfilo/Profilo")
    Call<ResponseWrapperRoot<ProfileModel>> getProfile(@Body RequestWrapperProfile body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Omits X-PL-ActvCode, unlike the two profile calls above.
     */
    @POST("/v2/MobileProfilo/DashboardCounterWidget")
    Call<ResponseWrapperRoot<ResponseWrapperWidgetCounters>> getWidgetCounters(@Body RequestWrapperWidgetCounters body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Same path as RetrofitPendingRequestsApi.getAvatar, but it takes RequestWrapperAvatar,
     * returns AvatarModel and sends no X-PL-ActvCode.
     */
    @POST("/v2/MobileGeneric/AnagPhotos")
    Call<ResponseWrapperRoot<AvatarModel>> getAvatar(@Body RequestWrapperAvatar body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

}
