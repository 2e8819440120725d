/*
 * Turns element open and close callbacks from a KeyChain reply into typed values. setStatusNode
 * flips one boolean per known element as it opens or closes, and storeValue writes the current
 * text to whichever fields those booleans select. Text under ResultDetails and Signature is kept
 * wherever it appears. Dates, maintenance data and maintenance flags are read only inside KeyChain
 * and outside Keys. Each Keys item builds a CredentialMobileKey, which is added to a list when the
 * item closes.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.Utility;
import com.valmerel.soap.model.CredentialMobileKey;
import com.valmerel.soap.model.MobileKeySignature;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parses the KeyChain response: validity dates, maintenance data and the list
 * of CredentialMobileKey items found under Keys.
 */
public class CredentialMobileKeyResponse extends WebResponse {

    private String resultDetails;
    /**
     * The four dates are parsed with Utility.DateToString from KeyChain text outside Keys. Each
     * stays null if its element is absent or if its text fails to parse.
     */
    private Date validationTime;
    private Date validityStart;
    private Date validityEnd;
    private Date validationEnd;

    // tags
    private boolean keyChainTag;
    /**
     * Each flag is true between the opening and the closing of its element. Names are matched with
     * the ns: prefix and ignoring case. The flags do not track depth, so a same-named element
     * nested anywhere else sets the same flag.
     */
    private boolean resultDetailsTag;
    private boolean validationTimeTag;
    private boolean validityStartTag;
    private boolean validityEndTag;
    private boolean validationEndTag;
    private boolean keysTag;
    /**
     * Set for any ns:item. A key is only made or stored while both keyChainTag and keysTag are
     * true.
     */
    private boolean itemTag;
    private boolean gateUidTag;
    private boolean gateIdTag;
    private boolean gateNameTag;
    private boolean gateDescriptionTag;
    private boolean gateDeviceTypeTag;
    private boolean gateMacAddressTag;
    private boolean gateInitializedTag;
    private boolean emergencyTag;
    private boolean alwaysOpenTag;
    private boolean openOnPrivacyTag;
    private boolean takeOwnershipTag;
    private boolean resetOwnershipTag;
    private boolean keyRawDataTag;
    private boolean openTag;
    private boolean maintenanceTag;
    private boolean signatureTag;
    private boolean maintGateSignatureRawDataTag;
    private boolean maintGateInitRawDataTag;
    private boolean maintGateInitIdxTag;
    private boolean maintGateSettingsRawDataTag;
    private boolean maintGateSettingsIdxTag;
    private boolean maintGateResetRawDataTag;
    private boolean maintBlackListRawDataTag;

    // values
    private String signature;
    /**
     * The key being filled for the Keys item that is open now. It is null outside an item, and
     * storeValue then drops any Keys text.
     */
    private CredentialMobileKey credentialMobileKey=null;
    /**
     * Created when the first item closes, so it stays null, not empty, when KeyChain has no items.
     */
    private List<CredentialMobileKey> credentialMobileKeysResponse;
    // Text of the current element gathered over several storeValue calls. Parsing runs inside the
    // WebResponse constructor, before field initializers, so setStatusNode makes it anew.
    private StringBuilder textBuffer;


    public String getResultDetails() {
        return resultDetails;
    }

    public Date getValidationTime() {
        return validationTime;
    }

    public Date getValidityStart() {
        return validityStart;
    }

    public Date getValidityEnd() {
        return validityEnd;
    }

    public Date getValidationEnd() {
        return validationEnd;
    }

    // maint
    private boolean maintPlantSignatureRawDataTag;
    /**
     * Maintenance raw data strings hold the element text exactly as gathered; nothing is decoded
     * here.
     */
    private String maintPlantSignatureRawData;
    private boolean maintClockRawDataTag;
    private String maintClockRawData;
    private boolean maintDSTRawDataTag;
    private String maintDSTRawData;
    private boolean maintDSTIdxTag;
    /**
     * Index fields are parsed with Integer.parseInt, and the constructor turns 0 into -1.
     */
    private int maintDSTIdx;
    private boolean maintHolidaysRawDataTag;
    private String maintHolidaysRawData;
    private boolean maintHolidaysIdxTag;
    private int maintHolidaysIdx;
    private boolean maintTimeProfilesRawDataTag;
    private String maintTimeProfilesRawData;
    private boolean maintTimeProfilesIdxTag;
    private int maintTimeProfilesIdx;
    private boolean maintCardConfigRawDataTag;
    private String maintCardConfigRawData;
    private boolean maintCardConfigIdxTag;
    private int maintCardConfigIdx;

