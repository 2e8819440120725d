/*
 * Identifies a single event for the backend: the three common request values plus the event id,
 * sent under the same key RequestWrapperEventSave uses for its event id.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperFetchEvent {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "eid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * Fields are set once here; there are no setters, so later changes go through the public
     * fields.
     */
    public RequestWrapperFetchEvent(String workArea,
                                    String profile,
                                    String subject,
                                    String id) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
    }
}
