// Stand-in for the maker's helper SDK (com.qxqsdk, not served by any registry): the answer of a permission request.
package com.qxqsdk;

public interface PermissionListener {
    void onOk(boolean granted);
}
