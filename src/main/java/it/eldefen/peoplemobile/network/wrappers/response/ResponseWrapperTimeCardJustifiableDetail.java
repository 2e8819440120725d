/*
 * Moshi target for the time card detail of one date. It holds an all-day flag from "canbegg", a
 * date string from "dt" and a list of brackets from "fasce".
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.TimeCardBracket;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperTimeCardJustifiableDetail {

    private static final String JUSTIFIABLE_JSON_KEY = "canbegg";
    private static final String DATE_JSON_KEY = "dt";
    private static final String BRACKETS_JSON_KEY = "fasce";

    @Json(name = JUSTIFIABLE_JSON_KEY)
    public Boolean mAllDayJustifiable;

    @Json(name = DATE_JSON_KEY)
    public String mDate;

    @Json(name = BRACKETS_JSON_KEY)
    public List<TimeCardBracket> mTimeCardBrackets;

    /**
     * Sets all three fields at once and stores each value as passed, including the list reference,
     * with no null checks.
     */
    public ResponseWrapperTimeCardJustifiableDetail(Boolean allDayJustifiable, String date, List<TimeCardBracket> timeCardBrackets) {
        this.mAllDayJustifiable = allDayJustifiable;
        this.mDate = date;
        this.mTimeCardBrackets = timeCardBrackets;
    }

}
