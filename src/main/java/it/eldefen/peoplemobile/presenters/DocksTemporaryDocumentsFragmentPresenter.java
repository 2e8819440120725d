/*
 * Lists temporary documents and downloads one, writes it to the app's external Downloads folder
 * and opens it in a viewer app. update() posts a timestamp into mLastUpdate, and the switchMap set
 * up in the constructor turns each timestamp into a new fetch from DocksRepository.
 * getTemporaryDocumentFile() first checks the creation time. An expired document fails at once
 * without a network call; otherwise the download is awaited, decoded, saved under a checked path
 * and handed to an ACTION_VIEW intent, with the outcome reported through the returned LiveData.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.DocksTemporaryDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.DocksRepository;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DocksTemporaryDocumentsFragmentPresenter extends AndroidViewModel {

    private Application mApplication;

    private MutableLiveData<Long> mLastUpdate;
    private LiveData<Payload<List<DocksTemporaryDocument>>> mTemporaryDocuments;

    public DocksTemporaryDocumentsFragmentPresenter(@NonNull Application application) {
        super(application);

        mApplication = application;

        mLastUpdate = new MutableLiveData<>();


        // The fetch runs only while getTemporaryDocuments() is observed and only after update()
        // has posted a first timestamp.
        mTemporaryDocuments = Transformations.switchMap(mLastUpdate, data -> {

            if (data != null) {
                return DocksRepository.getInstance(application).fetchTemporaryDocuments();
            }

            return AbsentLiveData.create();
        });
    }

    public LiveData<Payload<List<DocksTemporaryDocument>>> getTemporaryDocuments() {
        return mTemporaryDocuments;
    }

    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }

    public LiveData<Payload<Void>> getTemporaryDocumentFile(String category, String id, String dateCreation) {
        final MutableLiveData<Payload<Void>> resultPayload = new MutableLiveData<>();

        long dateInMillis;
        // The creation string is expected with seven fractional-second digits, for example 2h-old
        // values such as "...T10:00:00.0000000".
        dateInMillis = DateUtils.getMillis(dateCreation,"yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");
        // temporary documents expire two hours after creation
        boolean isToExpire = System.currentTimeMillis() > (dateInMillis + 7200000L);


        // The comparison is strict: with a creation time of 10:00:00, a request at exactly
        // 12:00:00.000 still downloads, and one at 12:00:00.001 returns the expired message.
        if(!isToExpire){

            resultPayload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

            DocksRepository.getInstance(mApplication).downloadDocument(category, id, true)
                    .observeForever(new Observer<Payload<ResponseWrapperDocksDownloadDocument>>() {
                        @Override
                        public void onChanged(Payload<ResponseWrapperDocksDownloadDocument> documentFile) {

                            // Null payloads and statuses other than SUCCESS or FAILED are ignored,
                            // so the result stays IN_PROGRESS.
                            if (documentFile != null) {

                                if (documentFile.getStatus() == OperationStatus.SUCCESS) {
                                    try {

                                        ResponseWrapperDocksDownloadDocument doc = documentFile.getContent();

                                        String fileName = doc.getFileName();
                                        String fileExt = doc.getFileExtension();
                                        // NO_WRAP decoding expects the Base64 text without line
                                        // breaks.
                                        byte[] attachmentBytes = Base64.decode((doc.getBase64()), Base64.NO_WRAP);
                                        // getExternalFilesDir can return null when external
                                        // storage is unavailable; the next lines would then throw,
                                        // and the catch below reports the generic error.
                                        File outputDir = getApplication().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                        File output = new File(outputDir, fileName);
                                        String outputDirPath = outputDir.getCanonicalPath();
                                        // Canonical paths resolve ".." segments, so a name such as
                                        // "../x" lands outside the folder and is rejected. The
                                        // trailing separator stops a sibling folder whose name
                                        // merely starts with the same text from passing the prefix
                                        // test.
                                        if (!output.getCanonicalPath().startsWith(outputDirPath.endsWith(File.separator) ? outputDirPath : outputDirPath + File.separator)) {
                                            throw new IOException("Invalid file name: " + fileName);
                                        }

                                        // Any existing file with the same name is overwritten; the
                                        // stream is closed in the finally block even when the
                                        // write fails.
                                        FileOutputStream o = new FileOutputStream(output);
                                        try {
                                            o.write(attachmentBytes);
                                        } finally {
                                            o.close();
                                        }

                                        Intent toOpen = new Intent(Intent.ACTION_VIEW);

                                        // The MIME type is chosen from the saved file so the
                                        // viewer picker offers matching apps.
                                        String mimeType = FileUtil.findMimeType(output);

                                        // The authority string must match the FileProvider
                                        // declared in the app manifest, or getUriForFile throws
                                        // and the catch reports failure.
                                        Uri uri = FileProvider
                                                .getUriForFile(getApplication().getApplicationContext(),
                                                        "it.eldefen.peoplemobile.fileprovider", output);

                                        toOpen.setDataAndType(uri, mimeType);
                                        // NEW_TASK is needed because the activity is started from
                                        // the Application context, not from an Activity.
                                        toOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Lets the receiving app read the content URI without
                                        // having storage access of its own.
                                        toOpen.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        // SUCCESS is posted before the activity starts; if
                                        // startActivity throws, for example when no app handles
                                        // the type, the catch posts FAILED, which replaces it.
                                        resultPayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));
                                        getApplication().startActivity(toOpen);

                                    } catch (Exception e) {
                                        // Every error in decoding, writing or launching is
                                        // reported with the same generic string; the exception is
                                        // only printed.
                                        resultPayload.postValue(new Payload<>(OperationStatus.FAILED, getApplication().getResources().getString(R.string.snackbar_error_generic), null));
                                        e.printStackTrace();
                                    }

                                } else if (documentFile.getStatus() == OperationStatus.FAILED) {
                                    // Unlike the other document presenter, the repository's
                                    // message is dropped in favour of the generic string.
                                    resultPayload.postValue(new Payload<>(OperationStatus.FAILED, getApplication().getResources().getString(R.string.snackbar_error_generic), null));
                                }
                            }
                        }

                    });
        }else {
            // An expired document is reported as FAILED with its own string, and the download is
            // never started.
            resultPayload.postValue(new Payload<>(OperationStatus.FAILED, getApplication().getResources().getString(R.string.snackbar_expired_document), null));
        }

        return resultPayload;
    }


}
