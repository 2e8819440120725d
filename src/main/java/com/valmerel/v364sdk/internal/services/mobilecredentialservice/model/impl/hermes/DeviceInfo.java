/*
 * Holds a lock's device report as a result object: the constructor passes the result code up to
 * HermesResult and stores every other value as given, and the getters return those stored values
 * to callers of IDeviceInfo. The one derived value is the dotted version string, built from the
 * first four entries of the version array.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IGateInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IUpdateIdx;

import java.util.Date;

public class DeviceInfo extends HermesResult implements IDeviceInfo {

    private int level;
    private Date timeSerial;
    private IUpdateIdx upateIdx;
    /**
     * batteryLevel, macAddress and gateInfo have no access modifier, so other classes in this
     * package can read or set them directly without going through the constructor.
     */
    int batteryLevel;
    String macAddress;
    private String firmwarePrefix;
    private int[] versionAsArr;
    private String boardName;
    private String loaderName;
    private int logRecords;
    IGateInfo gateInfo;
    private int batteryType;

    public DeviceInfo(int result,int level, Date timeSerial, IUpdateIdx upateIdx, int batteryLevel, String macAddress,
                      String firmwarePrefix, int[] versionAsArr, String boardName, String loaderName, int logRecords, IGateInfo gateInfo, int batteryType) {
        super(result);
        this.level = level;
        this.timeSerial = timeSerial;
        this.upateIdx = upateIdx;
        this.batteryLevel = batteryLevel;
        this.macAddress = macAddress;
        this.firmwarePrefix = firmwarePrefix;
        // The array reference is kept, not copied, so later changes to the caller's array show up
        // in both version getters.
        this.versionAsArr = versionAsArr;
        this.boardName =boardName;
        this.loaderName =loaderName;
        this.logRecords =logRecords;
        this.gateInfo =gateInfo;
        this.batteryType =batteryType;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public Date getTimeSerial() {
        return timeSerial;
    }

    @Override
    public IUpdateIdx getUpateIdx() {
        return upateIdx;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }


    @Override
    public String getFirmwarePrefix() {
        return firmwarePrefix;
    }

    @Override
    public String getVersionAsString() {
        return versionAsArr[0]+"."+versionAsArr[1]+"."+versionAsArr[2]+"."+versionAsArr[3];
    }

    @Override
    public int[] getVersionAsArr() {
        return versionAsArr;
    }

    @Override
    public String getBoardName() {
        return boardName;
    }

    @Override
    public String getLoaderName(){return loaderName;}

    @Override
    public int getLogRecords() {
        return logRecords;
    }

    @Override
    public IGateInfo getGateInfo() {
        return gateInfo;
    }

    @Override
    public int getBatteryType() {
        return batteryType;
    }
}
