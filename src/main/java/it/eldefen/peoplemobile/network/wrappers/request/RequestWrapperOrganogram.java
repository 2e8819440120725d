/*
 * Request body for the organogram call. It carries work area, profile and subject plus two boxed
 * Boolean flags under "flatit" and "getsub".
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperOrganogram {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String FLAT_JSON_KEY = "flatit";
    private static final String DIRECT_ONLY_JSON_KEY = "getsub";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * Boxed Boolean rather than boolean, so each flag has three states. A null is left out of
     * Moshi's default output instead of being sent as false.
     */
    @Json(name = FLAT_JSON_KEY)
    public Boolean mFlat;

    @Json(name = DIRECT_ONLY_JSON_KEY)
    public Boolean mDirect;

    /**
     * Leaves all fields null, including both flags, so no key is written unless it is set
     * afterwards.
     */
    public RequestWrapperOrganogram() { }

    public RequestWrapperOrganogram(String mWorkArea,
                                    String mProfile,
                                    String mSubject,
                                    Boolean mFlat,
                                    Boolean mDirect) {
        this.mWorkArea = mWorkArea;
        this.mProfile = mProfile;
        this.mSubject = mSubject;
        this.mFlat = mFlat;
        this.mDirect = mDirect;
    }
}
