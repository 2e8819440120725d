/*
 * Plain constants with no data; NULL is a real constant, not a Java null.
 */
package it.eldefen.peoplemobile.enums;

public enum CommissionType {
    NONE,
    OPTIONAL,
    MANDATORY,
    NULL
}
