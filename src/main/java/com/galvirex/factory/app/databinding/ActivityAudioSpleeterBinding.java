/*
 * Turns the activity_audio_spleeter layout into an object whose public final fields point straight
 * at 26 of its child views, so callers skip repeated id lookups. Both inflate overloads funnel
 * into bind. bind resolves every view by id under the root, stops at the first one that is absent
 * and throws, and otherwise hands all views to the private constructor. Instances come only from
 * inflate or bind, and the stored references never change afterwards; getRoot exposes the
 * top-level RelativeLayout that the caller places on screen.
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

/**
 * Binding class for the R.layout.activity_audio_spleeter layout.
 */
public final class ActivityAudioSpleeterBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout after all lookups
   * succeed, so the layout's top element must be that type or binding fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * <b>Original ID:</b> {@code back_btn}
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * <b>Original ID:</b> {@code bottom_lay}
   */
  @NonNull
  public final LinearLayout bottomLay;

  /**
   * <b>Original ID:</b> {@code j_c1}
   */
  @NonNull
  public final View jC1;

  /**
   * <b>Original ID:</b> {@code j_c2}
   */
  @NonNull
  public final View jC2;

  /**
   * <b>Original ID:</b> {@code j_iv1}
   */
  @NonNull
  public final ImageView jIv1;

  /**
   * <b>Original ID:</b> {@code j_iv2}
   */
  @NonNull
  public final ImageView jIv2;

  /**
   * <b>Original ID:</b> {@code j_l1}
   */
  @NonNull
  public final View jL1;

  /**
   * <b>Original ID:</b> {@code j_l2}
   */
  @NonNull
  public final View jL2;

  /**
   * <b>Original ID:</b> {@code left2_time}
   */
  @NonNull
  public final TextView left2Time;

  /**
   * <b>Original ID:</b> {@code left_time}
   */
  @NonNull
  public final TextView leftTime;

  /**
   * <b>Original ID:</b> {@code name1}
   */
  @NonNull
  public final TextView name1;

  /**
   * <b>Original ID:</b> {@code name2}
   */
  @NonNull
  public final TextView name2;

  /**
   * <b>Original ID:</b> {@code ok_btn}
   */
  @NonNull
  public final TextView okBtn;

  /**
   * <b>Original ID:</b> {@code play2_btn}
   */
  @NonNull
  public final ImageView play2Btn;

  /**
   * <b>Original ID:</b> {@code play_btn}
   */
  @NonNull
  public final ImageView playBtn;

  /**
   * <b>Original ID:</b> {@code right2_time}
   */
  @NonNull
  public final TextView right2Time;

  /**
   * <b>Original ID:</b> {@code right_time}
   */
  @NonNull
  public final TextView rightTime;

  /**
   * <b>Original ID:</b> {@code save1_btn}
   */
  @NonNull
  public final TextView save1Btn;

  /**
   * <b>Original ID:</b> {@code save2_btn}
   */
  @NonNull
  public final TextView save2Btn;

  /**
   * <b>Original ID:</b> {@code seek1}
   */
  @NonNull
  public final SeekBar seek1;

  /**
   * <b>Original ID:</b> {@code seek2}
   */
  @NonNull
  public final SeekBar seek2;

  /**
   * <b>Original ID:</b> {@code slay1}
   */
  @NonNull
  public final RelativeLayout slay1;

  /**
   * <b>Original ID:</b> {@code tip1}
   */
  @NonNull
  public final TextView tip1;

  /**
   * <b>Original ID:</b> {@code tip2}
   */
  @NonNull
  public final TextView tip2;

  /**
   * <b>Original ID:</b> {@code title}
   */
  @NonNull
  public final TextView title;

  /**
   * <b>Original ID:</b> {@code title_lay}
   */
  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself performs no checks and just stores the references.
   */
  private ActivityAudioSpleeterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottomLay, @NonNull View jC1,
      @NonNull View jC2, @NonNull ImageView jIv1, @NonNull ImageView jIv2,
      @NonNull View jL1, @NonNull View jL2, @NonNull TextView left2Time,
      @NonNull TextView leftTime, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView okBtn, @NonNull ImageView play2Btn, @NonNull ImageView playBtn,
      @NonNull TextView right2Time, @NonNull TextView rightTime, @NonNull TextView save1Btn,
      @NonNull TextView save2Btn, @NonNull SeekBar seek1, @NonNull SeekBar seek2,
      @NonNull RelativeLayout slay1, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.jC1 = jC1;
    this.jC2 = jC2;
    this.jIv1 = jIv1;
    this.jIv2 = jIv2;
    this.jL1 = jL1;
    this.jL2 = jL2;
    this.left2Time = left2Time;
    this.leftTime = leftTime;
    this.name1 = name1;
    this.name2 = name2;
    this.okBtn = okBtn;
    this.play2Btn = play2Btn;
    this.playBtn = playBtn;
    this.right2Time = right2Time;
    this.rightTime = rightTime;
    this.save1Btn = save1Btn;
    this.save2Btn = save2Btn;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.slay1 = slay1;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.title = title;
    this.titleLay = titleLay;
  }

  /**
   * Satisfies ViewBinding and narrows the return type, so generic code gets the top view and
   * callers here need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams for the root element, so its layout
   * width and height attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityAudioSpleeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView directly.
   */
  @NonNull
  public static ActivityAudioSpleeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching: with true, LayoutInflater returns the parent instead
    // of the inflated root, and bind needs the root itself. The parent is still passed so the
    // root's LayoutParams are built from it.
    View root = inflater.inflate(R.layout.activity_audio_spleeter, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children, giving the attachment without losing
      // the root as the value to bind.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a mismatch between layout and binding shows up at
    // inflation rather than later as a null field.
    return bind(root);
  }

  /**
   * Works on an already inflated view tree, such as one inflated elsewhere; rootView must be the
   * layout's own root so the RelativeLayout cast at the end succeeds.
   */
  @NonNull
  public static ActivityAudioSpleeterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, with id still naming
    // the view that was missing; only completing every lookup reaches the return inside.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence, so if both seek1 and tip2 were
      // missing only seek1 would be reported.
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

      id = R.id.left2_time;
      TextView left2Time = ViewBindings.findChildViewById(rootView, id);
      if (left2Time == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.play2_btn;
      ImageView play2Btn = ViewBindings.findChildViewById(rootView, id);
      if (play2Btn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.right2_time;
      TextView right2Time = ViewBindings.findChildViewById(rootView, id);
      if (right2Time == null) {
        break missingId;
      }

      id = R.id.right_time;
      TextView rightTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.save1_btn;
      TextView save1Btn = ViewBindings.findChildViewById(rootView, id);
      if (save1Btn == null) {
        break missingId;
      }

      id = R.id.save2_btn;
      TextView save2Btn = ViewBindings.findChildViewById(rootView, id);
      if (save2Btn == null) {
        break missingId;
      }

      id = R.id.seek1;
      SeekBar seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek2;
      SeekBar seek2 = ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = R.id.slay1;
      RelativeLayout slay1 = ViewBindings.findChildViewById(rootView, id);
      if (slay1 == null) {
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

      // Reached only when all 26 lookups returned non-null. The arguments follow the constructor's
      // parameter order, and several share a type, so swapping two would still compile but bind
      // views to the wrong fields.
      return new ActivityAudioSpleeterBinding((RelativeLayout) rootView, backBtn, bottomLay,
          jC1, jC2, jIv1, jIv2, jL1, jL2, left2Time, leftTime, name1,
          name2, okBtn, play2Btn, playBtn, right2Time, rightTime, save1Btn, save2Btn, seek1, seek2,
          slay1, tip1, tip2, title, titleLay);
    }
    // Example: if name1 is absent, the lookups back_btn through left_time succeed, id still holds
    // R.id.name1 at the break, and getResourceName turns it into the qualified name of the form
    // package:id/name1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
