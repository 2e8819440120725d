/*
 * A unit record used in expense approval, filled by Moshi from short JSON keys. It holds an id,
 * codename, description, color, sort order and a list of SubjectModel entries. It also carries a
 * SelectableStatus that has no @Json key, which the UI can set and read alongside the server data.
 * Two constructors build it by hand: one copies another model, and one takes every field.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.SelectableStatus;

import java.util.List;

/**
 * generateAdapter = false keeps Moshi on its reflection-based adapter for this class instead of a
 * generated one.
 */
@JsonClass(generateAdapter = false)
public class ApproveExpensesUnitModel {

    private static final String ID_JSON_KEY = "eid";
    private static final String CODENAME_JSON_KEY = "ec";
    private static final String DESCRIPTION_JSON_KEY = "ed";
    private static final String COLOR_JSON_KEY = "ecl";
    private static final String SORTING_JSON_KEY = "ord";
    private static final String SUBJECTS_JSON_KEY = "sogg";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;
    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;
    @Json(name = COLOR_JSON_KEY)
    private String mColor;
    /**
     * The sort key is a boxed Integer, so it stays null when the JSON omits it; compare it with
     * care.
     */
    @Json(name = SORTING_JSON_KEY)
    private Integer mSorting;
    @Json(name = SUBJECTS_JSON_KEY)
    private List<SubjectModel> mSubjects;

    private SelectableStatus mSelectableStatus;

    /**
     * No-arg constructor for Moshi's reflective instantiation; the fields are filled afterwards
     * from the JSON.
     */
    public ApproveExpensesUnitModel() {
    }

    /**
     * Copies every field by assignment. The subject list reference is shared, so adding to or
     * removing from the list through either model affects both.
     */
    public ApproveExpensesUnitModel(ApproveExpensesUnitModel approveExpensesUnitModel) {
        mId = approveExpensesUnitModel.getId();
        mCodename = approveExpensesUnitModel.getCodename();
        mDescription = approveExpensesUnitModel.getDescription();
        mColor= approveExpensesUnitModel.getColor();
        mSorting= approveExpensesUnitModel.getSorting();
        mSubjects = approveExpensesUnitModel.getSubjects();
        mSelectableStatus = approveExpensesUnitModel.getSelectionStatus();
    }

    /**
     * Builds a model from explicit values, including the selection status, without going through
     * JSON.
     */
    public ApproveExpensesUnitModel(String id, String codename, String description, String color, Integer sorting, List<SubjectModel> subjects, SelectableStatus selectableStatus) {
        mId = id;
        mCodename = codename;
        mDescription = description;
        mColor = color;
        mSorting = sorting;
        mSubjects = subjects;
        mSelectableStatus = selectableStatus;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String mCodename) {
        this.mCodename = mCodename;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String mColor) {
        this.mColor = mColor;
    }

    public Integer getSorting() {
        return mSorting;
    }

    public void setSorting(Integer mSorting) {
        this.mSorting = mSorting;
    }

    public List<SubjectModel> getSubjects() {
        return mSubjects;
    }

    public void setSubjects(List<SubjectModel> mSubjects) {
        this.mSubjects = mSubjects;
    }

    public SelectableStatus getSelectionStatus() {
        return mSelectableStatus;
    }

    public void setSelectionStatus(SelectableStatus selectableStatus) {
        mSelectableStatus = selectableStatus;
    }
}
