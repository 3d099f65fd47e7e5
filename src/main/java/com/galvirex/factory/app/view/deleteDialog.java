package com.galvirex.factory.app.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Confirm dialog with a message, OK and cancel. It is a PermissionDialog under the name its
 * callers use: shown as soon as it is built, and the listener runs on OK before it closes.
 */
public class deleteDialog extends PermissionDialog {

    public deleteDialog(@NonNull Context context, String msg, deleteListener listener) {
        super(context, msg, listener);
    }
}
