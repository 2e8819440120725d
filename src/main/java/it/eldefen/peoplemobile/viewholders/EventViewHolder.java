/*
 * Fills one event row of a RecyclerView from a VistaEventModel. The row shows the category as
 * title, a start–end date line, an optional expiration, up to two advanced fields, free text and
 * several status icons. Each optional element is set to VISIBLE or GONE on every call, so a
 * recycled row never keeps another event's state. Clicking the row navigates to the event detail
 * screen and passes the model in a Bundle. The view fields must be bound in the constructor before
 * bind runs.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.EventPeriodType;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipoConfermaLettura;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.StringUtils;

public class EventViewHolder extends GroupableEventViewHolder {

    @BindView(R.id.supertitle)
    MaterialTextView mSuperTitle;

    @BindView(R.id.title)
    MaterialTextView mTitle;

    @BindView(R.id.expiration)
    MaterialTextView mExpiration;

    @BindView(R.id.advanced_1)
    MaterialTextView mAdvanced1;

    @BindView(R.id.advanced_2)
    MaterialTextView mAdvanced2;

    @BindView(R.id.advanced_3)
    MaterialTextView mAdvanced3;

    @BindView(R.id.text)
    MaterialTextView mText;

    @BindView(R.id.icon_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.icon_attachment)
    ShapeableImageView mIconAttachment;

    @BindView(R.id.icon_read)
    ShapeableImageView mIconRead;

    @BindView(R.id.icon_new)
    ShapeableImageView mIconNew;

    @BindView(R.id.icon_incomplete)
    ShapeableImageView mIconIncomplete;



    public EventViewHolder(View view) {
        super(view);
        // Looks up every @BindView field in the row's view, so the fields are non-null before bind
        // is called.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final VistaEventModel model) {

        mTitle.setText(model.getCategoriaDescrizione());

        // With no start date, the supertitle is blank.
        if (model.getEventoInizio() != null) {
            if (model.getEventoFine() != null) {
                String dataInizio = DateUtils.getStringDateSpecialEvents(model.getEventoInizio(), "yyyy-MM-dd'T'HH:mm:ss", model.getCategoriaTipoPeriodo());
                String dataFine = DateUtils.getStringDateSpecialEvents(model.getEventoFine(), "yyyy-MM-dd'T'HH:mm:ss", model.getCategoriaTipoPeriodo());

                // If both dates format to the same string, it is shown once; otherwise the line
                // reads "start -> end". Start and end go through the same pattern and period type,
                // so equal strings mean they match as displayed.
                if(dataInizio.equals(dataFine)) {
                    mSuperTitle.setText(dataInizio);
                } else {
                    mSuperTitle.setText(String.format("%s -> %s", dataInizio, dataFine));
                }
            } else {
                mSuperTitle.setText(DateUtils.getStringDateSpecialEvents(model.getEventoInizio(), "yyyy-MM-dd'T'HH:mm:ss", model.getCategoriaTipoPeriodo()));
            }
        } else {
            mSuperTitle.setText("");
        }

        if (model.getEventoScadenza() != null) {
            mExpiration.setVisibility(View.VISIBLE);
            // The expiration is always formatted with START_DATE_AND_HOUR, not with the category's
            // own period type.
            mExpiration.setText(String.format("%s: %s", itemView.getResources().getString(R.string.expiration_reminder), DateUtils.getStringDateSpecialEvents(model.getEventoScadenza(), "yyyy-MM-dd'T'HH:mm:ss", EventPeriodType.START_DATE_AND_HOUR)));
        } else {
            mExpiration.setVisibility(View.GONE);
        }

        // The first advanced field uses index 0, so the list needs at least one entry. Type "D"
        // values are parsed as dates and formatted with the category's period type. Any other type
        // shows the value joined to its note by StringUtils.mergeWithSuffix.
        if (model.getCampiAvanzati() != null && model.getCampiAvanzati().size() >= 1) {
            mAdvanced1.setVisibility(View.VISIBLE);
            if (model.getCampiAvanzati().get(0).getType().equals("D")) {
                mAdvanced1.setText(String.format("%s: %s", model.getCampiAvanzati().get(0).getLabel(), DateUtils.getStringDateSpecialEvents(model.getCampiAvanzati().get(0).getValue(), "yyyy-MM-dd'T'HH:mm:ss", model.getCategoriaTipoPeriodo())));
            } else  {
                mAdvanced1.setText(String.format("%s: %s", model.getCampiAvanzati().get(0).getLabel(), StringUtils.mergeWithSuffix(model.getCampiAvanzati().get(0).getValue(), model.getCampiAvanzati().get(0).getNote())));
            }
        } else mAdvanced1.setVisibility(View.GONE);

        // The second field follows the same rules as the first, at index 1.
        if (model.getCampiAvanzati() != null && model.getCampiAvanzati().size() >= 2) {
            mAdvanced2.setVisibility(View.VISIBLE);
            if (model.getCampiAvanzati().get(1).getType().equals("D")) {
                mAdvanced2.setText(String.format("%s: %s", model.getCampiAvanzati().get(1).getLabel(), DateUtils.getStringDateSpecialEvents(model.getCampiAvanzati().get(1).getValue(), "yyyy-MM-dd'T'HH:mm:ss", model.getCategoriaTipoPeriodo())));
            } else {
                mAdvanced2.setText(String.format("%s: %s", model.getCampiAvanzati().get(1).getLabel(), StringUtils.mergeWithSuffix(model.getCampiAvanzati().get(1).getValue(), model.getCampiAvanzati().get(1).getNote())));
            }
        } else mAdvanced2.setVisibility(View.GONE);

        // A third or later field is never shown by value: with three or more entries, this view
        // only shows a fixed prompt to open the details.
        if (model.getCampiAvanzati() != null && model.getCampiAvanzati().size() >= 3) {
            mAdvanced3.setText(itemView.getResources().getString(R.string.more_info_view_details));
            mAdvanced3.setVisibility(View.VISIBLE);
        } else mAdvanced3.setVisibility(View.GONE);

        if (model.getEventoTesto() != null) {
            mText.setText(model.getEventoTesto());
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }

        if(model.getIncompleto()){
            mIconIncomplete.setVisibility(View.VISIBLE);

        }else{
            mIconIncomplete.setVisibility(View.GONE);
        }

        // The filter is cleared first because the holder is reused. When both flags are true, the
        // expired colour is applied last and wins.
        mAvatar.clearColorFilter();
        if(model.getInScadenza()){
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.docks_expiring));
        }

        if(model.getScaduto()){
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.docks_expired));
        }


        Log.d("TestKa", "scad: "+model.getScaduto());

        if(model.getAllegati() != null && !model.getAllegati().isEmpty()){
            mIconAttachment.setVisibility(View.VISIBLE);

        } else {
            mIconAttachment.setVisibility(View.GONE);
        }

        if (model.getCategoriaConfermaLettura() == EventoAnagraficoTipoConfermaLettura.SEMPLICE) {
            mIconRead.setVisibility(View.VISIBLE);
            if (model.getConfermaLetturaIsOk()) {
                mIconRead.setImageResource(R.drawable.check);
            } else {
                mIconRead.setImageResource(R.drawable.eye);
            }
        } else {
            mIconRead.setVisibility(View.GONE);
        }

        // Events added within the last three days are marked as new
        long milliSeconds= DateUtils.getMillis(model.getEventoAddedTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss");
        // The age is the current time minus the added timestamp in milliseconds. For example, an
        // event added two days ago gives 172800000, which is below the limit, so the icon shows.
        if(System.currentTimeMillis() - milliSeconds < 259200000){
            mIconNew.setVisibility(View.VISIBLE);
        }else {
            mIconNew.setVisibility(View.GONE);
        }


        // A new listener replaces the earlier one on each bind and captures this call's model. If
        // navigation throws IllegalArgumentException, the stack trace is printed and nothing else
        // happens.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_SELECTED_EVENT", model);
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_eventsFragment_to_eventDetailFragment, bundle, null, null);
                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                }
            }
        });
    }
}
