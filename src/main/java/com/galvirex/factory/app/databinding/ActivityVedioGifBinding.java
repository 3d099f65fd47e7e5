/*
 * Gives typed access to the views of the activity_vedio_gif layout, among them a VedioCutView, an
 * X2VideoView, a SeekBar and the text views around it. inflate creates the tree and hands it to
 * bind. bind resolves each required id in a fixed order and only then builds the object through
 * the private constructor. Every field is final and set once to a non-null view, and getRoot
 * returns the top RelativeLayout that the caller attaches or displays.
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
import com.galvirex.factory.app.view.VedioCutView;
import com.galvirex.factory.app.view.X2VideoView;

/**
 * Implements ViewBinding, so getRoot can be reached through that interface alone.
 */
public final class ActivityVedioGifBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to RelativeLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView bt1;

  /**
   * A LinearLayout, unlike the TextView bt1. Whatever sits under bt_2 must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final TextView btDsc;

  /**
   * Holds the app's VedioCutView. The result of findChildViewById is cast to that class at the
   * assignment in bind.
   */
  @NonNull
  public final VedioCutView cutView;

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
   * The framework SeekBar. No range or listener is set here, so both are left to the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekDsc1;

  @NonNull
  public final TextView seekDsc2;

  @NonNull
  public final TextView seekDsc3;

  @NonNull
  public final RelativeLayout seekLay;

  /**
   * Declared as plain View, so any view class under seek_line passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View seekLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView valueMsg;

  @NonNull
  public final TextView valueTv;

  /**
   * Typed as the app's X2VideoView. That is a different class from the one in the cut layout, even
   * though both use the vedio_view id.
   */
  @NonNull
  public final X2VideoView vedioView;

  /**
   * Private, so only bind creates instances. With this many TextView parameters, a reordered
   * argument in bind would compile and silently attach a view to the wrong field.
   */
  private ActivityVedioGifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull TextView bt1, @NonNull LinearLayout bt2,
      @NonNull TextView btDsc, @NonNull VedioCutView cutView, @NonNull TextView leftT1,
      @NonNull TextView leftT2, @NonNull TextView leftT3, @NonNull TextView okBtn,
      @NonNull TextView rightT1, @NonNull TextView rightT2, @NonNull TextView rightT3,
      @NonNull SeekBar seekBar, @NonNull TextView seekDsc1, @NonNull TextView seekDsc2,
      @NonNull TextView seekDsc3, @NonNull RelativeLayout seekLay, @NonNull View seekLine,
      @NonNull TextView title, @NonNull RelativeLayout titleLay, @NonNull TextView valueMsg,
      @NonNull TextView valueTv, @NonNull X2VideoView vedioView) {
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
    this.seekBar = seekBar;
    this.seekDsc1 = seekDsc1;
    this.seekDsc2 = seekDsc2;
    this.seekDsc3 = seekDsc3;
    this.seekLay = seekLay;
    this.seekLine = seekLine;
    this.title = title;
    this.titleLay = titleLay;
    this.valueMsg = valueMsg;
    this.valueTv = valueTv;
    this.vedioView = vedioView;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater
   * applies no parent layout parameters to the root.
   */
  @NonNull
  public static ActivityVedioGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters from it without adding the view. addView below attaches it only when asked, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vedio_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and returns only when all are found. The first absent
   * id ends the search and is reported in a NullPointerException.
   */
  @NonNull
  public static ActivityVedioGifBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run from back_btn to vedio_view. With seek_line and value_tv both absent, the chain
      // stops at seek_line and only that id appears in the message.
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
      VedioCutView cutView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_dsc1;
      TextView seekDsc1 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc1 == null) {
        break missingId;
      }

      id = R.id.seek_dsc2;
      TextView seekDsc2 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc2 == null) {
        break missingId;
      }

      id = R.id.seek_dsc3;
      TextView seekDsc3 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc3 == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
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

      id = R.id.value_msg;
      TextView valueMsg = ViewBindings.findChildViewById(rootView, id);
      if (valueMsg == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.vedio_view;
      X2VideoView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup's null case has already left the block.
      return new ActivityVedioGifBinding((RelativeLayout) rootView, backBtn, bottomLay, bt1, bt2,
          btDsc, cutView, leftT1, leftT2, leftT3, okBtn, rightT1, rightT2, rightT3, seekBar,
          seekDsc1, seekDsc2, seekDsc3, seekLay, seekLine, title, titleLay, valueMsg, valueTv,
          vedioView);
    }
    // The full resource name, such as "com.galvirex.factory.app:id/back_btn", makes the exception
    // say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the one lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
