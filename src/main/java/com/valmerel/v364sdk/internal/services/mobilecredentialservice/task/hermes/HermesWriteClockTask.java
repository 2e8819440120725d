/*
 * Writes the lock's clock with one Hermes WRITE_CLOCK command. Its payload joins the credential's
 * maintenance signature, a caller-supplied offset in seconds and the plant's clock data. Because
 * the constructor checks the lock type, call() can rely on the IseoLock cast. call() encodes the
 * request, sends it, decodes the reply and raises BT_CMD_FAILED for a negative result code.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteClockRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteClockRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

public class HermesWriteClockTask implements Callable<Void> {

    private IseoLock lock;
    private MobileCredential mobileCredential;
    private Plant plant;
    /**
     * This offset goes into the request unchanged; this class does not range-check it.
     */
    private int deltaMonotonicTimeSec;

    public HermesWriteClockTask(MobileCredential mobileCredential, Plant plant, ILock lock, int deltaMonotonicTimeSec) throws V364SdkException {
        if (!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }

        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
        this.deltaMonotonicTimeSec = deltaMonotonicTimeSec;
    }

    @Override
    public Void call() throws Exception {

        // The signature comes from the credential but the clock data comes from the plant, so both
        // must be set at construction; if either is null, this line throws NullPointerException.
        WriteClockRequest request = new WriteClockRequest(mobileCredential.getMaintGateSignatureRawData(), this.deltaMonotonicTimeSec,
                                                          plant.getMaintClockRawData());
        byte[] requestBytes = new WriteClockRequestCodec().encode(request);
        byte[] responseBytes = lock.sendHermesCommand(HermesCommand.WRITE_CLOCK, requestBytes);

        HermesResponse response = new HermesResponseCodec().decode(responseBytes);

        // A negative code is reported with its raw value in the message, so result -3 gives "Cmd
        // Hermes failed, result: -3".
        if (response.getResult()<0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }

        return null;
    }
}
