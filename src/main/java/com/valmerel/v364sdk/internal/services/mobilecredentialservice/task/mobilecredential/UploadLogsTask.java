/*
 * Sends all locally stored lock logs of one plant to that plant's platform API and clears them
 * from the keychain once the upload is accepted.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.LogAppendMobileAccessResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;

public class UploadLogsTask implements Callable<Void> {
  private V364 v364;
  private String address;
  private IKeyChain keyChain;

  public UploadLogsTask(IKeyChain keyChain, V364Factory v364Factory, String address) throws PlatformException {
    this.keyChain = keyChain;
    this.address = address;
    this.v364 = v364Factory.getV364(address);
  }

  @Override
  public Void call() throws Exception {
    List<LogLock> logList = keyChain.getLogHistory(address);

    // An empty history returns at once, without any platform request.
    if (logList.size() == 0){
      return null; // no logs to upload
    }

    LogAppendMobileAccessResponse accessResponse = v364.getiPlarformApi().logAppendMobileAccess(logList);

    // A negative result code is mapped to an SDK error and thrown before deleteLogHistory, so the
    // logs stay stored for a later upload.
    if (accessResponse.getResCode() < 0) {
      throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(accessResponse.getResCode()), "Credential is not valid");
    }

    // if success
    keyChain.deleteLogHistory(address);

    return null;
  }
}
