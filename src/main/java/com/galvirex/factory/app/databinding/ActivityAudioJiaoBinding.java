/*
 * Binds the children of the activity_audio_jiao layout to typed final fields, so callers reach
 * each one without their own id lookups. Control runs from either inflate overload through bind
 * into the private constructor. bind reaches the constructor only after all twenty-three required
 * children are found. If any is absent, bind throws a NullPointerException naming the first
 * missing id, so no instance ever holds a null field. The layout root must be a RelativeLayout
 * because bind casts it to that type.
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

public final class ActivityAudioJiaoBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same view that was passed to bind; getRoot returns it, and
   * every public field below was found among its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 返回
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final LinearLayout endBtn;

  @NonNull
  public final TextView endTv;

  /**
   * Typed only as View, so the lookup for this id accepts whatever widget class the layout uses;
   * the same holds for jC2, jL1 and jL2, whose lookups can fail only by absence.
   */
  @NonNull
  public final View jC1;

  @NonNull
  public final View jC2;

  @NonNull
  public final ImageView jIv1;

  @NonNull
  public final ImageView jIv2;

  @NonNull
  public final View jL1;

  @NonNull
  public final View jL2;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView longBtn;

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
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and users of the fields need no null checks.
   */
  private ActivityAudioJiaoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLay, @NonNull TextView cancelBtn, @NonNull TextView dsc,
      @NonNull LinearLayout endBtn, @NonNull TextView endTv, @NonNull View jC1, @NonNull View jC2,
      @NonNull ImageView jIv1, @NonNull ImageView jIv2, @NonNull View jL1, @NonNull View jL2,
      @NonNull TextView leftTime, @NonNull TextView longBtn, @NonNull TextView okBtn,
      @NonNull ImageView playBtn, @NonNull TextView rightTime, @NonNull SeekBar seek1,
      @NonNull RelativeLayout seekLay, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.cancelBtn = cancelBtn;
    this.dsc = dsc;
    this.endBtn = endBtn;
    this.endTv = endTv;
    this.jC1 = jC1;
    this.jC2 = jC2;
    this.jIv1 = jIv1;
    this.jIv2 = jIv2;
    this.jL1 = jL1;
    this.jL2 = jL2;
    this.leftTime = leftTime;
    this.longBtn = longBtn;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioJiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build LayoutParams from; the root's layout
    // attributes in the XML are not applied, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioJiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater still uses parent to create fitting
    // LayoutParams while returning the layout root itself instead of parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_audio_jiao, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails; the one-argument
    // overload always passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioJiaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id that failed.
    // The lookups run in this fixed order, so if both back_btn and title were absent, only
    // back_btn would be reported.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view with this id but another class therefore fails with a ClassCastException instead of
      // being treated as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dsc;
      TextView dsc = ViewBindings.findChildViewById(rootView, id);
      if (dsc == null) {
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

      id = R.id.j_c1;
      View jC1 = ViewBindings.findChildViewById(rootView, id);
      if (jC1 == null) {
        break missingId;
      }

      id = R.id.j_c2;
      View jC2 = ViewBindings.findChildViewById(rootView, id);
      if (jC2 == null) {
        break missingId;
      }

      id = R.id.j_iv1;
      ImageView jIv1 = ViewBindings.findChildViewById(rootView, id);
      if (jIv1 == null) {
        break missingId;
      }

      id = R.id.j_iv2;
      ImageView jIv2 = ViewBindings.findChildViewById(rootView, id);
      if (jIv2 == null) {
        break missingId;
      }

      id = R.id.j_l1;
      View jL1 = ViewBindings.findChildViewById(rootView, id);
      if (jL1 == null) {
        break missingId;
      }

      id = R.id.j_l2;
      View jL2 = ViewBindings.findChildViewById(rootView, id);
      if (jL2 == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.long_btn;
      TextView longBtn = ViewBindings.findChildViewById(rootView, id);
      if (longBtn == null) {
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

      // Reached only when every lookup above succeeded; the cast throws a ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityAudioJiaoBinding((RelativeLayout) rootView, backBtn, bottomLay, cancelBtn,
          dsc, endBtn, endTv, jC1, jC2, jIv1, jIv2, jL1, jL2, leftTime, longBtn, okBtn, playBtn,
          rightTime, seek1, seekLay, tip1, tip2, title, titleLay);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its full
    // resource name, so a missing back_btn yields a message ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully bound instance or this exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
