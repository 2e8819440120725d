/*
 * Reads one plant and its mobile credentials from the keychain by address and converts them into a
 * single IMobileCredentialsInfo.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.MobileCredentialInfoCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.concurrent.Callable;

public class GetCredentialsTask implements Callable<IMobileCredentialsInfo> {

  private IKeyChain keyChain;
  private String address;

  public GetCredentialsTask(IKeyChain keyChain, String address) {
    this.keyChain = keyChain;
    this.address = address;
  }

  @Override
  public IMobileCredentialsInfo call() throws Exception {
    // The plant and its credentials come from two separate keychain calls. Whatever getPlant
    // returns for an unknown address is passed to the codec unchanged.
    return (new MobileCredentialInfoCodec()).toMobileCredentialInfoList(keyChain.getPlant(address), keyChain.getMobileCredentials(address));
  }
}
