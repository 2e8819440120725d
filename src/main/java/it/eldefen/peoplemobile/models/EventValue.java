package it.eldefen.peoplemobile.models;

import com.squareup.moshi.JsonClass;

/**
 * One entry of ResponseWrapperEventValue "vals". The app ignores the values it fetches, so no
 * member is read.
 */
@JsonClass(generateAdapter = false)
public class EventValue {
}