    /**
     * Any index still 0 after super(resCode) is set to -1, so a missing element and one whose text
     * was 0 both read back as -1. For example, a MaintDSTIdx of 3 stays 3, while an absent one
     * ends as -1. The signature helper is stored last and is read only by getRndCredential.
     */
    public CredentialMobileKeyResponse(String resCode,
            MobileKeySignature mobileKeySignature) {
        super(resCode);
        if (maintDSTIdx == 0) {
            maintDSTIdx = -1;
        }
        if (maintHolidaysIdx == 0) {
            maintHolidaysIdx = -1;
        }
        if (maintTimeProfilesIdx == 0) {
            maintTimeProfilesIdx = -1;
        }
        if (maintCardConfigIdx == 0) {
            maintCardConfigIdx = -1;
        }
        this.mobileKeySignature = mobileKeySignature;
    }

    public String getMaintPlantSignatureRawData() {
        return maintPlantSignatureRawData;
    }

    public String getMaintClockRawData() {
        return maintClockRawData;
    }

    public String getMaintDSTRawData() {
        return maintDSTRawData;
    }

    public int getMaintDSTIdx() {
        return maintDSTIdx;
    }

    public String getMaintHolidaysRawData() {
        return maintHolidaysRawData;
    }

    public int getMaintHolidaysIdx() {
        return maintHolidaysIdx;
    }

    public String getMaintTimeProfilesRawData() {
        return maintTimeProfilesRawData;
    }

    public int getMaintTimeProfilesIdx() {
        return maintTimeProfilesIdx;
    }

    public String getMaintCardConfigRawData() {
        return maintCardConfigRawData;
    }

    public int getMaintCardConfigIdx() {
        return maintCardConfigIdx;
    }

    // maint bool
    private boolean maintenanceShowLogsTag;
    /**
     * Maintenance flags are parsed with Boolean.parseBoolean, so only the text true, in any letter
     * case, gives true; any other text gives false.
     */
    private boolean maintenanceShowLogs = false;
    private boolean maintenanceClockTag;
    private boolean maintenanceClock = false;
    private boolean maintenanceBlackListTag;
    private boolean maintenanceBlackList = false;
    private boolean maintenanceUpdateTag;
    private boolean maintenanceUpdate = false;
    private boolean maintenanceInitTag;
    private boolean maintenanceInit = false;
    private boolean maintenanceResetToFactoryTag;
    private boolean maintenanceResetToFactory = false;
    private boolean maintenanceFirmwareUpdateTag;
    private boolean maintenanceFirmwareUpdate = false;

    public boolean isMaintenanceShowLogs() {
        return maintenanceShowLogs;
    }

    public boolean isMaintenanceClock() {
        return maintenanceClock;
    }

    public boolean isMaintenanceBlackList() {
        return maintenanceBlackList;
    }

    public boolean isMaintenanceUpdate() {
        return maintenanceUpdate;
    }

    public boolean isMaintenanceInit() {
        return maintenanceInit;
    }

    public boolean isMaintenanceResetToFactory() {
        return maintenanceResetToFactory;
    }

    public boolean isMaintenanceFirmwareUpdate() {
        return maintenanceFirmwareUpdate;
    }

    /**
     * Returns null until some Signature text has been read. Otherwise it hands the whole signature
     * text to the MobileKeySignature given to the constructor and returns that result.
     */
    public String getRndCredential() {
        if (signature == null){
            return null;
        }
        else {
            return mobileKeySignature.getRndCredential(signature);
        }
    }

    public List<CredentialMobileKey> getCredentialMobileKeysResponse() {
        return credentialMobileKeysResponse;
    }

    @Override
    public int getResCode() {
        return resCode;
    }

