// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * permissions are those granted, possibly none; all is true when every requested one was.
     */
    void onGranted(List<String> permissions, boolean all);
}
