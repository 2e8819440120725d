/*
 * Declares the Retrofit endpoints for approval requests. They list requests awaiting approval and
 * the caller's own requests, fetch a request's detail and attachment, run an operation on one,
 * save a new request, load configuration, fetch a photo, and approve or refuse requests and
 * cancellations. Every method is a POST whose body is the given request wrapper and whose reply is
 * converted into a ResponseWrapperRoot around the payload type named in the signature. All methods
 * take the same eight header values in the same order plus the X-PL-ActvCode value, so callers can
 * pass one shared set of header strings to any of them. Nothing goes on the wire until the
 * returned Call is executed or enqueued, and a Call runs only once, so a retry needs a clone or a
 * fresh call.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.StaticImageModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestDetail;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMyPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperPendingRequestsOperation;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperStaticImage;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequestsOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitPendingRequestsApi {

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and replaces
     * any path segment on the base URL. The same holds for every path in this interface.
     */
    @POST("/v2/MobileTime/GetRichiesteSoggettiInAttesaDiApprovazione")
    Call<ResponseWrapperRoot<ResponseWrapperPendingRequests>> getAllRequests(@Body RequestWrapperPendingRequests body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Returns the caller's own requests in list form, while getMyRequestDetail below returns one
     * request. Callers typically pick an entry from this list and send its identifiers back in a
     * RequestWrapperMyPendingRequestDetail.
     */
    @POST("/v2/MobileTime/GetShowMyRichieste")
    Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>> getMyRequests(@Body RequestWrapperMyPendingRequests body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Unlike most methods here, the payload is a model class rather than a response wrapper, so
     * changes to PendingRequestDetailModel directly change what this call can parse.
     */
    @POST("/v2/MobileTime/GetShowMyRichiestaDettaglio")
    Call<ResponseWrapperRoot<PendingRequestDetailModel>> getMyRequestDetail(@Body RequestWrapperMyPendingRequestDetail body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * The body type RequestWrapperMyPendingRequestOperation is distinct from the
     * RequestWrapperPendingRequestsOperation taken by the four approval methods below. For that
     * reason the two kinds of operation cannot share request objects.
     */
    @POST("/v2/MobileTime/RunOperOnMyRichiestaDettaglio")
    Call<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>> requestOperation(@Body RequestWrapperMyPendingRequestOperation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Yields an AttachmentModel inside the usual envelope, so any file content arrives inside the
     * converted response body rather than as a raw stream.
     */
    @POST("/v2/MobileTime/GetAttachmentRichiesta")
    Call<ResponseWrapperRoot<AttachmentModel>> getAttachment(@Body RequestWrapperMyPendingRequestAttachment body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Uses the same path and the same request and response types as
     * RetrofitStampingsApi.saveRequest, so a change to this endpoint's contract must be mirrored
     * there.
     */
    @POST("/v2/MobileTime/SaveInserimentoRichiesta")
    Call<ResponseWrapperRoot<ResponseWrapperSaveRequest>> saveRequest(@Body RequestWrapperSaveRequest body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Shares its request and response types with RetrofitStampingsApi.getConfiguration but targets
     * a different path. The two methods are therefore not interchangeable despite identical
     * signatures.
     */
    @POST("/v2/MobileTime/GetMyRichiesteConf")
    Call<ResponseWrapperRoot<ResponseWrapperRequestsConfig>> getConfiguration(@Body RequestWrapperRequestsConfig body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Posts to the same path as RetrofitProfileApi.getAvatar, but with a RequestWrapperStaticImage
     * body, a StaticImageModel result and the extra X-PL-ActvCode header. The same server reply is
     * therefore parsed into a different model depending on which interface is used.
     */
    @POST("/v2/MobileGeneric/AnagPhotos")
    Call<ResponseWrapperRoot<StaticImageModel>> getAvatar(@Body RequestWrapperStaticImage body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * approveRequest, refuseRequest, approveRequestCanceling and refuseRequestsCanceling share
     * body and result types and differ only in path. The server action is chosen solely by which
     * method is called, and a swapped call still compiles.
     */
    @POST("/v2/MobileTime/OperazioneApprova")
    Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> approveRequest(@Body RequestWrapperPendingRequestsOperation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Refusal counterpart of approveRequest, with the same wrapper for both input and output.
     */
    @POST("/v2/MobileTime/OperazioneRifiuta")
    Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> refuseRequest(@Body RequestWrapperPendingRequestsOperation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Targets cancellation approval rather than the request itself, while reusing the operation
     * wrapper types.
     */
    @POST("/v2/MobileTime/OperazioneApprovaAnnullamento")
    Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> approveRequestCanceling(@Body RequestWrapperPendingRequestsOperation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

    /**
     * Refuses a cancellation, completing the set of four actions that share
     * RequestWrapperPendingRequestsOperation.
     */
    @POST("/v2/MobileTime/OperazioneRifiutaAnnullamento")
    Call<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>> refuseRequestsCanceling(@Body RequestWrapperPendingRequestsOperation body, @Header("X-PL-AppName") String xplAppName, @Header("X-PL-AppVersion") String xplAppVersion, @Header("Accept-Language") String acceptLanguage, @Header("Accept") String xplApiVersion, @Header("Authorization") String xplTimeStamp, @Header("Accept-Encoding") String xplKey, @Header("Accept-Charset") String xplDataType, @Header("X-PL-ActvCode") String authCode);

}
