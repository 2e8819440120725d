/*
 * Declares two Retrofit POSTs for the employee time card: one fetches the card and one fetches the
 * detail of a single entry. Both send the eight common header values, none of them X-PL-ActvCode,
 * and both return their payload inside ResponseWrapperRoot.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTimeCard;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTimeCardDetail;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCard;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTimeCardJustifiableDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * As in the other interfaces, xplTimeStamp fills Authorization and xplKey fills Accept-Encoding,
 * and a null argument omits that header.
 */
public interface RetrofitTimeCardApi {

    @POST("/v2/MobileTime/GetCartellinoDipendente")
    Call<ResponseWrapperRoot<ResponseWrapperTimeCard>> getTimeCard(@Body RequestWrapperTimeCard body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

    /**
     * Returns a ResponseWrapperTimeCardJustifiableDetail for one time-card item, identified by the
     * RequestWrapperTimeCardDetail body.
     */
    @POST("/v2/MobileTime/GetCartellinoDipendenteVoceDettaglio")
    Call<ResponseWrapperRoot<ResponseWrapperTimeCardJustifiableDetail>> getTimeCardDetail(@Body RequestWrapperTimeCardDetail body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType);

}
