/*
 * Click callback that passes a temporary document's id, name and extension.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnDocksTemporaryDocumentClick {
    void onClick(String id, String documentName, String extension);
}
