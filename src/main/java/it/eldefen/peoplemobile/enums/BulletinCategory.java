/*
 * Gives each bulletin category a string resource id for its label and a drawable id for its icon,
 * both fixed when the constant is created and read through the two getters; NULL has a different
 * icon from the rest.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;

public enum BulletinCategory {
    GENERIC(R.string.error,R.drawable.bulletin_board),
    RELEASE(R.string.error,R.drawable.bulletin_board),
    NEWS(R.string.error,R.drawable.bulletin_board),
    WARNING(R.string.error,R.drawable.bulletin_board),
    UNION(R.string.error,R.drawable.bulletin_board),
    NULL(R.string.error,R.drawable.help);

    private int mLabel;
    private int mIcon;

    BulletinCategory(int lab, int ico) {
        mLabel = lab;
        mIcon = ico;
    }

    public int getLabel() {
        return mLabel;
    }
    public int getIcon() {
        return mIcon;
    }

}
