/*
 * Binds fragment_pic, whose root is a ScrollView, to five children: the RelativeLayouts picIv1 and
 * picIv2 and the TextViews picIv3 to picIv5. inflate creates the tree and passes its root to bind.
 * bind resolves the children in that order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class FragmentPicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout picIv1;

  @NonNull
  public final RelativeLayout picIv2;

  @NonNull
  public final TextView picIv3;

  @NonNull
  public final TextView picIv4;

  @NonNull
  public final TextView picIv5;

  private FragmentPicBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout picIv1,
      @NonNull RelativeLayout picIv2, @NonNull TextView picIv3, @NonNull TextView picIv4,
      @NonNull TextView picIv5) {
    this.rootView = rootView;
    this.picIv1 = picIv1;
    this.picIv2 = picIv2;
    this.picIv3 = picIv3;
    this.picIv4 = picIv4;
    this.picIv5 = picIv5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree and makes it return the inflated root. The
    // optional addView below performs the attachment instead, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicBinding bind(@NonNull View rootView) {
    int id;
    // If pic_iv1 through pic_iv4 resolve and pic_iv5 does not, the last check breaks with id set
    // to R.id.pic_iv5, the name reported below.
    missingId: {
      id = R.id.pic_iv1;
      RelativeLayout picIv1 = ViewBindings.findChildViewById(rootView, id);
      if (picIv1 == null) {
        break missingId;
      }

      id = R.id.pic_iv2;
      RelativeLayout picIv2 = ViewBindings.findChildViewById(rootView, id);
      if (picIv2 == null) {
        break missingId;
      }

      id = R.id.pic_iv3;
      TextView picIv3 = ViewBindings.findChildViewById(rootView, id);
      if (picIv3 == null) {
        break missingId;
      }

      id = R.id.pic_iv4;
      TextView picIv4 = ViewBindings.findChildViewById(rootView, id);
      if (picIv4 == null) {
        break missingId;
      }

      id = R.id.pic_iv5;
      TextView picIv5 = ViewBindings.findChildViewById(rootView, id);
      if (picIv5 == null) {
        break missingId;
      }

      // The cast requires fragment_pic's top element to be a ScrollView. The found children are
      // passed in field order.
      return new FragmentPicBinding((ScrollView) rootView, picIv1, picIv2, picIv3, picIv4, picIv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
