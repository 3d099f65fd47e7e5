/*
 * Holds typed references to the children of the activity_loading layout: an androidx ViewPager,
 * four TextViews point1 to point4, and several other views under a RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind, which resolves all eight children by
 * id before calling the private constructor. If any is absent, bind throws, so every public field
 * of a returned binding is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final RelativeLayout loadingLay;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView point4;

  /**
   * Typed as the androidx ViewPager, so the view in the layout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomIv,
      @NonNull RelativeLayout loadingLay, @NonNull TextView okBtn, @NonNull TextView point1,
      @NonNull TextView point2, @NonNull TextView point3, @NonNull TextView point4,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.loadingLay = loadingLay;
    this.okBtn = okBtn;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout parameters; attaching is done with addView so
   * bind gets the new root rather than the parent, and this requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run from bottom_iv through point1 to point4 and end with viewpager; if, say, point2
    // and viewpager are both absent, the break happens at point2 and only that id is reported.
    missingId: {
      id = R.id.bottom_iv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.loading_lay;
      RelativeLayout loadingLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingLay == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      TextView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic result is cast to ViewPager at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoadingBinding((RelativeLayout) rootView, bottomIv, loadingLay, okBtn,
          point1, point2, point3, point4, viewpager);
    }
    // getResourceName converts the id still held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
