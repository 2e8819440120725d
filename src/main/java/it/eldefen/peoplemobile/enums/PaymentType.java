/*
 * Lists the ways an expense can be paid, each with a drawable icon and a string resource label but
 * no numeric code. Constants round-trip through their localized label text: toString resolves the
 * label via StaticContext, and getByLabel maps that display string back to a constant.
 */
package it.eldefen.peoplemobile.enums;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;

import java.util.ArrayList;
import java.util.List;

public enum PaymentType {
    CASH(R.drawable.cash_multiple, R.string.cash),
    CREDIT_CARD_PERSONAL(R.drawable.credit_card, R.string.personal_credit_card),
    CREDIT_CARD_COMPANY(R.drawable.credit_card, R.string.company_credit_card),
    DEBIT_CARD_PERSONAL(R.drawable.credit_card, R.string.personal_debt_card),
    DEBIT_CARD_COMPANY(R.drawable.credit_card, R.string.company_debt_card),
    ADVANCE_PAYMENT(R.drawable.office_building, R.string.company_advance_payment),
    WIRE_TRANSFER_PERSONAL(R.drawable.bank, R.string.personal_wire_transfer),
    WIRE_TRANSFER_COMPANY(R.drawable.bank, R.string.company_wire_transfer),
    DIGITAL_PERSONAL(R.drawable.paypal, R.string.personal_digital_payment),
    DIGITAL_COMPANY(R.drawable.paypal, R.string.company_digital_payment),
    TICKETS(R.drawable.cards, R.string.meal_tickets),
    OTHER(R.drawable.help, R.string.other),
    PREPAID(R.drawable.office_building, R.string.prepaid),
    REIMBURSABLE(R.drawable.account, R.string.reimbursable_generic),
    NULL(R.drawable.help, R.string.error);

    private int mIcon;
    private int mLabel;

    private PaymentType(int icon, int label){
        mIcon = icon;
        mLabel = label;
    }

    /**
     * Linear scan comparing each constant's localized text with label; the first match wins, and
     * anything unmatched, including null, yields NULL. A label only matches if it is in the
     * language the resources resolve to at call time.
     */
    public static PaymentType getByLabel(String label)
    {
        for(PaymentType paymentType : PaymentType.values())
        {
            if(paymentType.toString().equals(label))
                return paymentType;
        }
        return PaymentType.NULL;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getLabel() {
        return mLabel;
    }

    /**
     * Turns the label resource into display text using the context held by StaticContext.
     */
    @Override
    public String toString()
    {
        return StaticContext.getContext().getResources().getString(getLabel());
    }

    /**
     * Builds a new list of every constant except NULL, in declaration order, so it holds 14
     * entries from CASH to REIMBURSABLE.
     */
    public static List<PaymentType> getValues(){

        ArrayList<PaymentType> values = new ArrayList<>();
        for(PaymentType pt : PaymentType.values()){
            if(pt != PaymentType.NULL)
                values.add(pt);
        }
        return values;
    }
}
