/*
 * Holds the pending-request list that Moshi reads from response key "r". The getter and setter
 * read and write that same public field.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.PendingRequestModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperMyPendingRequests {

    private static final String REQUESTS_JSON_KEY = "r";

    /**
     * Stays null when the response has no "r" key.
     */
    @Json(name = REQUESTS_JSON_KEY)
    public List<PendingRequestModel> mRequests;

    public List<PendingRequestModel> getRequests() {
        return mRequests;
    }

    public void setRequests(List<PendingRequestModel> requests) {
        mRequests = requests;
    }
}
