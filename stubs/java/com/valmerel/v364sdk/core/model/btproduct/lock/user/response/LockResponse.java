// Stand-in for the door-lock vendor SDK's lock user response (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

import java.util.Collections;

public class LockResponse {

    private final ErrorCode result;

    public LockResponse(ErrorCode result) {
        this.result = result;
    }

    /**
     * The lock's answer to the command; null for a code ErrorCode does not know.
     */
    public ErrorCode getResult() {
        return result;
    }

    /**
     * The stand-in lock keeps no log, so its answers carry no records.
     */
    public Iterable<ILockLogRecord> getLogRecords() {
        return Collections.emptyList();
    }
}
