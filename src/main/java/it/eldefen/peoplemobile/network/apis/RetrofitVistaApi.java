/*
 * Declares the Retrofit endpoints of the MobileVista service that a Retrofit instance turns into
 * HTTP calls. Every method POSTs one request-wrapper body and sends the same eight headers, which
 * callers must supply each time because no state is kept here. Each result comes back as a
 * ResponseWrapperRoot typed for that endpoint. A returned Call sends nothing until execute or
 * enqueue is invoked on it, and a Call runs only once, so retrying needs a clone.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDeleteSummary;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperEventSave;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEvent;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEventAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchEvents;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchLegends;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperFetchSummary;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEventSave;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEvents;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFetchSummary;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLegends;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries. Per Retrofit's header rules, a null header argument
 * leaves that header out of the request rather than sending it empty.
 */
public interface RetrofitVistaApi {

    /**
     * Posts a RequestWrapperEventValue to SearchEventoAnagraficoTabella and yields a
     * ResponseWrapperEventValue inside the root wrapper. The "application" argument becomes the
     * Accept header and "credentials" becomes Authorization, as in every method below.
     */
    @POST("/v2/MobileVista/SearchEventoAnagraficoTabella")
    Call<ResponseWrapperRoot<ResponseWrapperEventValue>> fetchValues (
            @Body
                    RequestWrapperEventValue body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperFetchLegends to GetLegendeAnagrafiche; the root wrapper carries a
     * ResponseWrapperLegends.
     */
    @POST("/v2/MobileVista/GetLegendeAnagrafiche")
    Call<ResponseWrapperRoot<ResponseWrapperLegends>> fetchLegends (
            @Body
                    RequestWrapperFetchLegends body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperFetchEvents to GetEventiAnagrafici and returns a ResponseWrapperEvents
     * in the root wrapper, unlike fetchEvent, which returns a single VistaEventModel.
     */
    @POST("/v2/MobileVista/GetEventiAnagrafici")
    Call<ResponseWrapperRoot<ResponseWrapperEvents>> fetchEvents (
            @Body
                    RequestWrapperFetchEvents body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperFetchSummary to GetSummary; the result type
     * ResponseWrapperFetchSummary is separate from the one deleteSummary returns.
     */
    @POST("/v2/MobileVista/GetSummary")
    Call<ResponseWrapperRoot<ResponseWrapperFetchSummary>> fetchSummary (
            @Body
                    RequestWrapperFetchSummary body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperEventSave to SaveEventoAnagraficoRequestChange and returns a
     * ResponseWrapperEventSave; like every method here it is a POST, so the saved data travels
     * only in the body.
     */
    @POST("/v2/MobileVista/SaveEventoAnagraficoRequestChange")
    Call<ResponseWrapperRoot<ResponseWrapperEventSave>> saveEvent (
            @Body
                    RequestWrapperEventSave body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperDeleteSummary to DeleteSummary; the removal is requested through POST
     * with a body rather than the HTTP DELETE verb.
     */
    @POST("/v2/MobileVista/DeleteSummary")
    Call<ResponseWrapperRoot<ResponseWrapperDeleteSummary>> deleteSummary (
            @Body
                    RequestWrapperDeleteSummary body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperFetchEventAttachment to GetAttachmentEventoAnagrafico; here the root
     * wrapper holds an AttachmentModel directly instead of a response wrapper type.
     */
    @POST("/v2/MobileVista/GetAttachmentEventoAnagrafico")
    Call<ResponseWrapperRoot<AttachmentModel>> fetchEventAttachment (
            @Body
                    RequestWrapperFetchEventAttachment body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperFetchEvent to GetEventoAnagrafico; the root wrapper holds one
     * VistaEventModel directly.
     */
    @POST("/v2/MobileVista/GetEventoAnagrafico")
    Call<ResponseWrapperRoot<VistaEventModel>> fetchEvent (
            @Body
                    RequestWrapperFetchEvent body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );

    /**
     * Posts a RequestWrapperMarkEventAsSeen to SetPresaVisioneEventoAnagrafico and returns a
     * ResponseWrapperMarkEventAsSeen in the root wrapper.
     */
    @POST("/v2/MobileVista/SetPresaVisioneEventoAnagrafico")
    Call<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>> markEventAsSeen (
            @Body
                    RequestWrapperMarkEventAsSeen body,
            @Header("X-PL-AppName")
                    String appName,
            @Header("X-PL-AppVersion")
                    String version,
            @Header("Accept-Language")
                    String language,
            @Header("Accept")
                    String application,
            @Header("Authorization")
                    String credentials,
            @Header("Accept-Encoding")
                    String encoding,
            @Header("Accept-Charset")
                    String charset,
            @Header("X-PL-ActvCode")
                    String activation_code
    );



}
