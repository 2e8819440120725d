/*
 * Singleton that serves bulletin articles and bulletin attachments from two network sources as
 * Payload LiveData. fetchAll separates three outcomes: a missing result, a non-OK status code that
 * passes the server's message along, and success. getAttachment checks only that a body exists and
 * reports failure with the download error string. Both methods post IN_PROGRESS before requesting
 * and observe the source LiveData with observeForever.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.models.BulletinAttachmentModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperBulletinArticle;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.BulletinArticleNetworkSource;
import it.eldefen.peoplemobile.sources.net.BulletinAttachmentNetworkSource;

import java.util.List;

public class BulletinRepository extends BaseRepository
{
    // Fields
    private static volatile BulletinRepository sInstance;
    /**
     * Source for the article list; fetchAll reads from it.
     */
    private BulletinArticleNetworkSource mBulletinArticleNetworkSource;
    /**
     * Source for single attachments fetched by id in getAttachment.
     */
    private BulletinAttachmentNetworkSource mBulletinAttachmentNetworkSource;

    // Constructors
    private BulletinRepository(Application application)
    {
        super(application);

        mBulletinArticleNetworkSource = BulletinArticleNetworkSource.getInstance(application);
        mBulletinAttachmentNetworkSource = BulletinAttachmentNetworkSource.getInstance(application);
    }

    // Static methods
    public static BulletinRepository getInstance(Application application)
    {
        // Double-checked locking; the volatile field keeps the unlocked check from seeing a
        // half-built instance.
        if(sInstance == null)
        {
            synchronized(BulletinRepository.class)
            {
                if(sInstance == null)
                {
                    sInstance = new BulletinRepository(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<Payload<List<BulletinArticleModel>>> fetchAll()
    {
        MutableLiveData<Payload<List<BulletinArticleModel>>> payloadArticles = new MutableLiveData<>();

        // Observers see IN_PROGRESS until the network source emits.
        payloadArticles.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mBulletinArticleNetworkSource.fetch().observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperBulletinArticle>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperBulletinArticle> response)
            {
                if(response == null || response.mResult == null)
                {
                    payloadArticles.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else
                {
                    // A non-OK status yields FAILED with the server's error message. With an OK
                    // status, the articles are read from mResponse.
                    if(response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())
                        payloadArticles.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                    else
                        payloadArticles.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mArticles));
                }
            }
        });

        return payloadArticles;
    }

    public LiveData<Payload<BulletinAttachmentModel>> getAttachment(String id)
    {
        MutableLiveData<Payload<BulletinAttachmentModel>> payloadAttachment = new MutableLiveData<>();

        payloadAttachment.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // The id is handed unchanged to the attachment source.
        mBulletinAttachmentNetworkSource.fetch(id).observeForever(new Observer<ResponseWrapperRoot<BulletinAttachmentModel>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<BulletinAttachmentModel> response)
            {
                // The status code is not consulted; any present body counts as success.
                if(response == null || response.mResult == null || response.mResult.mResponse == null)
                {
                    // Failure uses the download error string rather than the generic one used
                    // elsewhere.
                    payloadAttachment.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.download_error), null));
                }
                else
                {
                    payloadAttachment.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
                }
            }
        });

        return payloadAttachment;
    }
}
