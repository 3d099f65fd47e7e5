/*
 * Wraps an inflated fragment_doc layout whose top view is a ScrollView and exposes eleven required
 * children as public final fields: docIv1 and docIv2 are RelativeLayouts, and the other nine are
 * TextViews. inflate builds the tree and passes the root to bind. bind looks up the eleven IDs in
 * a fixed order and constructs the binding only if each one is found. The first missing view ends
 * bind with a NullPointerException naming its ID.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class FragmentDocBinding implements ViewBinding {
@NonNull
private final ScrollView rootView;

/**
 * A RelativeLayout, as is docIv2, while the other docIv fields are TextViews; bind's typed lookup
 * requires exactly these classes, so a different view class in the layout throws
 * ClassCastException.
 */
@NonNull
public final RelativeLayout docIv1;

/**
 * Fields follow the text order of the IDs, so doc_iv10 and doc_iv11 come before doc_iv2; the
 * constructor and bind keep that same order.
 */
@NonNull
public final TextView docIv10;

@NonNull
public final TextView docIv11;

@NonNull
public final RelativeLayout docIv2;

@NonNull
public final TextView docIv3;

@NonNull
public final TextView docIv4;

@NonNull
public final TextView docIv5;

@NonNull
public final TextView docIv6;

@NonNull
public final TextView docIv7;

@NonNull
public final TextView docIv8;

@NonNull
public final TextView docIv9;

/**
 * Private and called only at the end of bind. Nine arguments share the TextView type, so their
 * order here and at that call must match view for view.
 */
private FragmentDocBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout docIv1,
    @NonNull TextView docIv10, @NonNull TextView docIv11, @NonNull RelativeLayout docIv2,
    @NonNull TextView docIv3, @NonNull TextView docIv4, @NonNull TextView docIv5,
    @NonNull TextView docIv6, @NonNull TextView docIv7, @NonNull TextView docIv8,
    @NonNull TextView docIv9) {
  this.rootView = rootView;
  this.docIv1 = docIv1;
  this.docIv10 = docIv10;
  this.docIv11 = docIv11;
  this.docIv2 = docIv2;
  this.docIv3 = docIv3;
  this.docIv4 = docIv4;
  this.docIv5 = docIv5;
  this.docIv6 = docIv6;
  this.docIv7 = docIv7;
  this.docIv8 = docIv8;
  this.docIv9 = docIv9;
}

@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent, which may be null, only informs the root's layout params. Attachment is deferred
  // to the check below and needs a non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_doc, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentDocBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
  int id;
  missingId: {
    id = R.id.doc_iv1;
    // findChildViewById searches only below the root, and its generic result is cast to
    // RelativeLayout here, so a wrong view class fails at this assignment.
    RelativeLayout docIv1 = ViewBindings.findChildViewById(rootView, id);
    if (docIv1 == null) {
      break missingId;
    }

    id = R.id.doc_iv10;
    TextView docIv10 = ViewBindings.findChildViewById(rootView, id);
    if (docIv10 == null) {
      break missingId;
    }

    id = R.id.doc_iv11;
    TextView docIv11 = ViewBindings.findChildViewById(rootView, id);
    if (docIv11 == null) {
      break missingId;
    }

    id = R.id.doc_iv2;
    RelativeLayout docIv2 = ViewBindings.findChildViewById(rootView, id);
    if (docIv2 == null) {
      break missingId;
    }

    id = R.id.doc_iv3;
    TextView docIv3 = ViewBindings.findChildViewById(rootView, id);
    if (docIv3 == null) {
      break missingId;
    }

    id = R.id.doc_iv4;
    TextView docIv4 = ViewBindings.findChildViewById(rootView, id);
    if (docIv4 == null) {
      break missingId;
    }

    id = R.id.doc_iv5;
    TextView docIv5 = ViewBindings.findChildViewById(rootView, id);
    if (docIv5 == null) {
      break missingId;
    }

    id = R.id.doc_iv6;
    TextView docIv6 = ViewBindings.findChildViewById(rootView, id);
    if (docIv6 == null) {
      break missingId;
    }

    id = R.id.doc_iv7;
    TextView docIv7 = ViewBindings.findChildViewById(rootView, id);
    if (docIv7 == null) {
      break missingId;
    }

    id = R.id.doc_iv8;
    TextView docIv8 = ViewBindings.findChildViewById(rootView, id);
    if (docIv8 == null) {
      break missingId;
    }

    id = R.id.doc_iv9;
    TextView docIv9 = ViewBindings.findChildViewById(rootView, id);
    if (docIv9 == null) {
      break missingId;
    }

    // The cast requires the top view to be a ScrollView and runs only once all eleven lookups have
    // succeeded.
    return new FragmentDocBinding((ScrollView) rootView, docIv1, docIv10, docIv11, docIv2, docIv3,
        docIv4, docIv5, docIv6, docIv7, docIv8, docIv9);
  }
  // For example, if doc_iv3 is absent, doc_iv1, doc_iv10, doc_iv11 and doc_iv2 are found first, id
  // is left at R.id.doc_iv3, and the message ends with its full resource name in
  // package:id/doc_iv3 form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
