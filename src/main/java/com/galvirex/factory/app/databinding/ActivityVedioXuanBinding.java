/*
 * Binds the views of the activity_vedio_xuan layout, whose root is a ConstraintLayout holding an
 * ExoPlayer PlayerView, a seek bar, time labels and several text buttons, to typed final fields.
 * The inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up each required child by id, in a fixed order, and only builds the binding once every
 * lookup succeeds. A layout missing any of these ids makes bind throw instead of returning a
 * partly filled object, so every public field is non-null after construction.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvirex.factory.app.R;

/**
 * Immutable holder: all fields are final and set once by the private constructor, which only bind
 * calls.
 */
public final class ActivityVedioXuanBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot hands out this same instance, so callers pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final FrameLayout exoLay;

  /**
   * ExoPlayer's PlayerView widget from the layout; attaching a player to it is left to the caller.
   */
  @NonNull
  public final PlayerView exoView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView playBtn;

  /**
   * Not a separate child: bind fills it with the root view itself, so playLay and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout playLay;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView xuanCui;

  @NonNull
  public final TextView xuanLeft;

  @NonNull
  public final TextView xuanRight;

  @NonNull
  public final TextView xuanShui;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityVedioXuanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull FrameLayout exoLay, @NonNull PlayerView exoView,
      @NonNull TextView leftTime, @NonNull TextView okBtn, @NonNull ImageView playBtn,
      @NonNull ConstraintLayout playLay, @NonNull TextView rightTime, @NonNull SeekBar seek1,
      @NonNull RelativeLayout seekLay, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull TextView xuanCui, @NonNull TextView xuanLeft, @NonNull TextView xuanRight,
      @NonNull TextView xuanShui) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.exoLay = exoLay;
    this.exoView = exoView;
    this.leftTime = leftTime;
    this.okBtn = okBtn;
    this.playBtn = playBtn;
    this.playLay = playLay;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
    this.title = title;
    this.titleLay = titleLay;
    this.xuanCui = xuanCui;
    this.xuanLeft = xuanLeft;
    this.xuanRight = xuanRight;
    this.xuanShui = xuanShui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against, so they are not applied until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityVedioXuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioXuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params here;
    // attaching is done separately below so that root stays the layout's own root view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_vedio_xuan, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVedioXuanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching; the first null result breaks out
    // of the labeled block with id still naming that view, and the code after the block reports
    // it.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.exo_lay;
      FrameLayout exoLay = ViewBindings.findChildViewById(rootView, id);
      if (exoLay == null) {
        break missingId;
      }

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

      // Reuses the root instead of searching for a child, so no missing-id check applies to
      // playLay.
      ConstraintLayout playLay = (ConstraintLayout) rootView;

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

      id = R.id.xuan_cui;
      TextView xuanCui = ViewBindings.findChildViewById(rootView, id);
      if (xuanCui == null) {
        break missingId;
      }

      id = R.id.xuan_left;
      TextView xuanLeft = ViewBindings.findChildViewById(rootView, id);
      if (xuanLeft == null) {
        break missingId;
      }

      id = R.id.xuan_right;
      TextView xuanRight = ViewBindings.findChildViewById(rootView, id);
      if (xuanRight == null) {
        break missingId;
      }

      id = R.id.xuan_shui;
      TextView xuanShui = ViewBindings.findChildViewById(rootView, id);
      if (xuanShui == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a tree whose root is another type fails
      // with a ClassCastException, not the missing-view error.
      return new ActivityVedioXuanBinding((ConstraintLayout) rootView, backBtn, bottomLay, exoLay,
          exoView, leftTime, okBtn, playBtn, playLay, rightTime, seek1, seekLay, title, titleLay,
          xuanCui, xuanLeft, xuanRight, xuanShui);
    }
    // Converts the numeric id left by the failed lookup into its resource name; only the first
    // missing view in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
