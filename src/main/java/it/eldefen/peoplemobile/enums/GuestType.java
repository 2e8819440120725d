/*
 * Plain constants with no data; NULL is a real constant of its own.
 */
package it.eldefen.peoplemobile.enums;

public enum GuestType {
    NONE,
    GUESTS,
    COLLEAGUES,
    BOTH,
    NULL
}
