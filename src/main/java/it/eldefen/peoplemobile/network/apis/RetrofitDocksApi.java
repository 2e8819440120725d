/*
 * Declares four document endpoints on the same pattern as the other interfaces here: each posts
 * its own request wrapper as the body, with the eight header strings, and gets its own response
 * wrapper back inside ResponseWrapperRoot. The interface holds no state, and each method call
 * yields a fresh, unstarted Call, so any number can be in flight at once, all sharing whatever
 * OkHttp client the building Retrofit uses.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksCategories;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksDocuments;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDocksTemporaryDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksTemporaryDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation at run time through Retrofit.create and checks each method's
 * annotations when it is first used. A path or parameter annotation error therefore surfaces then
 * as an IllegalArgumentException, not at compile time.
 */
public interface RetrofitDocksApi {
    /**
     * The downloaded document comes back inside a converted wrapper rather than as a streamed
     * body, so the whole response is held and parsed in memory, and memory use grows with the
     * document's encoded size.
     */
    @POST("/v2/MobileDocks/DownloadDocument")
    Call<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>> downloadDocument(@Body RequestWrapperDocksDownloadDocument requestWrapper,
                                                                               @Header("X-PL-AppName") String xPlAppName,
                                                                               @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                               @Header("Accept-Language") String acceptLanguage,
                                                                               @Header("Accept") String accept,
                                                                               @Header("Authorization") String authorization,
                                                                               @Header("Accept-Encoding") String acceptEncoding,
                                                                               @Header("Accept-Charset") String acceptCharset,
                                                                               @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * Categories and documents are separate calls with separate request wrappers, and nothing here
     * chains them, so any value a documents request needs from a category must be copied in by the
     * caller.
     */
    @POST("/v2/MobileDocks/GetMyCategories")
    Call<ResponseWrapperRoot<ResponseWrapperDocksCategories>> getCategories(@Body RequestWrapperDocksCategories requestWrapper,
                                                                               @Header("X-PL-AppName") String xPlAppName,
                                                                               @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                               @Header("Accept-Language") String acceptLanguage,
                                                                               @Header("Accept") String accept,
                                                                               @Header("Authorization") String authorization,
                                                                               @Header("Accept-Encoding") String acceptEncoding,
                                                                               @Header("Accept-Charset") String acceptCharset,
                                                                               @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * The two document listings use distinct paths and response types. Swapping their wrappers
     * does not compile, because each method fixes both its body type and its result type.
     */
    @POST("/v2/MobileDocks/GetMyDocuments")
    Call<ResponseWrapperRoot<ResponseWrapperDocksDocuments>> getDocuments(@Body RequestWrapperDocksDocuments requestWrapper,
                                                                            @Header("X-PL-AppName") String xPlAppName,
                                                                            @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                            @Header("Accept-Language") String acceptLanguage,
                                                                            @Header("Accept") String accept,
                                                                            @Header("Authorization") String authorization,
                                                                            @Header("Accept-Encoding") String acceptEncoding,
                                                                            @Header("Accept-Charset") String acceptCharset,
                                                                            @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * Header arguments are positional and all typed String, so the compiler cannot catch two
     * swapped values, for example Accept-Charset passed where Accept-Encoding belongs. Both would
     * then be sent under the wrong header names.
     */
    @POST("/v2/MobileDocks/GetMyTemporaryDocuments")
    Call<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>> getTemporaryDocuments(@Body RequestWrapperDocksTemporaryDocuments requestWrapper,
                                                                     @Header("X-PL-AppName") String xPlAppName,
                                                                     @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                     @Header("Accept-Language") String acceptLanguage,
                                                                     @Header("Accept") String accept,
                                                                     @Header("Authorization") String authorization,
                                                                     @Header("Accept-Encoding") String acceptEncoding,
                                                                     @Header("Accept-Charset") String acceptCharset,
                                                                     @Header("X-PL-ActvCode") String xPlActvCode);
}
