/*
 * Turns the app's status, direction, insert-type, invoice, payment and category enums into
 * localized strings, colours and drawables, and builds styled Spannable amounts for single
 * expenses and for lists of containers. Each enum lookup is a switch with a fallback for constants
 * it does not list. Each container total walks every container's expense list, sums a chosen cost,
 * rounds to two decimals, and colours the text red when the sum is negative. The single-expense
 * methods and the enum lookups use the Context passed in, while the container totals read
 * resources through StaticContext.getContext().
 */
package it.eldefen.peoplemobile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.CategoryIcon;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.StampingDirection;
import it.eldefen.peoplemobile.extensions.StaticContext;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;

import java.util.List;
import java.util.Locale;

public class PresentationUtils {
    /**
     * Hides the soft keyboard attached to the window that holds the given view; flags 0 asks for
     * no special hide behaviour.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Switching on a null status throws NullPointerException; NULL maps to an empty string, and
     * any constant not listed falls through to null.
     */
    public static String getStampingStatusString(PendingRequestStatus e, Context context) {
        switch (e) {
            case CANCELING:
                return context.getResources().getString(R.string.canceling);
            case APPROVING:
                return context.getResources().getString(R.string.aproving);
            case APPROVED:
                return context.getResources().getString(R.string.approved);
            case CANCELED:
                return context.getResources().getString(R.string.canceled);
            case REFUSED:
                return context.getResources().getString(R.string.refused);
            case REFUSED_CANCELING:
                return context.getResources().getString(R.string.approving_refeused_canceling);
            case TO_RESEND:
                return context.getResources().getString(R.string.to_be_sent_again);
            case NULL:
                return "";
        }
        return null;
    }

    /**
     * APPROVED and REFUSED_CANCELING share the approved colour; NULL and any unlisted constant get
     * the error colour.
     */
    public static int getStampingStatusColor(PendingRequestStatus e, Context context) {
        switch (e) {
            case CANCELING:
                return ContextCompat.getColor(context, R.color.app_request_canceling);
            case APPROVING:
                return ContextCompat.getColor(context, R.color.app_request_approving);
            case APPROVED:
            case REFUSED_CANCELING:
                return ContextCompat.getColor(context, R.color.app_request_approved);
            case CANCELED:
                return ContextCompat.getColor(context, R.color.app_request_canceled);
            case REFUSED:
                return ContextCompat.getColor(context, R.color.app_request_refused);
            case TO_RESEND:
                return ContextCompat.getColor(context, R.color.app_request_to_resend);
        }
        return ContextCompat.getColor(context, R.color.app_error);
    }

    /**
     * IN and OUT give localized labels, NULL gives an empty string, anything else null.
     */
    public static String getDirectionString(StampingDirection e, Context context) {
        switch (e) {
            case IN:
                return context.getResources().getString(R.string.entrance);
            case OUT:
                return context.getResources().getString(R.string.exiting);
            case NULL:
                return "";
        }
        return null;
    }

    /**
     * NULL yields an empty label; unlisted constants return null, so callers that display the
     * result may need to handle null.
     */
    public static String getInsertTypeString(PendingRequestInsertType e, Context context) {
        switch (e) {
            case ALL_DAY:
                return context.getResources().getString(R.string.all_day);
            case DURATION:
                return context.getResources().getString(R.string.duration);
            case FROM_TO:
                return context.getResources().getString(R.string.from_to);
            case FIRST_FRACTION:
                return context.getResources().getString(R.string.first_portion);
            case SECOND_FRACTION:
                return context.getResources().getString(R.string.second_portion);
            case ALL_DAY_COMPENSATION:
                return context.getResources().getString(R.string.all_day_adjustment);
            case STAMPING_SINGLE:
                return context.getResources().getString(R.string.single_stamping);
            case STAMPING_THEORETICAL:
                return context.getResources().getString(R.string.theoretical_stamping);
            case NULL:
                return "";
        }
        return null;
    }

