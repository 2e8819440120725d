/*
 * Hosts a ViewPager2 whose pages come from ContainersMasterViewPagerAdapter, with swiping disabled
 * so the user cannot drag between pages. The layout is bound in onCreateView and unbound in
 * onDestroyView. On each resume the adapter is installed again and the activity's drawer marks
 * this destination as selected.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.ContainersMasterViewPagerAdapter;

public class ContainersMasterFragment extends Fragment {

    @BindView(R.id.root_layout) CoordinatorLayout mRootLayout;
    @BindView(R.id.view_pager) ViewPager2 mViewPager;

    /**
     * Holds the binding created in setupLayout. It is released and nulled in onDestroyView so the
     * bound views are not kept after the view is destroyed.
     */
    private Unbinder mUnbinder;

    /**
     * Named page positions, 0 and 1.
     */
    private final static int CONTAINERS = 0;
    private final static int DRAFTS = 1;

    public ContainersMasterFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return setupLayout(inflater,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new adapter is set on every resume, so the pager rebuilds its pages each time the
        // fragment returns to the foreground.
        setupBottomBar();

        // Setup drawer selected item
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.containersMasterFragment);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null guard matters because unbind throws if it is called twice, and onDestroyView
        // can run again before a new binding exists.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container){
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_containers_master,container, false);

        // The returned Unbinder is kept so onDestroyView can clear these bindings.
        mUnbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    private void setupBottomBar(){

        // ViewPager Adapter
        mViewPager.setAdapter(new ContainersMasterViewPagerAdapter(this));

        // Disable swipe
        mViewPager.setUserInputEnabled(false);



    }

    private void setupTransitions(){

        // Both directions use ChangeBounds, so shared elements animate their size and position on
        // enter and on return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

}
