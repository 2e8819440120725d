/*
 * Shows a pull-to-refresh list of temporary documents, with a presenter from ViewModelProviders
 * supplying the data and file requests. onCreate gets the presenter and builds the adapter, whose
 * click callback asks the presenter for one document's file and shows a snackbar when that request
 * fails. onCreateView inflates and binds the views, and onViewCreated wires the refresh gesture
 * and attaches the adapter. Each onResume logs a screen-view analytics event, updates
 * MainActivity's drawer and toolbar, requests fresh data and re-registers the list observer. That
 * observer turns the payload status into the refresh spinner state and the list's visibility.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.DocksTemporaryDocumentsAdapter;
import it.eldefen.peoplemobile.interfaces.OnDocksTemporaryDocumentClick;
import it.eldefen.peoplemobile.models.DocksTemporaryDocument;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.DocksTemporaryDocumentsFragmentPresenter;

import java.util.List;

public class DocksTemporaryDocumentsFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in setupLayout, so they are null until onCreateView has run.
     */
    @BindView(R.id.docks_temporary_documents) RecyclerView mTemporaryDocuments;
    @BindView(R.id.docks_temporary_documents_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in onCreate, so it outlives any single view and keeps its data when the
     * RecyclerView is rebuilt.
     */
    private DocksTemporaryDocumentsAdapter mAdapter;
    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so the same instance survives
     * configuration changes.
     */
    private DocksTemporaryDocumentsFragmentPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupAdapers();
    }

    private void setupAdapers() {
        mAdapter = new DocksTemporaryDocumentsAdapter(new OnDocksTemporaryDocumentClick() {
            @Override
            public void onClick(String category, String id, String creationDate) {
                // Each click registers a new observer on the payload returned for that click. The
                // observer is tied to the view lifecycle, so it is dropped when the view is
                // destroyed.
                mPresenter.getTemporaryDocumentFile(category, id, creationDate).observe(getViewLifecycleOwner(), new Observer<Payload<Void>>() {
                    @Override
                    public void onChanged(Payload<Void> voidPayload) {
                        // Only FAILED is acted on, using the payload's own message. SUCCESS and
                        // IN_PROGRESS cause no visible change here.
                        switch (voidPayload.getStatus()) {
                            case FAILED:
                                ((MainActivity)getActivity()).showSnackbar(voidPayload.getMessage());
                                break;
                        }
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefresh();
        // Vertical, non-reversed list, so the first item is at the top.
        mTemporaryDocuments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Attaching the existing adapter to a recreated view restores the last data set without
        // waiting for a reload.
        mTemporaryDocuments.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES gives "NIGHT"; both NO
        // and UNDEFINED are reported as "DAY".
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.docksTemporaryDocumentsFragment);
        setupToolbar();
        setupFab();
        // Running this in onResume rather than onViewCreated means every return to the screen
        // triggers a reload.
        setupObservers();
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload's result reaches the observer registered in setupObservers, which
                // updates the spinner and list for each status.
                mPresenter.update();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_docks_temporary_documents, container, false);
        // Binding must happen here, before onViewCreated, because setupSwipeRefresh and the
        // RecyclerView setup read the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupPresenter() {
        mPresenter = ViewModelProviders.of(this).get(DocksTemporaryDocumentsFragmentPresenter.class);
    }

    private void setupToolbar() {
        ((MainActivity)getActivity()).setDrawerSelectedItem(R.id.docksTemporaryDocumentsFragment);
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.temporary_documents));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private void setupFab() {

    }

    private void setupObservers() {
        // The reload is requested before the observer is re-registered, so its status updates
        // reach the new observer.
        mPresenter.update();
        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed. Earlier observers are removed first so each resume leaves exactly one.
        mPresenter.getTemporaryDocuments().removeObservers(getViewLifecycleOwner());
        mPresenter.getTemporaryDocuments().observe(getViewLifecycleOwner(), new Observer<Payload<List<DocksTemporaryDocument>>>() {
            @Override
            public void onChanged(Payload<List<DocksTemporaryDocument>> listPayload) {
                // Unhandled statuses change nothing. FAILED leaves the list visible with whatever
                // data the adapter already held.
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        // The adapter receives the payload content as given; this code does no
                        // null check on it.
                        mAdapter.setData(listPayload.getContent());
                        // Clears the spinner, whether it was started by the swipe gesture or by
                        // the IN_PROGRESS branch below.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mTemporaryDocuments.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefreshLayout.setRefreshing(false);
                        mTemporaryDocuments.setVisibility(View.VISIBLE);
                        break;
                    case IN_PROGRESS:
                        mSwipeRefreshLayout.setRefreshing(true);
                        // INVISIBLE rather than GONE keeps the list's layout space while loading,
                        // so the screen does not jump when it reappears.
                        mTemporaryDocuments.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }
}
