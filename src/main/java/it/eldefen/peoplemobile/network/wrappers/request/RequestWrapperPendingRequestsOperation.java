/*
 * Request body that sends a batch of operation entries under "r", together with work area, profile
 * and subject. Its fields are private, so other code reaches them only through the getters and
 * setters. Moshi still serializes the private fields directly by their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.RequestOperationModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class RequestWrapperPendingRequestsOperation {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String REQUESTS_JSON_KEY = "r";

    @Json(name = WORK_AREA_JSON_KEY)
    private String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    private String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    private String mSubject;

    /**
     * Each RequestOperationModel is written by whatever adapter Moshi uses for that type. An empty
     * list becomes [], and a null list is left out by default.
     */
    @Json(name = REQUESTS_JSON_KEY)
    private List<RequestOperationModel> mRequests;

    /**
     * Stores the given list reference, not a copy. Changes made to that list before serialization
     * therefore show up in the request.
     */
    public RequestWrapperPendingRequestsOperation(String workArea,
                                                  String profile,
                                                  String subject,
                                                  List<RequestOperationModel> requests) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mRequests = requests;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String mWorkArea) {
        this.mWorkArea = mWorkArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String mProfile) {
        this.mProfile = mProfile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    /**
     * Returns the stored list itself, so edits made through it change what is sent.
     */
    public List<RequestOperationModel> getRequests() {
        return mRequests;
    }

    public void setRequests(List<RequestOperationModel> mRequests) {
        this.mRequests = mRequests;
    }
}
