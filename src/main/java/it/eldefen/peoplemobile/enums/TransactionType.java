/*
 * Pairs DEBT and CREDIT with codes 0 and 1 and a string resource label; NULL has code -1 and the
 * error label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum TransactionType {
    DEBT(0, R.string.charge),
    CREDIT(1, R.string.credit),
    NULL(-1, R.string.error);

    private int mCode;
    private int mLabel;

    private TransactionType(int code, int label){
        mCode = code;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }

    public int getLabel() {
        return mLabel;
    }
}
