/*
 * Binds layout_audio3 to a RelativeLayout root with four required children: the TextViews leftTime
 * and rightTime, the ImageView playBtn and the SeekBar seek1. inflate builds the tree and passes
 * its root to bind. bind resolves the children in that order and either returns a fully populated
 * holder or throws a NullPointerException naming the first missing ID.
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

public final class LayoutAudio3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final SeekBar seek1;

  private LayoutAudio3Binding(@NonNull RelativeLayout rootView, @NonNull TextView leftTime,
      @NonNull ImageView playBtn, @NonNull TextView rightTime, @NonNull SeekBar seek1) {
    this.rootView = rootView;
    this.leftTime = leftTime;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek1 = seek1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudio3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudio3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns layout_audio3's root.
    // Attaching, when asked for, happens through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.layout_audio3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudio3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. With left_time and
    // play_btn found but right_time missing, id is R.id.right_time when the block is left.
    missingId: {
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

      // All four children were found. The cast needs the layout's top element to be a
      // RelativeLayout.
      return new LayoutAudio3Binding((RelativeLayout) rootView, leftTime, playBtn, rightTime,
          seek1);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
