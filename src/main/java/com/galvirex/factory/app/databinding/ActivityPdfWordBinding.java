/*
 * Binds the eight child views of the activity_pdf_word layout, plus its RelativeLayout root, to
 * final fields. Either inflate overload leads to bind, which looks each child up by id under the
 * root. Once all eight are found, bind builds the instance through the private constructor; the
 * first missing id instead ends in a NullPointerException carrying its resource name.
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
import com.galvirex.factory.app.view.LoadDView;

public final class ActivityPdfWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final LoadDView progressV;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  private ActivityPdfWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView image, @NonNull TextView loadingTv, @NonNull TextView name,
      @NonNull LoadDView progressV, @NonNull TextView size, @NonNull TextView title,
      @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.image = image;
    this.loadingTv = loadingTv;
    this.name = name;
    this.progressV = progressV;
    this.size = size;
    this.title = title;
    this.titleLay = titleLay;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached, so the caller
    // must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind needs; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pdf_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfWordBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in 'id'.
    int id;
    // Example: if back_btn, image and loading_tv are found but name is not, id holds R.id.name
    // when the block exits, and progress_v through title_lay are never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_v;
      // A view under progress_v whose class is not LoadDView throws ClassCastException here rather
      // than reaching the missing-id path.
      LoadDView progressV = ViewBindings.findChildViewById(rootView, id);
      if (progressV == null) {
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

      // The RelativeLayout cast runs only after all eight lookups succeed.
      return new ActivityPdfWordBinding((RelativeLayout) rootView, backBtn, image, loadingTv, name,
          progressV, size, title, titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
