/*
 * Binds the children of the activity_audio_speed layout to typed final fields. Both inflate
 * overloads feed bind, and bind feeds the private constructor. bind looks up sixteen required
 * children in a fixed order, starting with add_btn, and throws a NullPointerException naming the
 * first one it cannot find. The layout must use the app classes XAudioView and
 * VoiceBatchRecyclerView at audio_view and batch_view, and its root must be a RelativeLayout.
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
import com.galvirex.factory.app.view.VoiceBatchRecyclerView;
import com.galvirex.factory.app.view.XAudioView;

public final class ActivityAudioSpeedBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; every public field is one of its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * Must be an XAudioView or a subclass at audio_view, because bind casts the found view to this
   * class.
   */
  @NonNull
  public final XAudioView audioView;

  /**
   * 返回
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * The view at batch_view must be a VoiceBatchRecyclerView; another class makes bind throw a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final VoiceBatchRecyclerView batchView;

  @NonNull
  public final ImageView blueJian;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final LinearLayout bottomText;

  @NonNull
  public final TextView botttomTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView timeTv1;

  @NonNull
  public final TextView timeTv2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * bind calls this only once each lookup has returned a view, so every field is non-null for the
   * life of the binding.
   */
  private ActivityAudioSpeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull XAudioView audioView, @NonNull ImageView backBtn,
      @NonNull VoiceBatchRecyclerView batchView, @NonNull ImageView blueJian,
      @NonNull RelativeLayout bottomLay, @NonNull LinearLayout bottomText,
      @NonNull TextView botttomTitle, @NonNull TextView okBtn, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekLay, @NonNull TextView speedTv, @NonNull TextView timeTv1,
      @NonNull TextView timeTv2, @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.audioView = audioView;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.blueJian = blueJian;
    this.bottomLay = bottomLay;
    this.bottomText = bottomText;
    this.botttomTitle = botttomTitle;
    this.okBtn = okBtn;
    this.seekBar = seekBar;
    this.seekLay = seekLay;
    this.speedTv = speedTv;
    this.timeTv1 = timeTv1;
    this.timeTv2 = timeTv2;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not parent, comes back; parent only
    // supplies the LayoutParams type, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_audio_speed, parent, false);
    // parent must be non-null here, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the failed view. Because
    // add_btn is checked first, a layout lacking both add_btn and title reports add_btn.
    missingId: {
      id = R.id.add_btn;
      // The generic lookup is cast to the declared type on assignment, so a view of a different
      // class at this id throws a ClassCastException.
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.audio_view;
      XAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VoiceBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.blue_jian;
      ImageView blueJian = ViewBindings.findChildViewById(rootView, id);
      if (blueJian == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      LinearLayout bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.botttom_title;
      TextView botttomTitle = ViewBindings.findChildViewById(rootView, id);
      if (botttomTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.time_tv1;
      TextView timeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTv1 == null) {
        break missingId;
      }

      id = R.id.time_tv2;
      TextView timeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (timeTv2 == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast fails with a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityAudioSpeedBinding((RelativeLayout) rootView, addBtn, audioView, backBtn,
          batchView, blueJian, bottomLay, bottomText, botttomTitle, okBtn, seekBar, seekLay, speedTv,
          timeTv1, timeTv2, title, titleLay);
    }
    // Reached only through a break. The stored integer id becomes its full resource name, so a
    // missing seekBar gives a message ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
