/*
 * Body for a bulletin articles request, mapped to JSON through Moshi's @Json names. Unlike most
 * wrappers here it has no @JsonClass annotation, which a reflective adapter does not need.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperBulletinArticles {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String TIMESTAMP_JSON_KEY = "dt";
    private static final String LAST_ARTICLE_JSON_KEY = "lid";
    private static final String N_ARTICLES_JSON_KEY = "n";
    private static final String ATTACHMENT_JSON_KEY = "atch";


    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = TIMESTAMP_JSON_KEY)
    public String mTimestamp;
    @Json(name = LAST_ARTICLE_JSON_KEY)
    public String mLastArticle;
    /**
     * This is a primitive int, so it is always written and is never left out the way a null String
     * is. Passing 0 sends 0.
     */
    @Json(name = N_ARTICLES_JSON_KEY)
    public int mNumArticles;
    /**
     * Likewise a primitive boolean, so it is always sent as true or false.
     */
    @Json(name = ATTACHMENT_JSON_KEY)
    public boolean mAttachment;

    public RequestWrapperBulletinArticles(String workArea, String profile, String subject, String dt, String lid, int n, boolean atch) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mTimestamp = dt;
        mLastArticle = lid;
        mNumArticles = n;
        mAttachment = atch;
    }
}
