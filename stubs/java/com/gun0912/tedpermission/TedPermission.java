// Stand-in for the TedPermission 2.x entry point com.gun0912.tedpermission.TedPermission, which is
// not on Maven Central. It hands on to the 3.x builder (com.gun0912.tedpermission.normal).
package com.gun0912.tedpermission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public class TedPermission {

    /**
     * The 3.x builder takes its context from TedPermissionProvider, which only the library's own
     * manifest entry sets; the context passed here fills it when it is still empty.
     */
    public static com.gun0912.tedpermission.normal.TedPermission.Builder with(Context context) {
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = context.getApplicationContext();
        }
        return com.gun0912.tedpermission.normal.TedPermission.create();
    }
}
