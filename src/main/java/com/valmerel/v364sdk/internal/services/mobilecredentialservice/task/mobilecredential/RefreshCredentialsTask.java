/*
 * Fetches the current mobile credentials for one plant from its platform API and rewrites that
 * plant's keychain record with them. The constructor resolves a V364 for the address, and call
 * passes that V364's address base to refreshCredentials. refreshCredentials enrolls when there is
 * no stored plant, no stored random credential, or an invitation code is given; otherwise it
 * reuses the stored random credential. It then requests the credential keychain, and the
 * response's keys and maintenance data become a new Plant that replaces the old credentials.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreMobileKey;
import com.valmerel.v364sdk.core.platformservice.model.response.CredentialRequestResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RefreshCredentialsTask implements Callable<Integer> {

  private V364 v364;
  private String plantName;
  /**
   * Null selects the standard enroll path with the stored random credential; a non-null value
   * forces enrollInvitation.
   */
  private String invitationCode;
  private IKeyChain keyChain;
  private IUserIdentity userIdentity;
  private IMonotonicClock monotonicClock;

  public RefreshCredentialsTask(IKeyChain keyChain, V364Factory v364Factory, String address, IUserIdentity userIdentity, String plantName, String invitationCode, IMonotonicClock monotonicClock) throws PlatformException {
    this.keyChain = keyChain;
    // The V364 is resolved here, so a PlatformException from the lookup reaches whoever constructs
    // the task, before any executor runs it.
    this.v364 = v364Factory.getV364(address);
    this.userIdentity = userIdentity;
    this.plantName = plantName;
    this.invitationCode = invitationCode;
    this.monotonicClock = monotonicClock;
  }

  @Override
  public Integer call() throws Exception {
    try {
      // The address used from here on is the platform service's address base, not the address
      // given to the constructor, so the keychain record is keyed by that base.
      return refreshCredentials(v364.getiPlatformService().getAddressBase(), plantName, invitationCode);
    } catch (PlatformException platformException) {
      // Only a PlatformException becomes HTTP_UNREACHABLE, keeping its message. A V364SdkException
      // thrown by refreshCredentials passes through unchanged.
      throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE,platformException.getMessage());
    }
  }

  /**
   *
   * @param address plant address
   * @param plantName plant name stored in keychain
   * @param invitationCode if null use standard enroll (with stored random credential), else enrollInvitation will be used
   * @return refresh timestamp, middle point between start and end of the request
   * @throws PlatformException
   * @throws V364SdkException
   */
  private int refreshCredentials(String address, String plantName, String invitationCode) throws PlatformException, V364SdkException {
    // The plant is looked up by the same address base that call passed in as address.
    Plant plant = keyChain.getPlant(this.v364.getiPlatformService().getAddressBase());
    int startTime = monotonicClock.getCurrentSecTime();

    String rndCredential = null;

    CredentialRequestResponse enrollResponse = null;

    // Enrollment is needed when there is no stored plant or it lacks a random credential. It is
    // forced whenever an invitation code is given, even if a credential is already stored.
    if (plant == null || plant.getRndCredential() == null || invitationCode != null) {
      // initial enroll or reenroll in case of invitation code
      if (invitationCode == null) {
        // initial enroll or reenroll
        enrollResponse = this.v364.getiPlarformApi().enrollUUID(userIdentity.getMobileCredentialUUID(), address);
      } else {
        // enroll with invitation code
        enrollResponse = this.v364.getiPlarformApi().enrollInvitation(userIdentity.getMobileCredentialUUID(), address, invitationCode);
      }

      // A negative enroll code leaves rndCredential null. No credential request is then made, and
      // the failed enroll response goes to the error check below, where its code is mapped to an
      // SDK error.
      if (enrollResponse.getResCode() >= 0) {
        rndCredential = enrollResponse.getRndCredential();
      }

    } else {
      rndCredential = plant.getRndCredential();
    }

    CredentialRequestResponse credentialRequestResponse;
    // With a random credential, whether just enrolled or stored, a separate request fetches the
    // keys, and that response, not the enroll response, is what gets stored.
    if (rndCredential != null) {
      credentialRequestResponse = this.v364.getiPlarformApi().getMobileCredentialKeychain(userIdentity.getMobileCredentialUUID(), address, rndCredential);
    } else {
      // no credential request, just use enroll response
      credentialRequestResponse = enrollResponse;
    }

    // Any negative code aborts before the keychain is changed, so the previously stored
    // credentials stay as they were.
    if (credentialRequestResponse.getResCode() < 0) {
      // v364 keychain error -> we should throw exception
      throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(credentialRequestResponse.getResCode()), "Error on refresh credential");
    }

    // The returned timestamp is the integer midpoint of the request window in monotonic seconds.
    // For example, start 40 and end 45 give 42.
    int endTime = monotonicClock.getCurrentSecTime();

    // return middle point between start and end time
    int refreshTimestamp = (startTime + endTime) / 2;

    List<MobileCredential> mobileKeyList = new ArrayList<MobileCredential>();

    // Each key is tagged with this plant's address.
    for (CoreMobileKey mobileKey : credentialRequestResponse.getMobileKeys()) {
      mobileKeyList.add(toMobileKey(address, mobileKey));
    }

    // Old credentials for the address are removed before storing, so the stored key list is
    // replaced by the new keys, not merged with them.
    keyChain.deleteAllMobileCredentials(address);

    // The refresh time stored in the plant is wall-clock milliseconds, unlike the monotonic
    // seconds returned to the caller.
    long refreshTimestampLong = System.currentTimeMillis();
    // Missing validity and validation dates are stored as 0 rather than null.
    long validityStart = credentialRequestResponse.getValidityStart() == null ? 0 : credentialRequestResponse.getValidityStart().getTime();
    long validityEnd = credentialRequestResponse.getValidityEnd() == null ? 0 : credentialRequestResponse.getValidityEnd().getTime();
    long validationEnd = credentialRequestResponse.getValidationEnd() == null ? 0 : credentialRequestResponse.getValidationEnd().getTime();
    String maintPlantSignatureRawData = credentialRequestResponse.getMaintPlantSignatureRawData();
    String maintClockRawData = credentialRequestResponse.getMaintClockRawData();
    String maintDSTRawData = credentialRequestResponse.getMaintDSTRawData();
    int maintDSTIdx = credentialRequestResponse.getMaintDSTIdx();
    String maintHolidaysRawData = credentialRequestResponse.getMaintHolidaysRawData();
    int maintHolidaysIdx = credentialRequestResponse.getMaintHolidaysIdx();
    String maintTimeProfilesRawData = credentialRequestResponse.getMaintTimeProfilesRawData();
    int maintTimeProfilesIdx = credentialRequestResponse.getMaintTimeProfilesIdx();
    String maintCardConfigRawData = credentialRequestResponse.getMaintCardConfigRawData();
    int maintCardConfigIdx = credentialRequestResponse.getMaintCardConfigIdx();


    // The stored random credential, result code and details all come from the credential response.
    // The plant name is the one given to this task, not the name previously stored.
    Plant refreshedPlant = new Plant(address, plantName,
            credentialRequestResponse.getRndCredential(),
            credentialRequestResponse.getResCode(),
            credentialRequestResponse.getResultDetails(),
            refreshTimestampLong,
            validityStart,
            validityEnd,
            validationEnd,
            maintPlantSignatureRawData,
            maintClockRawData,
            maintDSTRawData,
            maintDSTIdx,
            maintHolidaysRawData,
            maintHolidaysIdx,
            maintTimeProfilesRawData,
            maintTimeProfilesIdx,
            maintCardConfigRawData,
            maintCardConfigIdx,
            mobileKeyList);

    // A false result from storePlant becomes KEYCHAIN_WRITE_FAILED, which callers count as a
    // failed refresh.
    if (!keyChain.storePlant(refreshedPlant)) {
      throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED, "Error: Fail store data in keychain");
    }

    return refreshTimestamp;
  }

  /**
   * Copies the fields of a platform key into a keychain MobileCredential; the plant address is the
   * one value not taken from the key.
   */
  private MobileCredential toMobileKey(String plantAddress, CoreMobileKey coreMobileKey) {
    return new MobileCredential(coreMobileKey.getGateUid(),
            coreMobileKey.getGateId(),
            coreMobileKey.getGateName(),
            coreMobileKey.getGateDescription(),
            coreMobileKey.isEmergency(),
            coreMobileKey.isAlwaysOpen(),
            coreMobileKey.isOpenOnPrivacy(),
            coreMobileKey.isTakeOwnership(),
            coreMobileKey.isResetOwnership(),
            coreMobileKey.getKeyRawData(),
            coreMobileKey.getGateType(),
            coreMobileKey.getGateMacAddress(),
            coreMobileKey.isGateInitialized(),
            plantAddress,
            coreMobileKey.isOpen(),
            coreMobileKey.isMaintenance(),
            coreMobileKey.getMaintGateSignatureRawData(),
            coreMobileKey.getMaintGateInitRawData(),
            coreMobileKey.getMaintGateInitIdx(),
            coreMobileKey.getMaintGateSettingsRawData(),
            coreMobileKey.getMaintGateSettingsIdx(),
            coreMobileKey.getMaintGateResetRawData(),
            coreMobileKey.getMaintBlackListRawData());
  }
}
