/*
 * Field-free constants; NULL is a real constant, not a null reference.
 */
package it.eldefen.peoplemobile.enums;

public enum FuelType {
    OTHER,
    GASOLINE,
    DIESEL,
    GPL,
    ELECTRIC,
    HYBRID,
    METHANE,
    NULL
}
