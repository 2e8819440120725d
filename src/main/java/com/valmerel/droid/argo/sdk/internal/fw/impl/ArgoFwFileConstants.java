/*
 * Holds the firmware files bundled for each device type and generation, each built from a file
 * name of eight name characters plus a four-character type suffix. Every entry is parsed by
 * DefaultArgoFwFileInfo.fromFileName while the class initializes, so a malformed name fails class
 * initialization. getFwFileInfos maps GEN_1 and GEN_2 to copies of the matching arrays for one
 * device type.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.HashMap;
import java.util.Map;

final class ArgoFwFileConstants {

    //
    // file name pattern :: %FW_NAME%%SUFFIX_FT%
    // FW_NAME  :: 8, [A-Z0-9]+, MH123456
    // SUFFIX_FT:: 4, [.].{3}
    //    firmware file type suffix

    static final String FW_FILES_ASSET_DIR_NAME = "argo/fw";
    static final String DIR_NAME_SEPARATOR = "/";

    /**
     * Shared entries reused in several per-device arrays below, so each of these four names is
     * parsed once.
     */
    private static final IArgoFwFileInfo FP_MH13C_FW_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH13C505.bic");
    private static final IArgoFwFileInfo FP_MH13D_FW_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH13D503.bic");
    private static final IArgoFwFileInfo BT5_MH14K_FW_MAIN_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH14K040.zip");
    private static final IArgoFwFileInfo BT5_MH14J_FW_BL_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH14J030.zip");

    private static final IArgoFwFileInfo[] ARIES_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH0Z5300.bic")
    };

    private static final IArgoFwFileInfo[] ARIES_G2_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH15G061.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH151350.ifb"),
            BT5_MH14K_FW_MAIN_DEFAULT,
            BT5_MH14J_FW_BL_DEFAULT
    };

    private static final IArgoFwFileInfo[] LIBRA_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH0Z4300.bic")
    };

    private static final IArgoFwFileInfo[] LIBRA_G2_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH15F061.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH14U350.ifb"),
            BT5_MH14K_FW_MAIN_DEFAULT,
            BT5_MH14J_FW_BL_DEFAULT
    };

    private static final IArgoFwFileInfo[] LOCKER_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH128300.bic")
    };

    /**
     * Same array instance as ARIES_G2_FW_INFOS, so lockers and Aries devices of generation 2 get
     * identical firmware entries.
     */
    private static final IArgoFwFileInfo[] LOCKER_G2_FW_INFOS = ARIES_G2_FW_INFOS;

    private static final IArgoFwFileInfo[] SMART_RELAY_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH129300.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH12H120.ifb"),
            FP_MH13C_FW_DEFAULT,
            FP_MH13D_FW_DEFAULT
    };

    private static final IArgoFwFileInfo[] SMART_RELAY_G2_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH15L061.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH15N350.ifb"),
            BT5_MH14K_FW_MAIN_DEFAULT,
            BT5_MH14J_FW_BL_DEFAULT
    };

    private static final IArgoFwFileInfo[] STYLOS_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH10L300.bic")
    };

    private static final IArgoFwFileInfo[] STYLOS_G2_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH15J061.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH14X350.ifb"),
            BT5_MH14K_FW_MAIN_DEFAULT,
            BT5_MH14J_FW_BL_DEFAULT
    };

    private static final IArgoFwFileInfo[] X1R_G1_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH0YX300.bic"),
            FP_MH13C_FW_DEFAULT,
            FP_MH13D_FW_DEFAULT
    };

    private static final IArgoFwFileInfo[] X1R_G2_FW_INFOS = {
            DefaultArgoFwFileInfo.fromFileName("MH15K061.ifb"),
            DefaultArgoFwFileInfo.fromFileName("MH154350.ifb"),
            BT5_MH14K_FW_MAIN_DEFAULT,
            BT5_MH14J_FW_BL_DEFAULT,
            FP_MH13C_FW_DEFAULT,
            FP_MH13D_FW_DEFAULT
    };

    /**
     * Returns a fresh map on each call, so callers may change it freely. A device type with no
     * case in the switch yields an empty map rather than an exception. A null type is rejected by
     * the assertion.
     */
    static Map<ArgoDeviceGeneration, IArgoFwFileInfo[]> getFwFileInfos(final ArgoDeviceType deviceType)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(deviceType);

        final Map<ArgoDeviceGeneration, IArgoFwFileInfo[]> map = new HashMap<>();
        switch (deviceType) {
            case ARIES:
                // clone copies the array, so a caller reordering or replacing elements cannot
                // alter the shared constant. The elements themselves are not copied and remain
                // shared.
                map.put(ArgoDeviceGeneration.GEN_1, ARIES_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, ARIES_G2_FW_INFOS.clone());
                break;
            case LIBRA:
                map.put(ArgoDeviceGeneration.GEN_1, LIBRA_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, LIBRA_G2_FW_INFOS.clone());
                break;
            case LOCKER:
                map.put(ArgoDeviceGeneration.GEN_1, LOCKER_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, LOCKER_G2_FW_INFOS.clone());
                break;
            case SMART_RELAY:
                map.put(ArgoDeviceGeneration.GEN_1, SMART_RELAY_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, SMART_RELAY_G2_FW_INFOS.clone());
                break;
            // Both Stylos variants share one set of firmware files for each generation.
            case STYLOS_KD:
            case STYLOS_LED:
                map.put(ArgoDeviceGeneration.GEN_1, STYLOS_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, STYLOS_G2_FW_INFOS.clone());
                break;
            case X1R_EVO:
                map.put(ArgoDeviceGeneration.GEN_1, X1R_G1_FW_INFOS.clone());
                map.put(ArgoDeviceGeneration.GEN_2, X1R_G2_FW_INFOS.clone());
                break;
        }

        return map;
    }

    private ArgoFwFileConstants() {
    }
}
