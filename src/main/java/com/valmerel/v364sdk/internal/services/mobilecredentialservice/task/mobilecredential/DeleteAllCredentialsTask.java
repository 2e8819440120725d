/*
 * Deletes the stored credentials of every plant in the keychain, one plant at a time. call reads
 * the plant list, submits a DeleteCredentialsTask per address to its own single-thread executor
 * and waits on each one, so deletions never overlap. Failures are counted, and one exception with
 * the count is thrown after all plants have been tried.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeleteAllCredentialsTask implements Callable<Void> {
  private IKeyChain keyChain;
  private ExecutorService keyChainExecutor = Executors.newSingleThreadExecutor();

  public DeleteAllCredentialsTask(IKeyChain keyChain) {
    this.keyChain = keyChain;
  }

  @Override
  public Void call() throws Exception {
    List<Plant> plants;
    int errorCount = 0;

    plants = keyChain.getPlants();
    try {
      for (Plant plant: plants){
        try {
          // Use single thread executor for writing on keychain
          keyChainExecutor.submit(new DeleteCredentialsTask(keyChain, plant.getAddress())).get();
        } catch (Exception exe){
          // Any exception counts as one failed plant, including the ExecutionException from get
          // when deletePlant returned false, and the loop goes on to the next plant.
          errorCount++;
        }
      }
    } finally {
      // After shutdown the executor accepts no new tasks.
      keyChainExecutor.shutdown();
    }
    if (errorCount > 0) {
      throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_DELETE_FAILED, "Delete of " + errorCount + " credentials failed!");
    }
    return null;
  }
}