    /**
     * Builds the amount text for one expense in its own currency: the reimbursable amount, falling
     * back to the cost when none is set.
     */
    public static Spannable getExpenseReimbursable(Context context, ExpenseModel expense) {
        Spannable spannable = new SpannableString("");
        // Cost must be non-null, since it is compared with equals below.
        Double cost = expense.getCost();
        Double reimbursable = expense.getReimbursable();
        boolean isNegative = expense.getNegativeCategory();
        boolean isReimbursable = expense.getRequestReimbursement();

        String sCost = MyUtils.roundString(cost, 2);
        if (reimbursable == null) {
            reimbursable = cost;
        }
        String sReimbursable = MyUtils.roundString(reimbursable, 2);
        String sCurrency;
        // A missing currency code falls back to the localized euro label.
        if (expense.getCurrency() == null){
            sCurrency = context.getResources().getString(R.string.eur);
        } else {
            sCurrency = expense.getCurrency();
        }


        // Double.equals compares exact values, so the cost text is shown unchanged only when both
        // amounts match exactly; otherwise "**" marks a reimbursable amount that differs from the
        // cost, e.g. cost 12.5 with reimbursable 10 shows the rounded 10 followed by "**".
        if (cost.equals(reimbursable)) {
            sReimbursable = sCost;
        }else{
            sReimbursable = sReimbursable + "**";

        }

        // Negative-category expenses get a minus before the number and the error colour over the
        // whole text, currency included.
        if (isNegative) {
            spannable = new SpannableString(String.format("%s -%s", sCurrency, sReimbursable));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_error)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableString(String.format("%s %s", sCurrency, sReimbursable));
        }

        // Expenses not flagged for reimbursement are struck through; this stacks on top of the red
        // colour when both apply.
        if (!isReimbursable) {
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;

    }

