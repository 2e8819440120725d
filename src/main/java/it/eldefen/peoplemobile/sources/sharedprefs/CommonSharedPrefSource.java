/*
 * Stores the app's user and session values (email, avatar, full name, selected profile and subject
 * ids, activation code, work area and registration flag) in one private SharedPreferences file.
 * Callers get a single lazily created instance through getInstance and then use paired read and
 * write methods, each bound to one key. Reads return null when nothing was stored, or false for
 * the registration flag. Writes go through apply(). Activation code and work area are normalized
 * before they are stored, so their reads return the normalized form.
 */
package it.eldefen.peoplemobile.sources.sharedprefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class CommonSharedPrefSource {

    // file name
    private final static String NAME_SHARED_PREF_KEY = "PEOPLE@MOBILE";
    // keys
    private final static String EMAIL_SHARED_PREF_KEY = "shared_pref_email";
    private final static String AVATAR_SHARED_PREF_KEY = "shared_pref_avatar";
    private final static String FULL_NAME_SHARED_PREF_KEY = "shared_pref_full_name";
    /**
     * Each key below is read and written by exactly one read/write method pair.
     */
    private final static String PROFILE_ID_KEY = "selected_profile_id";
    private final static String SUBJECT_ID_KEY = "selected_subject_id";
    private final static String ACTIVATION_CODE_KEY = "activation_code";
    private final static String WORK_AREA_KEY = "work_area";
    private final static String IS_REGISTERED_KEY = "is_registered";

    // Singleton stuff
    private static volatile CommonSharedPrefSource sInstance = null;
    /**
     * Obtained once in the constructor; every read and write through the singleton uses this one
     * object.
     */
    private SharedPreferences mSharedPreferences;

    private CommonSharedPrefSource(Application application) {
        // MODE_PRIVATE limits the file to this app's own user id.
        this.mSharedPreferences = application.getSharedPreferences(NAME_SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from both creating
     * one. Only the call that creates the instance uses its application argument; later arguments
     * are ignored.
     */
    public static CommonSharedPrefSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CommonSharedPrefSource.class) {
                if (sInstance == null) {
                    sInstance = new CommonSharedPrefSource(application);
                }
            }
        }
        return sInstance;
    }

    //Getter and Setter
    public String readEmail() {
        return mSharedPreferences.getString(EMAIL_SHARED_PREF_KEY, null);
    }

    public void writeEmail(String email) {
        // apply() updates the in-memory map at once, so the next readEmail sees the value, and
        // writes the file asynchronously without reporting failure.
        mSharedPreferences.edit().putString(EMAIL_SHARED_PREF_KEY, email).apply();
    }

    public String readAvatar() {
        return mSharedPreferences.getString(AVATAR_SHARED_PREF_KEY, null);
    }

    public void writeAvatar(String avatar) {
        mSharedPreferences.edit().putString(AVATAR_SHARED_PREF_KEY, avatar).apply();
    }

    public String readFullName() {
        return mSharedPreferences.getString(FULL_NAME_SHARED_PREF_KEY, null);
    }

    public void writeFullName(String fullName) {
        mSharedPreferences.edit().putString(FULL_NAME_SHARED_PREF_KEY, fullName).apply();
    }

    public String readProfileId() {
        return mSharedPreferences.getString(PROFILE_ID_KEY, null);
    }

    public void writeProfileId(String id) {
        mSharedPreferences.edit().putString(PROFILE_ID_KEY, id).apply();
    }

    public String readActivationCode() {
        return mSharedPreferences.getString(ACTIVATION_CODE_KEY, null);
    }

    public void writeActivationCode(String activationCode) {
        // Example: " AbC9 " is stored as "abc9", with lower-casing done in the default locale
        // before trimming. A null code goes straight to putString, which the Editor contract
        // treats as removing the key, so a later read returns null.
        String code = activationCode != null ? activationCode.toLowerCase().trim() : activationCode;
        mSharedPreferences.edit().putString(ACTIVATION_CODE_KEY, code).apply();
    }

    public String readWorkArea() {
        return mSharedPreferences.getString(WORK_AREA_KEY, null);
    }

    public void writeWorkArea(String workarea) {
        // Same normalization as the activation code, so readWorkArea always returns lower-case,
        // trimmed text or null.
        String area = workarea != null ? workarea.toLowerCase().trim() : workarea;
        mSharedPreferences.edit().putString(WORK_AREA_KEY, area).apply();
    }

    public boolean readIsRegistered() {
        // Defaults to false, so an install that never called writeIsRegistered reads as not
        // registered.
        return mSharedPreferences.getBoolean(IS_REGISTERED_KEY, false);
    }

    public void writeIsRegistered(boolean isRegistered) {
        mSharedPreferences.edit().putBoolean(IS_REGISTERED_KEY, isRegistered).apply();
    }

    public String readSubjectId() {
        return mSharedPreferences.getString(SUBJECT_ID_KEY, null);
    }

    public void writeSubjectId(String id) {
        mSharedPreferences.edit().putString(SUBJECT_ID_KEY, id).apply();
    }

}
