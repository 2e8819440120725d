package it.eldefen.peoplemobile.models;

/**
 * This class models an expense approval error,
 * identified by the id of the container that failed.
 */
public class ApproveExpenseErrorModel {

    private String mId;

    public ApproveExpenseErrorModel(String containerId) {
        this.mId = containerId;
    }

    public String getId() {
        return mId;
    }
}
