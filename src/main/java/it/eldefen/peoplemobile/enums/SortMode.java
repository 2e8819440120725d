/*
 * Sort orders without codes: ascending and descending by date, name and cost, plus four single
 * modes.
 */
package it.eldefen.peoplemobile.enums;

public enum SortMode {
    DATE_ASCENDING, DATE_DESCENDING,
    NAME_ASCENDING, NAME_DESCENDING,
    COST_ASCENDING, COST_DESCENDING,
    STATUS, DAY, MONTH, CODE
}
