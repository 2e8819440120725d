// Stand-in for the door-lock vendor SDK's mobile key scan data encoder (not available from any registry).
// Only the legacy scan is part of the stand-in.
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;

public class MobileLockProductScanInfoCodec {

    public IMobileCredentialScanInfo encode(MobileCredential mobileCredential) {
        throw new UnsupportedOperationException("Only legacy scans are part of the stand-in");
    }
}
