/*
 * Ties each status to a numeric code, a color resource and a label resource. Codes do not follow
 * declaration order: WAITING_PRE_APPROVAL is declared fourth but has code 7. Converting a stored
 * code must therefore compare getCode, never ordinal().
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum ContainerStatus {
    NULL(-99, R.color.app_expense_unsent_empty, R.string.error),            // nonexistent
    UNSENT(-1, R.color.app_expense_unsent_empty, R.string.open_note),       // still being filled
    WAITING_APPROVAL(0, R.color.app_expense_sent, R.string.approval_pending),  // waiting for approval
    WAITING_PRE_APPROVAL(7, R.color.app_expense_sent, R.string.pre_approval_pending),
    APPROVED(1, R.color.app_expense_approved, R.string.approved),           // approved
    REFUSED(2, R.color.app_expense_refused_canceled, R.string.refused),        // refused
    CANCELED(3, R.color.app_expense_refused_canceled, R.string.canceled),       // canceled
    IN_PAYMENT(4, R.color.app_expense_payed, R.string.payment_pending),          // sent for payment
    INVALID(99, R.color.app_expense_unsent_empty, R.string.empty_note);     // empty notes

    /**
     * Unique per constant: NULL at -99 and INVALID at 99 lie outside the -1 to 7 range of the
     * others.
     */
    private int mCode;
    /**
     * NULL, UNSENT and INVALID share a color, so the color alone cannot identify the status.
     */
    private int mColor;
    private int mLabel;

    ContainerStatus(int codice, int colore, int label) {
        mCode = codice;
        mColor = colore;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }

    public int getColor() {
        return mColor;
    }

    public int getLabel() {
        return mLabel;
    }

}
