/*
 * Gives each pending-request status an integer code, a color resource for display and a string
 * resource label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum PendingRequestStatus {
    CANCELING(0, R.color.app_request_canceling, R.string.canceling),
    APPROVING(1, R.color.app_request_approving, R.string.aproving),
    APPROVED(2, R.color.app_request_approved, R.string.approved),
    /**
     * LOCAL sits between APPROVED and CANCELED but carries code 999, so ordinal() does not follow
     * code order; for example CANCELED has ordinal 4 and code 3.
     */
    LOCAL(999, R.color.app_request_to_resend, R.string.local),
    CANCELED(3, R.color.app_request_canceled, R.string.canceled),
    REFUSED(4, R.color.app_request_refused, R.string.refused),
    REFUSED_CANCELING(5, R.color.app_request_approved, R.string.approving_refeused_canceling),
    TO_RESEND(100, R.color.app_request_to_resend, R.string.to_be_sent_again),
    NULL(-1, R.color.app_request_to_resend, R.string.error);

    private int mCode;
    /**
     * Color resource id; several statuses share one (LOCAL, TO_RESEND and NULL all use
     * app_request_to_resend), so the color alone does not identify a status.
     */
    private int mColor;
    private int mLabel;

    private PendingRequestStatus(int code, int color, int  label){
        mCode = code;
        mColor = color;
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
