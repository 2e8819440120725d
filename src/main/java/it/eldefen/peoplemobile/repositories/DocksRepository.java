/*
 * Wraps four document network calls in status payloads: categories, document pages, temporary
 * files and single-file download. Each public fetch builds its own MutableLiveData and posts
 * IN_PROGRESS first. It then observes the network source's LiveData and posts SUCCESS, or FAILED
 * with a generic error string when the response, its result or its body is null. None of these
 * methods checks the status code in the result. One instance is created lazily and shares the four
 * sources across calls.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.DockDocumentFilter;
import it.eldefen.peoplemobile.models.DocksCategory;
import it.eldefen.peoplemobile.models.DocksDocument;
import it.eldefen.peoplemobile.models.DocksTemporaryDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksDownloadDocument;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDocksTemporaryDocuments;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.DocksCategoriesNetworkSource;
import it.eldefen.peoplemobile.sources.net.DocksDocumentsNetworkSource;
import it.eldefen.peoplemobile.sources.net.DocksDownloadDocumentNetworkSource;
import it.eldefen.peoplemobile.sources.net.DocksTemporaryDocumentsNetworkSource;

import java.util.List;

public class DocksRepository extends BaseRepository {
	private static volatile DocksRepository sInstance = null;
	private DocksCategoriesNetworkSource mDocksCategoriesNetworkSource;
	private DocksDocumentsNetworkSource mDocksDocumentsNetworkSource;
	private DocksTemporaryDocumentsNetworkSource mDocksTemporaryDocumentsNetworkSource;
	private DocksDownloadDocumentNetworkSource mDocksDownloadDocumentNetworkSource;

	private DocksRepository(Application application) {
		super(application);
		mDocksCategoriesNetworkSource = DocksCategoriesNetworkSource.getInstance(application);
		mDocksDocumentsNetworkSource = DocksDocumentsNetworkSource.getInstance(application);
		mDocksTemporaryDocumentsNetworkSource = DocksTemporaryDocumentsNetworkSource.getInstance(application);
		mDocksDownloadDocumentNetworkSource = DocksDownloadDocumentNetworkSource.getInstance(application);
	}

	/**
	 * Uses the same double-checked lazy creation as the other repositories, so there is at most
	 * one instance. The application from the first call is the one kept.
	 */
	public static DocksRepository getInstance(Application application) {
		if (sInstance == null) {
			synchronized (DocksRepository.class) {
				if (sInstance == null) {
					sInstance = new DocksRepository(application);
				}
			}
		}
		return sInstance;
	}

	public LiveData<Payload<List<DocksCategory>>> fetchCategories(boolean getExpireCalc) {
		final MutableLiveData<Payload<List<DocksCategory>>> categoriesMutableLiveData = new MutableLiveData<>();
		// postValue hands the value to the main thread. If the result is posted before that
		// hand-off runs, observers see only the final payload and never IN_PROGRESS.
		categoriesMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		mDocksCategoriesNetworkSource
				.fetchAll(getExpireCalc)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDocksCategories>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperDocksCategories> response) {
						// A null body counts as failure even when the response and its result
						// exist.
						if (response != null && response.mResult != null && response.mResult.mResponse != null) {
							categoriesMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mCategories));
						} else {
							categoriesMutableLiveData.postValue(new Payload<>(
									OperationStatus.FAILED,
									mApplication.getResources().getString(R.string.snackbar_error_generic), null)
							);
						}
					}
				});
		return categoriesMutableLiveData;
	}

	/**
	 * offset, limit, the sort arguments and the filters are passed unchanged to the network
	 * source. The repository keeps no paging state, so the caller supplies the next offset.
	 */
	public LiveData<Payload<List<DocksDocument>>> fetchDocuments(String category, String sortBy, String sortDirection,int offset, int limit, DockDocumentFilter filters) {
		final MutableLiveData<Payload<List<DocksDocument>>> documentsMutableLiveData = new MutableLiveData<>();
		documentsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		mDocksDocumentsNetworkSource
				.fetchAll(category, sortBy, sortDirection, offset, limit, filters)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDocksDocuments>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperDocksDocuments> response) {
						if (response != null && response.mResult != null && response.mResult.mResponse != null) {
							List<DocksDocument> mDocuments = response.mResult.mResponse.mDocuments;
							// Every document in the page is stamped with the same two expiration
							// counters taken from the response envelope, so all documents of one
							// page carry identical values.
							for (DocksDocument document : mDocuments) {
								document.setDaysPastExpiration(response.mResult.mResponse.mDaysPastExpiration);
								document.setDaysToExpiration(response.mResult.mResponse.mDaysToExpiration);
							}
							// mHasMore selects the status: SUCCESS means another page exists, and
							// SUCCESS_STOP means this page is the last. For example, with limit
							// 20, a page flagged without more comes back as SUCCESS_STOP, so a
							// caller paging by offset can stop there.
							if (response.mResult.mResponse.mHasMore) {
								documentsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, mDocuments));
							} else {
								documentsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS_STOP, null, mDocuments));
							}
						} else {
							documentsMutableLiveData.postValue(new Payload<>(
									OperationStatus.FAILED,
									mApplication.getResources().getString(R.string.snackbar_error_generic), null)
							);
						}
					}
				});
		return documentsMutableLiveData;
	}

	/**
	 * On success the payload carries the response's mFiles list.
	 */
	public LiveData<Payload<List<DocksTemporaryDocument>>> fetchTemporaryDocuments() {
		final MutableLiveData<Payload<List<DocksTemporaryDocument>>> tempDocumentsMutableLiveData = new MutableLiveData<>();
		tempDocumentsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		mDocksTemporaryDocumentsNetworkSource
				.fetchAll()
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperDocksTemporaryDocuments> response) {
						if (response != null && response.mResult != null && response.mResult.mResponse != null) {
							tempDocumentsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mFiles));
						} else {
							tempDocumentsMutableLiveData.postValue(new Payload<>(
									OperationStatus.FAILED,
									mApplication.getResources().getString(R.string.snackbar_error_generic), null)
							);
						}
					}
				});
		return tempDocumentsMutableLiveData;
	}

	/**
	 * Unlike the list fetches, the success payload carries the whole download response body rather
	 * than one field of it. category, file_id and temporary go to the network source unchanged.
	 */
	public LiveData<Payload<ResponseWrapperDocksDownloadDocument>> downloadDocument(String category, String file_id, boolean temporary) {
		final MutableLiveData<Payload<ResponseWrapperDocksDownloadDocument>> documentMutableLiveData = new MutableLiveData<>();
		documentMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		mDocksDownloadDocumentNetworkSource
				.fetch(category, file_id, temporary)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperDocksDownloadDocument> response) {
						if (response != null && response.mResult != null && response.mResult.mResponse != null) {
							documentMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
						} else {
							documentMutableLiveData.postValue(new Payload<>(
									OperationStatus.FAILED,
									mApplication.getResources().getString(R.string.snackbar_error_generic), null)
							);
						}
					}
				});
		return documentMutableLiveData;
	}
}
