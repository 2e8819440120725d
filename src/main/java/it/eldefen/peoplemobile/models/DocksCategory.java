/*
 * Describes a document category decoded from JSON: its flags for directory, write permission,
 * repository, shared and public, its type, its label, and two int values read from cf1 and cf2.
 * Through its label constructor it also serves as a header entry with a generated id.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.DocksCategoryType;

import java.util.UUID;

@JsonClass(generateAdapter = false)
public class DocksCategory {
    private static final String ID_JSON_KEY = "id";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String DIRECTORY_JSON_KEY = "hdir";
    private static final String WRITE_PERMISSION_JSON_KEY = "hw";
    private static final String REPOSITORY_JSON_KEY = "isrp";
    private static final String SHARED_JSON_KEY = "iscn";
    private static final String PUBLIC_JSON_KEY = "ispb";
    private static final String TYPE_JSON_KEY = "ck";
    private static final String LABEL_JSON_KEY = "grt";
    private static final String EXPIRING_JSON_KEY = "cf1";
    private static final String EXPIRED_JSON_KEY = "cf2";

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescrioption;

    /**
     * The Boolean flags are boxed, so a key missing from the JSON leaves null, and unboxing such a
     * getter result into a boolean throws NullPointerException.
     */
    @Json(name = DIRECTORY_JSON_KEY)
    private Boolean mDirectory;

    @Json(name = WRITE_PERMISSION_JSON_KEY)
    private Boolean mWritePermission;

    @Json(name = REPOSITORY_JSON_KEY)
    private Boolean mRepository;

    @Json(name = SHARED_JSON_KEY)
    private Boolean mShared;

    @Json(name = PUBLIC_JSON_KEY)
    private Boolean mPublic;

    @Json(name = TYPE_JSON_KEY)
    private DocksCategoryType mType;

    @Json(name = LABEL_JSON_KEY)
    private String mLabel;

    /**
     * Primitive ints default to 0 when the key is absent, so 0 cannot be told apart from a missing
     * value.
     */
    @Json(name = EXPIRING_JSON_KEY)
    private int mExpiring;

    @Json(name = EXPIRED_JSON_KEY)
    private int mExpired;

    @Json(name = ID_JSON_KEY)
    private String mId;

    /**
     * Builds an entry holding only a label and an id made of "header" followed by the 36-character
     * UUID string, so each call yields a distinct id; all other fields stay null or 0. The class
     * has no no-argument constructor, so Moshi does not run this code when decoding, and decoded
     * ids come from the id key.
     */
    public DocksCategory(String label) {
        this.mLabel = label;
        this.mId = "header" + UUID.randomUUID();
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getDescrioption() {
        return mDescrioption;
    }

    public void setDescrioption(String descrioption) {
        this.mDescrioption = descrioption;
    }

    public Boolean getDirectory() {
        return mDirectory;
    }

    public void setDirectory(Boolean directory) {
        this.mDirectory = directory;
    }

    public Boolean getWritePermission() {
        return mWritePermission;
    }

    public void setWritePermission(Boolean writePermission) {
        this.mWritePermission = writePermission;
    }

    public Boolean getRepository() {
        return mRepository;
    }

    public void setRepository(Boolean repository) {
        this.mRepository = repository;
    }

    public Boolean getShared() {
        return mShared;
    }

    public void setShared(Boolean shared) {
        this.mShared = shared;
    }

    public Boolean getPublic() {
        return mPublic;
    }

    public void setPublic(Boolean aPublic) {
        this.mPublic = aPublic;
    }

    public DocksCategoryType getType() {
        return mType;
    }

    public void setType(DocksCategoryType type) {
        this.mType = type;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public int getExpiring() {
        return mExpiring;
    }

    public void setExpiring(int expiring) {
        this.mExpiring = expiring;
    }

    public int getExpired() {
        return mExpired;
    }

    public void setExpired(int expired) {
        this.mExpired = expired;
    }
}
