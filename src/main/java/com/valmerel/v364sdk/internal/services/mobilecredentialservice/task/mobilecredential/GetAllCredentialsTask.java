/*
 * Builds a map from each stored plant's address to its credential info. One
 * MobileCredentialInfoCodec converts each plant together with that plant's own mobile credentials.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.MobileCredentialInfoCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class GetAllCredentialsTask implements Callable<Map<String, IMobileCredentialsInfo>> {

  private IKeyChain keyChain;

  public GetAllCredentialsTask(IKeyChain keyChain) {
    this.keyChain = keyChain;
  }

  @Override
  public Map<String, IMobileCredentialsInfo> call() throws Exception {
    Map<String, IMobileCredentialsInfo> plants = new HashMap<String, IMobileCredentialsInfo>();
    MobileCredentialInfoCodec mobileCredentialInfoCodec = new MobileCredentialInfoCodec();

    // Keys are addresses, so if two plants share an address, the later one in getPlants order
    // replaces the earlier one. An empty keychain yields an empty map.
    for (Plant plant: keyChain.getPlants()){
     plants.put(plant.getAddress(), mobileCredentialInfoCodec.toMobileCredentialInfoList(plant, plant.getMobileCredentials()));
    }

    return plants;
  }
}
