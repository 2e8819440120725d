/*
 * Notifies that a selection changed, without any detail about the change.
 */
package it.eldefen.peoplemobile.interfaces;

public interface SelectionChangedCallback {
    void selectionChanged();
}
