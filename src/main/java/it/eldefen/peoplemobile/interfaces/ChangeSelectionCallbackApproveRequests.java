/*
 * Callback that reports a change of selection, passing the affected PendingRequestModel.
 */
package it.eldefen.peoplemobile.interfaces;

import it.eldefen.peoplemobile.models.PendingRequestModel;

public interface ChangeSelectionCallbackApproveRequests {
    void selectionChanged(PendingRequestModel pendingRequestModelSelectable);
}
