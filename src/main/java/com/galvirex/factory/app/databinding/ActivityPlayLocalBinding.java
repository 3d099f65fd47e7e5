/*
 * Binds the activity_play_local layout to twenty typed final fields, covering an ExoPlayer
 * PlayerView, a SeekBar, text and image views and several containers. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when all are present. Otherwise it throws, naming the first missing
 * ID. Fields are assigned once in the private constructor, so a returned binding holds no null
 * view and callers share these references read-only.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvirex.factory.app.R;

public final class ActivityPlayLocalBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is stored only after bind has cast it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioPlay;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final LinearLayout deleteLay;

  /**
   * Holds the ExoPlayer UI PlayerView found in the layout; this class only stores it and attaches
   * no player.
   */
  @NonNull
  public final PlayerView exoView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final LinearLayout openLay;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout renameLay;

  @NonNull
  public final TextView rightTime;

  /**
   * Found by ID like the other children; this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final LinearLayout selectLay;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted and this lookup cannot
   * fail on type, only on absence.
   */
  @NonNull
  public final View yuanV;

  /**
   * Private, so every instance passes through bind's twenty null checks before it is built.
   */
  private ActivityPlayLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioPlay, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLay, @NonNull TextView bottomTv,
      @NonNull RelativeLayout contentLay, @NonNull LinearLayout deleteLay,
      @NonNull PlayerView exoView, @NonNull ImageView imageIv, @NonNull TextView leftTime,
      @NonNull LinearLayout openLay, @NonNull ImageView playBtn, @NonNull LinearLayout renameLay,
      @NonNull TextView rightTime, @NonNull SeekBar seek1, @NonNull RelativeLayout seekLay,
      @NonNull LinearLayout selectLay, @NonNull LinearLayout shareLay, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull View yuanV) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.bottomTv = bottomTv;
    this.contentLay = contentLay;
    this.deleteLay = deleteLay;
    this.exoView = exoView;
    this.imageIv = imageIv;
    this.leftTime = leftTime;
    this.openLay = openLay;
    this.playBtn = playBtn;
    this.renameLay = renameLay;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
    this.selectLay = selectLay;
    this.shareLay = shareLay;
    this.title = title;
    this.titleLay = titleLay;
    this.yuanV = yuanV;
  }

  /**
   * Returns the root that was passed to bind, the ancestor of all twenty child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static ActivityPlayLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, so the parent still supplies layout
   * params for the root. With attachToParent true a null parent fails at addView, so a parent is
   * required in that case.
   */
  @NonNull
  public static ActivityPlayLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attach is always false at this call.
    View root = inflater.inflate(R.layout.activity_play_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView above has already happened, so a failure in bind leaves the root inside the
    // parent.
    return bind(root);
  }

  /**
   * Checks run from audio_play to yuan_v, so the first absent ID in that order is the one
   * reported. For example, a layout missing exo_view and seek_lay fails naming exo_view, since
   * exo_view is checked seventh and seek_lay fifteenth.
   */
  @NonNull
  public static ActivityPlayLocalBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.audio_play;
      RelativeLayout audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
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

      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.delete_lay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.exo_view;
      PlayerView exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.open_lay;
      LinearLayout openLay = ViewBindings.findChildViewById(rootView, id);
      if (openLay == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.rename_lay;
      LinearLayout renameLay = ViewBindings.findChildViewById(rootView, id);
      if (renameLay == null) {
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

      id = R.id.select_lay;
      LinearLayout selectLay = ViewBindings.findChildViewById(rootView, id);
      if (selectLay == null) {
        break missingId;
      }

      id = R.id.share_lay;
      LinearLayout shareLay = ViewBindings.findChildViewById(rootView, id);
      if (shareLay == null) {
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

      id = R.id.yuan_v;
      View yuanV = ViewBindings.findChildViewById(rootView, id);
      if (yuanV == null) {
        break missingId;
      }

      // Reached only with all twenty children present; the cast still requires the root to be a
      // RelativeLayout.
      return new ActivityPlayLocalBinding((RelativeLayout) rootView, audioPlay, backBtn, bottomLay,
          bottomTv, contentLay, deleteLay, exoView, imageIv, leftTime, openLay, playBtn, renameLay,
          rightTime, seek1, seekLay, selectLay, shareLay, title, titleLay, yuanV);
    }
    // The id variable holds the ID that failed, and getResourceName gives its full
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one required view ends here; the caller never receives a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
