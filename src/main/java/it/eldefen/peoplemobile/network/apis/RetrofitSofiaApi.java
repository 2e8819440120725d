/*
 * Declares a single Retrofit POST that sends a RequestWrapperSofiaToken with the common headers
 * plus X-PL-ActvCode. It yields a SofiaTokenModel inside the ResponseWrapperRoot envelope.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.SofiaTokenModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSofiaToken;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitSofiaApi {

    @POST("/v2/MobileSofia/AccessToken")
    Call<ResponseWrapperRoot<SofiaTokenModel>> getToken(@Body RequestWrapperSofiaToken requestWrapperSofiaToken, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

}
