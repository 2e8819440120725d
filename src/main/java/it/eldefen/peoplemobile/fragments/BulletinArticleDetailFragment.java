/*
 * Shows one bulletin article passed in the fragment arguments: date, category, title, its HTML
 * body in a WebView, and one row per attachment. onCreate reads the article and builds the
 * presenter through a factory that receives it, so the article must be present before any view
 * work; onViewCreated then fills the views from that same article. Tapping an attachment row asks
 * the presenter for that attachment by id and swaps the content area for a progress bar while the
 * request is in progress. The options menu is emptied, so this screen adds no actions of its own.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.models.BulletinAttachmentEntryModel;
import it.eldefen.peoplemobile.presenters.BulletinArticleDetailFragmentPresenter;
import it.eldefen.peoplemobile.presenters.factories.BulletinArticleDetailFragmentPresenterFactory;
import it.eldefen.peoplemobile.utils.DateUtils;

public class BulletinArticleDetailFragment extends Fragment
{

    /**
     * Built by BulletinArticleDetailFragmentPresenterFactory with the application and the article,
     * and asked for attachments by id.
     */
    private BulletinArticleDetailFragmentPresenter mPresenter;
    /**
     * Read from the arguments during onCreate; setupContent dereferences it with no null check, so
     * a missing "ARG_SELECTED_ARTICLE" argument ends in a NullPointerException there.
     */
    private BulletinArticleModel mArticle;

    @BindView(R.id.article_detail_category) TextInputLayout        mCategory;
    @BindView(R.id.article_detail_title) TextInputLayout           mTitle;
    @BindView(R.id.article_detail_full_text) WebView               mFullText;
    @BindView(R.id.article_detail_date) TextInputLayout            mDate;
    /**
     * mLayout receives the inflated attachment rows; mContent and mProgressBar are toggled against
     * each other while an attachment loads.
     */
    @BindView(R.id.linearlayout) LinearLayoutCompat                mLayout;
    @BindView(R.id.content) LinearLayoutCompat                     mContent;
    @BindView(R.id.progressbar) ProgressBar                        mProgressBar;

    /*----------------------------------------------------------------------------------------------
     FRAGMENT LIFECYCLE
     --------------------------------------------------------------------------------------------*/
   /*----------------------------------------------------------------------------------------------
     -----------------------------------------------------------------------------------------------
     -----------------------------------------------------------------------------------------------
     FRAGMENT CREATION LOGIC
     ---------------------------------------------------------------------------------------------
     ---------------------------------------------------------------------------------------------
     --------------------------------------------------------------------------------------------*/

    /*----------------------------------------------------------------------------------------------
     ON CREATE
     --------------------------------------------------------------------------------------------*/
    @Override public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupBasics();
    }

    /*----------------------------------------------------------------------------------------------
     ON CREATE VIEW
     --------------------------------------------------------------------------------------------*/
    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflation and binding happen before onViewCreated, whose setupContent needs every bound
        // view.
        return setupLayout(inflater, container);
    }

    /*----------------------------------------------------------------------------------------------
     ON VIEW CREATED
     --------------------------------------------------------------------------------------------*/
    @Override public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupTransitions();
        // Depends on mArticle from onCreate and the views bound in onCreateView.
        setupContent();
    }

    /*----------------------------------------------------------------------------------------------
     ON RESUME
     --------------------------------------------------------------------------------------------*/
    @Override public void onResume ()
    {
        super.onResume();
        Bundle bundle = new Bundle();
        // Screen name and class are the simple class name; UI_MODE is "NIGHT" only when the masked
        // night bits equal UI_MODE_NIGHT_YES, otherwise "DAY".
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        bundle.putString("UI_MODE", (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "NIGHT" : "DAY");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Re-applied on each resume since the host's toolbar is shared with other screens; the
        // host must be a MainActivity or the cast throws.
        setupToolbar();
    }

    /*----------------------------------------------------------------------------------------------
     ON CREATE OPTIONS MENU
     --------------------------------------------------------------------------------------------*/
    @Override public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs only because setHasOptionsMenu(true) was set in setupBasics.
        setupOptionsMenu(menu, inflater);
    }

    /****************************************************************************************************
     ***************************************************************************************************
     ***************************************************************************************************
     **************************************************************************************************/

    /*----------------------------------------------------------------------------------------------
     SETUP CONTENT
     --------------------------------------------------------------------------------------------*/
    private void setupContent()
    {
        // Each TextInputLayout here must contain an EditText, because getEditText() is
        // dereferenced directly; the timestamp is formatted by DateUtils with the given pattern.
        mDate.getEditText().setText(DateUtils.getStringFormat(mArticle.getTimeStamp(), "EEEE dd MMMM yyyy"));
        mCategory.getEditText().setText(mArticle.getCategory());
        mTitle.getEditText().setText(mArticle.getTitle());
        // The article body is inserted as-is into the fr-view div, so its tags render as markup;
        // the wrapper adds 10px padding, rounded corners and a light background, and the
        // stylesheet is linked by a relative path.
        String viewHTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title></title><link href=\"froala_style.min.css\" rel=\"stylesheet\" type=\"text/css\" /></head><body style=\"margin:0; padding:0;\"><div style=\"padding:10px; box-sizing:border-box; border-radius:6px; background-color:#fbfafa; margin: auto; width: 100%;\"> <div class=\"fr-view\">" + mArticle.getFullText() + "</div></div></body></html>";
        mFullText.loadDataWithBaseURL("file:///android_asset/", viewHTML, "text/html", "utf-8", null);
        // transparent background
        mFullText.setBackgroundColor(Color.TRANSPARENT);
        // A null list and an empty list both add no rows.
        if(mArticle.getAttachments() != null){
            for(BulletinAttachmentEntryModel attachment : mArticle.getAttachments()){
                // mLayout is passed only so the row gets that parent's layout params; attachToRoot
                // is false because addView below inserts it with explicit params.
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bulletin_attachment, mLayout, false);
                ((AppCompatTextView)rootView.findViewById(R.id.article_attachment_name)).setText(attachment.getTitle());

                AppCompatImageView attachmentIcon = rootView.findViewById(R.id.file_type_icon);
                // Lowercasing first makes "PDF" and "pdf" pick the same icon; an unlisted
                // extension gets the generic icon, e.g. "JPEG" becomes "jpeg", matches no case and
                // falls to default. getExtension() must not return null or toLowerCase throws.
                switch(attachment.getExtension().toLowerCase()){
                    case "pdf":{
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_pdf_box));
                        break;
                    }
                    // Plain text shares the Word-document icon.
                    case "doc":
                    case "docx":
                    case "txt":
                    {
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_word_box));
                        break;
                    }
                    case "xlsx":
                    case "xls":{
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_excel_box));
                        break;
                    }
                    case "zip":
                    case "7zip":
                    case "7z":
                    case "rar":{
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zip_box));
                        break;
                    }
                    case "png":
                    case "gif":
                    case "webp":
                    case "jpg":{
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image));
                        break;
                    }
                    default:{
                        attachmentIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.file_outline));
                    }
                }

                // Each row gets its own listener capturing its own attachment, so the id sent to
                // the presenter is always that row's.
                rootView.setOnClickListener(new SingleClickListener(250) {
                    @Override
                    public void performClick(View v) {
                        // Every tap requests the attachment by id again and observes that request
                        // on the view lifecycle owner.
                        mPresenter.getAttachment(attachment.getId()).observe(getViewLifecycleOwner(), attachmentPayload -> {
                            switch(attachmentPayload.getStatus())
                            {
                                // Success and failure both restore the content area; failure also
                                // shows the payload's message in a snackbar.
                                case SUCCESS: {
                                    mProgressBar.setVisibility(View.GONE);
                                    mContent.setVisibility(View.VISIBLE);
                                    break;
                                }
                                case FAILED:
                                {
                                    mProgressBar.setVisibility(View.GONE);
                                    mContent.setVisibility(View.VISIBLE);
                                    ((MainActivity) getActivity()).showSnackbar(attachmentPayload.getMessage());
                                    break;
                                }
                                // The content area is hidden (GONE) and the progress bar shown
                                // while the attachment is being fetched.
                                case IN_PROGRESS:
                                {
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    mContent.setVisibility(View.GONE);
                                    break;
                                }
                                // Any other status is handled like completion, so the content area
                                // is not left hidden.
                                default:{
                                    mProgressBar.setVisibility(View.GONE);
                                    mContent.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
                // Rows span the full width, wrap their height and are appended after mLayout's
                // existing children in attachment order.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mLayout.addView(rootView, params);
            }
        }
    }

    /*----------------------------------------------------------------------------------------------
     SETUP OPTION MENU
     --------------------------------------------------------------------------------------------*/
    private void setupOptionsMenu (Menu menu, MenuInflater inflater)
    {
        // Only clears, inflating nothing, so items from the activity or a previous screen do not
        // show here.
        menu.clear();
    }

    /*----------------------------------------------------------------------------------------------
     SETUP PRESENTER
     --------------------------------------------------------------------------------------------*/
    private void setupPresenter ()
    {

        // Must precede presenter creation, since the factory takes the article; getArguments()
        // must be non-null and hold the parcelable under this key.
        mArticle = getArguments().getParcelable("ARG_SELECTED_ARTICLE");
        // The factory is used only when this fragment's ViewModel store has no presenter yet;
        // later calls return the stored instance, which keeps the article it was first built with.
        mPresenter = ViewModelProviders.of(this, new BulletinArticleDetailFragmentPresenterFactory(getActivity().getApplication(), mArticle)).get(BulletinArticleDetailFragmentPresenter.class);
    }

    /*----------------------------------------------------------------------------------------------
     SETUP BASICS
     --------------------------------------------------------------------------------------------*/
    private void setupBasics ()
    {
        setHasOptionsMenu(true);
    }

    /*----------------------------------------------------------------------------------------------
     SETUP LAYOUT
     --------------------------------------------------------------------------------------------*/
    private View setupLayout (LayoutInflater inflater, ViewGroup container)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_bulletin_article_detail, container, false);
        // Fills the @BindView fields through the generated binding class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /*----------------------------------------------------------------------------------------------
     SETUP TRANSITIONS
     --------------------------------------------------------------------------------------------*/
    private void setupTransitions ()
    {
        // ChangeBounds animates the position and size of shared elements on entry and on return.
        setSharedElementEnterTransition(new ChangeBounds());
        setSharedElementReturnTransition(new ChangeBounds());
    }

    /*----------------------------------------------------------------------------------------------
     SETUP TOOLBAR
     --------------------------------------------------------------------------------------------*/
    private void setupToolbar ()
    {
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.article_details));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }
}
