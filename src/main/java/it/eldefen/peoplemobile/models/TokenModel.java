/*
 * Holds an authentication token and its expiry string as read by Moshi, and decides whether the
 * token has lapsed by comparing the current time with the parsed expiry.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

@JsonClass(generateAdapter = false)
public class TokenModel {

    private static final String TOKEN_COLUMN_NAME = "_token";
    private static final String EXPIRE_COLUMN_NAME = "_expire";
    private static final String TOKEN_JSON_KEY = "token";
    private static final String EXPIRE_JSON_KEY = "expire";

    @Json(name = TOKEN_JSON_KEY)
    private String mToken;
    @Json(name = EXPIRE_JSON_KEY)
    private String mExpire;

    /**
     * Compares current epoch milliseconds with the expiry parsed by DateUtils.getMillisUtc;
     * getTimeInMillis returns epoch time whatever the calendar's zone. The test is strict: with an
     * expiry of 1000 ms a clock reading 1000 still counts as valid, and only 1001 counts as
     * expired.
     */
    public boolean isExpired() {
        Calendar calendar = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        long timestamp = calendar.getTimeInMillis();
        long expireTimestamp = DateUtils.getMillisUtc(mExpire);
        return timestamp > expireTimestamp;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getExpire() {
        return mExpire;
    }

    public void setExpire(String expire) {
        this.mExpire = expire;
    }

    @Override
    public String toString() {
        return "TokenModel{" +
                "mToken='" + mToken + '\'' +
                ", mExpire='" + mExpire + '\'' +
                '}';
    }
}
