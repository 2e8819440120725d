/*
 * Gives each news category an integer code, a drawable icon resource and a string resource label;
 * NULL carries code -1 with the bell icon and the error label.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum NewsType {
    GENERIC(0, R.drawable.bell, R.string.generic),
    REPORT(1, R.drawable.file_chart, R.string.computation),
    PRINT(2, R.drawable.printer, R.string.print),
    REMINDER(3, R.drawable.reminder, R.string.reminder),
    INFO(4, R.drawable.information, R.string.info),
    ASSIGNMENT(5, R.drawable.clipboard_check, R.string.assignment),
    WORKFLOW(6, R.drawable.sitemap, R.string.workflow),
    LOG(7, R.drawable.post_outline, R.string.log),
    MOBILE(8, R.drawable.cellphone_android, R.string.mobile),
    NULL(-1, R.drawable.bell, R.string.error);

    /**
     * The code is separate from ordinal(): codes 0–8 happen to match declaration order, but NULL
     * has ordinal 9 and code -1.
     */
    private int mCode;
    private int mIcon;
    private int mLabel;

    private NewsType(int code, int icon, int label){
        mCode = code;
        mIcon = icon;
        mLabel = label;
    }

    public int getCode() {
        return mCode;
    }
    public int getIcon() {return mIcon;}
    public int getLabel() { return mLabel;}
}
