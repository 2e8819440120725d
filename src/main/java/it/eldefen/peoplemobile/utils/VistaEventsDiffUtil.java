/*
 * Gives DiffUtil the rules for updating a list of events grouped under header rows of the same
 * model type. Rows are paired by the header flag and their ids, and a paired row is rebound only
 * when one of the compared fields has changed.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.VistaEventModel;

import java.util.List;
import java.util.Objects;

/**
 * Header rows carry only the group code (as category id) and description, so rows are matched on
 * the header flag, the event id and the category id.
 */
public class VistaEventsDiffUtil extends DiffUtil.Callback {

    private final List<VistaEventModel> mNewList;
    private final List<VistaEventModel> mOldList;

    /**
     * The new list comes first and the old one second; passing them the other way round inverts
     * every insert and removal.
     */
    public VistaEventsDiffUtil(List<VistaEventModel> newList, List<VistaEventModel> oldList) {
        mNewList = newList;
        mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        VistaEventModel oldItem = mOldList.get(oldItemPosition);
        VistaEventModel newItem = mNewList.get(newItemPosition);
        // Headers carry no event id, so for two headers Objects.equals on both null ids holds and
        // their category ids alone decide. An event row and a header never pair, even when their
        // ids coincide.
        return oldItem.isHeader() == newItem.isHeader()
                && Objects.equals(oldItem.getEventoId(), newItem.getEventoId())
                && Objects.equals(oldItem.getCategoriaId(), newItem.getCategoriaId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VistaEventModel oldItem = mOldList.get(oldItemPosition);
        VistaEventModel newItem = mNewList.get(newItemPosition);
        // The read-confirmation state is compared as well. Confirming that an event was read
        // rebinds its row even when its dates and text are unchanged.
        return Objects.equals(oldItem.getCategoriaDescrizione(), newItem.getCategoriaDescrizione())
                && Objects.equals(oldItem.getEventoInizio(), newItem.getEventoInizio())
                && Objects.equals(oldItem.getEventoFine(), newItem.getEventoFine())
                && Objects.equals(oldItem.getEventoTesto(), newItem.getEventoTesto())
                && Objects.equals(oldItem.getConfermaLetturaIsOk(), newItem.getConfermaLetturaIsOk());
    }
}
