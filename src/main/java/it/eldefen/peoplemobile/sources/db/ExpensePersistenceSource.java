/*
 * Serves stored expenses from one lazily created instance. Reads cover all expenses, one id, one
 * container and a time period, plus a count, a total and a reimbursable total per container.
 * Unlike the other sources in this package, writes here touch single expenses or a list and never
 * clear the table. Each write runs in its own AsyncTask, and AsyncTask's serial executor applies
 * them in the order they were started.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.ExpenseDao;

import java.util.List;

public class ExpensePersistenceSource
{
    private ExpenseDao mDao;

    /**
     * volatile, so getInstance's lock-free check never returns a half-built instance.
     */
    private static volatile ExpensePersistenceSource sInstance = null;

    private ExpensePersistenceSource(Context pContext)
    {
        mDao = RoomClient.getInstance(pContext.getApplicationContext()).expenseDao();
    }

    /**
     * The first call builds the DAO; later calls get the same object whatever they pass.
     */
    public static ExpensePersistenceSource getInstance(Application pApplication)
    {
        if(sInstance == null)
        {
            synchronized(ExpensePersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new ExpensePersistenceSource(pApplication);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<ExpenseModel>> getAll()
    {
        return mDao.getAll();
    }

    public LiveData<ExpenseModel> getById(String pExpenseId)
    {
        return mDao.getById(pExpenseId);
    }

    public LiveData<List<ExpenseModel>> getByContainerId(String pContainerId)
    {
        return mDao.getByContainerId(pContainerId);
    }

    /**
     * The period bounds are longs handed to the DAO unchanged. Its query decides what counts as
     * inside the period.
     */
    public LiveData<List<ExpenseModel>> getByPeriod(long pStartDate, long pEndDate)
    {
        return mDao.getByPeriod(pStartDate, pEndDate);
    }

    /**
     * Returns LiveData rather than a number, so callers must observe it to receive the count for
     * pContainerId.
     */
    public LiveData<Integer> getCountForContainer(String pContainerId)
    {
        return mDao.getCountByContainerId(pContainerId);
    }

    /**
     * The total and the reimbursable total below both come from aggregate queries in the DAO.
     * These methods only map their own names onto the DAO's.
     */
    public LiveData<Double> getSumForContainer(String pContainerId)
    {
        return mDao.getSumByContainerId(pContainerId);
    }

    public LiveData<Double> getReimbursableForContainer(String pContainerId)
    {
        return mDao.getReimbursableSumByContainerId(pContainerId);
    }

    /**
     * Inserts or replaces pExpense by id, leaving the other stored expenses in place. The task
     * runs after this method returns.
     */
    public void insert(ExpenseModel pExpense)
    {
        // The expense is read from the task's argument array when the task runs, after this method
        // has returned.
        new AsyncTask<ExpenseModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ExpenseModel... expenses)
            {
                mDao.insert(expenses[0]);
                return null;
            }
        }.execute(pExpense);
    }

    /**
     * Removes one expense in the background. A delete started after an insert of the same expense
     * runs after it, because both use the serial executor.
     */
    public void delete(ExpenseModel pExpense)
    {
        new AsyncTask<ExpenseModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ExpenseModel... expenses)
            {
                mDao.delete(expenses[0]);
                return null;
            }
        }.execute(pExpense);
    }

    /**
     * Removes every listed expense with a single DAO call, off the calling thread.
     */
    public void delete(List<ExpenseModel> pExpenses)
    {
        new AsyncTask<List<ExpenseModel>, Void, Void>()
        {
            @Override
            protected Void doInBackground(List<ExpenseModel>... expenses)
            {
                mDao.bulkDelete(expenses[0]);
                return null;
            }
        }.execute(pExpenses);
    }
}
