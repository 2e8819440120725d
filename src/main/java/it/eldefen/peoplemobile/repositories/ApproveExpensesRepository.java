/*
 * Turns the LiveData of the expense-approval network source into Payload LiveData that carries a
 * status, from a lazily created singleton. getUnits flattens every unit's subjects into one list
 * and tags each subject with its unit. approveExpense and refuseExpense send one request per
 * container and count the answers in a shared counter. Once every container has answered, they
 * post a single SUCCESS that lists the containers whose status was not OK. Each returned LiveData
 * holds IN_PROGRESS before any answer arrives. getContainers hands the source's raw LiveData
 * straight through.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.ApproveExpenseErrorModel;
import it.eldefen.peoplemobile.models.ApproveExpensesUnitModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesUnits;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.ApproveExpensesNetworkSource;

import java.util.ArrayList;
import java.util.List;

public class ApproveExpensesRepository extends BaseRepository
{
    // Fields
    private static volatile ApproveExpensesRepository sInstance;
    /**
     * Created once in the constructor and shared by all calls on the singleton.
     */
    private ApproveExpensesNetworkSource mApproveExpensesNetworkSource;

    // Constructors
    private ApproveExpensesRepository(Application application)
    {
        super(application);

        mApproveExpensesNetworkSource = ApproveExpensesNetworkSource.getInstance(application);
    }

    // Static methods
    public static ApproveExpensesRepository getInstance(Application application)
    {
        // Double-checked locking. Because sInstance is volatile, the unsynchronized first check
        // sees either null or a fully built instance. After the first call, the Application passed
        // in is ignored.
        if(sInstance == null)
        {
            synchronized(ApproveExpensesRepository.class)
            {
                if(sInstance == null)
                {
                    sInstance = new ApproveExpensesRepository(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<Payload<List<SubjectModel>>> getUnits()
    {
        MutableLiveData<Payload<List<SubjectModel>>> mutableLiveSubjects = new MutableLiveData<>();

        // Posted before the request, so observers show a loading state until the network answers;
        // postValue may be called from any thread.
        mutableLiveSubjects.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mApproveExpensesNetworkSource.fetchUnits().observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperApproveExpensesUnits> result)
            {
                List<SubjectModel> subjects = new ArrayList<>();

                // If any link from result to mResponse is missing, the whole call is reported as
                // FAILED with the generic error string.
                if(result != null && result.mResult != null && result.mResult.mResponse != null)
                {
                    for(ApproveExpensesUnitModel unit : result.mResult.mResponse.mUnits)
                    {
                        for(SubjectModel subject : unit.getSubjects())
                        {
                            // Copies the unit's id, description and color onto each subject in
                            // place, so the flat list keeps its unit data. For example, units
                            // holding 2 and 3 subjects yield 5 subjects in unit order.
                            subject.setUnitId(unit.getId());
                            subject.setUnitName(unit.getDescription());
                            subject.setColor(unit.getColor());

                            subjects.add(subject);
                        }
                    }

                    mutableLiveSubjects.postValue(new Payload<>(OperationStatus.SUCCESS, null, subjects));
                }
                else
                {
                    mutableLiveSubjects.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }
            }
        });

        return mutableLiveSubjects;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>> getContainers(String subjectTarget)
    {
        return mApproveExpensesNetworkSource.fetchContainers(subjectTarget);
    }

    public LiveData<Payload<List<ApproveExpenseErrorModel>>> approveExpense(List<ContainerModel> containers, String note, String subject)
    {
        MutableLiveData<Payload<List<ApproveExpenseErrorModel>>> mutableLiveErrors = new MutableLiveData<>();
        List<ApproveExpenseErrorModel> errors = new ArrayList<>();
        // A one-element array lets the anonymous observers, which may only capture effectively
        // final locals, share and increment one counter.
        final int[] answered = {0};

        mutableLiveErrors.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // With an empty container list no request is sent, and the LiveData keeps its IN_PROGRESS
        // value.
        for(ContainerModel container : containers)
        {
            mApproveExpensesNetworkSource.approveExpense(subject, note, container.getId()).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperFakeVoid>>()
            {
                @Override
                public void onChanged(ResponseWrapperRoot<ResponseWrapperFakeVoid> result)
                {
                    if(result != null && result.mResult != null && result.mResult.mResponse != null)
                    {
                        // A non-OK status does not fail the batch; the container id is recorded as
                        // an error and the answer still counts toward the total.
                        if(result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())
                        {
                            errors.add(new ApproveExpenseErrorModel(container.getId()));

                            // Example: with 3 containers where the second answers non-OK, the
                            // counter reaches 3 on the last answer, and SUCCESS is posted with one
                            // error entry.
                            if(++answered[0] == containers.size())
                                mutableLiveErrors.postValue(new Payload<>(OperationStatus.SUCCESS, null, errors));
                        }
                        else
                        {
                            if(++answered[0] == containers.size())
                                mutableLiveErrors.postValue(new Payload<>(OperationStatus.SUCCESS, null, errors));
                        }
                    }
                    else
                    {
                        // A missing response posts FAILED right away and is not counted in
                        // answered.
                        mutableLiveErrors.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    }
                }
            });
        }

        return mutableLiveErrors;
    }

    /**
     * Same flow as approveExpense, but each container is sent to the refuse call: every answer is
     * counted, non-OK ids are collected, and a single SUCCESS follows the last answer.
     */
    public LiveData<Payload<List<ApproveExpenseErrorModel>>> refuseExpense(List<ContainerModel> containers, String note, String subject)
    {
        MutableLiveData<Payload<List<ApproveExpenseErrorModel>>> mutableLiveErrors = new MutableLiveData<>();
        List<ApproveExpenseErrorModel> errors = new ArrayList<>();
        final int[] answered = {0};

        mutableLiveErrors.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        for(ContainerModel container : containers)
        {
            mApproveExpensesNetworkSource.refuseExpense(subject, note, container.getId()).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperFakeVoid>>()
            {
                @Override
                public void onChanged(ResponseWrapperRoot<ResponseWrapperFakeVoid> result)
                {
                    if(result != null && result.mResult != null && result.mResult.mResponse != null)
                    {
                        // A non-OK status records the container id as an error but still counts as
                        // an answer.
                        if(result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())
                        {
                            errors.add(new ApproveExpenseErrorModel(container.getId()));

                            // SUCCESS is posted only on the answer that brings the counter up to
                            // the number of containers.
                            if(++answered[0] == containers.size())
                                mutableLiveErrors.postValue(new Payload<>(OperationStatus.SUCCESS, null, errors));
                        }
                        else
                        {
                            if(++answered[0] == containers.size())
                                mutableLiveErrors.postValue(new Payload<>(OperationStatus.SUCCESS, null, errors));
                        }
                    }
                    else
                    {
                        // This answer is not counted in answered; FAILED is posted at once with
                        // the generic message.
                        mutableLiveErrors.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    }
                }
            });
        }

        return mutableLiveErrors;
    }
}
