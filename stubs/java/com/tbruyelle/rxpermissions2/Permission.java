/*
 * Stand-in for the RxPermissions library (not served): the answer for one run-time permission.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    /** True after a denial the system may still ask about again ("don't ask again" not ticked). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