    @Override
    protected void setStatusNode(String name, boolean currentVal) {
        super.setStatusNode(name, currentVal);
        // Replaced on every open and close, so text from two elements, or from the two sides of a
        // child element, is never joined.
        textBuffer = new StringBuilder();

        // Only the first matching branch runs. Names are compared whole, so ns:Open does not match
        // ns:OpenOnPrivacy.
        if (name.equalsIgnoreCase("ns:KeyChain")) {
            keyChainTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ResultDetails")) {
            resultDetailsTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ValidationTime")) {
            validationTimeTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ValidityStart")) {
            validityStartTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ValidityEnd")) {
            validityEndTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ValidationEnd")) {
            validationEndTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:Keys")) {
            keysTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:item")) {
            // An item outside KeyChain and Keys only updates itemTag; no key is made or stored for
            // it.
            if (keyChainTag && keysTag){
                // Opening an item that is not already open starts a new key. Closing an open item
                // appends the key, creating the list on first use, and then clears the reference,
                // so Keys text is dropped until the next item opens.
                if (!itemTag && currentVal){
                    credentialMobileKey = new CredentialMobileKey();
                }else if (itemTag && !currentVal){
                    if (credentialMobileKeysResponse == null){
                        credentialMobileKeysResponse = new ArrayList<>();
                    }
                    credentialMobileKeysResponse.add(credentialMobileKey);
                    credentialMobileKey = null;
                }
            }
            // Set after the checks above, because they need the state from before this call.
            itemTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateUid")) {
            gateUidTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateId")) {
            gateIdTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateName")) {
            gateNameTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateDescription")) {
            gateDescriptionTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateDeviceType")) {
            gateDeviceTypeTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateMacAddress")) {
            gateMacAddressTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:GateInitialized")) {
            gateInitializedTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:Emergency")) {
            emergencyTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:AlwaysOpen")) {
            alwaysOpenTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:OpenOnPrivacy")) {
            openOnPrivacyTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:TakeOwnership")) {
            takeOwnershipTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:ResetOwnership")) {
            resetOwnershipTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:KeyRawData")) {
            keyRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:Signature")) {
            signatureTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintPlantSignatureRawData")) {
            maintPlantSignatureRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintClockRawData")) {
            maintClockRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintDSTRawData")) {
            maintDSTRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintDSTIdx")) {
            maintDSTIdxTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintHolidaysRawData")) {
            maintHolidaysRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintHolidaysIdx")) {
            maintHolidaysIdxTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintTimeProfilesRawData")) {
            maintTimeProfilesRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintTimeProfilesIdx")) {
            maintTimeProfilesIdxTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintCardConfigRawData")) {
            maintCardConfigRawDataTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintCardConfigIdx")) {
            maintCardConfigIdxTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceShowLogs")) {
            maintenanceShowLogsTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceClock")) {
            maintenanceClockTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceBlackList")) {
            maintenanceBlackListTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceUpdate")) {
            maintenanceUpdateTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceInit")) {
            maintenanceInitTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MaintenanceResetToFactory")) {
            maintenanceResetToFactoryTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintenanceFirmwareUpdate")) {
            maintenanceFirmwareUpdateTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:Open")) {
            openTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:Maintenance")) {
            maintenanceTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintGateSignatureRawData")) {
            maintGateSignatureRawDataTag = currentVal;
        }

        else if (name.equalsIgnoreCase("ns:MaintGateInitRawData")) {
            maintGateInitRawDataTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintGateInitIdx")) {
            maintGateInitIdxTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintGateSettingsRawData")) {
            maintGateSettingsRawDataTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintGateSettingsIdx")) {
            maintGateSettingsIdxTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintGateResetRawData")) {
            maintGateResetRawDataTag = currentVal;
        }else if (name.equalsIgnoreCase("ns:MaintBlackListRawData")) {
            maintBlackListRawDataTag = currentVal;
        }

    }

