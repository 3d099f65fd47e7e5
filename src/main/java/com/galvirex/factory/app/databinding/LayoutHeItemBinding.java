/*
 * Binds the layout_he_item resource, a RelativeLayout holding the ImageViews add_1, add_right,
 * delete_1 and iv1 plus a plain view named kuang. bind finds each child by ID in turn and throws a
 * NullPointerException naming the first one missing. contentLay is the one field not found by ID
 * lookup. Both inflate overloads inflate the resource and then delegate to bind.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class LayoutHeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView addRight;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View kuang;

  private LayoutHeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView addRight, @NonNull RelativeLayout contentLay,
      @NonNull ImageView delete1, @NonNull ImageView iv1, @NonNull View kuang) {
    this.rootView = rootView;
    this.add1 = add1;
    this.addRight = addRight;
    this.contentLay = contentLay;
    this.delete1 = delete1;
    this.iv1 = iv1;
    this.kuang = kuang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_he_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_1 is checked first. In a layout missing both add_1 and iv1, the exception names add_1
      // and iv1 is never looked up.
      id = R.id.add_1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.add_right;
      ImageView addRight = ViewBindings.findChildViewById(rootView, id);
      if (addRight == null) {
        break missingId;
      }

      // The root layout itself doubles as the content layout
      RelativeLayout contentLay = (RelativeLayout) rootView;

      id = R.id.delete_1;
      ImageView delete1 = ViewBindings.findChildViewById(rootView, id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.kuang;
      View kuang = ViewBindings.findChildViewById(rootView, id);
      if (kuang == null) {
        break missingId;
      }

      // contentLay and the root are the same RelativeLayout object, so changes made through either
      // field show up in the other. Both casts require the layout's outer element to remain a
      // RelativeLayout.
      return new LayoutHeItemBinding((RelativeLayout) rootView, add1, addRight, contentLay, delete1,
          iv1, kuang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
