/*
 * A GroupableContainer that holds only a label and returns it unchanged as its month label.
 */
package it.eldefen.peoplemobile.misc_objects;

import it.eldefen.peoplemobile.interfaces.GroupableContainer;

public class ContainerHeaderModel implements GroupableContainer {

    private String mLabel;

    public ContainerHeaderModel(String label) {
        mLabel = label;
    }

    @Override
    public String getMonthLabel() {
        return mLabel;
    }
}
