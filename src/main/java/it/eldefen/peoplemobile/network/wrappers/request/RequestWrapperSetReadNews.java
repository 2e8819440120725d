/*
 * Builds the body that marks one news item as read: work area, profile and subject plus the item
 * id, serialized by Moshi under the short keys below.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperSetReadNews {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "nid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * The id is the only item-specific value; the other three fields match the keys the other
     * request wrappers use.
     */
    @Json(name = ID_JSON_KEY)
    public String mId;

    public RequestWrapperSetReadNews(String workArea, String profile, String subject, String id) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
    }
}
