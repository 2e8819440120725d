/*
 * Holds the body of a request naming one event by id ("eid"), together with work area, profile,
 * subject and an IP address. Moshi writes the public fields under the short @Json names from the
 * constants, so the Java field names never appear in the JSON.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperMarkEventAsSeen {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "eid";
    private static final String IP_ADDRESS_JSON_KEY = "ip";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = ID_JSON_KEY)
    public String mId;

    @Json(name = IP_ADDRESS_JSON_KEY)
    public String mIp;

    /**
     * Stores each argument as given. Any null one is left out of the JSON under Moshi's default of
     * skipping nulls.
     */
    public RequestWrapperMarkEventAsSeen(String workArea,
                                         String profile,
                                         String subject,
                                         String id,
                                         String ip) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
        mIp = ip;
    }
}
