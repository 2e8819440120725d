/*
 * Moshi target holding a float value and a float certainty, plus a date string and a document
 * serial, read from keys "val", "att", "d" and "ndoc".
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;

public class ResponseWrapperOcr {

    private static final String VALUE_JSON_KEY = "val";
    private static final String CERTAINTY_JSON_KEY = "att";
    private static final String DATE_JSON_KEY = "d";
    private static final String DOC_SERIAL_JSON_KEY = "ndoc";


    @Json(name = VALUE_JSON_KEY)
    public Float mValue;

    @Json(name = CERTAINTY_JSON_KEY)
    public Float mCertainty;

    /**
     * Kept as raw text, since no date parsing happens here.
     */
    @Json(name = DATE_JSON_KEY)
    public String mDate;

    @Json(name = DOC_SERIAL_JSON_KEY)
    public String mSerial;
}
