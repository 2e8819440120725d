/*
 * Shows a paged, filterable list of documents for one category and opens a document's file when a
 * row is tapped. A presenter from a ViewModel factory holds the filter settings and the page pool.
 * The fragment pushes values into the presenter, calls update(), and reacts to the Payload
 * statuses published on the presenter's LiveData. Filter values come from a dialog opened from the
 * options menu. Scrolling near the end grows the pool and reloads, but only while mHasMore, set
 * from the last result's status, allows it.
 */
package it.eldefen.peoplemobile.fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.adapters.DocksDocumentsAdapter;
import it.eldefen.peoplemobile.interfaces.OnDocksDocumentClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.DocksDocument;
import it.eldefen.peoplemobile.other.EndlessRecyclerViewScrollListener;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.DocksDocumentsFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.DocksDocumentsFragmentPagePresenterFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Expects arguments holding ARG_SELECTED_CATEGORY_ID, read once in onCreate, and
 * ARG_SELECTED_CATEGORY_NAME, read on every resume; getArguments() must not be null. The host must
 * be a MainActivity, because the toolbar and snackbar calls cast to it.
 */
public class DocksDocumentsFragment extends Fragment {

    /**
     * Obtained through ViewModelProviders, so one instance, with its filter and pool state, is
     * kept across configuration changes of this fragment.
     */
    private DocksDocumentsFragmentPresenter mPresenter;

    /**
     * These three fields are filled by ButterKnife.bind in setupLayout, so they are null before
     * onCreateView runs.
     */
    @BindView(R.id.docks_documents)
    RecyclerView mDocuments;
    @BindView(R.id.docks_documents_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.zero_documents)
    MaterialTextView mNothingToShow;

