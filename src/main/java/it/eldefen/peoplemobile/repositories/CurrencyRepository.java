/*
 * Exposes stored currencies, refreshes them from the network, and turns exchange-rate lookups into
 * status payloads. A single lazily built instance holds one persistence source and one network
 * source. getAll reads from the persistence source, and updateAll pulls from the network source
 * and writes into the persistence source. fetchExchangeRate uses only the network source.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.CurrencyModel;
import it.eldefen.peoplemobile.models.ExchangeRateModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCurrencies;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperExchangeRates;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.CurrencyPersistenceSource;
import it.eldefen.peoplemobile.sources.net.CurrencyNetworkSource;

import java.util.List;

public class CurrencyRepository extends BaseRepository {
	private static volatile CurrencyRepository sInstance = null;
	private CurrencyPersistenceSource mCurrencyPersistenceSource;
	private CurrencyNetworkSource mCurrencyNetworkSource;

	private CurrencyRepository(Application application) {
		super(application);
		mCurrencyPersistenceSource = CurrencyPersistenceSource.getInstance(application);
		mCurrencyNetworkSource = CurrencyNetworkSource.getInstance(application);
	}

	/**
	 * Double-checked locking on the volatile field builds at most one instance. Once the instance
	 * exists, the application passed on later calls is ignored.
	 */
	public static CurrencyRepository getInstance(Application application) {
		if (sInstance == null) {
			synchronized (CurrencyRepository.class) {
				if (sInstance == null) {
					sInstance = new CurrencyRepository(application);
				}
			}
		}
		return sInstance;
	}

	public LiveData<List<CurrencyModel>> getAll() {
		return mCurrencyPersistenceSource.getAll();
	}

	public void updateAll() {
		// The observer removes itself on its first change, so only one response is handled per
		// call. Each call to updateAll registers a fresh observer on whatever LiveData fetchAll
		// returns.
		final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCurrencies>> costCentres = mCurrencyNetworkSource.fetchAll();
		costCentres.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCurrencies>>() {
			@Override
			public void onChanged(ResponseWrapperRoot<ResponseWrapperCurrencies> response) {
				costCentres.removeObserver(this);
				// A null response, result or body skips the insert and leaves stored currencies
				// unchanged. The status code is not consulted here.
				if (response != null && response.mResult != null && response.mResult.mResponse != null) {
					mCurrencyPersistenceSource.insert(response.mResult.mResponse.mCurrencies);
				}
			}
		});
	}

	/**
	 * Returns at once with an empty LiveData that later receives a Payload. When the status code
	 * differs from OK, the payload is FAILED with the server's error message. When it matches, the
	 * payload is SUCCESS with the rate list. When the response or its result is null, the payload
	 * is FAILED with the generic error string.
	 */
	public LiveData<Payload<List<ExchangeRateModel>>> fetchExchangeRate(String date, String iso) {
		final MutableLiveData<Payload<List<ExchangeRateModel>>> payload = new MutableLiveData<>();
		mCurrencyNetworkSource
				.fetchExchangeRate(date, iso)
				.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperExchangeRates>>() {
					@Override
					public void onChanged(ResponseWrapperRoot<ResponseWrapperExchangeRates> response) {
						if (response != null && response.mResult != null) {
							if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
								payload.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
							} else {
								payload.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mExchangeRates));
							}
						} else {
							payload.postValue(new Payload<>(
									OperationStatus.FAILED,
									mApplication.getString(R.string.snackbar_error_generic), null)
							);
						}
					}
				});
		return payload;
	}
}
