/*
 * A start and end pair of Long values that Moshi maps from the JSON keys dti and dtf, with a
 * toString that prints both.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;

public class Assignment  {

    private static final String START_JSON_KEY = "dti";
    private static final String END_JSON_KEY = "dtf";

    @Json(name = START_JSON_KEY)
    private Long mStart;
    @Json(name = END_JSON_KEY)
    private Long mEnd;

    public Long getStart() {
        return mStart;
    }

    public void setStart(Long mStart) {
        this.mStart = mStart;
    }

    public Long getEnd() {
        return mEnd;
    }

    public void setEnd(Long mEnd) {
        this.mEnd = mEnd;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes even though they are numbers; a null prints as 'null'.
        return "Assignment{" +
                "mStart='" + mStart + '\'' +
                ", mEnd='" + mEnd + '\'' +
                '}';
    }
}
