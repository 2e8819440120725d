/*
 * Empty base class for time-card entries; TimeCardRecord extends it.
 */
package it.eldefen.peoplemobile.models;

public class TimeCardItem {
}
