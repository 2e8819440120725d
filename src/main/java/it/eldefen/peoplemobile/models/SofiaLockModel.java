/*
 * Wraps one lock together with its credential, a favorite flag, a last-seen time and a rolling
 * window of the ten latest signal readings. Readings enter through addSignalValue, which drops the
 * oldest once the window is full. getAverageSignal reduces the window to one integer mean.
 */
package it.eldefen.peoplemobile.models;

import it.evverel.modules.jagosdk.dto.SmartLockIseo;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.util.ArrayList;

public class SofiaLockModel {

    private SmartLockIseo mLock;
    private CredentialResponseDTO mCredential;
    private boolean mFavorite;
    private long mLastSeen;
    /**
     * Window of at most ten readings, oldest first. Both constructors start it non-null, which
     * addSignalValue and getAverageSignal rely on.
     */
    private ArrayList<Integer> mSignal;


    public SofiaLockModel(SmartLockIseo lock, CredentialResponseDTO credential) {
        mLock = lock;
        mCredential = credential;
        mFavorite = false;
        mSignal = new ArrayList<>();
    }

    /**
     * Copy constructor: the lock and credential objects are shared with the source, but the signal
     * list is copied, so readings added to either model do not reach the other.
     */
    public SofiaLockModel(SofiaLockModel model) {
        mLock = model.mLock;
        mCredential = model.mCredential;
        mFavorite = model.isFavorite();
        mLastSeen = model.getLastSeen();
        mSignal = new ArrayList<>(model.getSignal());
    }

    public SmartLockIseo getLock() {
        return mLock;
    }

    public void setLock(SmartLockIseo lock) {
        mLock = lock;
    }

    public CredentialResponseDTO getCredential() {
        return mCredential;
    }

    public void setCredential(CredentialResponseDTO credential) {
        mCredential = credential;
    }

    public boolean isFavorite() {
        return mFavorite;
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
    }

    @Override
    public String toString() {
        return "{" +
                "serial=" + mLock.getSerialNumber() +
                ", battery=" + mLock.getBatteryLevel() +
                ", favorite=" + mFavorite +
                '}';
    }

    public long getLastSeen() {
        return mLastSeen;
    }

    public void setLastSeen(long mLastSeen) {
        this.mLastSeen = mLastSeen;
    }

    /**
     * With ten readings stored, the one at index 0 is removed first, so the size stays at ten.
     */
    public void addSignalValue(int signal) {
        if (mSignal.size() >= 10) {
            mSignal.remove(0);
        }
        mSignal.add(signal);
    }

    /**
     * Sums the readings, then divides with integer division, which truncates toward zero: readings
     * -60 and -71 sum to -131 and give -65. An empty window returns 0.
     */
    public int getAverageSignal() {
        int average = 0;
        if (mSignal.size() > 0) {
            for (Integer value : mSignal) {
                average = average + value;
            }
            average = average / mSignal.size();
        }
        return average;
    }

    /**
     * Returns the live list, so changes made through it alter the window itself.
     */
    public ArrayList<Integer> getSignal() {
        return mSignal;
    }

    public void setSignal(ArrayList<Integer> mSignal) {
        this.mSignal = mSignal;
    }
}
