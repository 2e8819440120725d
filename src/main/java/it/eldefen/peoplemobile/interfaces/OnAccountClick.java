/*
 * Click callback that carries a showable string and a currency string.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnAccountClick {
    void onClick(String showable, String currency);
}
