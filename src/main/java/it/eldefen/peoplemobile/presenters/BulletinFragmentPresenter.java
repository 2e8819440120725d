/*
 * Backs the bulletin list: it fetches all articles on demand, stores which categories are hidden,
 * and downloads and opens attachments. Category changes go straight to PreferencesRepository and
 * trigger no fetch; updateBulletin refreshes mArticles through switchMap. getAttachment decodes
 * the base64 content, writes it into the app's external downloads folder after checking that the
 * path stays inside it, and starts a viewer through a FileProvider URI.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.models.BulletinAttachmentModel;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.BulletinRepository;
import it.eldefen.peoplemobile.repositories.PreferencesRepository;
import it.eldefen.peoplemobile.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BulletinFragmentPresenter extends AndroidViewModel {

    private LiveData<Payload<List<BulletinArticleModel>>> mArticles;
    private BulletinRepository mBulletinRepository;
    /**
     * Set only by updateBulletin. Each new value makes the switchMap below fetch all articles
     * again.
     */
    private MutableLiveData<Long> mTimestamp;

    public BulletinFragmentPresenter(Application application) {
        super(application);

        mBulletinRepository = BulletinRepository.getInstance(application);
        mTimestamp = new MutableLiveData<>();

        mArticles = Transformations.switchMap(mTimestamp, input -> {
            if (input != null) {
                return BulletinRepository.getInstance(application).fetchAll();
            }
            return AbsentLiveData.create();
        });
    }

    /**
     * Stored in preferences only. The articles already loaded are not fetched again or filtered
     * here.
     */
    public void disableCategory(String toDisable) {
        PreferencesRepository.getInstance(getApplication()).setDisabledCategory(toDisable);
    }

    public void enableCategory(String toEnable) {
        PreferencesRepository.getInstance(getApplication()).setEnabledCategory(toEnable);
    }

    /**
     * Read from preferences on each call, so it reflects the latest disable and enable calls.
     */
    public List<String> getDisabledCategories() {
        return PreferencesRepository.getInstance(getApplication()).getBulletinHiddenCategories();
    }

    public LiveData<Payload<List<BulletinArticleModel>>> getArticles() {
        return mArticles;
    }

    public void updateBulletin() {
        mTimestamp.postValue(System.currentTimeMillis());
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, so a filename such
     * as ../x is caught. The trailing separator stops a sibling folder from matching by prefix.
     * With base /a/Download, the file /a/Downloads/x fails, because /a/Downloads/x does not start
     * with /a/Download/. A null directory falls back to the canonical form of the empty path.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String basePath = (directory != null ? directory : new File("")).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Same result contract as the article detail screen: IN_PROGRESS first, then SUCCESS or
     * FAILED. A failed download posts FAILED with the generic message.
     */
    public MutableLiveData<Payload<Void>> getAttachment(String id) {
        MutableLiveData<Payload<Void>> resultPayload = new MutableLiveData<>();
        resultPayload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        mBulletinRepository.getAttachment(id).observeForever(new Observer<Payload<BulletinAttachmentModel>>() {
            @Override
            public void onChanged(Payload<BulletinAttachmentModel> attachment) {
                if (attachment != null) {
                    switch (attachment.getStatus()) {
                        case SUCCESS:
                            try {
                                String filename = attachment.getContent().getFilename();
                                attachment.getContent().getExtension();
                                // A malformed base64 string makes Base64.decode throw
                                // IllegalArgumentException, which the catch below turns into
                                // FAILED.
                                byte[] pdfAsBytes = Base64.decode(attachment.getContent().getBase64(), Base64.NO_WRAP);

                                // Save the attachment to the downloads dir and open it with an external viewer
                                final File downloadDir = getApplication().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                File file2 = new File(downloadDir, filename);
                                // The filename comes from the attachment payload, so it is checked
                                // before anything is written. A name that leaves the folder fails
                                // the whole operation.
                                if (!isInsideDirectory(downloadDir, file2)) {
                                    throw new IOException("Invalid attachment filename: " + filename);
                                }
                                // The finally closes the stream even when write throws; the
                                // exception still reaches the outer catch.
                                FileOutputStream os = new FileOutputStream(file2);
                                try {
                                    os.write(pdfAsBytes);
                                } finally {
                                    os.close();
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                String mimeType = FileUtil.findMimeType(file2);

                                // The authority must match the FileProvider declared for the app,
                                // or getUriForFile throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(getApplication().getApplicationContext(), "it.eldefen.peoplemobile.fileprovider", file2);

                                intent.setDataAndType(uri, mimeType);
                                // NEW_TASK is required because the activity is started from the
                                // Application context. The read grant lets the viewer open the
                                // content URI.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                // SUCCESS is posted before startActivity, so if startActivity
                                // throws, the catch follows it with FAILED.
                                resultPayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));
                                getApplication().startActivity(intent);

                            } catch (Exception e) {
                                // Every exception in this branch maps to the same generic message;
                                // the details go only to the stack trace.
                                resultPayload.postValue(new Payload<>(OperationStatus.FAILED, getApplication().getResources().getString(R.string.snackbar_error_generic), null));
                                e.printStackTrace();
                            }
                            break;
                        case FAILED:
                            // Unlike the detail screen, this replaces the repository's failure
                            // message with the generic one.
                            resultPayload.postValue(new Payload<>(OperationStatus.FAILED, getApplication().getResources().getString(R.string.snackbar_error_generic), null));
                            break;
                    }
                }

            }
        });
        return resultPayload;
    }
}
