/*
 * LiveData that posts null when it is created, so observers receive an empty value.
 */
package it.eldefen.peoplemobile.misc_objects;

import androidx.lifecycle.LiveData;

public class AbsentLiveData<Type> extends LiveData<Type> {

    public AbsentLiveData() {
        postValue(null);
    }

    public static AbsentLiveData create() {
        return new AbsentLiveData<>();
    }
}
