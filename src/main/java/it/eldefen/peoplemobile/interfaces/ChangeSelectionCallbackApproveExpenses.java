/*
 * Callback that reports a change of selection on a ContainerModel.
 */
package it.eldefen.peoplemobile.interfaces;

import it.eldefen.peoplemobile.models.ContainerModel;

public interface ChangeSelectionCallbackApproveExpenses {
    void selectionChanged(ContainerModel containerModelSelectable);
}
