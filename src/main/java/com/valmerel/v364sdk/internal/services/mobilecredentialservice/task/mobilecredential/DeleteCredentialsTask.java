/*
 * Deletes the keychain entry for one plant address. A false result from deletePlant becomes a
 * V364SdkException with KEYCHAIN_DELETE_FAILED, so a caller waiting on the future, such as
 * DeleteAllCredentialsTask, sees it as a failure.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class DeleteCredentialsTask implements Callable<Void> {
  private IKeyChain keyChain;
  private String address;

  public DeleteCredentialsTask(IKeyChain keyChain, String address) {
    this.keyChain = keyChain;
    this.address = address;
  }

  @Override
  public Void call() throws Exception {
    if (!keyChain.deletePlant(address)) {
      throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_DELETE_FAILED,"Delete of credentials failed!");
    }
    return null;
  }
}
