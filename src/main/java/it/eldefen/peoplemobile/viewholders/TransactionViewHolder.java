/*
 * Shows one card transaction: merchant and place, a long-form date, and the euro amount in bold.
 * When the two amounts differ, the original currency amount follows the euro amount. bind refills
 * every text on each call and replaces the row's click listener. The listener reports the holder's
 * adapter position instead of the model, so the callback's owner must look up the item itself.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.TransactionModel;
import it.eldefen.peoplemobile.utils.DateUtils;

public class TransactionViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.transaction_item_description) MaterialTextView mDescription;
    @BindView(R.id.transaction_item_avatar) ShapeableImageView mAvatar;
    @BindView(R.id.transaction_item_date) MaterialTextView mDate;
    @BindView(R.id.transaction_item_amount) MaterialTextView mAmount;

    public TransactionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(TransactionViewHolder.this, itemView);
    }

    public void bind(TransactionModel transaction, SelectableItemViewCallback callback){
        // Produces "merchant | geo". String.format prints a null part as the text "null".
        mDescription.setText(String.format("%s | %s", transaction.getMerchantDescription(), transaction.mMerchantGeo));
        // Converts the stored timestamp into a weekday, day, full month name and year.
        mDate.setText(DateUtils.getStringDate(transaction.getDate(),"yyyy-MM-dd'T'HH:mm:ss", "EEEE dd MMMM yyyy"));

        // The bold span covers the whole euro text, from 0 to its length, so the national part
        // appended later stays in regular weight.
        Spannable eurAmount = new SpannableString(String.format("%s %s", itemView.getContext().getResources().getString(R.string.eur), transaction.getAmountEur()));
        eurAmount.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                eurAmount.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // The amounts are compared as floats. For 10 euro against 11.2 USD, the bold euro text is
        // followed by " (USD 11.2)". When the amounts are equal, only the euro text is shown.
        if(transaction.getAmountEur().floatValue() != transaction.getAmount().floatValue()){
            SpannableString nationalAmount = new SpannableString(String.format(" (%s %s)", transaction.getCurrency(), transaction.getAmount()));
            mAmount.setText(TextUtils.concat(eurAmount, nationalAmount));
        }
        else{
            mAmount.setText(eurAmount);
        }

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The position is read at tap time, so it reflects moves made after binding. It is
                // RecyclerView.NO_POSITION (-1) when the holder has no current position in the
                // adapter.
                callback.onClick(TransactionViewHolder.this.getAbsoluteAdapterPosition());
            }
        });
    }
}
