/*
 * Click callback that hands over the TimeCardBracket that was clicked.
 */
package it.eldefen.peoplemobile.interfaces;

import it.eldefen.peoplemobile.models.TimeCardBracket;

public interface OnTimeCardBracketClick {
    void onClick(TimeCardBracket timeCardBracket);
}
