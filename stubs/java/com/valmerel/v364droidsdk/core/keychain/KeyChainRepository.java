// Stand-in for the door-lock vendor SDK's V364 keychain (not available from any registry).
// The vendor keeps it in a Room database; here it is held in memory, shared by every repository of the process
// as the database file would be.
package com.valmerel.v364droidsdk.core.keychain;

import android.content.Context;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyChainRepository implements IKeyChain {

    private static final Map<String, Plant> PLANTS = new ConcurrentHashMap<>();
    private static final Map<String, MobileCredential> MOBILE_KEYS = new ConcurrentHashMap<>();
    private static final List<LogLock> LOGS = new CopyOnWriteArrayList<>();

    public KeyChainRepository(Context context) {
    }

    @Override
    public MobileCredential getMobileCredential(String gateUid) {
        return MOBILE_KEYS.get(gateUid);
    }

    @Override
    public Plant getPlant(String plantAddress) {
        return PLANTS.get(plantAddress);
    }

    /**
     * The new keys are put first and the plant's keys left over are removed after, so a lookup during the
     * replacement never misses a key that stays.
     */
    @Override
    public boolean storePlant(Plant plant) {
        for (MobileCredential mobileCredential : plant.getMobileCredentials())
            MOBILE_KEYS.put(mobileCredential.getGateUid(), mobileCredential);
        MOBILE_KEYS.values().removeIf(key -> key.getPlantAddress().equals(plant.getAddress())
                && !plant.getMobileCredentials().contains(key));
        PLANTS.put(plant.getAddress(), plant);
        return true;
    }

    @Override
    public void storeLogHistory(List<LogLock> logs) {
        LOGS.addAll(logs);
    }
}
