/*
 * Binds the batch_item_pic layout: a RelativeLayout root holding ImageViews with IDs delete_btn
 * and image and a TextView with ID time_tv. inflate hands the inflated tree to bind, which looks
 * up the three child IDs in order and throws a NullPointerException naming the first one absent.
 * The layout field is not looked up at all: it is the root itself, so layout and getRoot() return
 * the same object.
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

public final class BatchItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, kept as a separate public field under its own name.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView timeTv;

  private BatchItemPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView image, @NonNull RelativeLayout layout, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.image = image;
    this.layout = layout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.batch_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchItemPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root is reused directly; if the root is
      // not a RelativeLayout, a ClassCastException is thrown instead of the missing-ID error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new BatchItemPicBinding((RelativeLayout) rootView, deleteBtn, image, layout, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
