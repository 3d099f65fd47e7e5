/*
 * Wraps the activity_show_vedio layout, a RelativeLayout root holding back_btn and videoView, in
 * an object with typed final fields. inflate builds the tree and passes it to bind. bind checks
 * both ids in order and calls the private constructor only when both views exist, so the
 * constructor never receives null.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.WVideoView;

public final class ActivityShowVedioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final WVideoView videoView;

  private ActivityShowVedioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull WVideoView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. When attachToParent
    // is true, parent must therefore be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_show_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVedioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // back_btn is checked before videoView, so if both are missing the exception names back_btn.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      WVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityShowVedioBinding((RelativeLayout) rootView, backBtn, videoView);
    }
    // id still holds the id whose lookup failed, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
