/*
 * Click callback for a bulletin attachment, identified only by its id.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnBulletinAttachmentClick {
    void onClick(String id);
}
