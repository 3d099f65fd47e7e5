/*
 * Collects the views of the activity_text_translate layout into one object so screen code reaches
 * each child through a typed final field. Callers get an instance from inflate, which builds the
 * hierarchy and hands its root to bind, or call bind directly on an existing root. bind resolves
 * every child by ID and either builds the object or throws, naming the first ID it could not find.
 * The instance only holds references, so the views stay owned by the hierarchy the root belongs
 * to.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.LanRecView;

public final class ActivityTextTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cenFlag;

  @NonNull
  public final ImageView cenFlag2;

  @NonNull
  public final LinearLayout centerBtn;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contentEditTranslate;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final TextView copy2;

  @NonNull
  public final TextView dao1;

  @NonNull
  public final TextView dao2;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final LinearLayout lanLay;

  @NonNull
  public final LanRecView lanView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView middleIv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so every instance comes from bind, which has already checked that all eighteen child
   * views exist; the public fields therefore never hold null.
   */
  private ActivityTextTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView cenFlag, @NonNull ImageView cenFlag2, @NonNull LinearLayout centerBtn,
      @NonNull EditText contentEdit, @NonNull EditText contentEditTranslate,
      @NonNull TextView copy1, @NonNull TextView copy2, @NonNull TextView dao1,
      @NonNull TextView dao2, @NonNull ImageView homeBtn, @NonNull LinearLayout lanLay,
      @NonNull LanRecView lanView, @NonNull TextView leftTv, @NonNull ImageView middleIv,
      @NonNull TextView okBtn, @NonNull TextView rightTv, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cenFlag = cenFlag;
    this.cenFlag2 = cenFlag2;
    this.centerBtn = centerBtn;
    this.contentEdit = contentEdit;
    this.contentEditTranslate = contentEditTranslate;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.dao1 = dao1;
    this.dao2 = dao2;
    this.homeBtn = homeBtn;
    this.lanLay = lanLay;
    this.lanView = lanView;
    this.leftTv = leftTv;
    this.middleIv = middleIv;
    this.okBtn = okBtn;
    this.rightTv = rightTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned hierarchy is detached and has no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the parent only
    // supplies layout params and the addView below does the attaching; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_text_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails the cast at the end with a ClassCastException; a
   * child whose ID matches but whose class differs fails at its own assignment with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of the ID names, and only the first missing ID is
    // reported: if both copy_2 and ok_btn are absent, the lookups up to copy_1 succeed, the copy_2
    // check breaks out, and ok_btn is never examined.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cen_flag;
      ImageView cenFlag = ViewBindings.findChildViewById(rootView, id);
      if (cenFlag == null) {
        break missingId;
      }

      id = R.id.cen_flag2;
      ImageView cenFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (cenFlag2 == null) {
        break missingId;
      }

      id = R.id.center_btn;
      LinearLayout centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.content_edit_translate;
      EditText contentEditTranslate = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTranslate == null) {
        break missingId;
      }

      id = R.id.copy_1;
      TextView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy_2;
      TextView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.dao_1;
      TextView dao1 = ViewBindings.findChildViewById(rootView, id);
      if (dao1 == null) {
        break missingId;
      }

      id = R.id.dao_2;
      TextView dao2 = ViewBindings.findChildViewById(rootView, id);
      if (dao2 == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.lan_lay;
      LinearLayout lanLay = ViewBindings.findChildViewById(rootView, id);
      if (lanLay == null) {
        break missingId;
      }

      id = R.id.lan_view;
      LanRecView lanView = ViewBindings.findChildViewById(rootView, id);
      if (lanView == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.middle_iv;
      ImageView middleIv = ViewBindings.findChildViewById(rootView, id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTextTranslateBinding((RelativeLayout) rootView, backBtn, cenFlag,
          cenFlag2, centerBtn, contentEdit, contentEditTranslate, copy1, copy2, dao1, dao2,
          homeBtn, lanLay, lanView, leftTv, middleIv, okBtn, rightTv, titleBar);
    }
    // getResourceName gives the package:type/entry form, so a missing copy_2 produces a message
    // ending in :id/copy_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