    /**
     * Built in onCreate, before any view exists, and reattached to the RecyclerView on each
     * resume.
     */
    private DocksDocumentsAdapter mAdapter;
    /**
     * Set to true by a SUCCESS result and to false by SUCCESS_STOP. It starts false, so scrolling
     * requests no extra page until the first SUCCESS arrives.
     */
    boolean mHasMore;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever the activity or other fragments put in the menu, so only the
        // actions_docks items show.
        menu.clear();
        inflater.inflate(R.menu.actions_docks, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Any other item, and this one after the dialog is shown, falls through to the superclass.
        if(item.getItemId() == R.id.filter){
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
            // A fresh dialog view is inflated on every open, so its fields start at the layout
            // defaults rather than the last applied values, which live only in the presenter.
            final View view = getLayoutInflater().inflate(R.layout.dialog_docks_filter, null);
            final LinearLayoutCompat mFilter = view.findViewById(R.id.filter);
            final EditText mFilterEditTextFile = view.findViewById(R.id.docks_filter_file_text);
            final EditText mFilterEditTextContent = view.findViewById(R.id.docks_filter_content_text);
            final EditText mFilterEditTextTags = view.findViewById(R.id.docks_filter_tags);
            final EditText mFilterEditTextFrom = view.findViewById(R.id.docks_filter_from);
            final EditText mFilterEditTextTo = view.findViewById(R.id.docks_filter_to);

            // Each group's checked button is turned into a short code in the apply handler. The
            // reset handler checks 1_1, 2_2, 3_1 and 4_1, which match the codes it also writes to
            // the presenter.
            final RadioGroup mFilterRadioGroup1 = view.findViewById(R.id.docks_filter_radio_group_1);
            final RadioButton fileCheckbox11 = view.findViewById(R.id.docks_filter_file_checkbox_1_1);
            final RadioButton fileCheckbox12 = view.findViewById(R.id.docks_filter_file_checkbox_1_2);

            final RadioGroup mFilterRadioGroup2 = view.findViewById(R.id.docks_filter_radio_group_2);
            final RadioButton fileCheckbox21 = view.findViewById(R.id.docks_filter_file_checkbox_2_1);
            final RadioButton fileCheckbox22 = view.findViewById(R.id.docks_filter_file_checkbox_2_2);
            final RadioButton fileCheckbox23 = view.findViewById(R.id.docks_filter_file_checkbox_2_3);

            final RadioGroup mFilterRadioGroup3 = view.findViewById(R.id.docks_filter_radio_group_3);
            final RadioButton fileCheckbox31 = view.findViewById(R.id.docks_filter_file_checkbox_3_1);
            final RadioButton fileCheckbox32 = view.findViewById(R.id.docks_filter_file_checkbox_3_2);
            final RadioButton fileCheckbox33 = view.findViewById(R.id.docks_filter_file_checkbox_3_3);

            final RadioGroup mFilterRadioGroup4 = view.findViewById(R.id.docks_filter_radio_group_4);
            final RadioButton fileCheckbox41 = view.findViewById(R.id.docks_filter_file_checkbox_4_1);
            final RadioButton fileCheckbox42 = view.findViewById(R.id.docks_filter_file_checkbox_4_2);

            mFilterEditTextFrom.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View view) {
                    // The picker opens on today's date. The chosen day is dropped and the field
                    // gets "month-year" with no zero padding. The month is zero-based, so month
                    // index 2 writes "3-" followed by the year.
                    Calendar calendar = new GregorianCalendar();
                    DatePickerDialog picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            String text = String.format("%d-%d", month + 1, year);
                            mFilterEditTextFrom.setText(text);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    picker.show();
                }
            });

            // Same picker as the From field, writing the end month and year.
            mFilterEditTextTo.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View view) {
                    Calendar calendar = new GregorianCalendar();
                    DatePickerDialog picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            String text = String.format("%d-%d", month + 1, year);
                            mFilterEditTextTo.setText(text);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    picker.show();
                }
            });

            builder.setView(view);
            builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hides the filter container inside the dialog view just before the dialog
                    // closes.
                    mFilter.setVisibility(View.GONE);

                    // The header and content texts are sent as typed, including empty strings.
                    mPresenter.setFilterHeaderText(mFilterEditTextFile.getText().toString());
                    mPresenter.setFilterContentText(mFilterEditTextContent.getText().toString());

                    // If a group has nothing checked, getCheckedRadioButtonId returns -1, no case
                    // matches, and the presenter keeps its previous code.
                    switch(mFilterRadioGroup1.getCheckedRadioButtonId()) {
                        case R.id.docks_filter_file_checkbox_1_1:
                            mPresenter.setFilterHeaderWhere("N");
                            break;

                        case R.id.docks_filter_file_checkbox_1_2:
                            mPresenter.setFilterHeaderWhere("D");
                            break;
                    }

                    switch(mFilterRadioGroup2.getCheckedRadioButtonId()){
                        case R.id.docks_filter_file_checkbox_2_1:
                            mPresenter.setFilterHeaderHow("S");
                            break;

                        case R.id.docks_filter_file_checkbox_2_2:
                            mPresenter.setFilterHeaderHow("C");
                            break;

                        case R.id.docks_filter_file_checkbox_2_3:
                            mPresenter.setFilterHeaderHow("E");
                            break;
                    }

                    switch(mFilterRadioGroup3.getCheckedRadioButtonId()){
                        case R.id.docks_filter_file_checkbox_3_1:
                            mPresenter.setFilterContentHow("C");
                            break;

                        case R.id.docks_filter_file_checkbox_3_2:
                            mPresenter.setFilterContentHow("I");
                            break;

                        case R.id.docks_filter_file_checkbox_3_3:
                            mPresenter.setFilterContentHow("F");
                            break;
                    }

                    String dateFrom = mFilterEditTextFrom.getText().toString();
                    String dateTo = mFilterEditTextTo.getText().toString();
                    // An empty field clears the presenter's stored month and year.
                    if(!dateFrom.isEmpty()) {
                        // The picker writes "M-YYYY", so split("-") puts the month at index 0 and
                        // the year at index 1; for example "11-YYYY" gives "11" and the year.
                        String[] split = dateFrom.split("-");
                        mPresenter.setFilterDateStartMonth(split[0]);
                        mPresenter.setFilterDateStartYear(split[1]);
                    } else {
                        mPresenter.setFilterDateStartMonth("");
                        mPresenter.setFilterDateStartYear("");
                    }

                    if (!dateTo.isEmpty()) {
                        String[] split = dateTo.split("-");
                        mPresenter.setFilterDateEndMonth(split[0]);
                        mPresenter.setFilterDateEndYear(split[1]);
                    } else {
                        mPresenter.setFilterDateEndMonth("");
                        mPresenter.setFilterDateEndYear("");
                    }

                    mPresenter.setTags(mFilterEditTextTags.getText().toString());

                    // Tag matching is sent as the word AND or OR. The other groups use one-letter
                    // codes.
                    switch(mFilterRadioGroup4.getCheckedRadioButtonId()){
                        case R.id.docks_filter_file_checkbox_4_1:
                            mPresenter.setTagsHow("AND");
                            break;

                        case R.id.docks_filter_file_checkbox_4_2:
                            mPresenter.setTagsHow("OR");
                            break;
                    }

                    // The pool is reset before update(), the same order as in the reset handler.
                    // Scrolling instead calls increasePool() before update().
                    mPresenter.resetPool();
                    mPresenter.update();
                }
            });
            // Cancelling leaves the presenter unchanged, and anything typed is lost, since the
            // next open inflates a new view.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  }

            );

            // Resets the dialog controls and writes matching defaults straight to the presenter,
            // then reloads. The dialog closes afterwards, as it does for any AlertDialog button.
            builder.setNeutralButton(R.string.reset, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mFilterRadioGroup1.check(R.id.docks_filter_file_checkbox_1_1);
                    mFilterRadioGroup2.check(R.id.docks_filter_file_checkbox_2_2);
                    mFilterRadioGroup3.check(R.id.docks_filter_file_checkbox_3_1);
                    mFilterRadioGroup4.check(R.id.docks_filter_file_checkbox_4_1);

                    mFilterEditTextFile.setText("");
                    mFilterEditTextContent.setText("");
                    mFilterEditTextTags.setText("");
                    mFilterEditTextFrom.setText("");
                    mFilterEditTextTo.setText("");

                    // These values mirror the buttons checked above: header where N, header how C,
                    // content how C, tags how AND, with empty texts, tags and dates.
                    mPresenter.setTags("");
                    mPresenter.setFilterDateStartMonth("");
                    mPresenter.setFilterDateStartYear("");
                    mPresenter.setFilterDateEndMonth("");
                    mPresenter.setFilterDateEndYear("");

                    mPresenter.setFilterContentHow("C");
                    mPresenter.setTagsHow("AND");
                    mPresenter.setFilterHeaderHow("C");
                    mPresenter.setFilterHeaderWhere("N");
                    mPresenter.setFilterHeaderText("");
                    mPresenter.setFilterContentText("");
                    mPresenter.resetPool();
                    mPresenter.update();
                }
            });

            // Only the dialog is shown here; the presenter is changed only from the button
            // handlers.
            builder.show();
        }
        // The result of the superclass is returned even when the filter item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and adapter are built once per fragment instance, while views are rebuilt
        // on each onCreateView. setHasOptionsMenu(true) makes onCreateOptionsMenu run for this
        // fragment.
        setupPresenter();
        setupAdapers();
        setHasOptionsMenu(true);
    }

    private void setupFab() {
    }

    private void setupFilter() {

    }

    private void setupAdapers() {
        // Only the category and id are passed on to the presenter; the filename argument is not
        // used here.
        mAdapter = new DocksDocumentsAdapter(new OnDocksDocumentClick() {
            @Override
            public void onClick(String category, String id, String filename) {
                // Each tap starts a new getDocumentFile request and adds a new observer tied to
                // the view lifecycle, which LiveData removes when the view is destroyed.
                mPresenter.getDocumentFile(category, id).observe(getViewLifecycleOwner(), new Observer<Payload<Void>>() {
                    @Override
                    public void onChanged(Payload<Void> voidPayload) {
                        // IN_PROGRESS hides the list and shows the spinner. SUCCESS, REFUSED and
                        // FAILED all show the list again and stop the spinner; REFUSED and FAILED
                        // also show the payload's message in a snackbar.
                        switch (voidPayload.getStatus()) {
                            case SUCCESS:
                                mDocuments.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;

                            case REFUSED:
                            case FAILED:
                                mSwipeRefreshLayout.setRefreshing(false);
                                mDocuments.setVisibility(View.VISIBLE);
                                ((MainActivity) getActivity()).showSnackbar(voidPayload.getMessage());
                                break;

                            case IN_PROGRESS:
                                mDocuments.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(true);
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
        // Inflation and binding happen together, so the bound fields are ready by onViewCreated.
        return setupLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener is set once per view, unlike observers and scroll listeners, which
        // are set on every resume.
        setupSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view under the class's simple name each time the fragment resumes.
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // uiMode masked with UI_MODE_NIGHT_MASK equals 32 (UI_MODE_NIGHT_YES) only in night mode.
        // Any other value, including undefined, is logged as DAY.
        b.putString("UI_MODE", ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != 32 ? "DAY" : "NIGHT"));
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);
        // These calls run on every resume. setupObservers and setupRecyclerView remove earlier
        // registrations first, so repeated resumes don't stack observers or scroll listeners.
        setupToolbar();
        setupFab();
        setupObservers();
        setupRecyclerView();
        setupFilter();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mDocuments.setLayoutManager(layoutManager);
        mDocuments.setAdapter(mAdapter);
        // Removes the listener added on an earlier resume before the new one is attached.
        mDocuments.clearOnScrollListeners();
        mDocuments.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A page is requested only when no load is showing and the last result was
                // SUCCESS. IN_PROGRESS turns refreshing on, which blocks more requests while one
                // is running.
                if (!mSwipeRefreshLayout.isRefreshing() && mHasMore) {
                    mPresenter.increasePool();
                    mPresenter.update();
                } else {
                    // Nothing was requested, so the next scroll may try again.
                    resetState();
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls update() without resetting or growing the pool. The
                // spinner is stopped by the documents observer when SUCCESS, SUCCESS_STOP or
                // FAILED arrives.
                mPresenter.update();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private View setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with attachToRoot false; the fragment machinery adds the view to the container.
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_docks_documents, container, false);
        // Fills the @BindView fields from this layout; any later view access depends on this call.
        ButterKnife.bind(this, layout);
        return layout;
    }

    private void setupPresenter() {
        // The category id given to the factory decides which category this presenter loads.
        final String selectedCategory = getArguments().getString("ARG_SELECTED_CATEGORY_ID");
        mPresenter = ViewModelProviders.of(this, new DocksDocumentsFragmentPagePresenterFactory(getActivity().getApplication(), selectedCategory)).get(DocksDocumentsFragmentPresenter.class);
    }

    /**
     * Sets the title from the category name argument and clears any subtitle left by a previous
     * screen.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle(String.format("%s", getArguments().getString("ARG_SELECTED_CATEGORY_NAME")));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }

    private void setupObservers() {
        // update() runs before the observer is attached. LiveData gives its latest value to a
        // newly active observer, so a result posted in between is still delivered.
        mPresenter.update();
        // Drops the observer added on an earlier resume, so each result is handled once.
        mPresenter.getDocuments().removeObservers(getViewLifecycleOwner());
        mPresenter.getDocuments().observe(getViewLifecycleOwner(), new Observer<Payload<List<DocksDocument>>>() {
            @Override
            public void onChanged(Payload<List<DocksDocument>> listPayload) {
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        // The adapter gets the payload's whole content list. It is replaced, not
                        // appended to, by this fragment.
                        mAdapter.setData(listPayload.getContent());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mNothingToShow.setVisibility(View.GONE);
                        // A SUCCESS result lets scrolling ask for another page.
                        mHasMore = true;
                        break;

                    case SUCCESS_STOP:
                        // SUCCESS_STOP toggles the empty-state text, based on the list it
                        // just received. A SUCCESS result hides that text.
                        mAdapter.setData(listPayload.getContent());
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (listPayload.getContent().isEmpty())
                            mNothingToShow.setVisibility(View.VISIBLE);
                        else
                            mNothingToShow.setVisibility(View.GONE);
                        // Stops scrolling from requesting pages until a later SUCCESS sets the
                        // flag again.
                        mHasMore = false;
                        break;

                    // A failure keeps the current list and leaves mHasMore unchanged. Only the
                    // spinner is stopped, and a generic error is shown.
                    case FAILED:
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;

                    case IN_PROGRESS:
                        // Showing the spinner also makes onLoadMore skip requests until the result
                        // arrives.
                        mSwipeRefreshLayout.setRefreshing(true);
                        break;
                }
            }
        });


    }
}
