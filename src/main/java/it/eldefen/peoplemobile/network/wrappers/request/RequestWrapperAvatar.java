/*
 * Body for an avatar request: imp, p and s plus a value sent under sha, which Moshi writes under
 * those keys.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperAvatar {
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
    @Json(name = SHA_JSON_KEY)
    public String mSha;

    /**
     * The sha argument is sent as it is; the class neither computes nor checks it.
     */
    public RequestWrapperAvatar(String workArea, String profile, String subject, String sha) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mSha = sha;
    }
}