    /**
     * Same layout as getExpenseReimbursable, but always labelled with the euro string and always
     * bold.
     */
    public static Spannable getExpenseReimbursableOrig(Context context, ExpenseModel expense) {
        Spannable spannable = new SpannableString("");
        Double cost = expense.getCost();
        Double reimbursable = expense.getReimbursable();
        boolean isNegative = expense.getNegativeCategory();
        boolean isReimbursable = expense.getRequestReimbursement();

        // When cost equals reimbursable, the shown number is the default-currency cost rather than
        // the expense's own cost.
        String sCost = MyUtils.roundString(expense.getDefaultCurrencyCost(), 2);
        if (reimbursable == null) {
            reimbursable = cost;
        }
        String sReimbursable = MyUtils.roundString(reimbursable, 2);
        String sCurrency = context.getResources().getString(R.string.eur);


        if (cost.equals(reimbursable)) {
            sReimbursable = sCost;
        }else{
            sReimbursable = sReimbursable + "**";

        }

        if (isNegative) {
            spannable = new SpannableString(String.format("%s -%s", sCurrency, sReimbursable));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_error)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableString(String.format("%s %s", sCurrency, sReimbursable));
        }

        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!isReimbursable) {
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;


    }

    /**
     * Returns only the number rounded to two decimals by MyUtils.roundString; no currency text is
     * added.
     */
    public static String getEurString(double value) {
        return String.format(Locale.getDefault(), "%s", MyUtils.roundString(value, 2));
    }

    /**
     * Sums the effective cost of every expense flagged for reimbursement across all containers and
     * prefixes the euro symbol.
     */
    public static String getDashboardContainersTotal(List<ContainerModel> containers) {

        Double totalContainersValue = 0.0;
        for (ContainerModel container : containers) {
            for (ExpenseModel expense : container.getExpenses()) {
                if (expense.getRequestReimbursement()) {
                    Double value = expense.getEffectiveCost();
                    totalContainersValue += value;
                }
            }
        }

        String sCurrency = StaticContext.getContext().getResources().getString(R.string.eur_symbol);
        // Rounds to cents with Math.round, e.g. a total of 3.14159 becomes 314.159, then 314, then
        // 3.14.
        double decimals = Math.round(totalContainersValue * 100.0) / 100.0;

        // %.2f always prints two decimals and uses the default locale, so the decimal separator
        // may be a comma.
        String sTotal = String.format("%s %.2f", sCurrency, decimals);

        return sTotal;

    }

    /**
     * Same sum as getDashboardContainersTotal, always bold, and red when the rounded total is
     * negative.
     */
    public static Spannable getContainersTotalReimbursable(List<ContainerModel> containers) {

        Double totalContainersValue = 0.0;
        for (ContainerModel container : containers) {
            for (ExpenseModel expense : container.getExpenses()) {
                if (expense.getRequestReimbursement()) {
                    Double value = expense.getEffectiveCost();
                    totalContainersValue += value;
                }
            }
        }

        Double roundedValue = MyUtils.roundDouble(totalContainersValue, 2);
        Spannable spannable;
        // Formatting the Double with %s uses Double.toString, so a total of 10.5 is shown as
        // "10.5" rather than "10.50".
        String sTotal = String.format("%s %s", StaticContext.getContext().getResources().getString(R.string.eur), roundedValue);

        spannable = new SpannableString(sTotal);

        if(roundedValue < 0){
            spannable = new SpannableString(sTotal);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(StaticContext.getContext(), R.color.app_error)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannable;

    }

    /**
     * Totals the default-currency cost of every expense, reimbursable or not, negating
     * negative-category ones.
     */
    public static Spannable getContainersTotalCost(List<ContainerModel> containers) {

        double totalContainersValue = 0;

        for (ContainerModel container : containers) {
            for (ExpenseModel expense : container.getExpenses()) {
                double value = expense.getDefaultCurrencyCost();
                if (expense.getNegativeCategory())
                    value = -value;
                // Rounding each term and then the running total to two decimals keeps binary
                // floating-point drift from building up; e.g. adding 0.1 and 0.2 gives 0.3 rather
                // than 0.30000000000000004.
                totalContainersValue += MyUtils.roundDouble(value, 2);
                totalContainersValue = MyUtils.roundDouble(totalContainersValue, 2);
            }
        }

        Spannable spannable;
        // The unbolded result is coloured red when the total is below zero.
        String sTotal = String.format("%s %s", StaticContext.getContext().getResources().getString(R.string.eur), totalContainersValue);

        spannable = new SpannableString(sTotal);

        if(totalContainersValue < 0){
            spannable = new SpannableString(sTotal);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(StaticContext.getContext(), R.color.app_error)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;

    }

    /**
     * Produces "cost (reimbursable)", where both parts cover only expenses flagged for
     * reimbursement.
     */
    public static Spannable getContainersTotalMerged(List<ContainerModel> thisMonthContainers) {
        Double totalContainersValue = 0.0;
        // First pass: sum of effective costs, which becomes the bracketed part.
        for (ContainerModel container : thisMonthContainers) {
            for (ExpenseModel expense : container.getExpenses()) {
                if (expense.getRequestReimbursement()) {
                    Double value = expense.getEffectiveCost();
                    totalContainersValue += value;
                }
            }
        }

        Spannable rimbursabile;
        String sTotalRimborsabile = String.format("%s %s", StaticContext.getContext().getResources().getString(R.string.eur),
                MyUtils.roundString(totalContainersValue, 2));
        rimbursabile = new SpannableString(sTotalRimborsabile);
        if(totalContainersValue < 0){
            rimbursabile.setSpan(new ForegroundColorSpan(ContextCompat.getColor(StaticContext.getContext(), R.color.app_error)), 0, rimbursabile.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Second pass: raw getCost values, negated for negative categories, e.g. costs 20 and a
        // negative-category 5 give 15.
        double totalContainersCostsValue = 0.0;
        for (ContainerModel container : thisMonthContainers) {
            for (ExpenseModel expense : container.getExpenses()) {
                if (expense.getRequestReimbursement()) {
                    boolean negative = expense.getNegativeCategory();
                    double value = expense.getCost();
                    if (negative)
                        value = -value;
                    totalContainersCostsValue += value;
                }
            }
        }

        Spannable cost;
        String sTotalCost = String.format("%s %s", StaticContext.getContext().getResources().getString(R.string.eur),
                MyUtils.roundString(totalContainersCostsValue, 2));
        cost = new SpannableString(sTotalCost);
        if(totalContainersCostsValue < 0){
            cost.setSpan(new ForegroundColorSpan(ContextCompat.getColor(StaticContext.getContext(), R.color.app_error)), 0, cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // TextUtils.concat keeps the colour spans of each part, and the SpannableString copy keeps
        // them again, so each part is coloured red independently when negative.
        Spannable spannable = new SpannableString(TextUtils.concat(cost, " (", rimbursabile, ")"));

        return spannable;
    }

    /**
     * Counts every expense of the given containers; it does not check dates itself, so the caller
     * supplies the month's containers.
     */
    public static String getThisMonthExpensesCount(List<ContainerModel> thisMonthContainers) {

        int count = 0;
        for (ContainerModel container :
                thisMonthContainers) {
            count += container.getExpenses().size();
        }
        return String.valueOf(count);
    }

    /**
     * UNSENT reads through context.getString, which returns the same resource string as
     * getResources().getString; unlisted statuses map to the error string.
     */
    public static String getStatusString(ContainerStatus status, Context context) {
        switch (status) {

            case UNSENT:
                return context.getString(R.string.approval_pending);
            case WAITING_APPROVAL:
                return context.getResources().getString(R.string.open_note);
            case WAITING_PRE_APPROVAL:
                return context.getResources().getString(R.string.pre_approval_pending);
            case APPROVED:
                return context.getResources().getString(R.string.approved);
            case REFUSED:
                return context.getResources().getString(R.string.refused);
            case CANCELED:
                return context.getResources().getString(R.string.canceled);
            case IN_PAYMENT:
                return context.getResources().getString(R.string.payment_pending);
            case INVALID:
                return context.getResources().getString(R.string.empty_note);

            default:
                return context.getResources().getString(R.string.error);

        }

    }

    /**
     * INVOICE is not listed, so it falls back to the help icon like any unknown type.
     */
    public static int getInvoiceIconRes(InvoiceType invoiceType) {
        switch (invoiceType) {

            case TILL:
                return R.drawable.receipt;
            case OTHER:
                return R.drawable.file_document;
            case NONE:
                return R.drawable.minus;
        }
        return R.drawable.help;
    }

    /**
     * INVOICE is mapped explicitly to the help icon, matching the fallback of getInvoiceIconRes.
     */
    public static Drawable getInvoiceIcon(InvoiceType invoiceType, Context context) {
        switch (invoiceType) {
            case INVOICE:
                return ContextCompat.getDrawable(context, R.drawable.help);
            case TILL:
                return ContextCompat.getDrawable(context, R.drawable.receipt);
            case OTHER:
                return ContextCompat.getDrawable(context, R.drawable.file_document);
            case NONE:
                return ContextCompat.getDrawable(context, R.drawable.minus);
        }
        return ContextCompat.getDrawable(context, R.drawable.help);
    }

    public static String getInvoiceTypeString(InvoiceType invoiceType, Context context) {
        switch (invoiceType) {
            case INVOICE:
                return context.getResources().getString(R.string.invoice);
            case TILL:
                return context.getResources().getString(R.string.till);
            case OTHER:
                return context.getResources().getString(R.string.receipt);
            case NONE:
                return context.getResources().getString(R.string.no_document);
            default:
                return context.getResources().getString(R.string.error);
        }
    }

    /**
     * Every status other than the five listed as non-error, including any constant added later,
     * counts as an error through the default branch.
     */
    public static boolean isStatusError(ContainerStatus status) {
        switch (status) {
            case UNSENT:
            case WAITING_APPROVAL:
            case WAITING_PRE_APPROVAL:
            case APPROVED:
            case IN_PAYMENT:
                return false;

            case INVALID:
            case REFUSED:
            case CANCELED:
            default:
                return true;
        }
    }

    /**
     * Unlisted statuses share the refused/cancelled colour through the default branch.
     */
    public static int getContainerStatusColor(ContainerStatus status, Context context) {
        switch (status) {

            case UNSENT:
            case INVALID:
                return ContextCompat.getColor(context, R.color.app_expense_unsent_empty);
            case WAITING_APPROVAL:
            case WAITING_PRE_APPROVAL:
                return ContextCompat.getColor(context, R.color.app_expense_sent);
            case APPROVED:
                return ContextCompat.getColor(context, R.color.app_expense_approved);
            case IN_PAYMENT:
                return ContextCompat.getColor(context, R.color.app_expense_payed);
            case REFUSED:
            case CANCELED:
            default:
                return ContextCompat.getColor(context, R.color.app_expense_refused_canceled);
        }
    }

    /**
     * A null category gets the help-circle icon; otherwise the enum supplies its own drawable
     * resource.
     */
    public static Drawable getCategoryIcon(CategoryIcon categoryIcon, Context context) {
        if (categoryIcon != null)
            return ContextCompat.getDrawable(context, categoryIcon.getIcon());

        return ContextCompat.getDrawable(context, R.drawable.help_circle);

    }

    public static String getPaymentTypeString(PaymentType paymentType, Context context) {

        switch (paymentType) {

            case CASH:
                return context.getResources().getString(R.string.cash);

            case CREDIT_CARD_COMPANY:
                return context.getResources().getString(R.string.company_credit_card);
            case CREDIT_CARD_PERSONAL:
                return context.getResources().getString(R.string.personal_credit_card);

            case DEBIT_CARD_COMPANY:
                return context.getResources().getString(R.string.company_debt_card);
            case DEBIT_CARD_PERSONAL:
                return context.getResources().getString(R.string.personal_debt_card);

            case ADVANCE_PAYMENT:
                return context.getResources().getString(R.string.company_advance_payment);

            case WIRE_TRANSFER_COMPANY:
                return context.getResources().getString(R.string.company_wire_transfer);
            case WIRE_TRANSFER_PERSONAL:
                return context.getResources().getString(R.string.personal_wire_transfer);

            case DIGITAL_COMPANY:
                return context.getResources().getString(R.string.company_digital_payment);
            case DIGITAL_PERSONAL:
                return context.getResources().getString(R.string.personal_digital_payment);

            case TICKETS:
                return context.getResources().getString(R.string.meal_tickets);

            case OTHER:
                return context.getResources().getString(R.string.other);

            default:
                return context.getResources().getString(R.string.error);


        }

    }

    /**
     * OTHER is not listed and falls back to the help icon together with any unknown type.
     */
    public static int getPaymentTypeIconRes(PaymentType paymentType) {

        switch (paymentType) {

            case CASH:
                return R.drawable.cash_multiple;

            case CREDIT_CARD_COMPANY:
            case CREDIT_CARD_PERSONAL:
            case DEBIT_CARD_COMPANY:
            case DEBIT_CARD_PERSONAL:
                return R.drawable.credit_card;
            case ADVANCE_PAYMENT:
                return R.drawable.office_building;
            case WIRE_TRANSFER_COMPANY:
            case WIRE_TRANSFER_PERSONAL:
                return R.drawable.bank;
            case DIGITAL_COMPANY:
            case DIGITAL_PERSONAL:
                return R.drawable.paypal;
            case TICKETS:
                return R.drawable.cards;
        }
        return R.drawable.help;
    }

    /**
     * Uses the enum's own icon resource, which is a separate mapping from the switch in
     * getPaymentTypeIconRes; a null type throws NullPointerException.
     */
    public static Drawable getPaymentTypeIcon(PaymentType paymentType, Context context) {

        return ContextCompat.getDrawable(context, paymentType.getIcon());
    }
}
