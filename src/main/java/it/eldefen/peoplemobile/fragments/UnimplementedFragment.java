/*
 * Placeholder screen that inflates a fixed layout, sets shared-element transitions and puts a
 * fixed "unimplemented" title in the host toolbar each time it resumes.
 */
package it.eldefen.peoplemobile.fragments;

import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;

public class UnimplementedFragment extends Fragment {

    public UnimplementedFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is returned unattached, because setupLayout passes false to inflate
        // and leaves attaching to the fragment manager.
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ChangeBounds animates the size and position of shared elements when navigation into or
        // back out of this fragment uses them.
        setupTransitions();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupFab();
        // This runs on every resume, so the toolbar is re-titled whenever the screen comes back
        // into view.
        setupToolbar();
    }

    private void setupTransitions() {
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private View setupLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.fragment_unimplemented, container, false);
        ButterKnife.bind(this, layout);

        return layout;
    }

    /**
     * getActivity() is cast to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException; the subtitle is cleared so no text from a previous screen remains.
     */
    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.unimplemented));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private void setupFab() {
    }
}
