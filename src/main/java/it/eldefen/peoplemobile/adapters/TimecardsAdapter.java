/*
 * Turns a mixed list of time card items into typed rows. getItemViewType maps each item's class to
 * a view type, and onCreateViewHolder picks the layout and holder for that type. onBindViewHolder
 * hands every holder its item plus the day id stored alongside the list. setData copies the items
 * and sets the day id in one call, so both describe the same day. Every holder except the anomaly
 * one gets the click callback, and only the record holder gets the editable flag.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnTimeCardElementClick;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.TimeCardItem;
import it.eldefen.peoplemobile.models.TimeCardRecord;
import it.eldefen.peoplemobile.models.TimeCardStamping;
import it.eldefen.peoplemobile.viewholders.TimeCardAnomalyItemViewHolder;
import it.eldefen.peoplemobile.viewholders.TimeCardItemViewHolder;
import it.eldefen.peoplemobile.viewholders.TimeCardRecordItemViewHolder;
import it.eldefen.peoplemobile.viewholders.TimeCardRequestItemViewHolder;
import it.eldefen.peoplemobile.viewholders.TimeCardStampingItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Time card rows of one day. The row layout and holder follow the runtime type of each item:
 * records, stampings, requests or anomalies. Only records use the day id and the editable flag.
 */
public class TimecardsAdapter extends RecyclerView.Adapter<TimeCardItemViewHolder> {

    /**
     * These view type ids only need to be distinct, because getItemViewType and onCreateViewHolder
     * are their only readers.
     */
    private static final int TYPE_RECORD = 0;
    private static final int TYPE_STAMPING = 1;
    private static final int TYPE_REQUEST = 2;
    private static final int TYPE_ANOMALY = 3;

    private final OnTimeCardElementClick mCallback;
    private final boolean mEditable;
    /**
     * Starts empty, so getItemCount returns 0 before setData.
     */
    private List<TimeCardItem> mItems = new ArrayList<>();
    /**
     * Null until setData, and passed unchanged to every bind.
     */
    private String mDayId;

    public TimecardsAdapter(OnTimeCardElementClick callback, boolean editable) {
        mCallback = callback;
        mEditable = editable;
    }

    @Override
    public int getItemViewType(int position) {
        TimeCardItem item = mItems.get(position);
        // The checks run in order. Any item that is none of the first three classes falls through
        // to the anomaly type, so a new TimeCardItem subclass would appear as an anomaly row.
        if (item instanceof TimeCardRecord) return TYPE_RECORD;
        if (item instanceof TimeCardStamping) return TYPE_STAMPING;
        if (item instanceof PendingRequestModel) return TYPE_REQUEST;
        return TYPE_ANOMALY;
    }

    @NonNull
    @Override
    public TimeCardItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_RECORD:
                return new TimeCardRecordItemViewHolder(inflater.inflate(R.layout.viewholder_timecard_record, parent, false), mCallback, mEditable);
            case TYPE_STAMPING:
                return new TimeCardStampingItemViewHolder(inflater.inflate(R.layout.viewholder_timecard_stamping, parent, false), mCallback);
            case TYPE_REQUEST:
                return new TimeCardRequestItemViewHolder(inflater.inflate(R.layout.viewholder_timecard_request, parent, false), mCallback);
            // This branch covers TYPE_ANOMALY and any other value; the holder gets neither the
            // callback nor the editable flag.
            default:
                return new TimeCardAnomalyItemViewHolder(inflater.inflate(R.layout.viewholder_timecard_anomaly, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TimeCardItemViewHolder holder, int position) {
        holder.bind(mItems.get(position), mDayId);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setData(List<TimeCardItem> items, String dayId) {
        // The copy keeps later edits to the caller's list from changing the rows until the next
        // setData.
        mItems = new ArrayList<>(items);
        mDayId = dayId;
        notifyDataSetChanged();
    }
}
