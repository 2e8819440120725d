/*
 * Loads the document list for one category and opens a chosen document as an attachment. The
 * screen sets filter fields through the setters and then calls update(), which posts a new
 * timestamp into mLastUpdate. The switchMap built in fetchDocuments() reacts by reading every
 * filter field and mItemsToLoad at that moment and asking DocksRepository for the list, so setter
 * changes do nothing until the next update(). getDocumentFile() runs apart from the list: it
 * downloads one file and reports progress through its own LiveData.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.DockDocumentFilter;
import it.eldefen.peoplemobile.models.DocksDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.DocksRepository;
import it.eldefen.peoplemobile.utils.AttachmentUtils;

import java.util.List;

public class DocksDocumentsFragmentPresenter extends AndroidViewModel {

    /**
     * Kept for the repository and AttachmentUtils calls, including inside the switchMap lambda and
     * the download observer.
     */
    private Application mApplication;

    /**
     * Acts as a refresh trigger: each posted value is a fresh timestamp, so each update() produces
     * a new value for switchMap to react to.
     */
    private MutableLiveData<Long> mLastUpdate;
    /**
     * Built once in the constructor by fetchDocuments(); a later call to fetchDocuments() replaces
     * it, so callers must read getDocuments() again afterwards.
     */
    private LiveData<Payload<List<DocksDocument>>> mDocuments;

    private String mCategory;

    private String mFilterContentText;
    private String mFilterContentHow;
    private String mFilterHeaderText;
    private String mFilterHeaderWhere;
    private String mFilterHeaderHow;
    private String mFilterDateStartMonth;
    private String mFilterDateEndMonth;
    private String mFilterDateStartYear;
    private String mFilterDateEndYear;
    private String mTags;
    private String mTagsHow;
    /**
     * Number of items requested per load, starting at 10 and changed only by increasePool() and
     * resetPool().
     */
    private int mItemsToLoad;

    public DocksDocumentsFragmentPresenter(@NonNull Application application, String categoryId) {
        super(application);

        mApplication = application;

        mLastUpdate = new MutableLiveData<>();
        mCategory = categoryId;

        // Defaults for the header filter; "N" and "C" are passed to the filter unchanged.
        mFilterHeaderText = "";
        mFilterHeaderWhere = "N";
        mFilterHeaderHow = "C";

        mFilterContentText = "";
        mFilterContentHow = "";

        mFilterDateStartMonth = "";
        mFilterDateEndMonth = "";

        mFilterDateStartYear = "";
        mFilterDateEndYear = "";

        mTags = "";
        // Tag matching defaults to "AND"; mTags is empty, so no tags are sent until setTags() is
        // called.
        mTagsHow = "AND";

        mItemsToLoad = 10;

        // Only builds the LiveData chain; nothing is fetched until update() posts a first value
        // into mLastUpdate.
        fetchDocuments();
    }


    public void setFilterHeaderText(String filterHeaderText) {
        mFilterHeaderText = filterHeaderText;
    }
    public void setFilterContentText(String filterContentText) { mFilterContentText = filterContentText; }


    public void setFilterHeaderWhere(String filterHeaderWhere) {
        mFilterHeaderWhere = filterHeaderWhere;
    }

    public void setFilterHeaderHow(String filterHeaderHow) { mFilterHeaderHow = filterHeaderHow; }

    public void setFilterContentHow(String filterContentHow) { mFilterContentHow = filterContentHow; }


    public void setFilterDateStartYear(String filterDateStart) { mFilterDateStartYear = filterDateStart; }
    public void setFilterDateEndYear(String filterDateEnd) { mFilterDateEndYear = filterDateEnd; }
    public void setFilterDateStartMonth(String filterDateStart) { mFilterDateStartMonth = filterDateStart; }
    public void setFilterDateEndMonth(String filterDateEnd) { mFilterDateEndMonth = filterDateEnd; }

    public String getmFilterDateStartYear() {
        return mFilterDateStartYear;
    }

    public String getmFilterDateEndYear() {
        return mFilterDateEndYear;
    }

    public String getmFilterDateStartMonth() {
        return mFilterDateStartMonth;
    }

    public String getmFilterDateEndMonth() {
        return mFilterDateEndMonth;
    }


    public void setTags(String tags) {
        mTags = tags;
    }

    public void setTagsHow(String tagsHow) {
        mTagsHow = tagsHow;
    }

    /**
     * Wraps mLastUpdate in a switchMap whose lambda runs only while getDocuments() has an active
     * observer; each new timestamp swaps in a new repository LiveData.
     */
    public void fetchDocuments() {

        mDocuments = Transformations.switchMap(mLastUpdate, data -> {

            // A plain MutableLiveData emits nothing until a value is set, so this null branch is
            // reached only if null is set explicitly.
            if (data != null) {
                // The filter is built from the field values at the time the timestamp arrives, not
                // at the time fetchDocuments() ran.
                DockDocumentFilter filter = new DockDocumentFilter(
                        mFilterContentText,
                        mFilterContentHow,
                        mFilterHeaderText,
                        mFilterHeaderWhere,
                        mFilterHeaderHow,
                        mFilterDateStartYear,
                        mFilterDateEndYear,
                        mFilterDateStartMonth,
                        mFilterDateEndMonth,
                        mTags,
                        mTagsHow
                );

                // Sorted by the "scadenzadatemoment" field in descending order, with 0 and
                // mItemsToLoad as the paging arguments; after one increasePool() the next update()
                // passes 20.
                return DocksRepository.getInstance(mApplication)
                        .fetchDocuments(
                                mCategory,
                                "scadenzadatemoment",
                                "DESC",
                                0,
                                mItemsToLoad,
                                filter);
            }

            return AbsentLiveData.create();
        });
    }

    public LiveData<Payload<List<DocksDocument>>> getDocuments() {
        return mDocuments;
    }

    public void update() {
        // postValue can be called from any thread and is delivered on the main thread; several
        // posts made before delivery collapse into the last one.
        mLastUpdate.postValue(System.currentTimeMillis());
    }

    public void increasePool() {
        // Grows the pool by 10 each call (10, 20, 30, ...); the new size takes effect only on the
        // next update().
        mItemsToLoad = mItemsToLoad + 10;
    }

    public void resetPool() {
        mItemsToLoad = 10;
    }

    /**
     * Starts in IN_PROGRESS and changes when the download reports SUCCESS or FAILED. On SUCCESS
     * the result is FAILED if AttachmentUtils returns an error message, otherwise SUCCESS.
     */
    public LiveData<Payload<Void>> getDocumentFile(String category, String id) {

        final MutableLiveData<Payload<Void>> resultPayload = new MutableLiveData<>();
        // Posted first so the caller can show progress before the download reports anything.
        resultPayload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        DocksRepository.getInstance(mApplication).downloadDocument(category, id, false)
                .observeForever(new Observer<Payload<ResponseWrapperDocksDownloadDocument>>() {
                    @Override
                    public void onChanged(Payload<ResponseWrapperDocksDownloadDocument> documentFile) {

                        // Null payloads and any status other than SUCCESS or FAILED leave the
                        // result unchanged.
                        if (documentFile != null) {

                            if (documentFile.getStatus() == OperationStatus.SUCCESS) {
                                // AttachmentUtils receives the server file name and the Base64
                                // content; a non-null return is treated as the error text shown to
                                // the user.
                                String errorMessage = AttachmentUtils.openAttachment(mApplication, documentFile.getContent().getFileName(), documentFile.getContent().getBase64());
                                if(errorMessage != null)
                                    resultPayload.postValue(new Payload<>(OperationStatus.FAILED, errorMessage, null));
                                else
                                    resultPayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));

                            } else if (documentFile.getStatus() == OperationStatus.FAILED) {
                                // The repository's own message is passed on unchanged.
                                resultPayload.postValue(new Payload<>(OperationStatus.FAILED, documentFile.getMessage(), null));
                            }
                        }


                    }
                });
        return resultPayload;
    }

}
