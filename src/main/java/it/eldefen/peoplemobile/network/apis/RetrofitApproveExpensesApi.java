/*
 * Declares the four expense-approval endpoints as Retrofit calls. Two are reads that post a
 * request wrapper and get a typed payload back inside ResponseWrapperRoot, and two are operations
 * that post a wrapper and get ResponseWrapperFakeVoid back in the same envelope. Every method
 * takes the same eight header values as separate strings, so the caller supplies them on each
 * call. Calling a method only builds a Call: nothing reaches the network until execute or enqueue,
 * and a Call runs only once, so a retry needs clone().
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesApproveOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesRefuseOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperApproveExpensesUnits;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesUnits;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface  RetrofitApproveExpensesApi{
    /**
     * The leading slash makes Retrofit resolve this path from the host root, replacing any path
     * segment the base URL might carry. A null request wrapper makes Retrofit throw
     * IllegalArgumentException when the request is built, while a null header argument simply
     * leaves that header out.
     */
    @POST("/v2/MobileExpenses/ApprovaNotaSpese")
    Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> approveExpense(@Body RequestWrapperApproveExpensesApproveOperation requestWrapper,
                                                                      @Header("X-PL-AppName") String xPlAppName,
                                                                      @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                      @Header("Accept-Language") String acceptLanguage,
                                                                      @Header("Accept") String accept,
                                                                      @Header("Authorization") String authorization,
                                                                      @Header("Accept-Encoding") String acceptEncoding,
                                                                      @Header("Accept-Charset") String acceptCharset,
                                                                      @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * A non-2xx status does not raise an error: the response arrives with a null body and the
     * server's reply in errorBody(), so callers must check isSuccessful() before unwrapping the
     * containers. Only transport failures, such as a timeout, surface as an IOException or through
     * onFailure.
     */
    @POST("/v2/MobileExpenses/GetNoteSpeseDaApprovare")
    Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> getContainers(@Body RequestWrapperApproveExpensesContainers requestWrapper,
                                                                                      @Header("X-PL-AppName") String xPlAppName,
                                                                                      @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                                      @Header("Accept-Language") String acceptLanguage,
                                                                                      @Header("Accept") String accept,
                                                                                      @Header("Authorization") String authorization,
                                                                                      @Header("Accept-Encoding") String acceptEncoding,
                                                                                      @Header("Accept-Charset") String acceptCharset,
                                                                                      @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * Request and response wrappers are converted by the first factory of the building Retrofit
     * that accepts their type. With this package's clients that is Moshi, since the scalars
     * factory takes only strings, primitives and their boxed forms.
     */
    @POST("/v2/MobileExpenses/GetNoteSpeseUnitaOrganizzativeResponsabile")
    Call<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>> getUnits(@Body RequestWrapperApproveExpensesUnits requetWrapper,
                                                                             @Header("X-PL-AppName") String xPlAppName,
                                                                             @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                             @Header("Accept-Language") String acceptLanguage,
                                                                             @Header("Accept") String accept,
                                                                             @Header("Authorization") String authorization,
                                                                             @Header("Accept-Encoding") String acceptEncoding,
                                                                             @Header("Accept-Charset") String acceptCharset,
                                                                             @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * This has the same shape as approveExpense apart from the path and the body type, so both
     * operations yield a ResponseWrapperFakeVoid envelope, and a caller can tell which one ran
     * only from the Call it started. Passing an explicit Accept-Encoding value stops OkHttp from
     * decompressing gzip responses automatically, because OkHttp does that only when it added the
     * header itself.
     */
    @POST("/v2/MobileExpenses/RifiutaNotaSpese")
    Call<ResponseWrapperRoot<ResponseWrapperFakeVoid>> refuseExpense(@Body RequestWrapperApproveExpensesRefuseOperation requestWrapper,
                                                                     @Header("X-PL-AppName") String xPlAppName,
                                                                     @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                     @Header("Accept-Language") String acceptLanguage,
                                                                     @Header("Accept") String accept,
                                                                     @Header("Authorization") String authorization,
                                                                     @Header("Accept-Encoding") String acceptEncoding,
                                                                     @Header("Accept-Charset") String acceptCharset,
                                                                     @Header("X-PL-ActvCode") String xPlActvCode);
}
