/*
 * Asks for one static image, identified by the value in mSha alongside the usual work area,
 * profile and subject, all serialized by Moshi under short keys.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperStaticImage {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String SHA_JSON_KEY = "sha";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * Sent exactly as given; nothing in this class computes or checks the value.
     */
    @Json(name = SHA_JSON_KEY)
    public String mSha;

    public RequestWrapperStaticImage(String workArea, String profile, String subject, String sha) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mSha = sha;
    }
}
