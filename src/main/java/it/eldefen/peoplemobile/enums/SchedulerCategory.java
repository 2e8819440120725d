/*
 * Maps each scheduler category to an integer code and a drawable icon, and resolves a code back to
 * its constant through findByCode.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum SchedulerCategory {
    WORKFLOW(10, R.drawable.sitemap),
    TIMESHEET(11, R.drawable.clipboard_check),
    ANOMALIES(12, R.drawable.calendar_alert),
    BIRTHDAYS(13, R.drawable.cake_variant),
    TRIAL(14, R.drawable.account_question),
    REGISTRY(15, R.drawable.text_account),
    EXPENSES(16, R.drawable.cash_multiple),
    EXPIRING_EVENTS(17, R.drawable.database_clock),
    PROOF(18, R.drawable.puzzle),
    AUTH(19, R.drawable.clock_plus),
    PENDING_EVENTS(20, R.drawable.database_edit),
    LEAVING(21, R.drawable.account_off),
    BULLETIN(22, R.drawable.clipboard_text),
    TASKS(23, R.drawable.face_agent),
    EVALUATIONS(24, R.drawable.star_shooting),
    APPROVALS(25, R.drawable.checkbox_multiple_marked),
    UNSEEN_EVENTS(26, R.drawable.eye),
    NULL(-1, R.drawable.help);

    /**
     * Codes run contiguously from 10 to 26 in declaration order, with -1 kept for NULL.
     */
    private int mCode;
    private int mIcon;

    private SchedulerCategory(int code, int icon) {
        mCode = code;
        mIcon = icon;
    }

    public int getCode() {
        return mCode;
    }
    public int getIcon() {
        return mIcon;
    }

    /**
     * Linear scan over values(): findByCode(12) returns ANOMALIES and findByCode(-1) returns NULL,
     * but an unknown code such as 5 returns null rather than the NULL constant, so callers must
     * check for null before using the result.
     */
    public static SchedulerCategory findByCode(int code){
        for(SchedulerCategory schedulerCategory : SchedulerCategory.values()){
            if(schedulerCategory.getCode() == code)
                return schedulerCategory;
        }
        return null;
    }
}
