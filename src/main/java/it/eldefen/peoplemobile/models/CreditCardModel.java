/*
 * Carries one card's id, code name, description, issue and expiry dates, note and list of
 * Assignment entries, which Moshi fills from JSON through the short keys declared at the top. It
 * is a plain holder: every getter returns the stored field, every setter replaces it, and toString
 * shows only the description.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class CreditCardModel {
    private static final String ID_JSON_KEY = "id";
    private static final String ID_COLUMN_NAME = "_id";
    private static final String CODENAME_JSON_KEY = "c";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String ISSUE_DATE_JSON_KEY = "dte";
    private static final String ISSUE_DATE_COLUMN_NAME = "_issue_date";
    private static final String EXPIRY_DATE_JSON_KEY = "dts";
    private static final String EXPIRY_DATE_COLUMN_NAME = "_expiry_date";
    private static final String NOTE_JSON_KEY = "n";
    private static final String NOTE_COLUMN_NAME = "_note";
    private static final String ASSIGNMENTS_JSON_KEY = "ass";
    private static final String ASSIGNMENTS_COLUMN_NAME = "_assignments";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    /**
     * The dates are boxed Long values, so an absent key leaves null rather than 0; their unit is
     * whatever the JSON supplies.
     */
    @Json(name = ISSUE_DATE_JSON_KEY)
    private Long mIssueDate;

    @Json(name = EXPIRY_DATE_JSON_KEY)
    private Long mExpiryDate;

    @Json(name = NOTE_JSON_KEY)
    private String mNote;

    /**
     * The getter returns the stored list itself, so changes made through it alter this card's
     * assignments. The field is null when the JSON has no ass key.
     */
    @Json(name = ASSIGNMENTS_JSON_KEY)
    private List<Assignment> mAssignments;

    //region Getters and Setters
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String codename) {
        this.mCodename = codename;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public Long getIssueDate() {
        return mIssueDate;
    }

    public void setIssueDate(Long issueDate) {
        this.mIssueDate = issueDate;
    }

    public Long getExpiryDate() {
        return mExpiryDate;
    }

    public void setExpiryDate(Long expiryDate) {
        this.mExpiryDate = expiryDate;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public List<Assignment> getAssignments() {
        return mAssignments;
    }

    public void setAssignments(List<Assignment> assignments) {
        this.mAssignments = assignments;
    }
    //endregion

    @Override
    public String toString() {
        // Returns the description alone, or null when none was set.
        return mDescription;
    }
}
