/*
 * Stores user interface choices in the default SharedPreferences: bulletin categories the user has
 * hidden, on/off flags for home widgets and lock display options, and a list of favorites. Hidden
 * categories are kept as a JSON array under one key, and every change reads, edits and rewrites
 * the whole list. Favorites are kept as a single comma-separated string. Writes use apply, so they
 * reach disk asynchronously, while reads made right after already see the new value in memory.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreferencesRepository {

    /**
     * Key under which the JSON list of hidden, that is disabled, categories is stored.
     */
    public static final String BULLETIN_ENABLED_CATEGORIES = "BULLETIN_ENABLED_CATEGORIES";
    public static final String EXPENSES_RECENT_WIDGET = "EXPENSES_RECENT_WIDGET";
    public static final String COUNTERS_MANAGER_WIDGET = "COUNTERS_MANAGER_WIDGET";
    public static final String COUNTERS_EMPLOYEE_WIDGET = "COUNTERS_EMPLOYEE_WIDGET";
    public static final String STAMPINGS_WIDGET = "STAMPINGS_WIDGET";
    public static final String SOFIA_WIDGET = "SOFIA_WIDGET";
    public static final String SOFIA_FAVORITES = "SOFIA_FAVORITES";
    public static final String ATTENDANCE_SIMPLE = "ATTENDANCE_SIMPLE";
    public static final String LOCKS_SHOW_BATTERY = "LOCKS_SHOW_BATTERY";
    public static final String LOCKS_USE_AVERAGE_SIGNAL = "LOCKS_USE_AVERAGE_SIGNAL";

    private static volatile PreferencesRepository sInstance;
    private final SharedPreferences mPreferences;

    /**
     * getInstance wraps this constructor to provide a shared instance. Any Context works here,
     * because only the default preferences are looked up.
     */
    public PreferencesRepository(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (PreferencesRepository.class) {
                if (sInstance == null) {
                    sInstance = new PreferencesRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * There is no duplicate check. Disabling "a" twice stores ["a","a"], and a single
     * setEnabledCategory("a") then leaves ["a"], because List.remove drops only the first match.
     */
    public void setDisabledCategory(String toDisable) {
        List<String> disabledList = getBulletinHiddenCategories();
        disabledList.add(toDisable);
        String data = new Gson().toJson(disabledList);
        mPreferences.edit().putString(BULLETIN_ENABLED_CATEGORIES, data).apply();

    }

    public void setEnabledCategory(String toEnable) {
        List<String> disabledList = getBulletinHiddenCategories();
        disabledList.remove(toEnable);
        String data = new Gson().toJson(disabledList);
        mPreferences.edit().putString(BULLETIN_ENABLED_CATEGORIES, data).apply();
    }

    /**
     * Parses a new list from the stored JSON on each call, or returns an empty ArrayList when the
     * key was never written. Changes to the returned list are not saved until the list is written
     * back.
     */
    public List<String> getBulletinHiddenCategories() {
        String list = mPreferences.getString(BULLETIN_ENABLED_CATEGORIES, null);
        if (list != null) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(list, type);
        }

        return new ArrayList<>();

    }

    /**
     * Widget flags default to true, so a widget counts as on until false has been stored under its
     * key.
     */
    public boolean isExpenseRecentWidgetOn(){
        return mPreferences.getBoolean(EXPENSES_RECENT_WIDGET,true);

    }


    public boolean isStampingsWidgetOn(){
        return mPreferences.getBoolean(STAMPINGS_WIDGET,true);

    }

    public boolean isSofiaWidgetOn(){
        return mPreferences.getBoolean(SOFIA_WIDGET,true);

    }

    public boolean isCountersEmployeeWidgetEnabled(){
        return mPreferences.getBoolean(COUNTERS_EMPLOYEE_WIDGET,true);

    }

    public boolean isSimpleAttendanceOn(){
        return mPreferences.getBoolean(ATTENDANCE_SIMPLE,true);

    }

    /**
     * Toggles the given favorite in the comma-separated favorites list.
     */
    public void setFavorite(String fav){




        // Favorites must not contain commas, because such a value would be split into separate
        // entries on the next read. Examples: stored "a,b" with fav "b" becomes "a"; with fav "c"
        // it becomes "a,b,c"; an empty store with "c" becomes "c".
        String currentFavorites = getSofiaFavorites();
        String newFavorites;
        if(currentFavorites!=null && !currentFavorites.isEmpty()){
            String[] splitted = currentFavorites.split(",");
            List<String> favoritesList = new ArrayList<>();
            Collections.addAll(favoritesList,splitted);

            boolean isFavorite = false;

            for(String s : favoritesList){
                if(s.equals(fav)){
                    isFavorite = true;
                    break;
                }
            }
            if(isFavorite){
                // remove deletes only the first equal entry, so a value stored twice remains once
                // after one toggle.
                favoritesList.remove(fav);
                newFavorites = TextUtils.join(",",favoritesList);

            }
            else {
                favoritesList.add(fav);
                newFavorites = TextUtils.join(",",favoritesList);

            }


        }
        else {
            List<String> favoritesList = new ArrayList<>();
            favoritesList.add(fav);
            newFavorites = TextUtils.join(",",favoritesList);
        }
        mPreferences.edit().putString(SOFIA_FAVORITES,newFavorites).apply();

    }

    public String getSofiaFavorites(){

        // Returns an empty string, not null, when nothing has been saved yet.
        return mPreferences.getString(SOFIA_FAVORITES,"");

    }


    /**
     * Lock options default to false, unlike the widget flags.
     */
    public boolean isRelayBatteryLevelOn(){
        return mPreferences.getBoolean(LOCKS_SHOW_BATTERY,false);
    }

    public boolean isUseAverageSignal(){
        return mPreferences.getBoolean(LOCKS_USE_AVERAGE_SIGNAL,false);

    }


}
