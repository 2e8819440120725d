/*
 * Refreshes the credentials of every plant in the keychain and returns a refresh time in seconds
 * from the monotonic clock. call lists the plants, then runs one RefreshCredentialsTask per plant
 * on its own single-thread executor, waiting for each before the next. Each task gets a null
 * invitation code, so it either reuses the stored random credential or does a plain enroll.
 * Failures are counted and reported together as one KEYCHAIN_WRITE_FAILED exception after the
 * loop.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RefreshAllCredentialsTask implements Callable<Integer> {
  private IKeyChain keyChain;
  private V364Factory v364Factory;
  private ExecutorService httpExecutor = Executors.newSingleThreadExecutor();
  private IUserIdentity userIdentity;
  private IMonotonicClock monotonicClock;

  public RefreshAllCredentialsTask(IKeyChain keyChain, V364Factory v364Factory, IUserIdentity userIdentity, IMonotonicClock monotonicClock) {
    this.keyChain = keyChain;
    this.v364Factory = v364Factory;
    this.userIdentity = userIdentity;
    this.monotonicClock = monotonicClock;
  }

  @Override
  public Integer call() throws Exception {
    int errorCount = 0;
    // The start time is taken before the plant list is read, so the result spans the whole batch.
    int startTime = monotonicClock.getCurrentSecTime();

    try {
      // keychain is queried in the calling thread
      List<Plant> plants = keyChain.getPlants();
      for (Plant plant : plants){
        try {
          // refresh http requests run one at a time on a single thread
          httpExecutor.submit(new RefreshCredentialsTask(keyChain, v364Factory, plant.getAddress(), userIdentity, plant.getPlantName(), null, monotonicClock)).get();
        } catch (Exception exe) {
          // This also catches a PlatformException from the RefreshCredentialsTask constructor,
          // which looks up the V364 for the address; each such exception counts as one failed
          // plant.
          errorCount++;
        }
      }
    } finally {
      httpExecutor.shutdown();
    }

    if (errorCount > 0) {
      throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED, "Refreshing of " + errorCount + " credentials failed!");
    }

    // The result is the integer midpoint of the batch, rounded down. For example, start 100 and
    // end 107 give 103. It is only reached when no plant failed.
    int endTime = monotonicClock.getCurrentSecTime();

    // return middle point between start and end time
    return (startTime + endTime) / 2;
  }
}
