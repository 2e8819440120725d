/*
 * Singleton repository that handles sign-up requests and the account data kept on the device.
 * signUpStep1, signUpStep1OnlyEmail and logout pass straight to the network source. signUpStep2,
 * signUpSingle and signUpSingleQr return the network LiveData to the caller. They also attach a
 * one-shot observer that, when the status is OK, writes the registration into the shared
 * preferences and then calls saveAccount. getAccounts reads accounts from three content providers
 * one after another and drops duplicates.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.AccountModel;
import it.eldefen.peoplemobile.models.SignUpModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.net.SignUpNetworkSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.ArrayList;
import java.util.List;

public class SignUpRepository {
    /**
     * Set once by getInstance; volatile, so a thread that sees it non-null also sees the fully
     * constructed repository.
     */
    private static volatile SignUpRepository sInstance;
    private SignUpNetworkSource mSignUpNetworkSource;
    private CommonSharedPrefSource mCommonSharedPrefSource;
    /**
     * Kept so saveAccount can fetch the shared-preference source from it.
     */
    private Application mApplication;

    private SignUpRepository(Application application) {
        mApplication = application;
        mSignUpNetworkSource = SignUpNetworkSource.getInstance(application);
        mCommonSharedPrefSource = CommonSharedPrefSource.getInstance(application);
    }

    /**
     * Double-checked locking. The unsynchronized test skips the lock after the first call, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * instance. Only the application passed on the first call is used; later arguments are
     * ignored.
     */
    public static SignUpRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (SignUpRepository.class) {
                if (sInstance == null) {
                    sInstance = new SignUpRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Passes straight through to the network source and stores nothing locally, unlike
     * signUpStep2.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1(String workArea, String email) {
        return mSignUpNetworkSource.signUpStep1(workArea, email);
    }

    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1OnlyEmail(String workArea, String email) {
        return mSignUpNetworkSource.signUpStep1OnlyEmail(workArea, email);
    }

    /**
     * Queries three content providers in turn, each sorted by fullName, and appends their rows in
     * provider order. The list is sorted within each provider's block, not overall. Duplicates are
     * dropped with accounts.contains, which relies on AccountModel.equals. If the same account
     * comes from the first and third provider, the first provider's entry is kept. A provider that
     * is not installed yields a null cursor and adds nothing.
     */
    public List<AccountModel> getAccounts(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        List<AccountModel> accounts = new ArrayList<>();
        Cursor query = resolver.query(Uri.parse("content://it.eldefen.peopletask.provider"), null, null, null, "fullName");
        try {
            // moveToFirst is false on an empty cursor, so the do-while body never reads a row that
            // is not there.
            if (query != null && query.moveToFirst()) {
                do {
                    String email = query.getString(query.getColumnIndex("email"));
                    String profileId = query.getString(query.getColumnIndex("profileId"));
                    String workArea = query.getString(query.getColumnIndex("workArea"));
                    String avatar = query.getString(query.getColumnIndex("avatar"));
                    String fullName = query.getString(query.getColumnIndex("fullName"));
                    AccountModel accountModel = new AccountModel(fullName, workArea, avatar, email, profileId);
                    if (!accounts.contains(accountModel))
                        accounts.add(accountModel);
                } while (query.moveToNext());
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            if (query != null)
                query.close();
        }

        // Same row mapping as the block above; reusing the variable is fine because the earlier
        // cursor is already closed.
        query = resolver.query(Uri.parse("content://it.eldefen.peoplelogin.provider"), null, null, null, "fullName");
        try {
            if (query != null && query.moveToFirst()) {
                do {
                    String email = query.getString(query.getColumnIndex("email"));
                    String profileId = query.getString(query.getColumnIndex("profileId"));
                    String workArea = query.getString(query.getColumnIndex("workArea"));
                    String avatar = query.getString(query.getColumnIndex("avatar"));
                    String fullName = query.getString(query.getColumnIndex("fullName"));
                    AccountModel accountModel = new AccountModel(fullName, workArea, avatar, email, profileId);
                    if (!accounts.contains(accountModel))
                        accounts.add(accountModel);
                } while (query.moveToNext());
            }
        } finally {
            if (query != null)
                query.close();
        }

        query = resolver.query(Uri.parse("content://com.eldefen.app.provider"), null, null, null, "fullName");
        try {
            if (query != null && query.moveToFirst()) {
                do {
                    String email = query.getString(query.getColumnIndex("email"));
                    String profileId = query.getString(query.getColumnIndex("profileId"));
                    String workArea = query.getString(query.getColumnIndex("workArea"));
                    String avatar = query.getString(query.getColumnIndex("avatar"));
                    String fullName = query.getString(query.getColumnIndex("fullName"));
                    AccountModel accountModel = new AccountModel(fullName, workArea, avatar, email, profileId);
                    if (!accounts.contains(accountModel))
                        accounts.add(accountModel);
                } while (query.moveToNext());
            }
        } finally {
            if (query != null)
                query.close();
        }

        return accounts;
    }

    /**
     * Each setter gets its matching argument, and all six are Strings. Swapping two arguments, say
     * fullname and workArea, would still compile and store the values under the wrong keys.
     */
    public void saveAccount(String fullname, String workArea, String avatar, String activationCode, String profileId, String email) {
        CommonSharedPrefSource.getInstance(mApplication).writeActivationCode(activationCode);
        CommonSharedPrefSource.getInstance(mApplication).writeProfileId(profileId);
        CommonSharedPrefSource.getInstance(mApplication).writeFullName(fullname);
        CommonSharedPrefSource.getInstance(mApplication).writeEmail(email);
        CommonSharedPrefSource.getInstance(mApplication).writeWorkArea(workArea);
        CommonSharedPrefSource.getInstance(mApplication).writeAvatar(avatar);
    }

    /**
     * Returns the network LiveData unchanged and adds a one-time observer that stores the
     * registration on ManagedStatusCodes.OK. observeForever is not tied to a lifecycle and, like
     * any LiveData observer registration, must be made on the main thread.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep2(String workArea, String email, String code) {
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpModels = mSignUpNetworkSource.signUpStep2(workArea, email, code);
        signUpModels.observeForever(new Observer<ResponseWrapperRoot<SignUpModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<SignUpModel> signUpModelResponseWrapperRoot) {
                // Removed on the first delivered value, whether success, error or null, so later
                // postings to the same LiveData are not stored again.
                signUpModels.removeObserver(this);
                // A null response or result stores nothing; the caller still receives the same
                // value through the returned LiveData.
                if (signUpModelResponseWrapperRoot == null || signUpModelResponseWrapperRoot.mResult == null)
                    return;
                if (signUpModelResponseWrapperRoot.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                    SignUpModel model = signUpModelResponseWrapperRoot.mResult.mResponse;
                    mCommonSharedPrefSource.writeProfileId(model.getProfileId());
                    mCommonSharedPrefSource.writeWorkArea(model.getWorkArea());
                    mCommonSharedPrefSource.writeSubjectId(model.getSubjectId());
                    // The stored activation code is the one the caller passed in, not one read
                    // from the response.
                    mCommonSharedPrefSource.writeActivationCode(code);
                    mCommonSharedPrefSource.writeIsRegistered(true);

                    // With name "N" and surname "S" this gives "N S"; a null part is formatted as
                    // the text null.
                    String fullname = String.format("%s %s", model.getName(), model.getSurname());
                    String workArea = model.getWorkArea();
                    String avatar = model.getAvatar();
                    String activationCode = code;
                    String profileId = model.getProfileId();
                    String email = model.getEmail();
                    // Writes profile id, work area and activation code a second time and adds full
                    // name, email and avatar; subject id and the registered flag are written only
                    // above.
                    saveAccount(fullname, workArea, avatar, activationCode, profileId, email);
                }
            }
        });
        return signUpModels;
    }

    /**
     * Same one-shot storing flow as signUpStep2. Here the request is keyed by email and profile
     * id, and the stored activation code comes from the response model.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpSingle(String email, String profileId) {
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpModels = mSignUpNetworkSource.signUpStepSingle(email, profileId);
        signUpModels.observeForever(new Observer<ResponseWrapperRoot<SignUpModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<SignUpModel> signUpModelResponseWrapperRoot) {
                signUpModels.removeObserver(this);
                if (signUpModelResponseWrapperRoot == null || signUpModelResponseWrapperRoot.mResult == null)
                    return;
                if (signUpModelResponseWrapperRoot.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                    SignUpModel model = signUpModelResponseWrapperRoot.mResult.mResponse;
                    mCommonSharedPrefSource.writeProfileId(model.getProfileId());
                    mCommonSharedPrefSource.writeWorkArea(model.getWorkArea());
                    mCommonSharedPrefSource.writeSubjectId(model.getSubjectId());
                    // Taken from the server response, since no code is passed to this method.
                    mCommonSharedPrefSource.writeActivationCode(model.getActivationCode());
                    mCommonSharedPrefSource.writeIsRegistered(true);

                    String fullname = String.format("%s %s", model.getName(), model.getSurname());
                    String workArea = model.getWorkArea();
                    String avatar = model.getAvatar();
                    String activationCode = model.getActivationCode();
                    String profileId = model.getProfileId();
                    String email = model.getEmail();
                    saveAccount(fullname, workArea, avatar, activationCode, profileId, email);
                }
            }
        });
        return signUpModels;
    }

    /**
     * Same flow as signUpSingle, with the request driven only by the QR content.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpSingleQr(String qr) {
        MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpModels = mSignUpNetworkSource.signUpStepSingleQr(qr);
        signUpModels.observeForever(new Observer<ResponseWrapperRoot<SignUpModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<SignUpModel> signUpModelResponseWrapperRoot) {
                signUpModels.removeObserver(this);
                if (signUpModelResponseWrapperRoot == null || signUpModelResponseWrapperRoot.mResult == null)
                    return;
                if (signUpModelResponseWrapperRoot.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                    SignUpModel model = signUpModelResponseWrapperRoot.mResult.mResponse;
                    mCommonSharedPrefSource.writeProfileId(model.getProfileId());
                    mCommonSharedPrefSource.writeWorkArea(model.getWorkArea());
                    mCommonSharedPrefSource.writeSubjectId(model.getSubjectId());
                    mCommonSharedPrefSource.writeActivationCode(model.getActivationCode());
                    mCommonSharedPrefSource.writeIsRegistered(true);

                    String fullname = String.format("%s %s", model.getName(), model.getSurname());
                    String workArea = model.getWorkArea();
                    String avatar = model.getAvatar();
                    String activationCode = model.getActivationCode();
                    String profileId = model.getProfileId();
                    String email = model.getEmail();
                    saveAccount(fullname, workArea, avatar, activationCode, profileId, email);
                }
            }
        });
        return signUpModels;
    }

    /**
     * Pass-through; this method clears none of the stored preferences.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperLogout>> logout() {
        return mSignUpNetworkSource.logout();
    }

}
