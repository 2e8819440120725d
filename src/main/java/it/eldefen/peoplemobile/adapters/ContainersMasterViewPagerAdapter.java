/*
 * Supplies the pages of a ViewPager2 hosted by a parent fragment, one new fragment per position.
 * Since getItemCount reports one page, only position 0, the containers fragment, is requested.
 */
package it.eldefen.peoplemobile.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.eldefen.peoplemobile.fragments.ContainersMasterFragmentContainers;
import it.eldefen.peoplemobile.fragments.UnimplementedFragment;

public class ContainersMasterViewPagerAdapter extends FragmentStateAdapter {

    public ContainersMasterViewPagerAdapter(@NonNull Fragment parent) {
        super(parent);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
        case 0: return new ContainersMasterFragmentContainers();
            case 1: return new UnimplementedFragment();
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        // Raising this count would make position 1 reachable, which returns the
        // UnimplementedFragment page.
        return 1;
    }
}
