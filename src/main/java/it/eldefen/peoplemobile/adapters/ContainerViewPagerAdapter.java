/*
 * Builds the two pages of a container screen in a ViewPager2: page 0 is the expenses fragment and
 * page 1 the general fragment. Both pages receive the selected container through their argument
 * bundle. Only the expenses page also gets the open containers and the allow-detail flag.
 */
package it.eldefen.peoplemobile.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.eldefen.peoplemobile.fragments.ContainerPageExpensesFragment;
import it.eldefen.peoplemobile.fragments.ContainerPageGeneralFragment;
import it.eldefen.peoplemobile.models.ContainerModel;

import java.util.ArrayList;

public class ContainerViewPagerAdapter extends FragmentStateAdapter {

    private ContainerModel mContainer;
    private ArrayList<ContainerModel> mOpenContainers;
    private boolean mAllowDetail;

    public ContainerViewPagerAdapter(@NonNull Fragment fragment, ContainerModel container, ArrayList<ContainerModel> openContainers, boolean allowDetail) {
        super(fragment);
        mContainer = container;
        mOpenContainers = openContainers;
        mAllowDetail = allowDetail;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // ViewPager2 asks only for positions below getItemCount, so 0 and 1 are the only cases
        // reached.
        switch (position) {
            case 0:
                Bundle bundleExp = new Bundle();
                // The argument keys are plain strings, so they must be spelled the same wherever
                // the fragments read them.
                bundleExp.putParcelable("ARG_SELECTED_CONTAINER", mContainer);
                bundleExp.putParcelableArrayList("ARG_OPEN_CONTAINERS", mOpenContainers);
                bundleExp.putBoolean("ARG_ALLOW_DETAIL", mAllowDetail);
                ContainerPageExpensesFragment fragment0 = new ContainerPageExpensesFragment();
                fragment0.setArguments(bundleExp);
                return fragment0;
            case 1:
                Bundle bundleGen = new Bundle();
                bundleGen.putParcelable("ARG_SELECTED_CONTAINER", mContainer);
                ContainerPageGeneralFragment fragment1 = new ContainerPageGeneralFragment();
                fragment1.setArguments(bundleGen);
                return fragment1;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the cases in createFragment.
        return 2;
    }
}
