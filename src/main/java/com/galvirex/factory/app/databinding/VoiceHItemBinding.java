/*
 * Binds the voice_h_item layout's views to typed fields: inflate builds the tree from the layout
 * and hands its root to bind, which resolves eight children by id and returns a binding only when
 * every one is present. The root must be a RelativeLayout and is also exposed as heLay. Children
 * are looked up in the order delete_btn, dsc, left_time, name, play_btn, right_time, seek,
 * seek_lay, and the first absent one aborts the bind; a layout lacking both name and seek
 * therefore throws a NullPointerException naming name.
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

public final class VoiceHItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView dsc;

  @NonNull
  public final RelativeLayout heLay;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final RelativeLayout seekLay;

  private VoiceHItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView dsc, @NonNull RelativeLayout heLay, @NonNull TextView leftTime,
      @NonNull TextView name, @NonNull ImageView playBtn, @NonNull TextView rightTime,
      @NonNull SeekBar seek, @NonNull RelativeLayout seekLay) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.dsc = dsc;
    this.heLay = heLay;
    this.leftTime = leftTime;
    this.name = name;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek = seek;
    this.seekLay = seekLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceHItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens just below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceHItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dsc;
      ImageView dsc = ViewBindings.findChildViewById(rootView, id);
      if (dsc == null) {
        break missingId;
      }

      // heLay is the root itself, not a found child; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout heLay = (RelativeLayout) rootView;

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.seek;
      // findChildViewById is generic, so the result takes the type of this variable; an id placed
      // on a different widget class fails here with ClassCastException rather than with the
      // missing-view error.
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      return new VoiceHItemBinding((RelativeLayout) rootView, deleteBtn, dsc, heLay, leftTime, name,
          playBtn, rightTime, seek, seekLay);
    }
    // Only reached through a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
