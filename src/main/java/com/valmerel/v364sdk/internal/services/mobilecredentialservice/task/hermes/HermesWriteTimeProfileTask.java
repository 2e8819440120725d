/*
 * Sends the plant's maintenance time-profile data and its index to the lock as one Hermes
 * WRITE_TIME_PROFILE command, signed with the mobile credential's maintenance signature data. The
 * constructor checks that the lock is an IseoLock and stores the credential and plant. call()
 * reads their data, encodes the request, sends it through the lock, decodes the reply and throws
 * BT_CMD_FAILED when the result code is negative.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteTimeProfileRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteTimeProfileRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

public class HermesWriteTimeProfileTask implements Callable<Void> {

    private IseoLock lock;
    private MobileCredential mobileCredential;
    private Plant plant;

    public HermesWriteTimeProfileTask(MobileCredential mobileCredential, Plant plant, ILock lock) throws V364SdkException {
        if (!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }

        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
    }

    @Override
    public Void call() throws Exception {

        // Time profiles come from the plant, not the credential, so the plant passed to the
        // constructor decides which profiles the lock receives; only the signature comes from the
        // credential.
        WriteTimeProfileRequest request = new WriteTimeProfileRequest(mobileCredential.getMaintGateSignatureRawData(),
                plant.getMaintTimeProfilesRawData(),
                plant.getMaintTimeProfilesIdx());
        byte[] requestBytes = new WriteTimeProfileRequestCodec().encode(request);
        // Any exception from sending or decoding leaves call() unchanged, since call() declares
        // Exception.
        byte[] responseBytes = lock.sendHermesCommand(HermesCommand.WRITE_TIME_PROFILE, requestBytes);

        HermesResponse response = new HermesResponseCodec().decode(responseBytes);

        if (response.getResult()<0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }

        return null;
    }
}
