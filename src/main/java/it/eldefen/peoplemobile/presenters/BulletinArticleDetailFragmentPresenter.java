/*
 * Holds one bulletin article for its detail screen and opens its attachments. getAttachment turns
 * the repository's attachment payload into a payload that carries only a status and a message, and
 * hands the file content to AttachmentUtils to open.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.models.BulletinAttachmentModel;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.BulletinRepository;
import it.eldefen.peoplemobile.utils.AttachmentUtils;

public class BulletinArticleDetailFragmentPresenter extends AndroidViewModel {
    /**
     * Article passed in at construction and returned unchanged by getArticle; it is never fetched
     * or refreshed here.
     */
    BulletinArticleModel mArticle;
    Application mApplication;
    private BulletinRepository mBulletinRepository;

    public BulletinArticleDetailFragmentPresenter(Application application, BulletinArticleModel article) {
        super(application);
        mApplication = application;
        mArticle = article;
        mBulletinRepository = BulletinRepository.getInstance(application);
    }

    public BulletinArticleModel getArticle() {
        return mArticle;
    }

    /**
     * The result starts as IN_PROGRESS. Only a SUCCESS or FAILED from the repository changes it;
     * other statuses post nothing.
     */
    public MutableLiveData<Payload<Void>> getAttachment(String id) {
        MutableLiveData<Payload<Void>> resultPayload = new MutableLiveData<>();
        resultPayload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        // Observed with observeForever, so the attachment is opened even if nothing is watching
        // the returned result.
        mBulletinRepository.getAttachment(id).observeForever(new Observer<Payload<BulletinAttachmentModel>>() {
            @Override
            public void onChanged(Payload<BulletinAttachmentModel> attachment) {
                if (attachment != null) {
                    switch (attachment.getStatus()) {
                        case SUCCESS:
                            // openAttachment returns an error message, or null on success
                            String error = AttachmentUtils.openAttachment(mApplication, attachment.getContent().getFilename(), attachment.getContent().getBase64());
                            if (error != null) {
                                resultPayload.postValue(new Payload<>(OperationStatus.FAILED, error, null));
                            } else {
                                resultPayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));
                            }
                            break;
                        case FAILED:
                            // Passes on the repository's own failure message rather than a generic
                            // one.
                            resultPayload.postValue(new Payload<>(OperationStatus.FAILED, attachment.getMessage(), null));
                            break;
                    }
                }

            }
        });
        // Returned at once. The IN_PROGRESS value is only posted, so observers see it on the main
        // thread shortly after.
        return resultPayload;
    }
}
