/*
 * Shows the signed-in user's profile card and a list of grouped label/value legends, both fed by
 * LiveData from a VistaLegendsFragmentPresenter view model. onCreate obtains the presenter,
 * onCreateView inflates the layout and binds the view fields, and onViewCreated sets
 * shared-element transitions and subscribes to the presenter's profile and legends streams. The
 * profile observer fills in the name, email, work-area codename and two images. The legends
 * observer switches between a progress bar and the content and builds one inflated group view per
 * legend group. onResume logs a screen-view analytics event and updates the host activity's
 * toolbar and drawer.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VistaLegendGroupModel;
import it.eldefen.peoplemobile.models.VistaLegendModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLegends;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.VistaLegendsFragmentPresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;

/**
 * The view fields are public because VistaLegendsFragment_ViewBinding assigns them directly; they
 * stay null until setupViews calls ButterKnife.bind, and become null again once the binding's
 * unbind runs.
 */
public class VistaLegendsFragment extends Fragment {

    // Views
    @BindView(R.id.legend_fixed_name)
    public TextInputLayout mName;
    @BindView(R.id.legend_fixed_email)
    public TextInputLayout mEmail;
    @BindView(R.id.legend_fixed_impianto)
    public TextInputLayout mImpianto;
    @BindView(R.id.legend_fixex_avatar)
    public ShapeableImageView mProfileAvatar;
    @BindView(R.id.vcard)
    public ImageView mVcard;
    @BindView(R.id.legends_layout)
    public LinearLayout mLegendsLayout;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.root_layout)
    public LinearLayout mRoot;

    // Presenters
    VistaLegendsFragmentPresenter mPresenter;

    // Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created here, before any view exists, so setupObservables in
        // onViewCreated can rely on mPresenter being set.
        setupPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupViews(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered with getViewLifecycleOwner, so they are removed when the view
        // is destroyed; this must run after onCreateView has bound the fields, because the
        // callbacks write into them.
        setupTransitions();
        setupObservables();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        // Only the night bits of uiMode are kept; UI_MODE_NIGHT_YES gives "NIGHT", while NO or
        // UNDEFINED both give "DAY".
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        String uiMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY";
        bundle.putString("UI_MODE", uiMode);

        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The toolbar and drawer are refreshed on every resume, so returning from another screen
        // restores this screen's title and selected item.
        setupToolbar();
    }

    // Setups
    private void setupPresenter() {
        // ViewModelProviders.of(this) scopes the presenter to this fragment, and the same instance
        // survives configuration changes.
        mPresenter = ViewModelProviders.of(this).get(VistaLegendsFragmentPresenter.class);
    }

    private View setupViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_legends, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    private void setupTransitions() {
        // ChangeBounds animates the position and size of shared elements both when this fragment
        // enters and when it is returned from.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    private void setupObservables() {
        mPresenter.getProfile().observe(getViewLifecycleOwner(), new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> payload) {
                // The whole update is skipped unless the payload, its content and the user
                // registry are all non-null.
                if (payload != null && payload.getContent() != null && payload.getContent().getUserRegistryModel() != null) {
                    // Name and surname are joined with a space and the result is upper-cased, e.g.
                    // "jane" and "doe" become "JANE DOE".
                    mName.getEditText().setText(String.format("%s %s", payload.getContent().getUserRegistryModel().getName().toUpperCase(), payload.getContent().getUserRegistryModel().getSurname()).toUpperCase());
                    mEmail.getEditText().setText(payload.getContent().getUserRegistryModel().getEmail());
                    mImpianto.getEditText().setText(payload.getContent().getWorkAreaModel().getCodename());

                    // Setup Avatar
                    Bitmap bitmap = BitmapUtil.stringToBitmap(payload.getContent().getUserRegistryModel().getAvatar());
                    // Glide shows the account drawable as a placeholder while loading, and as a
                    // fallback when the model it is given is null.
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions())
                            .fallback(R.drawable.account)
                            .fitCenter()
                            .placeholder(R.drawable.account)
                            .into(mProfileAvatar);

                    // Setup Vcard
                    bitmap = BitmapUtil.stringToBitmap(payload.getContent().getUserRegistryModel().getVcard());
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions())
                            .fallback(R.drawable.qrcode_scan)
                            .fitCenter()
                            .placeholder(R.drawable.qrcode_scan)
                            .into(mVcard);
                }
            }
        });

        mPresenter.getLegends().observe(getViewLifecycleOwner(), new Observer<Payload<ResponseWrapperLegends>>() {
            @Override
            public void onChanged(Payload<ResponseWrapperLegends> responseWrapperLegendsPayload) {
                // Only SUCCESS, FAILED and IN_PROGRESS are handled; any other status leaves the
                // views unchanged.
                switch (responseWrapperLegendsPayload.getStatus()) {
                    case SUCCESS: {
                        // The content is revealed on success even when there are no groups to
                        // show.
                        mRoot.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);

                        // Setup UI
                        if (responseWrapperLegendsPayload.getContent() != null && responseWrapperLegendsPayload.getContent().getGroups() != null && responseWrapperLegendsPayload.getContent().getGroups().size() > 0) {
                            LayoutInflater inflater = LayoutInflater.from(getContext());
                            // Group containers get 16-pixel margins on every side, since
                            // setMargins takes pixels; the field params p have no margins.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            param.setMargins(16, 16, 16, 16);

                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            for (VistaLegendGroupModel model : responseWrapperLegendsPayload.getContent().getGroups()) {
                                // Inflating against mLegendsLayout with attachToRoot false gives
                                // the XML layout params a LinearLayout parent to resolve against;
                                // the view is then added explicitly with param.
                                View view = inflater.inflate(R.layout.legend_group, mLegendsLayout, false);
                                MaterialTextView title = view.findViewById(R.id.group_title);
                                LinearLayout inner = view.findViewById(R.id.inner);

                                title.setText(model.getNome());

                                // Each legend becomes a TextInputLayout whose hint is the label
                                // and whose text is the value; for example, a group with three
                                // legends gets three field views inside its inner layout.
                                for (VistaLegendModel l : model.getLegende()) {
                                    View v = inflater.inflate(R.layout.legend_field, mLegendsLayout, false);
                                    TextInputLayout layout = v.findViewById(R.id.legend_label);

                                    layout.setHint(l.getLabel());
                                    layout.getEditText().setText(l.getValue());

                                    inner.addView(v, p);
                                }

                                // A group is attached only after all of its fields are filled in.
                                mLegendsLayout.addView(view, param);
                            }
                        }

                        break;
                    }
                    // On failure a generic error snackbar is shown through the host activity, and
                    // the content is revealed again so the profile part stays visible.
                    case FAILED: {
                        ((MainActivity) getActivity()).showSnackbar(getResources().getString(R.string.snackbar_error_generic));

                        mRoot.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        
                        break;
                    }
                    case IN_PROGRESS: {
                        // INVISIBLE, unlike GONE, keeps the root's space in the layout while the
                        // progress bar is shown.
                        mRoot.setVisibility(View.INVISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);

                        break;
                    }
                }
            }
        });
    }

    /**
     * Requires the host activity to be MainActivity, otherwise the cast throws ClassCastException;
     * a null subtitle clears any subtitle set by a previous screen.
     */
    private void setupToolbar() {
        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.vistaLegendsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.legends));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }
}
