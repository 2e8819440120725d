/*
 * Gives each transaction status an integer code 0–4 and a string resource label, with NULL as -1.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum TransactionStatus {

    NO_CREDIT_CARDS(0, R.string.no_credit_card),
    NO_REGISTRY(1, R.string.no_record_found),
    AVAILABLE(2, R.string.not_linked_to_any_expense),
    ASSIGNED(3, R.string.linked_to_an_expense),
    REJECTED(4, R.string.discarded),
    NULL(-1, R.string.error);

    /**
     * The code equals ordinal() for every constant except NULL, whose ordinal is 5.
     */
    private int mCode;
    private int mLabel;

    private TransactionStatus(int code, int label){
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
