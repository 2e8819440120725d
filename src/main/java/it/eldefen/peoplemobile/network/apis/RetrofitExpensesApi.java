/*
 * Declares the expense-related HTTP calls as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. Each method pairs one POST path with a request wrapper sent as the body,
 * and returns a Call whose result is a ResponseWrapperRoot holding an endpoint-specific payload.
 * Nothing reaches the network until the returned Call is executed or enqueued, and a Call runs
 * only once; reuse needs clone(). Every method takes the same eight header values in the same
 * order after the body, so callers build them the same way for each endpoint. Paths under
 * /v2/MobileExpenses and /v2/MobileGeneric are both served through this one interface.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCategories;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperChangeItem;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCommissions;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperContainers;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCostCentre;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCreditCards;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperCurrencies;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperEmployees;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperExchangeRates;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperParameters;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTransactions;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperVehicles;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperChangeItemStatus;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCommissions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCostCentre;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCreditCards;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCurrencies;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEmployees;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperExchangeRates;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperParameters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTransactions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperVehicles;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries. The header parameters are all plain Strings, so
 * swapping two arguments still compiles and silently sends values under the wrong header names. A
 * null argument makes Retrofit omit that header instead of sending it empty. If a caller fills
 * Accept-Encoding with gzip, OkHttp no longer decompresses the response on its own, because it
 * only does that when it added the header itself.
 */
public interface RetrofitExpensesApi {

