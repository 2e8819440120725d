/*
 * Sends the credential's maintenance settings block and its index to the lock as one Hermes
 * WRITE_SETTINGS command, signed with the credential's maintenance signature data. Every payload
 * field comes from the credential, so no plant is needed. The constructor rejects any lock that is
 * not an IseoLock. call() encodes, sends and decodes, and fails on a negative result.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteSettingsRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteSettingsRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

public class HermesWriteSettingsTask implements Callable<Void> {

    private IseoLock lock;
    private MobileCredential mobileCredential;

    public HermesWriteSettingsTask(MobileCredential mobileCredential, ILock lock) throws V364SdkException {
        if (!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }

        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }

    @Override
    public Void call() throws Exception {

        // The settings data and its index are read from the credential when call() runs, not when
        // the task is built.
        WriteSettingsRequest request = new WriteSettingsRequest(mobileCredential.getMaintGateSignatureRawData(),
                mobileCredential.getMaintGateSettingsRawData(),
                mobileCredential.getMaintGateSettingsIdx());

        // A new codec is created on each call, so the task holds no codec state between runs.
        byte[] requestBytes = new WriteSettingsRequestCodec().encode(request);
        byte[] responseBytes = lock.sendHermesCommand(HermesCommand.WRITE_SETTINGS, requestBytes);

        HermesResponse response = new HermesResponseCodec().decode(responseBytes);

        // A zero or positive result means success, and call() returns null as Callable<Void>
        // requires.
        if (response.getResult()<0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }

        return null;
    }
}
