/*
 * Operations on a SofiaLockModel: requesting a lock open, reporting whether the open succeeded or
 * failed, toggling its favorite state, and stamping with or without the in/out setting.
 */
package it.eldefen.peoplemobile.interfaces;

import it.eldefen.peoplemobile.models.SofiaLockModel;

public interface SofiaCallbacks {

    void onLockOpenSuccess(SofiaLockModel model);
    void onLockOpenFail(SofiaLockModel model);

    void openLock(SofiaLockModel model);

    void switchFavorite(SofiaLockModel model);

    void stamping(SofiaLockModel model, boolean useInoutSetting);
}
