/*
 * Stores the access and refresh tokens carried under "accessToken" and "refreshToken" in JSON, and
 * tells whether the access token has expired by decoding it as a JWT.
 */
package it.eldefen.peoplemobile.models;

import com.auth0.android.jwt.JWT;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class SofiaTokenModel {

    private static final String ACCESS_TOKEN_COLUMN_NAME = "_access_token";
    private static final String TOKEN_JSON_KEY = "accessToken";
    private static final String REFRESH_TOKEN_COLUMN_NAME = "_refresh_token";
    private static final String EXPIRE_JSON_KEY = "refreshToken";

    @Json(name = TOKEN_JSON_KEY)
    private String mAccessToken;
    @Json(name = EXPIRE_JSON_KEY)
    private String mRefreshToken;

    /**
     * Decodes the access token on every call and passes 60 seconds as the leeway the JWT library
     * allows when checking its time claims. A token that cannot be parsed makes the library throw
     * instead of returning.
     */
    public boolean isExpired() {
        return new JWT(mAccessToken).isExpired(60);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    @Override
    public String toString() {
        return "SofiaTokenModel{" +
                "mAccessToken='" + mAccessToken + '\'' +
                ", mRefreshToken='" + mRefreshToken + '\'' +
                '}';
    }
}
