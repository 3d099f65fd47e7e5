/*
 * Holds typed references to the views of the activity_vedio_cut layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the view tree and pass
 * it to bind. bind also accepts a tree inflated elsewhere; it finds each required child by id in a
 * fixed order and calls the private constructor only after every lookup succeeds. The object keeps
 * no state beyond those final, non-null references, and getRoot hands back the top RelativeLayout
 * for the caller to attach or display.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.CropImageView;
import com.galvirex.factory.app.view.XVideoView;

/**
 * Implements ViewBinding, so code that only needs the root can call getRoot without knowing this
 * type.
 */
public final class ActivityVedioCutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so a layout with
   * another root type fails there with ClassCastException.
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
   * Typed as the app's CropImageView. The result of the lookup in bind is cast to this type, so
   * the view under crop_panel must be that class or a subclass.
   */
  @NonNull
  public final CropImageView cropPanel;

  /**
   * The cut_iv fields are listed in the string order of their ids, so 10 and 11 come before 2. The
   * constructor and bind follow the same order.
   */
  @NonNull
  public final TextView cutIv1;

  @NonNull
  public final TextView cutIv10;

  @NonNull
  public final TextView cutIv11;

  @NonNull
  public final TextView cutIv2;

  @NonNull
  public final TextView cutIv3;

  @NonNull
  public final TextView cutIv4;

  @NonNull
  public final TextView cutIv5;

  @NonNull
  public final TextView cutIv6;

  @NonNull
  public final TextView cutIv7;

  @NonNull
  public final TextView cutIv8;

  @NonNull
  public final TextView cutIv9;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final XVideoView vedioView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Eleven cutIv
   * parameters share the TextView type, so swapping two arguments in the call from bind still
   * compiles but wires the wrong view to a field.
   */
  private ActivityVedioCutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1,
      @NonNull CropImageView cropPanel, @NonNull TextView cutIv1, @NonNull TextView cutIv10,
      @NonNull TextView cutIv11, @NonNull TextView cutIv2, @NonNull TextView cutIv3,
      @NonNull TextView cutIv4, @NonNull TextView cutIv5, @NonNull TextView cutIv6,
      @NonNull TextView cutIv7, @NonNull TextView cutIv8, @NonNull TextView cutIv9,
      @NonNull TextView okBtn, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull XVideoView vedioView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
    this.cropPanel = cropPanel;
    this.cutIv1 = cutIv1;
    this.cutIv10 = cutIv10;
    this.cutIv11 = cutIv11;
    this.cutIv2 = cutIv2;
    this.cutIv3 = cutIv3;
    this.cutIv4 = cutIv4;
    this.cutIv5 = cutIv5;
    this.cutIv6 = cutIv6;
    this.cutIv7 = cutIv7;
    this.cutIv8 = cutIv8;
    this.cutIv9 = cutIv9;
    this.okBtn = okBtn;
    this.title = title;
    this.titleLay = titleLay;
    this.vedioView = vedioView;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from the View that ViewBinding
   * declares to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityVedioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters; the
    // explicit addView below does the attaching. A true attachToParent needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_vedio_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every required id resolves. Otherwise it throws NullPointerException naming
   * the first absent id.
   */
  @NonNull
  public static ActivityVedioCutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are tried from back_btn to vedio_view. If both cut_iv1 and ok_btn were absent, the
      // chain stops at cut_iv1 and the message names only that id.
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

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.cut_iv1;
      TextView cutIv1 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv1 == null) {
        break missingId;
      }

      id = R.id.cut_iv10;
      TextView cutIv10 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv10 == null) {
        break missingId;
      }

      id = R.id.cut_iv11;
      TextView cutIv11 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv11 == null) {
        break missingId;
      }

      id = R.id.cut_iv2;
      TextView cutIv2 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv2 == null) {
        break missingId;
      }

      id = R.id.cut_iv3;
      TextView cutIv3 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv3 == null) {
        break missingId;
      }

      id = R.id.cut_iv4;
      TextView cutIv4 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv4 == null) {
        break missingId;
      }

      id = R.id.cut_iv5;
      TextView cutIv5 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv5 == null) {
        break missingId;
      }

      id = R.id.cut_iv6;
      TextView cutIv6 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv6 == null) {
        break missingId;
      }

      id = R.id.cut_iv7;
      TextView cutIv7 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv7 == null) {
        break missingId;
      }

      id = R.id.cut_iv8;
      TextView cutIv8 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv8 == null) {
        break missingId;
      }

      id = R.id.cut_iv9;
      TextView cutIv9 = ViewBindings.findChildViewById(rootView, id);
      if (cutIv9 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      return new ActivityVedioCutBinding((RelativeLayout) rootView, backBtn, bottomLay, botttomLay1,
          cropPanel, cutIv1, cutIv10, cutIv11, cutIv2, cutIv3, cutIv4, cutIv5, cutIv6, cutIv7,
          cutIv8, cutIv9, okBtn, title, titleLay, vedioView);
    }
    // getResourceName returns the full name, such as "com.galvirex.factory.app:id/back_btn", so
    // the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // A view that is present but has the wrong class never reaches this line. It fails earlier
    // with ClassCastException, at the typed assignment after findChildViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
