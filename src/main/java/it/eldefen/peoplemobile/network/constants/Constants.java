/*
 * Holds app-wide constants: content provider names, service endpoints and credentials, header
 * values, and the string keys for SharedPreferences, argument bundles and account data. A fixed
 * set of DEV and PROD private values exists, and the public constants pick one set. All fields are
 * static, so the values are shared process-wide.
 */
package it.eldefen.peoplemobile.network.constants;

import android.content.ContentResolver;
import android.os.Build;

/**
 * Only static fields are declared here, so nothing is gained by creating an instance.
 */
public class Constants {

    /**
     * Authority string that the provider constants are built from; the full-path MIME type below
     * appends it after the directory base type.
     */
    public static final String APP_PROVIDER_NAME = "it.eldefen.peoplemobile.provider";
    /**
     * Path segment for the profiles collection, kept apart from the authority.
     */
    public static final String PROVIDER_PROFILE_PATH = "profiles";
    /**
     * Directory MIME type, giving "vnd.android.cursor.dir/it.eldefen.peoplemobile.provider".
     */
    public static final String PROVIDER_PROFILE_FULL_PATH = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + APP_PROVIDER_NAME;
    public static final int PROVIDER_PROFILE_CODE = 1;

    //DEV
    private static final String AUTH_PASSWORD_DEV = "YOUR_PASSWORD_DEV";
    /**
     * The DEV group mirrors the PROD group field for field, so both sets stay interchangeable when
     * the public selectors switch.
     */
    private static final String AUTH_USERNAME_DEV = "DevelWebApiForPeopleBadge";
    private static final String AUTH_URL_DEV = "https://auth-dev.example/";
    private static final String EXPENSES_URL_DEV = "https://api-dev.example/";
    private static final String STATIC_URL_DEV = "https://portal.example/";
    //PROD
    private static final String AUTH_PASSWORD_PROD = "YOUR_PASSWORD_PROD";
    private static final String AUTH_USERNAME_PROD = "UserWebApiPeopleBadge";
    private static final String AUTH_URL_PROD = "https://auth.example/";
    private static final String EXPENSES_URL_PROD = "https://api.example/";
    private static final String STATIC_URL_PROD = "https://portal.example/";

    /**
     * These selectors pick the PROD set. Because each is a static final String set from a constant
     * expression, the compiler inlines the value into callers, so switching to DEV requires
     * recompiling every class that reads these fields.
     */
    public static final String PASSWORD = AUTH_PASSWORD_PROD; //USE DEV or PROD values
    public static final String USERNAME = AUTH_USERNAME_PROD; //USE DEV or PROD values
    public static final String COMMON_URL = EXPENSES_URL_PROD; //USE DEV or PROD values
    public static final String AUTH_URL = AUTH_URL_PROD; //USE DEV or PROD values
    public static final String STATIC_URL = STATIC_URL_PROD; //USE DEV or PROD values

    public static final String APP_NAME = "PEOPLE@MOBILE";
    public static final String CLIENT_TYPE = "android";
    /**
     * Timeout value with its unit chosen where it is applied; the constant carries only the
     * number.
     */
    public static final long NETWORK_TIMEOUT = 20L;
    public static final long ANIMATIONS_SPEED = 500;
    /**
     * SharedPreferences keys are matched by their string value, so changing a string here leaves
     * values stored under the old key unreachable.
     */
    public static final String SHARED_PREF_EMAIL = "shared_pref_email";
    public static final String SHARED_PREF_AVATAR = "shared_pref_avatar";
    public static final String SHARED_PREF_FULL_NAME = "shared_pref_full_name";
    public static final String SHARED_PREF_ACTIVATION_CODE = "activation_code";
    public static final String SHARED_PREF_WORK_AREA = "work_area";
    public static final String SHARED_PREF_PROFILE_ID = "selected_profile_id";
    public static final String IS_REGISTERED = "is_registered";
    /**
     * Not a compile-time constant: it is computed once when the class loads from the platform API
     * level, so API level 33 gives "33".
     */
    public static final String OPERATING_SYSTEM_VERSION = String.valueOf(Build.VERSION.SDK_INT);
    public static final String ARG_EVENTS = "ARG_EVENTS";
    public static final String ARG_SELECTED_CONTAINER = "ARG_SELECTED_CONTAINER";
    public static final String ARG_SELECTED_CONTAINER_ID = "ARG_SELECTED_CONTAINER_ID";
    public static final String ARG_SELECTED_EVENT = "ARG_SELECTED_EVENT";
    public static final String ARG_SELECTED_ARTICLE = "ARG_SELECTED_ARTICLE";
    public static final String ARG_SELECTED_REQUEST = "ARG_SELECTED_REQUEST";
    public static final String ARG_SELECTED_REQUEST_CONFIG = "ARG_SELECTED_REQUEST_CONFIG";
    public static final String ARG_SELECTED_NEWS = "ARG_SELECTED_NEWS";
    public static final String ARG_SELECTED_CATEGORY_ID = "ARG_SELECTED_CATEGORY_ID";
    public static final String ARG_SELECTED_CATEGORY_NAME = "ARG_SELECTED_CATEGORY_NAME";

