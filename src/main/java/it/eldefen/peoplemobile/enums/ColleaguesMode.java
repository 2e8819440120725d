/*
 * Three plain constants with no fields, told apart only by name and order.
 */
package it.eldefen.peoplemobile.enums;

public enum ColleaguesMode {
    DISABLED,
    OPTIONAL,
    MANDATORY
}
