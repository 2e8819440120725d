/*
 * Runs one user command against a lock as a Callable. The constructor requires the lock to be an
 * IseoLock and looks up its mobile credential. The call builds an encoded request from the plant's
 * random value and the credential key data, sends it with the command and decodes the reply. It
 * then stores the reply's log records in the keychain and disconnects. The lock is disconnected on
 * both the success and the failure path, and any failure that is not a V364SdkException is
 * rewrapped as an SDK internal error.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.user;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockCredentialId;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockMobileUID;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRandomValue;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec.LockRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec.LockResponseCodec;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class UserCommandTask implements Callable<LockResponse> {
    private IseoLock lock;
    private IKeyChain keyChain;
    private MobileCredential mobileCredential;
    private IUserIdentity userIdentity;
    private LockCommand command;

    public UserCommandTask(IKeyChain keyChain, IUserIdentity userIdentity, ILock lock, LockCommand command) throws V364SdkException {
        this.keyChain = keyChain;
        this.userIdentity = userIdentity;
        // Any ILock that is not an IseoLock is rejected with SDK_INTERNAL_ERROR, because the task
        // needs IseoLock's sendUserCommand and disconnect.
        if (!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        // This may be null when the keychain holds no credential for the lock name; the
        // constructor accepts that, and createLockRequestData reports it as
        // KEYCHAIN_CREDENTIAL_NOT_FOUND when the task runs.
        this.mobileCredential = keyChain.getMobileCredential(lock.getLockName());
        this.command = command;
    }

    @Override
    public LockResponse call() throws Exception { return execCommand(command);}

    private LockResponse execCommand(LockCommand command) throws V364SdkException {
        try {
            byte[] data = createLockRequestData();
            byte[] responseData = lock.sendUserCommand(command, data);
            LockResponse lockResponse = LockResponseCodec.decode(responseData);
            // Logs are stored before disconnecting; saveLogs swallows its own errors, so a logging
            // failure never turns a decoded response into an error.
            saveLogs(lockResponse);
            lock.disconnect();
            return lockResponse;
        } catch (Exception e) {
            lock.disconnect();
            if (e instanceof V364SdkException) throw (V364SdkException) e;
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * Each log record becomes a LogLock tagged with the credential's plant address, and the list
     * is stored in one call. An exception while building the list means nothing is stored, and no
     * failure reaches the caller.
     */
    private void saveLogs(LockResponse lockResponse) {
        try {
            ArrayList<LogLock> logs = new ArrayList<>();
            for (ILockLogRecord record : lockResponse.getLogRecords()) {
                logs.add(new LogLock(
                        this.mobileCredential.getPlantAddress(),
                        record.getEventDate().getDate(),
                        record.getEventDate().getDateSeconds(),
                        record.getGateId().getId(),
                        record.getOperation().getOperation().getValue(),
                        record.getResult().getResult().getValue(),
                        record.getCredentialId().getId(),
                        record.getCopyNumber().getNum()));
            }
            keyChain.storeLogHistory(logs);
        } catch (Exception e) {/*ignore*/}
    }

    private byte[] createLockRequestData() throws V364SdkException {
        try {
            if (mobileCredential == null)
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "Credential is null");
            Plant plant = keyChain.getPlant(mobileCredential.getPlantAddress());
            if (plant == null) {
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "Credential is not valid");
            } else {
                String rndCredential = plant.getRndCredential();
                if (rndCredential == null) {
                    throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "Credential is not valid");
                } else {
                    // Only the first half of the plant's random credential is sent: for a
                    // 32-character value, length / 2 = 16 keeps characters 0 to 15; a 33-character
                    // value also keeps 16, since the division rounds down.
                    rndCredential = rndCredential.substring(0, rndCredential.length() / 2);
                    // The credential is fetched again by lock name instead of reusing the field,
                    // so the key data comes from the keychain entry as it is when the task runs.
                    MobileCredential credential = keyChain.getMobileCredential(lock.getLockName());
                    if (credential == null) {
                        throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "Credential is not valid");
                    }
                    byte[] data;
                    // The request joins the user's mobile credential UUID, the halved random value
                    // and the credential key raw data; the fourth part is left null.
                    LockRequest request = new LockRequest(
                            new LockMobileUID(this.userIdentity.getMobileCredentialUUID()),
                            new LockRandomValue(rndCredential),
                            new LockCredentialId(credential.getKeyRawData()),
                            null);
                    data = new LockRequestCodec().encode(request);
                    return data;
                }
            }
        } catch (LockCodecException e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }
}
