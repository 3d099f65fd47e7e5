// Stand-in for XXPermissions' Permission constants (com.hjq.permissions, served only by JitPack).
package com.hjq.permissions;

public final class Permission {
    /** All-files access, granted by the user on a settings screen rather than in a dialog. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
