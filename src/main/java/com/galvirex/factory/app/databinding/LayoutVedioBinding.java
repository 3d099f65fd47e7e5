/*
 * Binds the layout_vedio resource: a RelativeLayout root holding an ExoPlayer PlayerView with ID
 * exo_view, a play button ImageView, left and right time TextViews, and a SeekBar inside a
 * seek_lay RelativeLayout. It shares the IDs left_time, play_btn, right_time, seek1 and seek_lay
 * with the audio binding, and each ID is resolved only within this layout's own root. inflate
 * inflates the layout and delegates to bind. bind checks exo_view first and then the controls,
 * throws on the first ID not found, and builds the binding only when all six are present.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvirex.factory.app.R;

public final class LayoutVedioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final RelativeLayout seekLay;

  private LayoutVedioBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView exoView,
      @NonNull TextView leftTime, @NonNull ImageView playBtn, @NonNull TextView rightTime,
      @NonNull SeekBar seek1, @NonNull RelativeLayout seekLay) {
    this.rootView = rootView;
    this.exoView = exoView;
    this.leftTime = leftTime;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVedioBinding bind(@NonNull View rootView) {
    int id;
    // If exo_view is missing, id still holds R.id.exo_view at the break. The message names it even
    // though the control IDs were never checked.
    missingId: {
      id = R.id.exo_view;
      PlayerView exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.right_time;
      TextView rightTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.seek1;
      SeekBar seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with a
      // ClassCastException here.
      return new LayoutVedioBinding((RelativeLayout) rootView, exoView, leftTime, playBtn,
          rightTime, seek1, seekLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
