/*
 * One row of an attendance list. A row is either a person read from JSON, with unit data, name,
 * avatar string, presence flag, subject id and stampings, or a header row built from a unit
 * description alone. The header constructor sets isHeader and a fresh UUID as the unit id, so
 * header rows never share an id. The decoded avatar Bitmap is transient, so it stays out of JSON
 * and has to be set after loading.
 */
package it.eldefen.peoplemobile.models;

import android.graphics.Bitmap;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.UUID;

@JsonClass(generateAdapter = false)
public class AttendanceModel {

    private static final String ID_JSON_KEY = "eid";
    private static final String CODENAME_JSON_KEY = "ec";
    private static final String DESCRIPTION_JSON_KEY = "ed";
    private static final String NAME_JSON_KEY = "no";
    private static final String SURNAME_JSON_KEY = "con";
    private static final String AVATAR_JSON_KEY = "phurl";
    private static final String ATTENDANCE_JSON_KEY = "isp";
    private static final String SUBJECT_ID_JSON_KEY = "sid";
    private static final String STAMPINGS_JSON_KEY = "stamps";

    /**
     * The unit fields read the keys eid, ec and ed, the same keys ApproveExpensesUnitModel uses
     * for its id, codename and description.
     */
    @Json(name = ID_JSON_KEY)
    private String mUnitId;
    @Json(name = CODENAME_JSON_KEY)
    private String mUnitCodename;
    @Json(name = DESCRIPTION_JSON_KEY)
    private String mUnitDescription;
    @Json(name = NAME_JSON_KEY)
    private String mName;
    @Json(name = SURNAME_JSON_KEY)
    private String mSurname;
    /**
     * Holds only the string from phurl; the loaded image is stored separately in mAvatar through
     * setAvatar.
     */
    @Json(name = AVATAR_JSON_KEY)
    private String mAvatarSha;
    /**
     * The presence flag is a boxed Boolean, so an absent key leaves it null rather than false;
     * check it before unboxing.
     */
    @Json(name = ATTENDANCE_JSON_KEY)
    private Boolean mAttendance;
    @Json(name = SUBJECT_ID_JSON_KEY)
    private String mSubject;
    @Json(name = STAMPINGS_JSON_KEY)
    private List<AttendanceStampingModel> mStampings;


    private transient Bitmap mAvatar;

    /**
     * Defaults to false for rows from the no-arg constructor or from JSON; only the header
     * constructor or setHeader make it true.
     */
    private boolean isHeader = false;

    public AttendanceModel() {
    }

    public AttendanceModel(String headerUnitDescription) {
        mUnitDescription=headerUnitDescription;
        // header rows get a random unit id
        mUnitId= UUID.randomUUID().toString();
        // Header rows leave the name, surname, avatar, attendance and stampings null, so code that
        // renders rows must branch on isHeader first.
        isHeader = true;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String mUnitId) {
        this.mUnitId = mUnitId;
    }

    public String getUnitCodename() {
        return mUnitCodename;
    }

    public void setUnitCodename(String mUnitCodename) {
        this.mUnitCodename = mUnitCodename;
    }

    public String getUnitDescription() {
        return mUnitDescription;
    }

    public void setUnitDescription(String mUnitDescription) {
        this.mUnitDescription = mUnitDescription;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String mSurname) {
        this.mSurname = mSurname;
    }

    public String getAvatarSha() {
        return mAvatarSha;
    }

    public void setAvatarSha(String mAvatarSha) {
        this.mAvatarSha = mAvatarSha;
    }

    public Boolean getAttendance() {
        return mAttendance;
    }

    public void setAttendance(Boolean mAttendance) {
        this.mAttendance = mAttendance;
    }

    public List<AttendanceStampingModel> getStampings() {
        return mStampings;
    }

    public void setStampings(List<AttendanceStampingModel> mStampings) {
        this.mStampings = mStampings;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Joins the name and surname with a single space. A null part prints as the text null, so a
     * name N with no surname gives "N null".
     */
    public String getCompleteName(){
        return String.format("%s %s",mName,mSurname);
    }

    public Bitmap getAvatar() {
        return mAvatar;
    }

    public void setAvatar(Bitmap mAvatar) {
        this.mAvatar = mAvatar;
    }
}
