// Stand-in for the door-lock vendor SDK's lock response decoder (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

/**
 * Answer frame: one byte, the ErrorCode value of the result.
 */
public class LockResponseCodec {

    public static LockResponse decode(byte[] data) {
        return new LockResponse(ErrorCode.getErrorCode(data[0] & 0xFF));
    }
}
