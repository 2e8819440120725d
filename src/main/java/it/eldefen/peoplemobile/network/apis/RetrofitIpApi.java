/*
 * Declares one Retrofit GET call that sends headers only, with no body, and yields a
 * ResponseWrapperRoot whose payload is a plain String.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * No request wrapper is involved, yet the call still takes the eight headers, X-PL-ActvCode
 * included, in the same order as the expense calls.
 */
public interface RetrofitIpApi {

    //Questa chiamata è utilizzata per recuperare l'indirizzo ip pubblico
    @GET("/v2/MobileGeneric/MyIp")
    Call<ResponseWrapperRoot<String>> getIp(@Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

}
