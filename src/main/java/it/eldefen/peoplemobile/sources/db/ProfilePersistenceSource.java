/*
 * Reads and writes a user's profile, which is stored as three separate rows: user registry, user
 * modules and work area. get chains LiveData lookups. It reads the registry first, then the
 * modules by the registry id, then the work area by the registry's work-area id, and emits one
 * combined ProfileModel once all three exist. insert empties the three tables and writes the parts
 * back with those linking ids filled in, which is what lets get find them again. The three DAOs
 * are set once in the singleton's constructor and shared by both paths.
 */
package it.eldefen.peoplemobile.sources.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.UserModulesModel;
import it.eldefen.peoplemobile.models.UserRegistryModel;
import it.eldefen.peoplemobile.models.WorkAreaModel;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.persistance.daos.UserModulesDao;
import it.eldefen.peoplemobile.persistance.daos.UserRegistryDao;
import it.eldefen.peoplemobile.persistance.daos.WorkAreaDao;

public class ProfilePersistenceSource
{
    /**
     * The three DAOs come from the same database client, and each one holds one part of a profile.
     */
    private UserRegistryDao mUserRegistryDao;
    private WorkAreaDao mWorkAreaDao;
    private UserModulesDao mUserModulesDao;

    /**
     * volatile, so getInstance's unsynchronized check cannot see a partly built object.
     */
    private static volatile ProfilePersistenceSource sInstance = null;

    private ProfilePersistenceSource(Application pApplication)
    {
        RoomClient client = RoomClient.getInstance(pApplication);
        mWorkAreaDao = client.workAreaDao();
        mUserRegistryDao = client.userRegistryDao();
        mUserModulesDao = client.userModulesDao();
    }

    /**
     * Only the first call builds the DAOs; later calls return that instance and ignore
     * pApplication.
     */
    public static ProfilePersistenceSource getInstance(Application pApplication)
    {
        if(sInstance == null)
        {
            synchronized(ProfilePersistenceSource.class)
            {
                if(sInstance == null)
                {
                    sInstance = new ProfilePersistenceSource(pApplication);
                }
            }
        }

        return sInstance;
    }

    // Builds the profile from the user registry, its modules and its work area; posts null if any part is missing
    public MutableLiveData<ProfileModel> get(String pUserId)
    {
        // Returned as the MutableLiveData the signature promises, so callers can also set a value
        // on it directly.
        MediatorLiveData<ProfileModel> profile = new MediatorLiveData<>();

        // Each lookup is a source of the profile and nests the next one. Sources are observed only
        // while the profile is observed, and every change replaces the previous nested sources.
        profile.addSource(mUserRegistryDao.getById(pUserId), new Observer<UserRegistryModel>() {
            // These fields live in the outer observer so that it and the nested modules observer
            // can drop the previous lookups before adding new ones. Otherwise an old user's or old
            // work area's source would keep posting profiles.
            private LiveData<UserModulesModel> mModulesSource;
            private LiveData<WorkAreaModel> mWorkAreaSource;

            @Override
            public void onChanged(UserRegistryModel userRegistryModel)
            {
                if(mModulesSource != null) profile.removeSource(mModulesSource);
                if(mWorkAreaSource != null) profile.removeSource(mWorkAreaSource);
                if(userRegistryModel != null)
                {
                    // Modules are looked up by the registry id, the same value insert writes into
                    // the modules' user field.
                    mModulesSource = mUserModulesDao.getByUser(userRegistryModel.getId());
                    profile.addSource(mModulesSource, new Observer<UserModulesModel>() {
                        @Override
                        public void onChanged(UserModulesModel userModulesModel) {
                            if(mWorkAreaSource != null) profile.removeSource(mWorkAreaSource);
                            if(userModulesModel != null)
                            {
                                // Uses the work-area id of the registry row captured by this
                                // closure. A newer registry row rebuilds the whole chain through
                                // the outer observer instead of updating this lookup.
                                mWorkAreaSource = mWorkAreaDao.getById(userRegistryModel.getWorkArea());
                                profile.addSource(mWorkAreaSource, new Observer<WorkAreaModel>() {
                                    @Override
                                    public void onChanged(WorkAreaModel workAreaModel) {
                                        if(workAreaModel != null)
                                        {
                                            // Combines the latest work area with the registry and
                                            // modules captured by the two enclosing observers.
                                            ProfileModel model = new ProfileModel(workAreaModel,
                                                    userRegistryModel,
                                                    userModulesModel);

                                            // postValue hands the value to the main thread.
                                            // Several posts made before it runs collapse into the
                                            // last one.
                                            profile.postValue(model);
                                        }
                                        else
                                        {
                                            profile.postValue(null);
                                        }
                                    }
                                });
                            }
                            else
                            {
                                profile.postValue(null);
                            }
                        }
                    });
                }
                else
                {
                    profile.postValue(null);
                }
            }
        });

        return profile;
    }

    /**
     * Clears all three tables in one task and stores the new parts in a second task on the same
     * serial executor. The previous profile is therefore gone before the new one is written, and
     * the method returns before either task runs.
     */
    public void insert(ProfileModel pProfile)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                mWorkAreaDao.nukeTable();
                mUserRegistryDao.nukeTable();
                mUserModulesDao.nukeTable();
                return null;
            }
        }.execute();

        new AsyncTask<ProfileModel, Void, Void>()
        {
            @Override
            protected Void doInBackground(ProfileModel... profileModels) {
                // Links the parts before storing them: the modules get the user id, and the user
                // gets the work-area id. These are the keys get follows to rebuild the profile.
                // The setters act on the models reached through pProfile.
                profileModels[0].getUserModulesModel().setUser(profileModels[0].getUserRegistryModel().getId());
                profileModels[0].getUserRegistryModel().setWorkArea(profileModels[0].getWorkAreaModel().getId());

                // All three inserts run in this one task, in this order, after the clearing task
                // has finished.
                mWorkAreaDao.insert(profileModels[0].getWorkAreaModel());
                mUserRegistryDao.insert(profileModels[0].getUserRegistryModel());
                mUserModulesDao.insert(profileModels[0].getUserModulesModel());
                return null;
            }
        }.execute(pProfile);
    }
}
