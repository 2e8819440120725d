/*
 * Has the same three fields and JSON keys as RequestWrapperFetchEvents, so both serialize to
 * identically shaped objects and only the Java type tells them apart.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperFetchLegends {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    public RequestWrapperFetchLegends(String workArea, String profile, String subject) {

        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
