/*
 * Gives each news status a numeric code, a label resource and a color resource. Codes run 0 to 6,
 * skip to 9 for CANCELED and use -1 for NULL, so lookups must compare getCode. RESERVE, QUEUED,
 * WAITING and RUNNING share one color.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum NewsStatus {
    KO(0, R.string.ko, R.color.app_news_ko_canceled),
    OK(1, R.string.ok, R.color.app_news_ok),
    WARNINGS(2, R.string.warning, R.color.app_news_warning),
    RESERVE(3, R.string.booked, R.color.app_news_reserve_waiting_queued_running),
    QUEUED(4, R.string.queued, R.color.app_news_reserve_waiting_queued_running),
    WAITING(5, R.string.waiting, R.color.app_news_reserve_waiting_queued_running),
    RUNNING(6, R.string.running, R.color.app_news_reserve_waiting_queued_running),
    CANCELED(9, R.string.canceled, R.color.app_news_ko_canceled),
    NULL(-1, R.string.error, R.color.app_news_ko_canceled);

    private int mCode;
    private int mLabel;
    private int mColor;

    /**
     * The argument order is code, label, color, while ContainerStatus and HolidayPlannerStatus
     * take color before label.
     */
    NewsStatus(int codice, int label, int color) {
        mCode = codice;
        mLabel = label;
        mColor = color;
    }

    public int getCode() {
        return mCode;
    }

    public int getLabel() {
        return mLabel;
    }

    public int getColor() {
        return mColor;
    }
}
