/*
 * Fills one expense row from an ExpenseModel: a date-and-category line, the description, a
 * category icon tinted by an optional hex colour, and a cost line. When allowDetail is true, a
 * click opens the expense screen. The expense, its container, the list of open containers and the
 * flag travel in a Bundle.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;

public class ExpenseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.expense_item_description)
    MaterialTextView mDescription;

    @BindView(R.id.expense_item_date)
    MaterialTextView mDate;

    @BindView(R.id.expense_item_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.expense_item_cost)
    MaterialTextView mCost;

    public ExpenseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(final ExpenseModel expense, final ContainerModel container, final ArrayList<ContainerModel> openContainers, final boolean allowDetail) {

        // Reads, for example, "05/03/24 - Travel": the date in dd/MM/yy, then the category
        // description.
        mDate.setText(String.format("%s - %s", DateUtils.getStringFormat(expense.getDate(), "dd/MM/yy"), expense.getCategoryDescription()));
        mDescription.setText(expense.getDescription());

        mAvatar.setImageResource(expense.getCategoryIcon().getIcon());

        if (expense.getColor() != null && !expense.getColor().isEmpty()) {
            // The colour is stored without a leading "#", so "FF8800" becomes "#FF8800".
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            mAvatar.setColorFilter(Color.parseColor("#" + expense.getColor()));
        } else {
            mAvatar.clearColorFilter();
        }

        // "?" stays as the method label when there is no payment type.
        String method = "?";
        if(expense.getPaymentType() !=null) {
            method = itemView.getContext().getResources().getString(expense.getPaymentType().getLabel());
        }

        Spannable costText = PresentationUtils.getExpenseReimbursableOrig(itemView.getContext(), expense);

        // The costs are compared as doubles. When they differ, the line is original amount,
        // converted amount in parentheses, then method in parentheses. When they match, it is the
        // original amount, " - ", then the method.
        if (expense.getCost().doubleValue() != expense.getDefaultCurrencyCost().doubleValue()) {
            Spannable costTextTrasf = PresentationUtils.getExpenseReimbursable(itemView.getContext(), expense);
            mCost.setText(TextUtils.concat(costText, " (", costTextTrasf,") ", String.format("(%s)",method)));
        } else {
            mCost.setText(TextUtils.concat(costText, " - ", method));
        }

        // Rows that must not open details return here, so this call sets no click listener.
        if (!allowDetail) return;

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_SELECTED_EXPENSE", expense);
                bundle.putParcelable("ARG_SELECTED_CONTAINER", container);
                // The open-container list is passed on as is, so the expense screen gets the same
                // list the adapter supplied.
                bundle.putParcelableArrayList("ARG_OPEN_CONTAINERS", openContainers);
                bundle.putBoolean("ARG_ALLOW_DETAIL", allowDetail);

                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_containerFragment_to_expenseFragment, bundle, null, null);
                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                }
            }
        });

    }

}
