/*
 * Builds a typed handle to the views of the activity_vedio_speed layout, for code that would
 * otherwise look each one up by id. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The private constructor only stores the
 * references bind has already checked, and getRoot gives back the root the binding was built from.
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
import com.galvirex.factory.app.view.VedioBatchRecyclerView;
import com.galvirex.factory.app.view.XVideoView;

/**
 * Holds one reference per required view. Every field is final and set only by the private
 * constructor, so a binding never switches to another view tree after bind returns.
 */
public final class ActivityVedioSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final VedioBatchRecyclerView batchView;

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

  @NonNull
  public final XVideoView vedioView;

  /**
   * Private, so instances come only from bind, which has already confirmed that no argument is
   * null.
   */
  private ActivityVedioSpeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView backBtn, @NonNull VedioBatchRecyclerView batchView,
      @NonNull ImageView blueJian, @NonNull RelativeLayout bottomLay,
      @NonNull LinearLayout bottomText, @NonNull TextView botttomTitle, @NonNull TextView okBtn,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout seekLay, @NonNull TextView speedTv,
      @NonNull TextView timeTv1, @NonNull TextView timeTv2, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull XVideoView vedioView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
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
    this.vedioView = vedioView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the view given to bind, typed as RelativeLayout because bind casts it to that class.
    return rootView;
  }

  @NonNull
  public static ActivityVedioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, so parent is used only to build layout
    // params; attaching is then done by hand from the caller's flag.
    View root = inflater.inflate(R.layout.activity_vedio_speed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVedioSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The label lets any failed lookup jump past the constructor straight to the error path, with
    // id still holding that view's id. Example: if add_btn is found but back_btn is not, id equals
    // R.id.back_btn at the break, and the message names that resource.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VedioBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vedio_view;
      XVideoView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityVedioSpeedBinding((RelativeLayout) rootView, addBtn, backBtn, batchView,
          blueJian, bottomLay, bottomText, botttomTitle, okBtn, seekBar, seekLay, speedTv, timeTv1,
          timeTv2, title, titleLay, vedioView);
    }
    // Only the first missing view in lookup order is reported, and the later ids are not checked.
    // The name comes from the app resources in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
