/*
 * Sends the lock its initialisation data from the mobile credential as one Hermes INIT command.
 * The constructor checks the lock and narrows it to IseoLock. call() then builds the request,
 * encodes it to bytes, sends it through the lock and decodes the reply, turning a negative result
 * code into an exception. As a Callable<Void> it returns null when the lock accepts the command.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.InitRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.InitRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

public class HermesInitTask implements Callable<Void> {

    private IseoLock lock;
    private MobileCredential mobileCredential;

    public HermesInitTask(MobileCredential mobileCredential, Plant plant, ILock lock) throws V364SdkException {
        // instanceof is also false for null, so a null lock fails here with SDK_INTERNAL_ERROR
        // rather than later inside call().
        if (!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }

        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }

    @Override
    public Void call() throws Exception {

        // The signature, init data and init index are all read from the credential when call()
        // runs, not when the task is built.
        InitRequest request = new InitRequest(mobileCredential.getMaintGateSignatureRawData(),
                                              mobileCredential.getMaintGateInitRawData(),
                                              mobileCredential.getMaintGateInitIdx());

        byte[] requestBytes = new InitRequestCodec().encode(request);
        byte[] responseBytes = lock.sendHermesCommand(HermesCommand.INIT, requestBytes);

        HermesResponse response = new HermesResponseCodec().decode(responseBytes);

        // Only negative codes count as failure; zero and positive results both return normally.
        if (response.getResult()<0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }

        return null;
    }
}