    @Override
    protected void storeValue(char[] ch, int start, int length) {
        super.storeValue(ch, start, length);

        // Chunks of one element are joined. Each call overwrites the field it targets with the
        // text gathered so far.
        textBuffer.append(ch, start, length);
        String value = textBuffer.toString();
        // The branches run in order of priority: ResultDetails and Signature text is taken
        // wherever it appears. A Signature inside KeyChain therefore never reaches the KeyChain
        // checks below.
        if (resultDetailsTag) {
            resultDetails = value;
        }
        else if (signatureTag) {
            signature = value;
        }
        else if (keyChainTag){
            // Outside Keys, the text fills the date and maintenance fields; inside Keys, it fills
            // the key of the current item.
            if (!keysTag){
                // a date that fails to parse falls through to the following checks
                if (validationTimeTag){
                    // A successful parse returns at once, so no maintenance check runs for this
                    // text.
                    try {
                        validationTime = Utility.DateToString(value);
                        return;
                    } catch (ParseException e) {
                        validationTime = null;
                    }
                }
                if (validityStartTag){
                    try {
                        validityStart = Utility.DateToString(value);
                        return;
                    } catch (ParseException e) {
                        validityStart = null;
                    }
                }
                if (validityEndTag){
                    try {
                        validityEnd = Utility.DateToString(value);
                        return;
                    } catch (ParseException e) {
                        validityEnd = null;
                    }
                }
                if (validationEndTag){
                    try {
                        validationEnd = Utility.DateToString(value);
                        return;
                    } catch (ParseException e) {
                        validationEnd = null;
                    }
                }
                // maint
                if (maintPlantSignatureRawDataTag) {
                    // The maintenance checks are separate ifs, not else-ifs, so the text is
                    // written to every field whose flag is set.
                    maintPlantSignatureRawData = value;
                }
                if (maintClockRawDataTag) {
                    maintClockRawData = value;
                }
                if (maintDSTRawDataTag) {
                    maintDSTRawData = value;
                }
                if (maintDSTIdxTag) {
                    // Integer.parseInt throws NumberFormatException, which is not caught here, on
                    // text that is not a whole number. A value 12 that arrives as 1 and then 2
                    // sets 1 first and then 12.
                    maintDSTIdx = Integer.parseInt(value);
                }
                if (maintHolidaysRawDataTag) {
                    maintHolidaysRawData = value;
                }
                if (maintHolidaysIdxTag) {
                    maintHolidaysIdx = Integer.parseInt(value);
                }
                if (maintTimeProfilesRawDataTag) {
                    maintTimeProfilesRawData = value;
                }
                if (maintTimeProfilesIdxTag) {
                    maintTimeProfilesIdx = Integer.parseInt(value);
                }
                if (maintCardConfigRawDataTag) {
                    maintCardConfigRawData = value;
                }
                if (maintCardConfigIdxTag) {
                    maintCardConfigIdx = Integer.parseInt(value);
                }
                if (maintenanceShowLogsTag) {
                    maintenanceShowLogs = Boolean.parseBoolean(value);
                }
                if (maintenanceClockTag) {
                    maintenanceClock = Boolean.parseBoolean(value);
                }
                if (maintenanceBlackListTag) {
                    maintenanceBlackList = Boolean.parseBoolean(value);
                }
                if (maintenanceUpdateTag) {
                    maintenanceUpdate = Boolean.parseBoolean(value);
                }
                if (maintenanceInitTag) {
                    maintenanceInit = Boolean.parseBoolean(value);
                }
                if (maintenanceResetToFactoryTag) {
                    maintenanceResetToFactory = Boolean.parseBoolean(value);
                }
                if (maintenanceFirmwareUpdateTag) {
                    maintenanceFirmwareUpdate = Boolean.parseBoolean(value);
                }
            }else{
                // Text inside Keys but outside an item, such as whitespace between items, is
                // dropped because no key is open.
                if (credentialMobileKey == null){
                    return;
                }

                if (gateUidTag) {
                    credentialMobileKey.setGateUid(value);
                }
                if (gateIdTag){
                    // GateId and the gate index fields use Integer.parseInt, and the boolean
                    // settings use Boolean.parseBoolean, the same as the top-level fields.
                    credentialMobileKey.setGateId(Integer.parseInt(value));
                }
                if (gateNameTag){
                    credentialMobileKey.setGateName(value);
                }
                if (gateDescriptionTag){
                    credentialMobileKey.setGateDescription(value);
                }
                if (gateDeviceTypeTag){
                    credentialMobileKey.setGateDeviceType(value);
                }
                if (gateMacAddressTag){
                    credentialMobileKey.setGateMacAddress(value);
                }
                if (gateInitializedTag){
                    credentialMobileKey.setGateInitialized(Boolean.parseBoolean(value));
                }
                if (emergencyTag){
                    credentialMobileKey.setEmergency(Boolean.parseBoolean(value));
                }
                if (alwaysOpenTag){
                    credentialMobileKey.setAlwaysOpen(Boolean.parseBoolean(value));
                }
                if (openOnPrivacyTag){
                    credentialMobileKey.setOpenOnPrivacy(Boolean.parseBoolean(value));
                }
                if (takeOwnershipTag){
                    credentialMobileKey.setTakeOwnership(Boolean.parseBoolean(value));
                }
                if (resetOwnershipTag){
                    credentialMobileKey.setResetOwnership(Boolean.parseBoolean(value));
                }
                if (keyRawDataTag){
                    credentialMobileKey.setKeyRawData(value);
                }
                if (openTag){
                    credentialMobileKey.setOpen(Boolean.parseBoolean(value));
                }
                if (maintenanceTag){
                    credentialMobileKey.setMaintenance(Boolean.parseBoolean(value));
                }
                if (maintGateSignatureRawDataTag){
                    credentialMobileKey.setMaintGateSignatureRawData(value);
                }
                if (maintGateInitRawDataTag){
                    credentialMobileKey.setMaintGateInitRawData(value);
                }
                if (maintGateInitIdxTag){
                    credentialMobileKey.setMaintGateInitIdx(Integer.parseInt(value));
                }
                if (maintGateSettingsRawDataTag){
                    credentialMobileKey.setMaintGateSettingsRawData(value);
                }
                if (maintGateSettingsIdxTag){
                    credentialMobileKey.setMaintGateSettingsIdx(Integer.parseInt(value));
                }
                if (maintGateResetRawDataTag){
                    credentialMobileKey.setMaintGateResetRawData(value);
                }
                if (maintBlackListRawDataTag){
                    credentialMobileKey.setMaintBlackListRawData(value);
                }
            }
        }
    }

    /**
     * Supplied by the constructor; getRndCredential uses it to derive its result from the
     * signature text.
     */
    private MobileKeySignature mobileKeySignature;
}
