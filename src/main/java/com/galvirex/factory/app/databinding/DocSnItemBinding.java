/*
 * Wraps an inflated doc_sn_item layout whose top view is a RelativeLayout and exposes that root
 * again as layout, plus four required children: two ImageViews and two TextViews. inflate builds
 * the tree and passes it to bind. bind casts the root first, then looks up each child by ID, and
 * constructs the binding only when all four are found.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class DocSnItemBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

/**
 * The same object as rootView: bind passes the one cast root twice, so layout and getRoot always
 * return the same view.
 */
@NonNull
public final RelativeLayout layout;

@NonNull
public final ImageView rightGou;

@NonNull
public final ImageView tIv;

@NonNull
public final TextView tvSize;

@NonNull
public final TextView tvTitle;

/**
 * Private, so instances come only from bind; the rootView and layout arguments always receive the
 * same object.
 */
private DocSnItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
    @NonNull ImageView rightGou, @NonNull ImageView tIv, @NonNull TextView tvSize,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.layout = layout;
  this.rightGou = rightGou;
  this.tIv = tIv;
  this.tvSize = tvSize;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DocSnItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DocSnItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here; attachment happens below, and only when
  // attachToParent is true, which then requires a non-null parent.
  View root = inflater.inflate(R.layout.doc_sn_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DocSnItemBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
  int id;
  missingId: {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when all children exist. No ID lookup is needed, because the field
    // is the root itself.
    RelativeLayout layout = (RelativeLayout) rootView;

    id = R.id.right_gou;
    ImageView rightGou = ViewBindings.findChildViewById(rootView, id);
    if (rightGou == null) {
      break missingId;
    }

    id = R.id.t_iv;
    ImageView tIv = ViewBindings.findChildViewById(rootView, id);
    if (tIv == null) {
      break missingId;
    }

    id = R.id.tv_size;
    TextView tvSize = ViewBindings.findChildViewById(rootView, id);
    if (tvSize == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    return new DocSnItemBinding((RelativeLayout) rootView, layout, rightGou, tIv, tvSize, tvTitle);
  }
  // For example, if tv_size is absent, right_gou and t_iv are found, id is left at R.id.tv_size,
  // and getResourceName yields its full name ending in id/tv_size for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
