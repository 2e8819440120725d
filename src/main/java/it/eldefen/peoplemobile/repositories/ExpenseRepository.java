/*
 * Gives access to stored expenses and runs expense-related network calls, reporting each outcome
 * as a status payload. Reads (lists, a single item, the current month, and per-container count,
 * sum and reimbursable total) delegate straight to the persistence source, and addOrUpdate writes
 * through it. Delete, save, transaction and employee calls go to the network source. Network
 * results are checked against the OK status code: a mismatch yields FAILED with the server
 * message, and a null response or result yields FAILED with a network or generic error string. One
 * instance is created lazily and shared.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.EmployeeModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.models.TransactionModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEmployees;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTransactions;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.ExpensePersistenceSource;
import it.eldefen.peoplemobile.sources.net.ExpenseNetworkSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class ExpenseRepository extends BaseRepository {
	private static volatile ExpenseRepository sInstance = null;
	private ExpensePersistenceSource mExpensePersistenceSource;
	private ExpenseNetworkSource mExpenseNetworkSource;

	private ExpenseRepository(Application application) {
		super(application);
		mExpensePersistenceSource = ExpensePersistenceSource.getInstance(application);
		mExpenseNetworkSource = ExpenseNetworkSource.getInstance(application);
	}

	/**
	 * Double-checked locking on the volatile field ensures at most one instance, and application
	 * arguments on later calls are ignored.
	 */
	public static ExpenseRepository getInstance(Application application) {
		if (sInstance == null) {
			synchronized (ExpenseRepository.class) {
				if (sInstance == null) {
					sInstance = new ExpenseRepository(application);
				}
			}
		}
		return sInstance;
	}

	public LiveData<List<ExpenseModel>> getAll() {
		return mExpensePersistenceSource.getAll();
	}

	public LiveData<List<ExpenseModel>> getByContainerId(String container) {
		return mExpensePersistenceSource.getByContainerId(container);
	}

	public LiveData<ExpenseModel> getById(String id) {
		return mExpensePersistenceSource.getById(id);
	}

	/**
	 * The long bounds of the current month come from DateUtils and are passed as a range to the
	 * persistence query.
	 */
	public LiveData<List<ExpenseModel>> getForCurrentMonth() {
		long startAt = DateUtils.getFistDayOfThisMonth();
		long endAt = DateUtils.getLastDayOfThisMonth();
		return mExpensePersistenceSource.getByPeriod(startAt, endAt);
	}

	/**
	 * Writes only to local storage through the persistence source's insert; nothing is sent to the
	 * network here.
	 */
	public void addOrUpdate(ExpenseModel item) {
		mExpensePersistenceSource.insert(item);
	}

	public LiveData<Integer> getCountForContainer(String containerId){
		return mExpensePersistenceSource.getCountForContainer(containerId);
	}

	/**
	 * The total is computed by the persistence source and returned as LiveData, not summed here.
	 */
	public LiveData<Double> getSumForContainer(String containerId){
		return mExpensePersistenceSource.getSumForContainer(containerId);
	}

	public LiveData<Double> getReimbursableForContainer(String containerId){
		return mExpensePersistenceSource.getReimbursableForContainer(containerId);
	}

	/**
	 * The observer removes itself after the first response. On OK the payload carries the
	 * localized expense_deleted message. Unlike saveExpense, no IN_PROGRESS payload is posted
	 * first.
	 */
	public MutableLiveData<Payload<Void>> deleteExpense(String expense_id) {
		final MutableLiveData<Payload<Void>> liveData = new MutableLiveData<>();
		final MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> result = mExpenseNetworkSource.deleteExpense(expense_id);
		result.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperDeleteItem>>() {
			@Override
			public void onChanged(ResponseWrapperRoot<ResponseWrapperDeleteItem> response) {
				result.removeObserver(this);
				// A null response or result is reported as a network error.
				if (response != null && response.mResult != null) {
					if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
						liveData.postValue(new Payload<>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.expense_deleted), null));
					} else {
						liveData.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
					}
				} else {
					liveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_network), null));
				}
			}
		});
		return liveData;
	}

	public MutableLiveData<Payload<ResponseWrapperSaveExpense>> saveExpense(RequestWrapperSaveExpense expense) {
		final MutableLiveData<Payload<ResponseWrapperSaveExpense>> liveData = new MutableLiveData<>();
		// postValue defers to the main thread, so if REFUSED or the network result is posted
		// before dispatch, observers may see only that final payload.
		liveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		// If any of the six mandatory fields is null, the call stops before the network and the
		// payload becomes REFUSED with the mandatory-fields message. Only null is tested, so
		// non-null but empty values pass.
		if (expense.mPaymentType == null || expense.mInvoiceType == null || expense.mDescription == null || expense.mDate == null || expense.mCategory == null || expense.mCost == null) {
			liveData.postValue(new Payload<ResponseWrapperSaveExpense>(OperationStatus.REFUSED, mApplication.getResources().getString(R.string.snackbar_mandatory_fields), null));
		} else {
			final MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveExpense>> result = mExpenseNetworkSource.saveExpense(expense);
			result.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperSaveExpense>>() {
				@Override
				public void onChanged(ResponseWrapperRoot<ResponseWrapperSaveExpense> response) {
					result.removeObserver(this);
					if (response != null && response.mResult != null) {
						if (response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
							liveData.postValue(new Payload<>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.new_expense_saved), response.mResult.mResponse));
						} else {
							// On a non-OK status the payload carries the server's error message
							// and also the response body, so the caller can read both.
							liveData.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, response.mResult.mResponse));
						}
					} else {
						liveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_network), null));
					}
				}
			});
		}
		return liveData;
	}

	public LiveData<Payload<List<TransactionModel>>> fetchTransactions(long startAt, long endAt) {
		final MutableLiveData<Payload<List<TransactionModel>>> payload = new MutableLiveData<>();
		payload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		// Both bounds are formatted as yyyy-MM-dd strings before the request, which drops any time
		// of day. For example, two values on the same day yield the same date string.
		String dateStart = DateUtils.getStringFormat(startAt, "yyyy-MM-dd");
		String dateEnd = DateUtils.getStringFormat(endAt, "yyyy-MM-dd");
		// This observer is not removed, so later changes of the source LiveData produce further
		// payloads.
		mExpenseNetworkSource.fetchTransactions(dateStart, dateEnd)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperTransactions>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperTransactions> response) {
						if (response != null && response.mResult != null) {
							if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
								payload.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
							} else {
								payload.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mTransactions));
							}
						} else {
							payload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
						}
					}
				});
		return payload;
	}

	/**
	 * query and date go unchanged to the network source, and the success payload carries the
	 * employee list from the response body.
	 */
	public LiveData<Payload<List<EmployeeModel>>> fetchEmployees(String query, String date) {
		final MutableLiveData<Payload<List<EmployeeModel>>> payload = new MutableLiveData<>();
		payload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
		mExpenseNetworkSource.fetchEmployee(query, date)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperEmployees>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperEmployees> response) {
						if (response != null && response.mResult != null) {
							if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
								payload.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
							} else {
								payload.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mEmployees));
							}
						} else {
							payload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
						}
					}
				});

		return payload;
	}
}
