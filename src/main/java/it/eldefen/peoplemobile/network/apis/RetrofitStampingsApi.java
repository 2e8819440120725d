/*
 * Declares the Retrofit endpoints for stampings: loading their history, loading configuration,
 * saving a request and saving an original stamping. Every method is a slash-prefixed POST carrying
 * the eight common header values plus X-PL-ActvCode. Each reply is converted into a
 * ResponseWrapperRoot around the named payload. Callers execute or enqueue the returned Call to
 * send it.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperStampingHistory;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveStamping;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperStampingHistory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Parameter names do not route headers; for example, xplTimeStamp is sent as Authorization and
 * xplKey as Accept-Encoding.
 */
public interface RetrofitStampingsApi {

    /**
     * Returns the stamping history inside the envelope; RequestWrapperStampingHistory carries the
     * query parameters.
     */
    @POST("/v2/MobileTime/GetTimbrature")
    Call<ResponseWrapperRoot<ResponseWrapperStampingHistory>> getStampings(@Body RequestWrapperStampingHistory body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Uses the same wrapper types as RetrofitPendingRequestsApi.getConfiguration but a different
     * path. Swapping the two calls compiles yet reaches another endpoint.
     */
    @POST("/v2/MobileTime/GetMyRichiesteConfTimbrature")
    Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> getConfiguration(@Body RequestWrapperRequestsConfig body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Same path and types as RetrofitPendingRequestsApi.saveRequest, so both methods must change
     * together if the endpoint's contract changes.
     */
    @POST("/v2/MobileTime/SaveInserimentoRichiesta")
    Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> saveRequest(@Body RequestWrapperSaveRequest body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Unlike the other methods, the body is the OriginalStampingModel itself rather than a request
     * wrapper. Every field of that model therefore becomes part of the request body.
     */
    @POST("/v2/MobileTime/SaveTimbraturaOriginale")
    Call<ResponseWrapperRoot<ResponseWrapperSaveStamping>> saveStamping(@Body OriginalStampingModel body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

}
