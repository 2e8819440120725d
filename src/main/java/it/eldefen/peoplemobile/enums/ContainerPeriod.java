/*
 * Field-free constants; NULL is an actual constant distinct from a null reference.
 */
package it.eldefen.peoplemobile.enums;

public enum ContainerPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    BIMONTHLY,
    QUARTERLY,
    FOUR_MONTHLY,
    NULL
}
