/*
 * Plain constants with no fields; NULL is a real constant, not a null reference.
 */
package it.eldefen.peoplemobile.enums;

public enum AssignmentMode {
    NONE,
    DEFAULT,
    ASSIGNED,
    NULL
}