    /**
     * Shares RequestWrapperDeleteItem and ResponseWrapperDeleteItem with deleteContainer, and only
     * the path differs between the two. Picking the wrong method compiles without complaint and
     * sends the same body to the other endpoint.
     */
    @POST("/v2/MobileExpenses/DeleteSpesa")
    Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteExpense(@Body RequestWrapperDeleteItem requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Same request and response types as deleteExpense; the path posted to is the only thing that
     * tells the two calls apart.
     */
    @POST("/v2/MobileExpenses/DeleteNotaSpesa")
    Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteContainer(@Body RequestWrapperDeleteItem requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Retrofit reads the full generic return type by reflection to choose how the response is
     * converted. Changing ResponseWrapperCategories here changes what the converter tries to build
     * from the reply.
     */
    @POST("/v2/MobileExpenses/GetCategorieSpesa")
    Call<ResponseWrapperRoot<ResponseWrapperCategories>> getCategories(@Body RequestWrapperCategories requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Posts RequestWrapperCommissions to GetClientiCommesse, and the payload comes back as
     * ResponseWrapperCommissions inside the common root wrapper.
     */
    @POST("/v2/MobileExpenses/GetClientiCommesse")
    Call<ResponseWrapperRoot<ResponseWrapperCommissions>> getCommissions(@Body RequestWrapperCommissions requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * A single call to GetNoteSpeseAndSpese returns ResponseWrapperContainers. How items are
     * nested in that result is set by that wrapper class, not by this declaration.
     */
    @POST("/v2/MobileExpenses/GetNoteSpeseAndSpese")
    Call<ResponseWrapperRoot<ResponseWrapperContainers>> getContainers(@Body RequestWrapperContainers requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Sends RequestWrapperCostCentre to GetCentriDiCosto. It follows the same
     * body-then-eight-headers layout as every other method here.
     */
    @POST("/v2/MobileExpenses/GetCentriDiCosto")
    Call<ResponseWrapperRoot<ResponseWrapperCostCentre>> getCostCentres(@Body RequestWrapperCostCentre requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Sends RequestWrapperCreditCards to GetCarteDiCredito and receives ResponseWrapperCreditCards
     * as the root wrapper's payload.
     */
    @POST("/v2/MobileExpenses/GetCarteDiCredito")
    Call<ResponseWrapperRoot<ResponseWrapperCreditCards>> getCreditCards(@Body RequestWrapperCreditCards requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * The path sits under /v2/MobileGeneric rather than /v2/MobileExpenses. It still goes through
     * the same base URL and still requires X-PL-ActvCode.
     */
    @POST("/v2/MobileGeneric/ListaValute")
    Call<ResponseWrapperRoot<ResponseWrapperCurrencies>> getCurrencies(@Body RequestWrapperCurrencies requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Another /v2/MobileGeneric path; the search criteria travel in RequestWrapperEmployees as the
     * POST body, not as query parameters.
     */
    @POST("/v2/MobileGeneric/SearchDipendente")
    Call<ResponseWrapperRoot<ResponseWrapperEmployees>> getEmployees(@Body RequestWrapperEmployees requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * A /v2/MobileGeneric path that takes RequestWrapperExchangeRates and returns
     * ResponseWrapperExchangeRates.
     */
    @POST("/v2/MobileGeneric/TassiDiCambio")
    Call<ResponseWrapperRoot<ResponseWrapperExchangeRates>> getExchangeRates(@Body RequestWrapperExchangeRates requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * The method name and the path do not match (getExpenseDataFromOcr posts to ScanImage), so
     * match on the path when tracing this call. Whatever data RequestWrapperOcr holds is
     * serialized into this single request body.
     */
    @POST("/v2/MobileExpenses/ScanImage")
    Call<ResponseWrapperRoot<ResponseWrapperOcr>> getExpenseDataFromOcr(@Body RequestWrapperOcr requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * A /v2/MobileGeneric path that takes RequestWrapperGeoCode and returns
     * ResponseWrapperGeoCode.
     */
    @POST("/v2/MobileGeneric/MapAddressToGeoCode")
    Call<ResponseWrapperRoot<ResponseWrapperGeoCode>> getGeoCode(@Body RequestWrapperGeoCode requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * A /v2/MobileGeneric path; the input travels in RequestWrapperMapKm and the result comes back
     * as ResponseWrapperMapKm.
     */
    @POST("/v2/MobileGeneric/MapKm")
    Call<ResponseWrapperRoot<ResponseWrapperMapKm>> getMapKm(@Body RequestWrapperMapKm requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Posts RequestWrapperParameters to GetParametri and receives ResponseWrapperParameters as the
     * payload.
     */
    @POST("/v2/MobileExpenses/GetParametri")
    Call<ResponseWrapperRoot<ResponseWrapperParameters>> getParameters(@Body RequestWrapperParameters requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Posts RequestWrapperTransactions to GetTransazioniEsterneNonCollegate; the method name is
     * much shorter than the path it maps to.
     */
    @POST("/v2/MobileExpenses/GetTransazioniEsterneNonCollegate")
    Call<ResponseWrapperRoot<ResponseWrapperTransactions>> getTransactions(@Body RequestWrapperTransactions requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Posts RequestWrapperVehicles to GetAutovetture and receives ResponseWrapperVehicles.
     */
    @POST("/v2/MobileExpenses/GetAutovetture")
    Call<ResponseWrapperRoot<ResponseWrapperVehicles>> getVehicles(@Body RequestWrapperVehicles requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * The only SaveSpesa call here; the whole expense to store travels in
     * RequestWrapperSaveExpense, and the reply is ResponseWrapperSaveExpense.
     */
    @POST("/v2/MobileExpenses/SaveSpesa")
    Call<ResponseWrapperRoot<ResponseWrapperSaveExpense>> saveExpense(@Body RequestWrapperSaveExpense requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Takes the same RequestWrapperChangeItem and returns the same ResponseWrapperChangeItemStatus
     * as setStatusToUnsent. The state the server moves to is chosen only by which of the two
     * methods is called.
     */
    @POST("/v2/MobileExpenses/ChangeStateToInAttesaDiApprovazione")
    Call<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> setStatusToWaitingApproval(@Body RequestWrapperChangeItem requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Mirror of setStatusToWaitingApproval with the same types, differing only in the
     * ChangeStateToInFaseDiCompilazione path.
     */
    @POST("/v2/MobileExpenses/ChangeStateToInFaseDiCompilazione")
    Call<ResponseWrapperRoot<ResponseWrapperChangeItemStatus>> setStatusToUnsent(@Body RequestWrapperChangeItem requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

    /**
     * Unlike every other method here, the payload type inside ResponseWrapperRoot is
     * AttachmentModel rather than a response wrapper. The converter maps the payload straight onto
     * that model.
     */
    @POST("/v2/MobileExpenses/GetAttachment")
    Call<ResponseWrapperRoot<AttachmentModel>> getAttachment(@Body RequestWrapperAttachment requestWrapper, @Header("X-PL-AppName") String appName, @Header("X-PL-AppVersion") String appVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String accept, @Header("Authorization") String authorization, @Header("Accept-Encoding") String acceptEncoding, @Header("Accept-Charset") String acceptCharset, @Header("X-PL-ActvCode") String actvCode);

}
