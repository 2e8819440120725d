/*
 * Carries the three common request values plus a timestamp string and a Boolean flag, each under
 * its own @Json key and stored exactly as passed to the constructor.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperGetNews {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String LAST_RECEIVED_TIMESTAMP = "dts";
    private static final String EXCLUDE_READ = "exr";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    /**
     * The timestamp is a String, so its format is whatever the caller supplies.
     */
    @Json(name = LAST_RECEIVED_TIMESTAMP)
    public String mLastReceivedTimestamp;
    /**
     * Boxed Boolean, so besides true and false it can hold null when the caller passes null.
     */
    @Json(name = EXCLUDE_READ)
    public Boolean mExcludeRead;

    public RequestWrapperGetNews(String workArea, String profile, String subject, String lastReceivedTimestamp, Boolean excludeRead) {

        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mLastReceivedTimestamp = lastReceivedTimestamp;
        mExcludeRead = excludeRead;
    }
}
