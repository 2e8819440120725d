/*
 * Describes a requested stamping as a from value, a to value, a duration type and a direction,
 * serialized under the keys "d", "a", "t" and "v". Its single constructor takes all four, and the
 * setters can change each one afterwards.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestDurationType;

@JsonClass(generateAdapter = false)
public class StampingRequestModel {

    private static final String FROM_JSON_KEY = "d";
    private static final String TO_JSON_KEY = "a";
    private static final String DURATION_TYPE_JSON_KEY = "t";
    /**
     * The direction key "v" is the same one StampingModel uses for its direction.
     */
    private static final String DIRECTION_JSON_KEY = "v";

    @Json(name = FROM_JSON_KEY)
    private String mFrom;
    @Json(name = TO_JSON_KEY)
    private String mTo;
    @Json(name = DURATION_TYPE_JSON_KEY)
    private PendingRequestDurationType mDurationType;
    @Json(name = DIRECTION_JSON_KEY)
    private String mDirection;

    /**
     * Stores the arguments as given; none is checked, so nulls are kept as they are.
     */
    public StampingRequestModel(String from, String to, PendingRequestDurationType durationType, String direction) {
        mFrom = from;
        mTo = to;
        mDurationType = durationType;
        mDirection = direction;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public PendingRequestDurationType getDurationType() {
        return mDurationType;
    }

    public void setDurationType(PendingRequestDurationType durationType) {
        mDurationType = durationType;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }
}
