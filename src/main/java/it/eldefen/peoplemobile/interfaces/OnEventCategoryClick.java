/*
 * Callback that passes a category id and the selection value it takes.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnEventCategoryClick {
    void onCategoryClick(String categoryId, boolean newSelectionValue);
}
