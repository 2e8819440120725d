/*
 * Click callback with no arguments, so the implementer must hold any context.
 */
package it.eldefen.peoplemobile.interfaces;

public interface OnTimeCardElementClick {
    void onClick();
}
