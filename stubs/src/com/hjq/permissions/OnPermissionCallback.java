// Stand-in for XXPermissions (not served): the request result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: one of them is denied for good (the system no longer asks). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
