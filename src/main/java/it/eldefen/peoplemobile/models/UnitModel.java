/*
 * Represents an organisational unit decoded by Moshi from short JSON keys, with one nested unit
 * under the alb key that makes the structure recursive. Besides the JSON fields it carries a
 * selection status that no @Json key binds. Instances come from the empty constructor, a
 * constructor taking every field, or a copy constructor that duplicates another unit's fields one
 * level deep.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.SelectableStatus;

/**
 * Read through Moshi's reflection-based adapter, since no adapter is generated for this class.
 */
@JsonClass(generateAdapter = false)
public class UnitModel {

    private static final String ID_JSON_KEY = "eid";
    private static final String CODENAME_JSON_KEY = "ec";
    private static final String DESCRIPTION_JSON_KEY = "ed";
    private static final String COLOR_JSON_KEY = "ecl";
    private static final String SORTING_JSON_KEY = "ord";
    private static final String IS_DIRECT_JSON_KEY = "er";
    private static final String IS_CHILD_JSON_KEY = "ers";
    private static final String STRUCTURE_CHAR_JSON_KEY = "rsc";
    private static final String STRUCTURE_NUM_JSON_KEY = "rsn";
    private static final String CAN_IMPERSONATE_JSON_KEY = "rair";
    private static final String CHILDREN_JSON_KEY = "alb";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;
    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;
    @Json(name = COLOR_JSON_KEY)
    private String mColor;
    @Json(name = SORTING_JSON_KEY)
    private Integer mSorting;
    @Json(name = IS_DIRECT_JSON_KEY)
    private Boolean mIsDirect;
    @Json(name = IS_CHILD_JSON_KEY)
    private Boolean mIsChild;
    @Json(name = STRUCTURE_CHAR_JSON_KEY)
    private String mStructureChar;
    @Json(name = STRUCTURE_NUM_JSON_KEY)
    private Integer mStructureNum;
    @Json(name = CAN_IMPERSONATE_JSON_KEY)
    private Boolean mCanImpersonate;
    /**
     * Holds a single UnitModel, not a list, so each unit nests at most one further unit, which may
     * in turn nest another.
     */
    @Json(name = CHILDREN_JSON_KEY)
    private UnitModel mChildren;

    private SelectableStatus mSelectableStatus;

    /**
     * Leaves every field null; the fields are then filled by Moshi or through the setters.
     */
    public UnitModel(){}

    /**
     * Assigns each argument to the matching field in order. Arguments are stored as given, so the
     * children unit is shared with the caller, not copied.
     */
    public UnitModel(String id, String codename, String description, String color, Integer sorting, Boolean isDirect, Boolean isChild, String structureChar, Integer structureNum, Boolean canImpersonate, UnitModel children, SelectableStatus selectableStatus) {
        this.mId = id;
        this.mCodename = codename;
        this.mDescription = description;
        this.mColor = color;
        this.mSorting = sorting;
        this.mIsDirect = isDirect;
        this.mIsChild = isChild;
        this.mStructureChar = structureChar;
        this.mStructureNum = structureNum;
        this.mCanImpersonate = canImpersonate;
        this.mChildren = children;
        this.mSelectableStatus = selectableStatus;
    }

    /**
     * Copies field by field through the getters, so this is a shallow copy: the children reference
     * points to the same UnitModel as in obj, and changes to that child show through both. Passing
     * null throws NullPointerException on the first getter call.
     */
    public UnitModel(UnitModel obj) {
        this.mId = obj.getId();
        this.mCodename = obj.getCodename();
        this.mDescription = obj.getDescription();
        this.mColor = obj.getColor();
        this.mSorting = obj.getSorting();
        this.mIsDirect = obj.getDirect();
        this.mIsChild = obj.getChild();
        this.mStructureChar = obj.getStructureChar();
        this.mStructureNum = obj.getStructureNum();
        this.mCanImpersonate = obj.getCanImpersonate();
        this.mChildren = obj.getChildren();
        this.mSelectableStatus = obj.getSelectionStatus();
    }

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

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public Integer getSorting() {
        return mSorting;
    }

    public void setSorting(Integer sorting) {
        this.mSorting = sorting;
    }

    public Boolean getDirect() {
        return mIsDirect;
    }

    public void setDirect(Boolean isDirect) {
        this.mIsDirect = isDirect;
    }

    public Boolean getChild() {
        return mIsChild;
    }

    public void setChild(Boolean isChild) {
        this.mIsChild = isChild;
    }

    public String getStructureChar() {
        return mStructureChar;
    }

    public void setStructureChar(String structureChar) {
        this.mStructureChar = structureChar;
    }

    public Integer getStructureNum() {
        return mStructureNum;
    }

    public void setStructureNum(Integer structureNum) {
        this.mStructureNum = structureNum;
    }

    public Boolean getCanImpersonate() {
        return mCanImpersonate;
    }

    public void setCanImpersonate(Boolean canImpersonate) {
        this.mCanImpersonate = canImpersonate;
    }

    /**
     * Returns the stored nested unit itself, so changes made to it also change what this unit
     * holds.
     */
    public UnitModel getChildren() {
        return mChildren;
    }
    public void setChildren(UnitModel children) {
        this.mChildren = children;
    }

    /**
     * Returns the stored status as is, with no default applied, so it may be null.
     */
    public SelectableStatus getSelectionStatus() {
        return mSelectableStatus;
    }
    public void setSelectionStatus(SelectableStatus selectableStatus) {
        this.mSelectableStatus = selectableStatus;
    }

}
