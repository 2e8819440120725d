package it.eldefen.peoplemobile.models;

import java.util.Objects;

/**
 * A profile saved by a sister app, as read from its content provider. Two accounts are equal when
 * they have the same email and profile id, so the same profile seen through two apps is listed
 * once.
 */
public class AccountModel {

    private String mFullName;
    private String mWorkArea;
    private String mAvatar;
    private String mEmail;
    private String mProfileId;

    public AccountModel(String fullName, String workArea, String avatar, String email, String profileId) {
        this.mFullName = fullName;
        this.mWorkArea = workArea;
        this.mAvatar = avatar;
        this.mEmail = email;
        this.mProfileId = profileId;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getProfileId() {
        return mProfileId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountModel)) return false;
        AccountModel that = (AccountModel) o;
        return Objects.equals(mEmail, that.mEmail) && Objects.equals(mProfileId, that.mProfileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEmail, mProfileId);
    }
}
