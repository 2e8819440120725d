/*
 * Uploads the stored lock logs of every plant to that plant's platform, one plant at a time. call
 * lists the plants and runs one UploadLogsTask per address on its own single-thread executor,
 * waiting for each before submitting the next, then shuts the executor down. Failed plants are
 * counted. If any failed, one KEYCHAIN_WRITE_FAILED exception carrying the count is thrown;
 * otherwise the result is true.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadAllLogsTask implements Callable<Boolean> {

    private ExecutorService keyChainExecutor = Executors.newSingleThreadExecutor();
    private IKeyChain keyChain;
    private V364Factory v364Factory;

    public UploadAllLogsTask(IKeyChain keyChain, V364Factory v364Factory) {
      this.keyChain = keyChain;
      this.v364Factory = v364Factory;
    }

    @Override
    public Boolean call() throws Exception {
        List<Plant> plants;
        int errorCount = 0;

        try {
      plants = keyChain.getPlants();
        for (Plant plant: plants){
            try {
                // Use single thread executor for writing on keychain
                keyChainExecutor.submit(new UploadLogsTask(keyChain, v364Factory, plant.getAddress())).get();
            } catch (Exception exe){
                // This also catches a PlatformException from the UploadLogsTask constructor, so a
                // plant whose V364 cannot be resolved counts as one failure.
                errorCount++;
            }
        }
        } finally {
            keyChainExecutor.shutdown();
        }

        if (errorCount > 0) {
            throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED, "Upload of " + errorCount + " logs failed!");
        }

        return true;
    }
}
