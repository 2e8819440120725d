/*
 * Click callback that carries the id of the news item to delete.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnNewsDeleteClick {
    void onClick(String newsId);
}
