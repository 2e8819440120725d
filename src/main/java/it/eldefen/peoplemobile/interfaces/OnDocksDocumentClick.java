/*
 * Click callback that passes a document's id, name and file extension.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnDocksDocumentClick {
    void onClick(String id, String documentName, String extension);
}
