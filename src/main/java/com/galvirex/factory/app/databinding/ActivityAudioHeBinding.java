/*
 * Binds the views of the activity_audio_he layout to typed final fields along the same path as
 * ActivityAudioConvertBinding. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up 18 child ids in order and constructs the instance only if all are found;
 * otherwise it throws with the first missing id's resource name. The root must be a
 * RelativeLayout, which getRoot returns.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.HRecyclerView;

public final class ActivityAudioHeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ImageView backBtn;

  /**
   * bottom_lay is a LinearLayout in this layout but a RelativeLayout in
   * ActivityAudioConvertBinding; each binding's field type must match its own layout, not the
   * shared id.
   */
  @NonNull
  public final LinearLayout bottomLay;

  /**
   * endBtn is declared as a LinearLayout, not a Button or TextView, and bind assigns it with that
   * type.
   */
  @NonNull
  public final LinearLayout endBtn;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final RelativeLayout heLay;

  @NonNull
  public final HRecyclerView heView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private so instances come only from bind after all 18 lookups succeed. The argument order in
   * bind's constructor call must match these parameters, since same-typed neighbours such as tip1
   * and tip2 would compile if swapped.
   */
  private ActivityAudioHeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTv,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottomLay, @NonNull LinearLayout endBtn,
      @NonNull TextView endTv, @NonNull RelativeLayout heLay, @NonNull HRecyclerView heView,
      @NonNull TextView leftTime, @NonNull TextView name, @NonNull TextView okBtn,
      @NonNull ImageView playBtn, @NonNull TextView rightTime, @NonNull SeekBar seek1,
      @NonNull RelativeLayout seekLay, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.endBtn = endBtn;
    this.endTv = endTv;
    this.heLay = heLay;
    this.heView = heView;
    this.leftTime = leftTime;
    this.name = name;
    this.okBtn = okBtn;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.title = title;
    this.titleLay = titleLay;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioHeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioHeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, is what reaches bind; a
    // given parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_audio_he, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent remains attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioHeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups follow field order, so only the first missing id, such as add_tv before back_btn,
      // appears in the exception.
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.end_btn;
      LinearLayout endBtn = ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.he_lay;
      RelativeLayout heLay = ViewBindings.findChildViewById(rootView, id);
      if (heLay == null) {
        break missingId;
      }

      id = R.id.he_view;
      HRecyclerView heView = ViewBindings.findChildViewById(rootView, id);
      if (heView == null) {
        break missingId;
      }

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

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child lookup succeeded, so a wrong root
      // class throws ClassCastException here rather than a missing-view error.
      return new ActivityAudioHeBinding((RelativeLayout) rootView, addTv, backBtn, bottomLay,
          endBtn, endTv, heLay, heView, leftTime, name, okBtn, playBtn, rightTime, seek1, seekLay,
          tip1, tip2, title, titleLay);
    }
    // The resource name takes the form package:id/add_tv, identifying which required view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
