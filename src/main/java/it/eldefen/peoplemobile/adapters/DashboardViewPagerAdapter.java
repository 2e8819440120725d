/*
 * Supplies the pages of a ViewPager2 hosted by a parent fragment. Since getItemCount reports one
 * page, only position 0, the dashboard fragment, is ever created.
 */
package it.eldefen.peoplemobile.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.eldefen.peoplemobile.fragments.DashboardFragment;
import it.eldefen.peoplemobile.fragments.UnimplementedFragment;

public class DashboardViewPagerAdapter extends FragmentStateAdapter {

    public DashboardViewPagerAdapter(@NonNull Fragment parent) {
        super(parent);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new DashboardFragment();
            case 1: return new UnimplementedFragment();
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        // Position 1 and its placeholder fragment would only be reached if this count were raised.
        return 1;
    }

}
