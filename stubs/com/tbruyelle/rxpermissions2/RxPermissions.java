/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of the RxPermissions library, which Maven
 * Central does not serve; written from this app's calls. It answers from the permission state the
 * system (or Robolectric's host) has granted; it shows no request dialog of its own.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Asks the activity's permission state for a set of permissions.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once when every given permission is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions this emits true, unlike the library, which throws
        // IllegalArgumentException.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
