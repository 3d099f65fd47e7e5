/*
 * Holds typed references to the fourteen child views of the activity_doc_local layout, whose root
 * is a RelativeLayout. Callers either inflate through one of the two inflate methods, which both
 * end in bind, or call bind on a root they already have. bind checks every ID before the private
 * constructor runs. As a result, a binding either exists with all of its fields set or is not
 * created at all.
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

public final class ActivityDocLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as LinearLayout here, while the other two bindings type their bottom_lay as
   * RelativeLayout; each binding follows the element type in its own layout file.
   */
  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final TextView dsc;

  /**
   * R.id.iamge must match the ID spelled the same way in the layout file, or the lookup in bind
   * returns null and bind throws.
   */
  @NonNull
  public final ImageView iamge;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout openLay;

  @NonNull
  public final LinearLayout renameLay;

  @NonNull
  public final LinearLayout selectLay;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Arguments are passed by position from the end of bind, and many share a type. Swapping two
   * TextView or two LinearLayout parameters would still compile but would bind the wrong views to
   * the fields.
   */
  private ActivityDocLocalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLay, @NonNull TextView bottomTv, @NonNull LinearLayout deleteLay,
      @NonNull TextView dsc, @NonNull ImageView iamge, @NonNull TextView name,
      @NonNull LinearLayout openLay, @NonNull LinearLayout renameLay,
      @NonNull LinearLayout selectLay, @NonNull LinearLayout shareLay, @NonNull TextView size,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.bottomTv = bottomTv;
    this.deleteLay = deleteLay;
    this.dsc = dsc;
    this.iamge = iamge;
    this.name = name;
    this.openLay = openLay;
    this.renameLay = renameLay;
    this.selectLay = selectLay;
    this.shareLay = shareLay;
    this.size = size;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller then sets or adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent, which
    // the RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_doc_local, parent, false);
    // Manual attach: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocLocalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      // If several IDs are missing, only the first in this order is reported; for example, with
      // both dsc and share_lay absent the message names dsc.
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

      id = R.id.delete_lay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.dsc;
      TextView dsc = ViewBindings.findChildViewById(rootView, id);
      if (dsc == null) {
        break missingId;
      }

      id = R.id.iamge;
      ImageView iamge = ViewBindings.findChildViewById(rootView, id);
      if (iamge == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_lay;
      LinearLayout openLay = ViewBindings.findChildViewById(rootView, id);
      if (openLay == null) {
        break missingId;
      }

      id = R.id.rename_lay;
      LinearLayout renameLay = ViewBindings.findChildViewById(rootView, id);
      if (renameLay == null) {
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

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      // Reached only after all fourteen lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityDocLocalBinding((RelativeLayout) rootView, backBtn, bottomLay, bottomTv,
          deleteLay, dsc, iamge, name, openLay, renameLay, selectLay, shareLay, size, title,
          titleLay);
    }
    // id is the ID from the last lookup tried, which is the one that failed; getResourceName gives
    // the full name, such as com.galvirex.factory.app:id/rename_lay.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, so a mismatch between this
    // binding and the layout file is reported by ID rather than by a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