    /**
     * Increment used for infinite scrolling; its meaning depends on the code that applies it.
     */
    public static final int INFINITE_SCROLLING_GROWTH = 10;

    public static final String ARG_CAME_FROM_STAMPINGS = "ARG_CAME_FROM_STAMPINGS";
    public static final String ARG_CAME_FROM_TIMECARD = "ARG_CAME_FROM_TIMECARD";
    /**
     * Bundle keys are matched by their string value, not by the constant's name, so these values
     * must stay identical on the writing and reading sides.
     */
    public static final String ARG_ATTENDANCE_SELECTED_UNITS = "ARG_ATTTENDANCE_SELECTED_UNITS";
    public static final String ARG_ATTENDANCE_SELECTED_MODE = "ARG_ATTTENDANCE_SELECTED_MODE";
    public static final String ARG_TIMECARD_BRACKET_TO_JUSTIFY = "ARG_TIMECARD_BRACKET_TO_JUSTIFY";
    public static final String ARG_TIMECARD_DAY_ID_FOR_JUSTIFIABLE = "ARG_TIMECARD_DAY_ID_FOR_JUSTIFIABLE";
    public static final String ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER = "ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER";
    public static final String ARG_SELECTED_EXPENSE = "ARG_SELECTED_EXPENSE";
    public static final String ARG_APPROVE_EXPENSES_SUBJECT = "ARG_APPROVE_EXPENSES_SUBJECT";
    public static final String ARG_PENDING_REQUESTS_SUBJECT = "ARG_PENDING_REQUESTS_SUBJECT";
    public static final String ARG_APPROVE_EXPENSES_EDIT_ENABLED = "ARG_APPROVE_EXPENSES_EDIT_ENABLED";
    public static final String ARG_PENDING_REQUESTS_EDIT_ENABLED = "ARG_PENDING_REQUESTS_EDIT_ENABLED";
    /**
     * The key string differs from the constant name; code that reads this bundle by the literal
     * string must use "ARG_SELECTED_TIMECARD_DAY".
     */
    public static final String ARG_TIMECARD_FOR_DETAIL = "ARG_SELECTED_TIMECARD_DAY";
    public static final String ARG_TIMECARD_JUSTIFIABLE = "ARG_TIMECARD_JUSTIFIABLE";
    public static final String ARG_ALLOW_DETAIL = "ARG_ALLOW_DETAIL";
    public static final String ARG_NEW_REQUEST_DAY = "ARG_NEW_REQEUEST_DAY";
    public static final String ARG_OPEN_CONTAINERS = "ARG_OPEN_CONTAINERS";
    public static final String ARG_ATTACHMENT = "ARG_ATTACHMENT";
    public static final String ARG_EVENTS_TITLE = "ARG_EVENTS_TITLE";
    public static final String ARG_SELECTED_SUMMARY_ITEM = "ARG_SELECTED_SUMMARY_ITEM";
    /**
     * Keys for account-related data, kept separate from the SharedPreferences keys above.
     */
    public static final String ACCOUNT_MANAGER_FULL_NAME = "ACCOUNT_MANAGER_FULL_NAME";
    public static final String ACCOUNT_MANAGER_WORK_AREA = "ACCOUNT_MANAGER_WORK_AREA";
    public static final String ACCOUNT_MANAGER_AVATAR = "ACCOUNT_MANAGER_AVATAR";

    /**
     * UI_MODE_KEY names the stored setting, and its value is expected to be one of the two strings
     * that follow.
     */
    public static final String UI_MODE_KEY = "UI_MODE";
    public static final String UI_MODE_VALUE_DAY = "DAY";
    public static final String UI_MODE_VALUE_NIGHT = "NIGHT";
    /**
     * SharedPreferences key for the selected subject; its string value is "selected_subject_id".
     */
    public static final String SHARED_PREF__SUBJECT = "selected_subject_id";
}
