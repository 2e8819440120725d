/*
 * Reports taps and long presses on a list item by its position.
 */
package it.eldefen.peoplemobile.interfaces;

public interface SelectableItemViewCallback {
    void onClick(int position);

    void onLongClick(int position);
}
