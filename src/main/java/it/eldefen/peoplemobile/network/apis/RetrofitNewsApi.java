/*
 * Declares two Retrofit POST calls under /v2/Notification: one fetches a ResponseWrapperNews
 * payload, the other sends RequestWrapperSetReadNews and gets ResponseWrapperFakeVoid back. Both
 * take seven headers in the same order as the other APIs but without X-PL-ActvCode. A caller
 * reusing an argument list from the expense calls must drop that last value.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperGetNews;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSetReadNews;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperNews;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitNewsApi {

    /**
     * The criteria go in RequestWrapperGetNews as the POST body, and the returned Call does
     * nothing until executed or enqueued.
     */
    @POST("/v2/Notification/GetNotification")
    Call<ResponseWrapperRoot<ResponseWrapperNews>> getNews(@Body RequestWrapperGetNews requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset);

    /**
     * ResponseWrapperFakeVoid gives ResponseWrapperRoot a concrete type argument, which Retrofit
     * needs at runtime to pick a converter even when the payload carries nothing the caller reads.
     */
    @POST("/v2/Notification/SetNotificationAsRead")
    Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> setAsRead(@Body RequestWrapperSetReadNews requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset);

}
