/*
 * Binds dialog_rename_edit under a LinearLayout root: cancelBtn and saveBtn as TextViews and
 * dialogName as an EditText. Both inflate overloads feed bind, which returns an instance only when
 * all three ids resolve.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_rename_edit.xml}, used by
 * RenameEditDialog.
 */
public final class DialogRenameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Must be an EditText or a subclass in the layout, or bind fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final EditText dialogName;

  @NonNull
  public final TextView saveBtn;

  private DialogRenameEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText dialogName, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogName = dialogName;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no LayoutParams come from the root's XML attributes and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root for bind; attaching is done manually below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameEditBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Checks run cancel_btn, dialog_name, save_btn; e.g. with dialog_name and save_btn missing,
    // the message names dialog_name.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      EditText dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws.
      return new DialogRenameEditBinding((LinearLayout) rootView, cancelBtn, dialogName, saveBtn);
    }
    // id here is the first id not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
