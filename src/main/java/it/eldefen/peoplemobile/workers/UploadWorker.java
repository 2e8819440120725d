/*
 * WorkManager job that re-sends stored stampings still waiting to upload. doWork posts a task to
 * the main thread, which reads the repository's stamping LiveData and takes the first list it
 * emits. Each entry with status TO_BE_UPLOADED goes to the repository's reupload method. doWork
 * returns success right after posting, before the list is read or any upload runs, so the result
 * never reflects the uploads.
 */
package it.eldefen.peoplemobile.workers;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.repositories.StampingsRepository;

import java.util.List;

public class UploadWorker extends Worker {

    /**
     * Repository singleton reached through the application context; it supplies the stamping list
     * and does the actual reupload.
     */
    StampingsRepository mStampingsRepository;

    public UploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // Create Stampings repository, ApplicationContext is used to handle Application lifecycle.
        mStampingsRepository = StampingsRepository.getInstance((Application)context.getApplicationContext());
    }

    @Override
    public Result doWork() {
        // LiveData must be observed on the main thread
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        LiveData<List<OriginalStampingModel>> stampingsLivedata = mStampingsRepository.getOriginalStampings();
                        // observeForever has no lifecycle owner, so this observer stays registered
                        // until onChanged removes it.
                        stampingsLivedata.observeForever(new Observer<List<OriginalStampingModel>>() {
                            @Override
                            public void onChanged(List<OriginalStampingModel> stampings) {
                                // Only the first emission is needed
                                stampingsLivedata.removeObserver(this);
                                // An empty list re-sends nothing. Entries with any other status
                                // are skipped, so each run only touches stampings still pending.
                                for(OriginalStampingModel s : stampings) {
                                    // Try to reupload every stamping still pending
                                    if(s.getStatus() == OriginalStampingStatus.TO_BE_UPLOADED) {
                                        // Called on the main thread, once for each pending
                                        // stamping in the first emitted list.
                                        mStampingsRepository.reuploadStamping(s);
                                    }
                                }
                            }
                        });

                    }
                });

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
