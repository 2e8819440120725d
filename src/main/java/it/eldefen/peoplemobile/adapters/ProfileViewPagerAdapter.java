/*
 * Supplies the two pages of a ViewPager2 hosted by a fragment. Page 0 holds VistaLegendsFragment
 * and page 1 holds VistaEventCategoriesFragment, each created new when the pager asks for it.
 */
package it.eldefen.peoplemobile.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.eldefen.peoplemobile.fragments.VistaEventCategoriesFragment;
import it.eldefen.peoplemobile.fragments.VistaLegendsFragment;

public class ProfileViewPagerAdapter extends FragmentStateAdapter {
    // CONSTRUCTOR

    public ProfileViewPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    // OVERRIDDEN

    @Override
    public Fragment createFragment(int position) {
        switch(position) {
            case 0:
                return new VistaLegendsFragment();
            case 1:
                return new VistaEventCategoriesFragment();
        }
        // Only positions 0 and 1 are requested, because getItemCount reports two pages.
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
