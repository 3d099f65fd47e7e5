/*
 * Wraps an inflated dialog_text_sound layout, whose top view must be a LinearLayout, and exposes
 * twenty-four of its child views as public final fields, so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind fetches
 * every child by ID and only then calls the private constructor, so an instance never exists with
 * a view missing. The fields hold the same view objects that are on screen, so changes made
 * through them show directly. getRoot returns the LinearLayout for the caller to place.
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

public final class DialogTextSoundBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
 * than as a plain View.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Set once in the constructor like every field below, and non-null because bind refuses to build
 * the object when any lookup fails.
 */
@NonNull
public final ImageView backBtn;

@NonNull
public final TextView de11;

@NonNull
public final TextView de22;

@NonNull
public final TextView delay2Num;

@NonNull
public final TextView delayMiao;

@NonNull
public final TextView delayMiao2;

@NonNull
public final TextView delayNum;

@NonNull
public final ImageView deleyJia1;

@NonNull
public final ImageView deleyJia2;

@NonNull
public final ImageView deleyJian1;

@NonNull
public final ImageView deleyJian2;

@NonNull
public final TextView doneBtn;

@NonNull
public final TextView end1;

@NonNull
public final TextView end2;

@NonNull
public final TextView end3;

/**
 * bind only finds and casts the three SeekBar views and sets nothing on them, so any max or
 * progress they start with comes from the inflated layout.
 */
@NonNull
public final SeekBar seekBar1;

@NonNull
public final SeekBar seekBar2;

@NonNull
public final SeekBar seekBar3;

@NonNull
public final TextView soundNum1;

@NonNull
public final TextView soundNum2;

@NonNull
public final TextView soundNum3;

/**
 * A RelativeLayout rather than a leaf view, so callers get a container here; it is still required,
 * and bind fails if it is absent.
 */
@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final TextView ts1;

@NonNull
public final TextView ts2;

/**
 * Private, so bind is the only way to get an instance. The argument order must match the call at
 * the end of bind, because many arguments share the TextView type and a swap would compile but
 * wire the wrong views to fields.
 */
private DialogTextSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
    @NonNull TextView de11, @NonNull TextView de22, @NonNull TextView delay2Num,
    @NonNull TextView delayMiao, @NonNull TextView delayMiao2, @NonNull TextView delayNum,
    @NonNull ImageView deleyJia1, @NonNull ImageView deleyJia2, @NonNull ImageView deleyJian1,
    @NonNull ImageView deleyJian2, @NonNull TextView doneBtn, @NonNull TextView end1,
    @NonNull TextView end2, @NonNull TextView end3, @NonNull SeekBar seekBar1,
    @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3, @NonNull TextView soundNum1,
    @NonNull TextView soundNum2, @NonNull TextView soundNum3, @NonNull RelativeLayout titleLayout,
    @NonNull TextView ts1, @NonNull TextView ts2) {
  this.rootView = rootView;
  this.backBtn = backBtn;
  this.de11 = de11;
  this.de22 = de22;
  this.delay2Num = delay2Num;
  this.delayMiao = delayMiao;
  this.delayMiao2 = delayMiao2;
  this.delayNum = delayNum;
  this.deleyJia1 = deleyJia1;
  this.deleyJia2 = deleyJia2;
  this.deleyJian1 = deleyJian1;
  this.deleyJian2 = deleyJian2;
  this.doneBtn = doneBtn;
  this.end1 = end1;
  this.end2 = end2;
  this.end3 = end3;
  this.seekBar1 = seekBar1;
  this.seekBar2 = seekBar2;
  this.seekBar3 = seekBar3;
  this.soundNum1 = soundNum1;
  this.soundNum2 = soundNum2;
  this.soundNum3 = soundNum3;
  this.titleLayout = titleLayout;
  this.ts1 = ts1;
  this.ts2 = ts2;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root's layout attributes are not resolved against any container;
 * use the three-argument overload when a parent exists.
 */
@NonNull
public static DialogTextSoundBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogTextSoundBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build layout params for it. Attachment is always
  // false here and is done by hand below, so the view returned is the layout's own top view and
  // not the parent.
  View root = inflater.inflate(R.layout.dialog_text_sound, parent, false);
  // With attachToParent true, parent must be non-null or addView throws NullPointerException; with
  // false, the caller adds the root itself.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTextSoundBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
  int id;
  // The labeled block gives every failed lookup one shared exit to the error path. At that point
  // id holds the last ID tried, and that is the ID reported.
  missingId: {
    id = R.id.back_btn;
    // findChildViewById searches the root's descendants, not the root itself. Its generic result
    // is cast to the declared type, so a view with the right ID but a different class throws
    // ClassCastException instead of breaking out.
    ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
    if (backBtn == null) {
      break missingId;
    }

    id = R.id.de11;
    TextView de11 = ViewBindings.findChildViewById(rootView, id);
    if (de11 == null) {
      break missingId;
    }

    id = R.id.de22;
    TextView de22 = ViewBindings.findChildViewById(rootView, id);
    if (de22 == null) {
      break missingId;
    }

    id = R.id.delay2_num;
    TextView delay2Num = ViewBindings.findChildViewById(rootView, id);
    if (delay2Num == null) {
      break missingId;
    }

    id = R.id.delay_miao;
    TextView delayMiao = ViewBindings.findChildViewById(rootView, id);
    if (delayMiao == null) {
      break missingId;
    }

    id = R.id.delay_miao2;
    TextView delayMiao2 = ViewBindings.findChildViewById(rootView, id);
    if (delayMiao2 == null) {
      break missingId;
    }

    id = R.id.delay_num;
    TextView delayNum = ViewBindings.findChildViewById(rootView, id);
    if (delayNum == null) {
      break missingId;
    }

    id = R.id.deley_jia1;
    ImageView deleyJia1 = ViewBindings.findChildViewById(rootView, id);
    if (deleyJia1 == null) {
      break missingId;
    }

    id = R.id.deley_jia2;
    ImageView deleyJia2 = ViewBindings.findChildViewById(rootView, id);
    if (deleyJia2 == null) {
      break missingId;
    }

    id = R.id.deley_jian1;
    ImageView deleyJian1 = ViewBindings.findChildViewById(rootView, id);
    if (deleyJian1 == null) {
      break missingId;
    }

    id = R.id.deley_jian2;
    ImageView deleyJian2 = ViewBindings.findChildViewById(rootView, id);
    if (deleyJian2 == null) {
      break missingId;
    }

    id = R.id.done_btn;
    TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
    if (doneBtn == null) {
      break missingId;
    }

    id = R.id.end_1;
    TextView end1 = ViewBindings.findChildViewById(rootView, id);
    if (end1 == null) {
      break missingId;
    }

    id = R.id.end_2;
    TextView end2 = ViewBindings.findChildViewById(rootView, id);
    if (end2 == null) {
      break missingId;
    }

    id = R.id.end_3;
    TextView end3 = ViewBindings.findChildViewById(rootView, id);
    if (end3 == null) {
      break missingId;
    }

    id = R.id.seekBar1;
    SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
    if (seekBar1 == null) {
      break missingId;
    }

    id = R.id.seekBar2;
    SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
    if (seekBar2 == null) {
      break missingId;
    }

    id = R.id.seekBar3;
    SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
    if (seekBar3 == null) {
      break missingId;
    }

    id = R.id.sound_num1;
    TextView soundNum1 = ViewBindings.findChildViewById(rootView, id);
    if (soundNum1 == null) {
      break missingId;
    }

    id = R.id.sound_num2;
    TextView soundNum2 = ViewBindings.findChildViewById(rootView, id);
    if (soundNum2 == null) {
      break missingId;
    }

    id = R.id.sound_num3;
    TextView soundNum3 = ViewBindings.findChildViewById(rootView, id);
    if (soundNum3 == null) {
      break missingId;
    }

    id = R.id.title_layout;
    RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    id = R.id.ts1;
    TextView ts1 = ViewBindings.findChildViewById(rootView, id);
    if (ts1 == null) {
      break missingId;
    }

    id = R.id.ts2;
    TextView ts2 = ViewBindings.findChildViewById(rootView, id);
    if (ts2 == null) {
      break missingId;
    }

    // The cast assumes the top view is a LinearLayout; any other root throws ClassCastException
    // here, after every lookup has already succeeded.
    return new DialogTextSoundBinding((LinearLayout) rootView, backBtn, de11, de22, delay2Num,
        delayMiao, delayMiao2, delayNum, deleyJia1, deleyJia2, deleyJian1, deleyJian2, doneBtn,
        end1, end2, end3, seekBar1, seekBar2, seekBar3, soundNum1, soundNum2, soundNum3,
        titleLayout, ts1, ts2);
  }
  // Reached only through a break. For example, if seekBar2 is absent, back_btn through seekBar1
  // are found, id is left at R.id.seekBar2, and the message ends with its full resource name in
  // package:id/seekBar2 form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
