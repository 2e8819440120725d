/*
 * Declares two attendance-related POST endpoints. Each takes a request wrapper as the converted
 * body plus the shared eight header strings, and each returns its typed result inside
 * ResponseWrapperRoot.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAttendance;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperOrganogram;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperAttendance;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOrganogram;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitAttendanceApi {
    /**
     * Header values pass through unchanged, so the Authorization string must already hold the
     * whole header value, scheme included, since nothing here adds a prefix.
     */
    @POST("/v2/MobileTime/GetPresentiAssenti")
    Call<ResponseWrapperRoot<ResponseWrapperAttendance>> getAttendance(@Body RequestWrapperAttendance requestWrapper,
                                                                       @Header("X-PL-AppName") String xPlAppName,
                                                                       @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                       @Header("Accept-Language") String acceptLanguage,
                                                                       @Header("Accept") String accept,
                                                                       @Header("Authorization") String authorization,
                                                                       @Header("Accept-Encoding") String acceptEncoding,
                                                                       @Header("Accept-Charset") String acceptCharset,
                                                                       @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * The return type fixes the converter's target: the body is parsed into ResponseWrapperRoot
     * with ResponseWrapperOrganogram as its type argument. A body that does not fit raises a
     * conversion error, which is reported through onFailure or thrown from execute.
     */
    @POST("/v2/MobileTime/GetUnitaOrganizzativeResponsabile")
    Call<ResponseWrapperRoot<ResponseWrapperOrganogram>> getOrganogram(@Body RequestWrapperOrganogram requestWrapper,
                                                                       @Header("X-PL-AppName") String xPlAppName,
                                                                       @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                       @Header("Accept-Language") String acceptLanguage,
                                                                       @Header("Accept") String accept,
                                                                       @Header("Authorization") String authorization,
                                                                       @Header("Accept-Encoding") String acceptEncoding,
                                                                       @Header("Accept-Charset") String acceptCharset,
                                                                       @Header("X-PL-ActvCode") String xPlActvCode);

}
