// Stand-in for the maker's helper SDK (com.qxqsdk, not served by any registry): the app only declares a field of
// this type (BaseActivity.mChecker) and never creates or calls it, so the class is empty.
package com.qxqsdk;

public class PermissionsCheckerUtil {
}
