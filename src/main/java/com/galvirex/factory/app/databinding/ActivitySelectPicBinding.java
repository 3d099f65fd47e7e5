/*
 * Binds the activity_select_pic layout to six typed final fields, including a PicRecyclerView
 * looked up by ID like the other children. Both inflate overloads inflate the layout and hand its
 * root to bind. bind either returns an instance with every field non-null or throws, naming the
 * first missing ID in its fixed lookup order.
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
import com.galvirex.factory.app.view.PicRecyclerView;

public final class ActivitySelectPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout contentBar;

  @NonNull
  public final TextView okBtn;

  /**
   * If the view with this ID is not a PicRecyclerView, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PicRecyclerView scanView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ActivitySelectPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout contentBar, @NonNull TextView okBtn,
      @NonNull PicRecyclerView scanView, @NonNull TextView title,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentBar = contentBar;
    this.okBtn = okBtn;
    this.scanView = scanView;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached, with no parent layout params.
   */
  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params and is added to only through addView, so it must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from back_btn to title_bar. For example, if both ok_btn and title_bar are missing,
   * ok_btn is reported.
   */
  @NonNull
  public static ActivitySelectPicBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content_bar;
      RelativeLayout contentBar = ViewBindings.findChildViewById(rootView, id);
      if (contentBar == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scan_view;
      PicRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six children are non-null here, and the root must be a RelativeLayout for the cast to
      // pass.
      return new ActivitySelectPicBinding((RelativeLayout) rootView, backBtn, contentBar, okBtn,
          scanView, title, titleBar);
    }
    // Turns the failed integer ID into its package:id/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
