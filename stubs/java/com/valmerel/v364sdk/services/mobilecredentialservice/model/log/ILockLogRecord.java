// Stand-in for the door-lock vendor SDK's lock log record (not available from any registry).
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

import java.util.Date;

public interface ILockLogRecord {

    EventDate getEventDate();

    Id getGateId();

    Operation getOperation();

    Result getResult();

    Id getCredentialId();

    CopyNumber getCopyNumber();

    interface EventDate {
        Date getDate();

        int getDateSeconds();
    }

    interface Id {
        int getId();
    }

    interface Operation {
        LogOperation getOperation();
    }

    interface Result {
        ErrorCode getResult();
    }

    interface CopyNumber {
        int getNum();
    }
}
