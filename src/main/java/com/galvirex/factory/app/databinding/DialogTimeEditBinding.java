/*
 * Wraps an inflated dialog_time_edit layout with a LinearLayout root and exposes its four required
 * children, three TextViews and one EditText, as public final fields. inflate builds the tree and
 * passes the root to bind. bind looks up each child by ID and constructs the binding only when all
 * four are found; otherwise it throws NullPointerException naming the first missing ID.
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

public final class DialogTimeEditBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView cancelBtn;

/**
 * The only EditText in the binding; because the typed lookup casts to EditText, a view of another
 * class at R.id.dialog_name makes bind throw ClassCastException.
 */
@NonNull
public final EditText dialogName;

@NonNull
public final TextView saveBtn;

@NonNull
public final TextView title;

/**
 * Private, and reached only from bind after all four lookups succeed; the argument order matches
 * the final call in bind.
 */
private DialogTimeEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
    @NonNull EditText dialogName, @NonNull TextView saveBtn, @NonNull TextView title) {
  this.rootView = rootView;
  this.cancelBtn = cancelBtn;
  this.dialogName = dialogName;
  this.saveBtn = saveBtn;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogTimeEditBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with false lets the inflater size the root for that parent while leaving
  // attachment to the check below; attachToParent true with a null parent throws
  // NullPointerException.
  View root = inflater.inflate(R.layout.dialog_time_edit, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTimeEditBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
  int id;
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

    // The last lookup; if it fails, id stays R.id.title and the exception message names that ID.
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // Casts the root to LinearLayout, so a layout with another top view type throws
    // ClassCastException even when every child was found.
    return new DialogTimeEditBinding((LinearLayout) rootView, cancelBtn, dialogName, saveBtn,
        title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
