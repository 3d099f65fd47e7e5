/*
 * Gives typed access to the views of the activity_vedio_time layout, in the same shape as the
 * other binding: inflate builds the tree, bind resolves and checks every required child, and the
 * private constructor stores the results. bind walks the ids in a fixed order and stops at the
 * first one that cannot be found, turning its resource name into a NullPointerException message.
 * On success, every public field refers to a view inside the root that getRoot returns. This
 * layout also needs two custom view classes, VedioCutView and X2VideoView, to be present under
 * those ids.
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
import com.galvirex.factory.app.view.VedioCutView;
import com.galvirex.factory.app.view.X2VideoView;

/**
 * Every field is final and fixed at construction, so a binding always refers to the single view
 * tree it was built from.
 */
public final class ActivityVedioTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomLay1;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final TextView btDsc;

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
   * Declared as plain View, so any view class carrying the seek_line id satisfies the lookup. The
   * typed fields, by contrast, need the exact class or a subclass.
   */
  @NonNull
  public final View seekLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView typeBtn1;

  @NonNull
  public final TextView typeBtn2;

  @NonNull
  public final X2VideoView vedioView;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed.
   */
  private ActivityVedioTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1, @NonNull TextView bt1,
      @NonNull LinearLayout bt2, @NonNull TextView btDsc, @NonNull VedioCutView cutView,
      @NonNull TextView leftT1, @NonNull TextView leftT2, @NonNull TextView leftT3,
      @NonNull TextView okBtn, @NonNull TextView rightT1, @NonNull TextView rightT2,
      @NonNull TextView rightT3, @NonNull View seekLine, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull TextView typeBtn1, @NonNull TextView typeBtn2,
      @NonNull X2VideoView vedioView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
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
    this.typeBtn1 = typeBtn1;
    this.typeBtn2 = typeBtn2;
    this.vedioView = vedioView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVedioTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_vedio_time, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVedioTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any null lookup breaks out of this block with id set to the view that failed. For example,
    // if back_btn through bt_dsc resolve but cutView does not, id is R.id.cutView and the error
    // names it.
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

      id = R.id.botttom_lay1;
      TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (botttomLay1 == null) {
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
      // The generic lookup result is cast to VedioCutView on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking to the missing-id path.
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

      id = R.id.type_btn1;
      TextView typeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn1 == null) {
        break missingId;
      }

      id = R.id.type_btn2;
      TextView typeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn2 == null) {
        break missingId;
      }

      id = R.id.vedio_view;
      // Same implicit cast as for cutView: the view under vedio_view must be an X2VideoView.
      X2VideoView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Only reached with all lookups non-null. The layout's root must be a RelativeLayout for
      // this cast to succeed.
      return new ActivityVedioTimeBinding((RelativeLayout) rootView, backBtn, bottomLay,
          botttomLay1, bt1, bt2, btDsc, cutView, leftT1, leftT2, leftT3, okBtn, rightT1, rightT2,
          rightT3, seekLine, title, titleLay, typeBtn1, typeBtn2, vedioView);
    }
    // Reports just the first missing id in lookup order, in the resources' package:type/entry
    // form, and never checks the views after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
