/*
 * Pairs a causal text with a rule number.
 */
package it.eldefen.peoplemobile.models;

public class StampingCausalModel {

    private String mCausal;
    private Integer mRule;

    public StampingCausalModel(String causal, Integer rule) {
        mCausal = causal;
        mRule = rule;
    }

    public String getCausal() {
        return mCausal;
    }

    public void setCausal(String causal) {
        mCausal = causal;
    }

    public Integer getRule() {
        return mRule;
    }

    public void setRule(Integer rule) {
        mRule = rule;
    }

    /**
     * Returns the causal text alone, so anything that shows this object as text shows only that
     * text, or null when it is unset.
     */
    @Override
    public String toString() {
        return mCausal;
    }
}
