/*
 * Lists the transactions of a selected container and turns a tapped transaction into an expense
 * for the expense screen. onCreate reads the container and the open containers from the arguments
 * to build the presenter, and it creates the click callback that onViewCreated later hands to the
 * adapter. onResume and pull-to-refresh both call the presenter's update, and the observer maps
 * each payload status onto the refresh spinner and the list's visibility. A tap builds an
 * ExpenseModel from the item and navigates with it, forwarding the same container arguments.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.itemanimators.BaseItemAnimator;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.TransactionsAdapter;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.models.TransactionCategory;
import it.eldefen.peoplemobile.models.TransactionModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.TransactionsFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.TransactionsFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransactionsFragment extends Fragment {
    private TransactionsFragmentPresenter mPresenter;

    /**
     * Created in setupRecyclerView; the click callback reads items from it by position, so it must
     * exist before any click arrives.
     */
    private TransactionsAdapter mTransactionsAdapter;
    @BindView(R.id.transactions_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.transactions) RecyclerView mTransactions;
    /**
     * Created in onCreate, before onViewCreated passes it to the adapter; building it later would
     * hand the adapter null.
     */
    private SelectableItemViewCallback mCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setupPresenter();
        // Rebuilds a transaction as an expense and forwards the original container arguments
        // unchanged.
        mCallback = new SelectableItemViewCallback() {
            @Override
            public void onClick(int position) {
                ContainerModel model = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
                ArrayList<ContainerModel> container = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
                TransactionModel transactionModel = mTransactionsAdapter.getItem(position);
                // Joins merchant description and location, for example "Cafe" and "Rome" become
                // "Cafe | Rome".
                String title = String.format("%s | %s", transactionModel.getMerchantDescription(), transactionModel.getMerchantGeo());
                long millis = DateUtils.getMillis(transactionModel.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
                // The amount is converted through its string form to a double.
                double amount = Double.parseDouble(transactionModel.getAmount().toString());
                List<TransactionCategory> categories = transactionModel.getCategories();
                // Boolean.compare orders false before true, so non-favorite categories come first
                // and favorites last; for example favorites [true, false] become [false, true].
                // Collections.sort is stable, so ties keep their order.
                Collections.sort(categories, new Comparator<TransactionCategory>() {
                    @Override
                    public int compare(TransactionCategory transactionCategory, TransactionCategory t1) {
                        return Boolean.compare(transactionCategory.getFavorite(), t1.getFavorite());
                    }
                });
                List<String> categoriesIds = new ArrayList<>();
                for (TransactionCategory category: categories) {
                    categoriesIds.add(category.getId());
                }
                // An empty id stands for no favorite category.
                String favoriteCategory = "";
                if (transactionModel.getFavoriteCategory() != null) {
                    favoriteCategory = transactionModel.getFavoriteCategory().getId();
                }
                String transactionId = transactionModel.getId();
                ExpenseModel expenseModel = new ExpenseModel(title, millis, amount, favoriteCategory, transactionId, categoriesIds);
                Bundle arguments = new Bundle();
                arguments.putParcelable("ARG_SELECTED_CONTAINER", model);
                arguments.putParcelableArrayList("ARG_OPEN_CONTAINERS", container);
                arguments.putParcelable("ARG_SELECTED_EXPENSE", expenseModel);
                FragmentActivity activity = getActivity();
                // Navigation is skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    try {
                        ((MainActivity) activity).getNavController().navigate(R.id.action_transactionFragment_to_expenseFragment, arguments, null, null);
                    } catch (IllegalArgumentException ie) {
                        ie.printStackTrace();
                    }
                }

            }

            @Override
            public void onLongClick(int position) {
                // nop - not used here
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the observer starts, so setData in onChanged always has an
        // adapter to fill.
        setupRecyclerView();
        setupSwipeRefresh();
        // INVISIBLE keeps the list's layout space while it is hidden; it becomes visible on the
        // first FAILED payload or on a SUCCESS payload with content.
        mTransactions.setVisibility(View.INVISIBLE);
        setupObservers();

    }

    @Override
    public void onResume() {
        // Logs a screen-view event tagged with the UI mode, then reloads through the presenter so
        // the list is refreshed each time the screen returns to the foreground.
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Only UI_MODE_NIGHT_YES logs NIGHT; every other masked value logs DAY.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                params.putString("UI_MODE", "NIGHT");
                break;
            default:
                params.putString("UI_MODE", "DAY");
                break;
        }
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        setupToolbar();
        setupFab();
        mPresenter.update();
    }

    private void setupPresenter() {
        // Both values come from the arguments and are given to the presenter factory; the click
        // callback reads the same keys again when navigating.
        ContainerModel model = getArguments().getParcelable("ARG_SELECTED_CONTAINER");
        ArrayList<ContainerModel> container = getArguments().getParcelableArrayList("ARG_OPEN_CONTAINERS");
        mPresenter = ViewModelProviders.of(this, new TransactionsFragmentPresenterFactory(getActivity().getApplication(), model, container)).get(TransactionsFragmentPresenter.class);
    }

    private void setupToolbar() {
        ((MainActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.transactions));
        ((MainActivity)getActivity()).setToolbarSubtitle(null);
    }

    private View setupLayout(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container) {
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_transactions, container, false);
        // The returned Unbinder is not kept here.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        // A pull asks the presenter to reload; the spinner then follows the IN_PROGRESS, SUCCESS
        // or FAILED payload that comes back.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.update();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupRecyclerView() {
        // Uses mCallback, so onCreate must already have run.
        mTransactionsAdapter = new TransactionsAdapter(mCallback);
        mTransactions.setAdapter(mTransactionsAdapter);
        BaseItemAnimator itemAnimator = new AlphaCrossFadeAnimator();
        itemAnimator.withInterpolator(new AccelerateDecelerateInterpolator());
        itemAnimator.setAddDuration(250);
        itemAnimator.setRemoveDuration(250);
        itemAnimator.setMoveDuration(250);
        itemAnimator.setChangeDuration(250);
        mTransactions.setItemAnimator(itemAnimator);
        // Vertical and not reversed, so the first item is at the top.
        mTransactions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void setupObservers() {
        // Bound to the view lifecycle, so a recreated view receives the latest payload again and
        // no callback reaches views after the view is destroyed.
        mPresenter.getTransactions().observe(getViewLifecycleOwner(), new Observer<Payload<List<TransactionModel>>>() {
            @Override
            public void onChanged(Payload<List<TransactionModel>> response) {
                if (response != null){
                    switch (response.getStatus()) {
                        case FAILED:
                            ((MainActivity)getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                            mSwipeRefreshLayout.setRefreshing(false);
                            mTransactions.setVisibility(View.VISIBLE);
                            break;
                        case IN_PROGRESS:
                            mSwipeRefreshLayout.setRefreshing(true);
                            // The list is hidden while loading and shown again on failure or on a
                            // successful payload with content.
                            mTransactions.setVisibility(View.INVISIBLE);
                            break;
                        case SUCCESS:
                            // A SUCCESS payload with null content is treated like loading, so the
                            // spinner keeps running and the list stays hidden.
                            if (response.getContent() == null) {
                                mSwipeRefreshLayout.setRefreshing(true);
                                mTransactions.setVisibility(View.INVISIBLE);
                            } else {
                                // The new list replaces the adapter's data before the spinner
                                // stops and the list is shown.
                                mTransactionsAdapter.setData(response.getContent());
                                mSwipeRefreshLayout.setRefreshing(false);
                                mTransactions.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }

            }
        });
    }

    private void setupFab() {
    }
}
