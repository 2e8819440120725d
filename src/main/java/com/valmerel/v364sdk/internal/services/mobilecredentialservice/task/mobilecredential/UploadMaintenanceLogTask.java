/*
 * Uploads one maintenance log entry to the platform of the given plant address and turns a
 * negative result code into a V364SdkException. Unlike the lock log tasks, it reads nothing from
 * and writes nothing to the keychain.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.LogAppendMobileMaintenanceResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UploadMaintenanceLogTask implements Callable<Void> {
  private V364 v364;
  private String address;
  private LogMobileMaintenance logMobileMaintenance;


  public UploadMaintenanceLogTask(LogMobileMaintenance logMobileMaintenance, V364Factory v364Factory, String address) throws PlatformException {
    this.address = address;
    // The V364 lookup happens at construction, so a PlatformException is thrown to whoever creates
    // the task.
    this.v364 = v364Factory.getV364(address);
    this.logMobileMaintenance = logMobileMaintenance;
  }

  @Override
  public Void call() throws Exception {
    // The API takes a list, so the single entry is wrapped in a new one-element list on every
    // call.
    List<LogMobileMaintenance> logMobileMaintenances = new ArrayList<LogMobileMaintenance>();
    logMobileMaintenances.add(logMobileMaintenance);

    LogAppendMobileMaintenanceResponse accessResponse = v364.getiPlarformApi().logAppendMobileMaintenance(logMobileMaintenances);

    // Only negative codes are errors, mapped to an SDK error code; zero and positive codes count
    // as success.
    if (accessResponse.getResCode() < 0) {
      throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(accessResponse.getResCode()), "Upload Maintenance logs failed");
    }

    return null;
  }
}
