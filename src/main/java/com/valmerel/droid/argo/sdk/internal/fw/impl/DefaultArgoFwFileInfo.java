/*
 * Pairs a parsed firmware identity with the type of file it came in, built from bundled file
 * names. fromFileName splits a twelve-character name into an eight-character firmware name and a
 * four-character suffix. The suffix selects the file type, and the name is parsed by
 * DefaultArgoDeviceFirmwareInfo.fromText. compareTo orders entries by firmware info first, then by
 * file type.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.internal.fw.EArgoFwFileType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoDeviceFirmwareInfo;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Locale;

class DefaultArgoFwFileInfo extends AbstractSimplePojo implements IArgoFwFileInfo {

    /**
     * Must equal FW_NAME_LENGTH plus SUFFIX_FT_LENGTH, since fromFileName splits the name at
     * FW_NAME_LENGTH.
     */
    static final int FILE_NAME_LENGTH = 12; // 8 FW_NAME, 4 SUFFIX_FT
    static final int FW_NAME_LENGTH = 8;
    static final int SUFFIX_FT_LENGTH = 4;

    // file type suffixes
    static final String SUFFIX_FT_BIC = ".bic";
    static final String SUFFIX_FT_IFB = ".ifb";
    static final String SUFFIX_FT_BIN = ".bin";
    static final String SUFFIX_FT_NRF_DFU = ".zip";

    private final ArgoDeviceFirmwareInfo firmwareInfo;
    private final EArgoFwFileType fileType;

    DefaultArgoFwFileInfo(final ArgoDeviceFirmwareInfo firmwareInfo, final EArgoFwFileType fileType)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(firmwareInfo);
        ArgUtils.assertNotNull(fileType);
        this.firmwareInfo = firmwareInfo;
        this.fileType = fileType;
    }

    @Override
    public ArgoDeviceFirmwareInfo getFirmwareInfo() {
        return this.firmwareInfo;
    }

    @Override
    public EArgoFwFileType getFileType() {
        return this.fileType;
    }

    @Override
    public int compareTo(final IArgoFwFileInfo other) {
        // A null other sorts before this entry instead of throwing.
        if (other == null) {
            return 1;
        }

        final int firmwareInfoCompareTo = this.firmwareInfo.compareTo(other.getFirmwareInfo());
        if (firmwareInfoCompareTo != 0) {
            return firmwareInfoCompareTo;
        }

        // Reached only when both firmware infos compare equal; the enum's declaration order then
        // decides.
        return this.fileType.compareTo(other.getFileType());
    }

    /*
     * static helpers
     */

    static DefaultArgoFwFileInfo fromFileName(final String fileName) throws IllegalArgumentException {

        ArgUtils.assertStringLength(fileName, FILE_NAME_LENGTH);

        // Lower-casing lets names such as "MH13C505.BIC" match the lower-case constants. For
        // example, "MH15G061.ifb" splits into "MH15G061" and ".ifb", which gives IFB.
        final String sf = fileName.substring(FW_NAME_LENGTH).toLowerCase(Locale.ENGLISH);
        final String fwName = fileName.substring(0, FW_NAME_LENGTH);

        final EArgoFwFileType fileType;
        switch (sf) {
            case SUFFIX_FT_BIC:
                fileType = EArgoFwFileType.BIC;
                break;
            case SUFFIX_FT_IFB:
                fileType = EArgoFwFileType.IFB;
                break;
            case SUFFIX_FT_BIN:
                fileType = EArgoFwFileType.BIN;
                break;
            case SUFFIX_FT_NRF_DFU:
                fileType = EArgoFwFileType.NRF_DFU;
                break;
            default:
                // Any suffix other than the four listed rejects the whole name.
                throw new IllegalArgumentException("unsupported file type: " + fileName);
        }

        final ArgoDeviceFirmwareInfo firmwareInfo = DefaultArgoDeviceFirmwareInfo.fromText(fwName);
        return new DefaultArgoFwFileInfo(firmwareInfo, fileType);
    }
}
