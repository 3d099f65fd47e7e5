/*
 * Binds the views of the activity_vedio_he layout into final typed fields, among them an ExoPlayer
 * PlayerView, a HeRecyclerView, a SeekBar, TextViews and ImageViews. inflate builds the tree and
 * passes it to bind. bind checks each required id in order and constructs the object only once all
 * are present, and getRoot returns the top RelativeLayout.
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
import com.galvirex.factory.app.view.HeRecyclerView;

public final class ActivityVedioHeBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so a layout with a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomLay1;

  /**
   * ExoPlayer's PlayerView from the exoplayer2 ui package. Only the view is held here; attaching a
   * player to it is left to the caller.
   */
  @NonNull
  public final PlayerView exoView;

  /**
   * Typed as the app's HeRecyclerView, so the view under he_view must be that class or a subclass.
   */
  @NonNull
  public final HeRecyclerView heView;

  @NonNull
  public final TextView leftTime;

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
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private, so every instance comes from bind, with all fourteen views already found.
   */
  private ActivityVedioHeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1,
      @NonNull PlayerView exoView, @NonNull HeRecyclerView heView, @NonNull TextView leftTime,
      @NonNull TextView okBtn, @NonNull ImageView playBtn, @NonNull TextView rightTime,
      @NonNull SeekBar seek1, @NonNull RelativeLayout seekLay, @NonNull TextView title,
      @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
    this.exoView = exoView;
    this.heView = heView;
    this.leftTime = leftTime;
    this.okBtn = okBtn;
    this.playBtn = playBtn;
    this.rightTime = rightTime;
    this.seek1 = seek1;
    this.seekLay = seekLay;
    this.title = title;
    this.titleLay = titleLay;
  }

  /**
   * Returns the RelativeLayout root that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving attachment to the caller.
   */
  @NonNull
  public static ActivityVedioHeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioHeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs the layout parameters. A true
    // attachToParent then adds the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vedio_he, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every required id resolves under rootView. The first absent one is thrown as
   * a NullPointerException carrying its resource name.
   */
  @NonNull
  public static ActivityVedioHeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run from back_btn to title_lay. If exo_view and seek1 were both absent, the
      // message would name only exo_view.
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

      id = R.id.botttom_lay1;
      TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (botttomLay1 == null) {
        break missingId;
      }

      id = R.id.exo_view;
      PlayerView exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.he_view;
      HeRecyclerView heView = ViewBindings.findChildViewById(rootView, id);
      if (heView == null) {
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

      // The block is left early only through a break, so reaching this return means every local is
      // non-null.
      return new ActivityVedioHeBinding((RelativeLayout) rootView, backBtn, bottomLay, botttomLay1,
          exoView, heView, leftTime, okBtn, playBtn, rightTime, seek1, seekLay, title, titleLay);
    }
    // getResourceName gives a full name, such as "com.galvirex.factory.app:id/he_view", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A view that is present but has the wrong class does not reach this line. It fails with
    // ClassCastException at the typed assignment after findChildViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
