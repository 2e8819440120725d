/*
 * Feeds a RecyclerView with stamping rows. setData swaps in the caller's list and redraws every
 * row. onCreateViewHolder inflates a row and hands the constructor's profile to each new holder,
 * and onBindViewHolder passes the stamping at each position to its holder. The list is kept by
 * reference, not copied, so the caller's list and the adapter's rows share one object.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.viewholders.DashboardStampingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's stampings on the dashboard, in the order given. Every holder gets the profile, which
 * decides where a tap leads.
 */
public class DashboardStampingsAdapter extends RecyclerView.Adapter<DashboardStampingViewHolder> {

    private ProfileModel mProfile;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData.
     */
    private List<StampingModel> mStampings = new ArrayList<>();

    public DashboardStampingsAdapter(ProfileModel profile) {
        mProfile = profile;
    }

    @NonNull
    @Override
    public DashboardStampingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_dashboard_stamping, parent, false);
        // The profile is fixed per holder when it is created, and it is the same one for the
        // adapter's whole life.
        return new DashboardStampingViewHolder(v, mProfile);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardStampingViewHolder holder, int position) {
        holder.bind(mStampings.get(position));
    }

    @Override
    public int getItemCount() {
        return mStampings.size();
    }

    public void setData(List<StampingModel> stampings) {
        // The list must not be null, because getItemCount calls size on it on the next layout.
        mStampings = stampings;
        notifyDataSetChanged();
    }
}
