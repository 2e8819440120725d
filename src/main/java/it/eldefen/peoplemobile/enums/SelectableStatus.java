/*
 * Five plain states for a selectable item (unselected, selected, processing, success and error),
 * carrying no codes.
 */
package it.eldefen.peoplemobile.enums;

public enum SelectableStatus {
    UNSELECTED,
    SELECTED,
    PROCESSING,
    SUCCESS,
    ERROR
}
