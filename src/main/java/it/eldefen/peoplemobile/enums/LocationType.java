/*
 * Attaches a string resource to each location type. toString gives the localized label, and
 * getByLabel maps such text back to the constant.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

public enum LocationType {
    UNAVAILABLE(R.string.unavailable),
    WITHIN_MUNICIPALITY(R.string.within_municipality),
    OUTSIDE_MUNICIPALITY(R.string.outside_municipality),
    ABROAD(R.string.abroad),
    NULL(R.string.error);


    private int mLabel;

    LocationType(int label) {
        mLabel = label;
    }

    public static LocationType getByLabel(String label){
        for (LocationType type : LocationType.values()) {
            // For example, the current string for ABROAD returns ABROAD, while any unknown or null
            // text falls through to UNAVAILABLE rather than null.
            if (type.toString().equals(label)) {
                return type;
            }
        }
        return UNAVAILABLE;
    }
    
    public int getLabel () {
        return mLabel;
    }
    
    @Override
    public String toString () {
        return StaticContext.getContext().getResources().getString(getLabel());
    }
}
