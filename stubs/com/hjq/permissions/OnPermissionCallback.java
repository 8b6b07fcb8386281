// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called when at least one permission is granted; all is true when every requested one was.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called when at least one permission is refused; never is true when one can no longer be asked.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
