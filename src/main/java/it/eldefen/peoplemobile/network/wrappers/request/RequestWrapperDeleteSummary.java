/*
 * Body for a delete-summary request: imp, p and s plus a value sent under guidgroup. Moshi's
 * reflective adapter writes it.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperDeleteSummary {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String GUID_GROUP_JSON_KEY = "guidgroup";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = GUID_GROUP_JSON_KEY)
    public String mGuidGroup;

    /**
     * The parameters share the field names, so the this. prefixes are what make each assignment
     * reach its field. Without them, each parameter would be assigned to itself and every field
     * would stay null.
     */
    public RequestWrapperDeleteSummary(String mWorkArea, String mProfile, String mSubject, String mGuidGroup) {
        this.mWorkArea = mWorkArea;
        this.mProfile = mProfile;
        this.mSubject = mSubject;
        this.mGuidGroup = mGuidGroup;
    }
}
