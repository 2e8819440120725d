/*
 * Exposes the stored user profile through the ContentProvider interface as a cursor with at most
 * one row. onCreate fills the static UriMatcher that getType uses to resolve a MIME type, so
 * getType depends on onCreate having run first. query reads each profile field from the
 * CommonSharedPrefSource singleton and ignores the URI, projection, selection and sort order it is
 * given. insert, delete and update change nothing and report nothing done.
 */
package it.eldefen.peoplemobile.providers;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

public class ProfileProvider extends ContentProvider
{
    // Constants
    static final String PROVIDER_NAME = "it.eldefen.peoplemobile.provider";

    /**
     * Match code returned by uriMatcher for the "profiles" path; getType switches on it.
     */
    static final int GRANTED = 1;

    static UriMatcher uriMatcher;

    @Override
    public boolean onCreate()
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "profiles", GRANTED);

        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder)
    {
        // The shared-preference source is looked up again on every query.
        CommonSharedPrefSource commonSharedPrefSource = CommonSharedPrefSource.getInstance((Application)getContext().getApplicationContext());

        // When no source is available the method returns null rather than an empty cursor.
        if(commonSharedPrefSource != null)
        {
            String profileId = commonSharedPrefSource.readProfileId();
            String email = commonSharedPrefSource.readEmail();
            String fullname = commonSharedPrefSource.readFullName();
            String workArea = commonSharedPrefSource.readWorkArea();
            String avatarPath = commonSharedPrefSource.readAvatar();

            // Column order must match the order of values in addRow below.
            String[] columns = {"profileId", "email", "fullName", "workArea", "avatar"};

            MatrixCursor matrixCursor = new MatrixCursor(columns);
            // A row is added only when both email and profileId are present. Otherwise an empty
            // cursor that still has these columns is returned, so a caller can tell "no profile"
            // from a null result.
            if(email != null && profileId != null)
                matrixCursor.addRow(new Object[]{ profileId, email, fullname, workArea, avatarPath });
            return matrixCursor;
        }

        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri)
    {
        // Any URI other than the "profiles" path throws IllegalArgumentException instead of
        // returning null.
        switch (uriMatcher.match(uri))
        {
            case GRANTED:
                return "vnd.android.cursor.dir/it.eldefen.peoplemobile.provider";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        return 0;
    }
}
