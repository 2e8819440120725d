/*
 * Converts a list of lock log records into keychain LogLock entries for one plant address and
 * stores them with a single storeLogHistory call. Any exception during conversion or storage is
 * caught and reported as false instead of being thrown.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SaveLockLogListTask implements Callable<Boolean> {
    List<ILockLogRecord> lockLogRecordList;

    private IKeyChain keyChain;
    String plantAddress;

    public SaveLockLogListTask(IKeyChain keyChain, List<ILockLogRecord> lockLogRecordList, String plantAddress) {
        this.keyChain = keyChain;
        this.lockLogRecordList = lockLogRecordList;
        this.plantAddress = plantAddress;
    }

    @Override
    public Boolean call() throws Exception {
        try {
            List<LogLock> logLockList = new ArrayList<>();

            for (ILockLogRecord lockLogRecord : lockLogRecordList) {

                // Each LogLock takes the record's event date in two forms, the gate and credential
                // ids, the raw values of the operation and result, and the copy number.
                logLockList.add(new LogLock(plantAddress,
                        lockLogRecord.getEventDate().getDate(),
                        lockLogRecord.getEventDate().getDateSeconds(),
                        lockLogRecord.getGateId().getId(),
                        lockLogRecord.getOperation().getOperation().getValue(),
                        lockLogRecord.getResult().getResult().getValue(),
                        lockLogRecord.getCredentialId().getId(),
                        lockLogRecord.getCopyNumber().getNum()));
            }
            keyChain.storeLogHistory(logLockList);

            return true;
        } catch (Exception exe) {
            // If any record fails to convert, nothing is stored, because the list is only written
            // after the whole loop completes.
            return false;
        }
    }
}
