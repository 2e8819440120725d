/*
 * Request body asking for one pending request by id ("rid") and numeric type ("tp"), plus work
 * area, profile and subject.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperMyPendingRequestDetail {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "rid";
    private static final String TYPE_JSON_KEY = "tp";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * Primitive int, so it is always written, as 0 when never set.
     */
    @Json(name = TYPE_JSON_KEY)
    public int mType;

    /**
     * Leaves every string null. With Moshi's default null skipping, only "tp" would then be sent.
     */
    public RequestWrapperMyPendingRequestDetail() {}

    public RequestWrapperMyPendingRequestDetail(String workArea,
                                                String profile,
                                                String subject,
                                                String id,
                                                int type) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
        mType = type;
    }
}
