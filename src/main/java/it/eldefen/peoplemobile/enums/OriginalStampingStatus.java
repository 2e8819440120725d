/*
 * Lists the upload states of an original stamping, each with an integer code and a string resource
 * label; NULL is declared first, so its ordinal is 0 while its code is -1.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

public enum OriginalStampingStatus
{
    NULL(-1, R.string.error),
    LOCAL_ONLY(0, R.string.original_stamping_status_local),
    TO_BE_UPLOADED(1, R.string.original_stamping_status_to_upload),
    UPLOADED(2, R.string.original_stamping_status_uploaded);

    private int mCode;
    private int mLabel;

    private OriginalStampingStatus(int code, int label)
    {
        mCode = code;
        mLabel = label;
    }

    public int getCode() {return mCode;}
    public int getLabel() {return mLabel;}

    /**
     * Returns the label text resolved through the context from StaticContext, so the result
     * follows that context's current resources and locale.
     */
    @Override
    public String toString()
    {
        return StaticContext.getContext().getResources().getString(getLabel());
    }
}
