package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

/**
 * Binds one workflow row whose text arrives as a single string and is split into what, when, who
 * and note.
 */
public class WorkflowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.workflow_item_when)
    MaterialTextView mWhen;

    @BindView(R.id.workflow_item_who)
    MaterialTextView mWho;

    @BindView(R.id.workflow_item_what)
    MaterialTextView mWhat;

    @BindView(R.id.workflow_item_note)
    MaterialTextView mNote;

    @BindView(R.id.workflow_item_avatar)
    ShapeableImageView mAvatar;


    public WorkflowViewHolder(View workflowView) {
        super(workflowView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(String objWorkflow, int position) {

        // getIdentifier returns 0 when no drawable named "alpha_<position>" exists, so rows past
        // the last such drawable get no matching avatar.
        mAvatar.setImageResource(
                itemView
                        .getContext()
                        .getResources()
                        .getIdentifier(
                                "alpha_" + position,
                                "drawable",
                                itemView.getContext().getPackageName()
                        )
        );

        try {
            //Handle robust and multilingual regex expression
            String delimiter = " il | da | dal | - \\(Nota:| from | to | on | - \\(Note:";
            // "Sent from A to B on C" splits into ["Sent", "A", "B", "C"]. Fewer parts throw at
            // the first missing index, so the views after it are left empty.
            String[] items = objWorkflow.split(delimiter);

            mWhen.setText("");
            mWho.setText("");
            mNote.setText("");
            mWhat.setText(items[0]);
            mWhen.setText(items[1]);
            mWho.setText(items[2]);
            mNote.setText(items[3]);
        }
        catch(ArrayIndexOutOfBoundsException ex){
            // Note is missing
            // Nothing to assign
        }

    }
}
