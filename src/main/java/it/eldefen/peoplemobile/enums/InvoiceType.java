/*
 * Gives each invoice type an icon drawable and a label string. toString returns the localized
 * label, and getByLabel reverses it by checking values() in declaration order against the given
 * text.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

public enum InvoiceType {
    NONE(R.drawable.minus,R.string.no_document),
    TILL(R.drawable.receipt,R.string.till),
    INVOICE(R.drawable.file_document_box_multiple,R.string.invoice),
    OTHER(R.drawable.help,R.string.receipt),
    NULL(R.drawable.help,R.string.error);

    private int mIcon;
    private int mLabel;

    InvoiceType(int ic, int lab) {
        mIcon = ic;
        mLabel = lab;
    }

    public static InvoiceType getByLabel (String label) {
        for (InvoiceType type: InvoiceType.values()) {
            // Compares localized text, so a label saved under another locale will not match; with
            // no match, including a null label, the loop ends and null is returned.
            if (type.toString().equals(label)) {
                return type;
            }
        }
        return null;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getLabel() {
        return mLabel;
    }
    
    @Override
    public String toString() {
        return StaticContext.getContext().getResources().getString(getLabel());
    }
}
