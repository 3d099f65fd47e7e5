/*
 * Binds the children of the activity_audio_jiao_time layout to typed final fields. The path runs
 * from inflate through bind to the private constructor. bind checks seventeen required children in
 * a fixed order, and a missing one ends it with a NullPointerException naming that id. Two fields
 * use the app's own view classes, AudioCutView and X2AudioView, so the layout must declare those
 * classes at those ids.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.AudioCutView;
import com.galvirex.factory.app.view.X2AudioView;

public final class ActivityAudioJiaoTimeBinding implements ViewBinding {
  /**
   * Layout root passed to bind and returned unchanged by getRoot; all public fields are its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 返回
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final TextView btDsc;

  /**
   * The view at R.id.cutView must be an AudioCutView or a subclass, since bind casts the found
   * view to this type.
   */
  @NonNull
  public final AudioCutView cutView;

  @NonNull
  public final TextView leftT1;

  @NonNull
  public final TextView leftT2;

  @NonNull
  public final TextView leftT3;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rightT1;

  @NonNull
  public final TextView rightT2;

  @NonNull
  public final TextView rightT3;

  /**
   * Declared as plain View, so any widget class at seek_line satisfies the lookup.
   */
  @NonNull
  public final View seekLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * The view at vedio_view must be an X2AudioView or a subclass; a different class makes bind
   * throw a ClassCastException rather than report a missing id.
   */
  @NonNull
  public final X2AudioView vedioView;

  /**
   * Called only from bind once every lookup has found its view, so no field is ever null.
   */
  private ActivityAudioJiaoTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLay, @NonNull TextView bt1,
      @NonNull LinearLayout bt2, @NonNull TextView btDsc, @NonNull AudioCutView cutView,
      @NonNull TextView leftT1, @NonNull TextView leftT2, @NonNull TextView leftT3,
      @NonNull TextView okBtn, @NonNull TextView rightT1, @NonNull TextView rightT2,
      @NonNull TextView rightT3, @NonNull View seekLine, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull X2AudioView vedioView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.btDsc = btDsc;
    this.cutView = cutView;
    this.leftT1 = leftT1;
    this.leftT2 = leftT2;
    this.leftT3 = leftT3;
    this.okBtn = okBtn;
    this.rightT1 = rightT1;
    this.rightT2 = rightT2;
    this.rightT3 = rightT3;
    this.seekLine = seekLine;
    this.title = title;
    this.titleLay = titleLay;
    this.vedioView = vedioView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioJiaoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root from its XML layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioJiaoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent; parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_audio_jiao_time, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioJiaoTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed; lookups
    // run top to bottom and stop at the first absence.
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

      id = R.id.bt_1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      LinearLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_dsc;
      TextView btDsc = ViewBindings.findChildViewById(rootView, id);
      if (btDsc == null) {
        break missingId;
      }

      id = R.id.cutView;
      // The generic result is cast to AudioCutView on assignment, so a wrong class at this id
      // throws a ClassCastException here.
      AudioCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.left_t1;
      TextView leftT1 = ViewBindings.findChildViewById(rootView, id);
      if (leftT1 == null) {
        break missingId;
      }

      id = R.id.left_t2;
      TextView leftT2 = ViewBindings.findChildViewById(rootView, id);
      if (leftT2 == null) {
        break missingId;
      }

      id = R.id.left_t3;
      TextView leftT3 = ViewBindings.findChildViewById(rootView, id);
      if (leftT3 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.right_t1;
      TextView rightT1 = ViewBindings.findChildViewById(rootView, id);
      if (rightT1 == null) {
        break missingId;
      }

      id = R.id.right_t2;
      TextView rightT2 = ViewBindings.findChildViewById(rootView, id);
      if (rightT2 == null) {
        break missingId;
      }

      id = R.id.right_t3;
      TextView rightT3 = ViewBindings.findChildViewById(rootView, id);
      if (rightT3 == null) {
        break missingId;
      }

      id = R.id.seek_line;
      View seekLine = ViewBindings.findChildViewById(rootView, id);
      if (seekLine == null) {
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
      X2AudioView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; casting rootView requires the layout
      // root to be a RelativeLayout.
      return new ActivityAudioJiaoTimeBinding((RelativeLayout) rootView, backBtn, bottomLay, bt1,
          bt2, btDsc, cutView, leftT1, leftT2, leftT3, okBtn, rightT1, rightT2, rightT3, seekLine,
          title, titleLay, vedioView);
    }
    // Only a break reaches here. The integer id is resolved to its full resource name for the
    // message, such as a name ending in id/cutView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
