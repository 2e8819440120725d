/*
 * Holds the list of subjects that Moshi reads from response key "s". The getter and setter read
 * and write that public field, so a change made through either is seen by both.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.SubjectModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperPendingRequests {

    private static final String SUBJECTS_JSON_KEY = "s";

    @Json(name = SUBJECTS_JSON_KEY)
    public List<SubjectModel> mSubjects;

    public List<SubjectModel> getSubjects() {
        return mSubjects;
    }

    public void setSubjects(List<SubjectModel> subjects) {
        mSubjects = subjects;
    }
}
