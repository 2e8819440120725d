/*
 * Contract for items that expose a month label as a string.
 */
package it.eldefen.peoplemobile.interfaces;

public interface GroupableContainer {
    String getMonthLabel();
}
