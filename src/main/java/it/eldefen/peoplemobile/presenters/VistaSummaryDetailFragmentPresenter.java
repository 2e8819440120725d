/*
 * Holds one VistaSummaryItemModel for a detail screen. The constructor stores the item it is
 * given, getData returns it and setData replaces it, with no loading or observation involved.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.eldefen.peoplemobile.models.VistaSummaryItemModel;

public class VistaSummaryDetailFragmentPresenter extends AndroidViewModel {

    Application mApplication;
    VistaSummaryItemModel mData;

    public VistaSummaryDetailFragmentPresenter(Application application, VistaSummaryItemModel request) {
        super(application);
        mApplication = application;
        mData = request;
    }

    public VistaSummaryItemModel getData() {
        return mData;
    }

    public void setData(VistaSummaryItemModel data) {
        mData = data;
    }
}
