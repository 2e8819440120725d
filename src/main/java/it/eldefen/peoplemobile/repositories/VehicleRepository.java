package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.AssignmentMode;
import it.eldefen.peoplemobile.enums.VehicleType;
import it.eldefen.peoplemobile.models.Assignment;
import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperVehicles;
import it.eldefen.peoplemobile.sources.db.VehiclePersistenceSource;
import it.eldefen.peoplemobile.sources.net.VehicleNetworkSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicles kept in the local store and refreshed from the network.
 */
public class VehicleRepository
        extends BaseRepository {

    // Network source.
    private VehicleNetworkSource mVehicleNetworkSource;
    // Persistence source.
    private VehiclePersistenceSource mVehiclePersistenceSource;

    // Singleton.
    private volatile static VehicleRepository sInstance;

    public VehicleRepository(Application application) {
        super(application);

        // Persistence and network sources.
        this.mVehiclePersistenceSource = VehiclePersistenceSource.getInstance(application);
        this.mVehicleNetworkSource = VehicleNetworkSource.getInstance(application);
    }

    /**
     * Double-checked locking on the volatile field. The first Application passed is kept.
     */
    public static VehicleRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (VehicleRepository.class) {
                if (sInstance == null) {
                    sInstance = new VehicleRepository(application);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<VehicleModel>> getAll() {
        return mVehiclePersistenceSource.getAll();
    }

    /**
     * Reads the stored vehicles once and filters them by type, date and assignment mode; the
     * result is posted asynchronously. type must be non-null, and so must assignmentMode for
     * COMPANY, because switching on a null enum throws NullPointerException. date is unboxed in
     * the comparisons, so it must be non-null whenever a vehicle is checked against an assignment.
     */
    public LiveData<List<VehicleModel>> getAvailableVehicles(
            VehicleType type, Long date, AssignmentMode assignmentMode) {
        // Load all vehicles.
        final MutableLiveData<List<VehicleModel>> result = new MutableLiveData<>();
        final LiveData<List<VehicleModel>> allVehiclesLiveData = mVehiclePersistenceSource.getAll();
        allVehiclesLiveData.observeForever(new Observer<List<VehicleModel>>() {
            // Only the first stored list is filtered. Later changes to the stored vehicles do not
            // update the result.
            @Override
            public void onChanged(List<VehicleModel> vehicleModels) {
                // First of all, remove the observer from the LiveData object.
                allVehiclesLiveData.removeObserver(this);

                // Then proceed.
                List<VehicleModel> availableVehicles = new ArrayList<>();
                boolean added = false;

                switch (type) {
                    case PERSONAL: {
                        for (VehicleModel vehicle : vehicleModels) {
                            if (vehicle.getType() == type) {
                                // If there is at least one assignment with a range including the
                                // provided date, add the vehicle and stop at the first one found.
                                added = false;
                                for (Assignment assignment : vehicle.getAssignments()) {
                                    // Both bounds are strict. An assignment with start 100 and end
                                    // 200 covers date 150 but not 100 or 200.
                                    if (assignment.getStart() < date && assignment.getEnd() > date) {
                                        availableVehicles.add(vehicle);
                                        added = true;
                                        break;
                                    }
                                }
                                // Breaking the outer loop means PERSONAL returns at most one
                                // vehicle: the first in stored order with a covering assignment.
                                if (added)
                                    break;
                            }
                        }
                        result.postValue(availableVehicles);
                        break;
                    }

                    case COMPANY: {
                        switch (assignmentMode) {
                            // Add all vehicles.
                            case NONE: {
                                for (VehicleModel vehicle : vehicleModels) {
                                    if (vehicle.getType() == type) {
                                        availableVehicles.add(vehicle);
                                    }
                                }
                                result.postValue(availableVehicles);
                                break;
                            }

                            // Add only the assigned ones.
                            case ASSIGNED: {
                                for (VehicleModel vehicle : vehicleModels) {
                                    if (vehicle.getType() == type) {
                                        // If there is at least one assignment with a range including
                                        // the provided one, add the vehicle to the available ones.
                                        for (Assignment assignment : vehicle.getAssignments()) {
                                            // Unlike PERSONAL, every covering vehicle is kept. The
                                            // inner break only stops the same vehicle being added
                                            // twice.
                                            if (assignment.getStart() < date && assignment.getEnd() > date) {
                                                availableVehicles.add(vehicle);
                                                break;
                                            }
                                        }
                                    }
                                }
                                result.postValue(availableVehicles);
                                break;
                            }

                            // Add all vehicles, putting the assigned ones first.
                            case DEFAULT: {
                                // Start by adding in place those cars with an assignment, and at
                                // last those without.
                                for (int i = 0; i < vehicleModels.size(); i++) {
                                    VehicleModel vehicle = vehicleModels.get(i);

                                    if (vehicle.getType() == type) {
                                        // If there is at least one assignment with a range including the
                                        // provided one, add the vehicle to the beginning of the available ones.
                                        added = false;
                                        for (Assignment assignment : vehicle.getAssignments()) {
                                            if (assignment.getStart() < date && assignment.getEnd() > date) {
                                                // Inserting at index 0 reverses the assigned ones.
                                                // If A then B are assigned and C is not, the list
                                                // becomes B, A, C. Unassigned vehicles keep their
                                                // stored order at the end.
                                                availableVehicles.add(0, vehicle);
                                                added = true;
                                                break;
                                            }
                                        }
                                        // If no assignment was found, add it at last.
                                        if (!added)
                                            availableVehicles.add(vehicle);
                                    }
                                }
                                result.postValue(availableVehicles);
                                break;
                            }

                            // Any other assignment mode posts an empty list.
                            default: {
                                result.postValue(availableVehicles);
                                break;
                            }
                        }
                        break;
                    }

                    // Any other vehicle type posts an empty list.
                    default: {
                        result.postValue(availableVehicles);
                        break;
                    }
                }
            }
        });
        return result;
    }

    public LiveData<VehicleModel> getById(String vehicleId) {
        return mVehiclePersistenceSource.getById(vehicleId);
    }

    /**
     * Fetches all vehicles and inserts them into the local store. Only the first response is
     * handled, and a null response, result or body leaves the stored vehicles unchanged.
     */
    public void updateAll() {
        final LiveData<ResponseWrapperRoot<ResponseWrapperVehicles>> vehiclesLiveData =
                mVehicleNetworkSource.fetchAll();
        vehiclesLiveData.observeForever(
                new Observer<ResponseWrapperRoot<ResponseWrapperVehicles>>() {
                    @Override
                    public void onChanged(ResponseWrapperRoot<ResponseWrapperVehicles> response) {
                        // First of all, remove the observer from the LiveData object.
                        vehiclesLiveData.removeObserver(this);

                        // Then proceed.
                        if (response != null && response.mResult != null
                                && response.mResult.mResponse != null) {
                            mVehiclePersistenceSource.insert(
                                    response.mResult.mResponse.mVehicles);
                        }
                    }
                });
    }
}
