/*
 * Body for a containers query: imp, p and s, a start date under dti, an end date under dtf, a
 * status string under st, two flags under rct and esp, and an id under idns. The flags are Boolean
 * objects, so they can be left null, and Moshi's default settings then drop them from the JSON.
 * The primitive fields of the bulletin articles wrapper are always written instead.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperContainers {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String START_DATE_JSON_KEY = "dti";
    private static final String END_DATE_JSON_KEY = "dtf";
    private static final String STATUS_JSON_KEY = "st";
    private static final String EDITED_MODE_JSON_KEY = "rct";
    private static final String CONTAINERS_ONLY_JSON_KEY = "esp";
    private static final String ID_JSON_KEY = "idns";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = START_DATE_JSON_KEY)
    public String mStartDate;
    @Json(name = END_DATE_JSON_KEY)
    public String mEndDate;
    /**
     * A single String under st, unlike the List used for units in the attendance wrapper.
     */
    @Json(name = STATUS_JSON_KEY)
    public String mStatuses;
    @Json(name = EDITED_MODE_JSON_KEY)
    public Boolean mEditedMode;
    @Json(name = CONTAINERS_ONLY_JSON_KEY)
    public Boolean mContainersOnly;
    @Json(name = ID_JSON_KEY)
    public String mId;

    public RequestWrapperContainers(String workArea, String profile, String subject, String dti, String dtf, String st,
                                    Boolean rct, Boolean esp, String idns) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mStartDate = dti;
        mEndDate = dtf;
        mStatuses = st;
        mEditedMode = rct;
        mContainersOnly = esp;
        mId = idns;
    }

    /**
     * Leaves all nine fields null.
     */
    public RequestWrapperContainers(){
    }
}
