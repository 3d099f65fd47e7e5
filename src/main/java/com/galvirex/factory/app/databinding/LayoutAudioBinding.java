/*
 * Holds typed references to the views of the layout_audio resource: a RelativeLayout root with a
 * play button, left and right time labels, a SeekBar inside a seek layout, an audio_play
 * RelativeLayout and a view named yuanV. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required ID under the root in a fixed order and stops at the first one that
 * is absent. Because the constructor is private and only bind calls it, every instance has all its
 * fields set.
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

import com.galvirex.factory.app.R;

public final class LayoutAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioPlay;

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

  @NonNull
  public final View yuanV;

  private LayoutAudioBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout audioPlay,
      @NonNull TextView leftTime, @NonNull ImageView playBtn, @NonNull TextView rightTime,
      @NonNull SeekBar seek1, @NonNull RelativeLayout seekLay, @NonNull View yuanV) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.leftTime = leftTime;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
    this.yuanV = yuanV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into container layout
    // params and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become matching layout params,
    // and attaching is left to the next step. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. For example, if left_time is absent, play_btn is never looked up and the
    // exception names left_time.
    int id;
    missingId: {
      id = R.id.audio_play;
      RelativeLayout audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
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

      id = R.id.yuan_v;
      View yuanV = ViewBindings.findChildViewById(rootView, id);
      if (yuanV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new LayoutAudioBinding((RelativeLayout) rootView, audioPlay, leftTime, playBtn,
          rightTime, seek1, seekLay, yuanV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
