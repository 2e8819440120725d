/*
 * Unlike most wrappers here it carries no profile or subject, only the work area, a date and an
 * ISO value, all as Strings written by Moshi under their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperExchangeRates {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String DATE_JSON_KEY = "dt";
    private static final String ISO_JSON_KEY = "iso";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = DATE_JSON_KEY)
    public String mDate;
    @Json(name = ISO_JSON_KEY)
    public String mIso;

    public RequestWrapperExchangeRates(String workArea, String date, String iso) {
        mWorkArea = workArea;
        mDate = date;
        mIso = iso;
    }
}
