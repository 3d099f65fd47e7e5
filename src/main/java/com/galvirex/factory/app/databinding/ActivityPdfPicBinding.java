/*
 * Binds the six child views of the activity_pdf_pic layout, plus its RelativeLayout root, to final
 * fields. The inflate overloads inflate the layout and delegate to bind. bind looks up each child
 * by id in field order and either builds the binding through the private constructor or throws
 * naming the first absent id, so a returned instance never holds a null field.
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

public final class ActivityPdfPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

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

  private ActivityPdfPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView name, @NonNull LoadDView progressV, @NonNull TextView size,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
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
  public static ActivityPdfPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root joins it below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPicBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in 'id'.
    int id;
    // Example: with back_btn and name present but progress_v absent, the block exits with id equal
    // to R.id.progress_v, and size, title and title_lay are never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_v;
      // A view with id progress_v that is not a LoadDView throws ClassCastException at this
      // assignment rather than breaking out.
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

      // The RelativeLayout cast runs only after all six lookups succeed.
      return new ActivityPdfPicBinding((RelativeLayout) rootView, backBtn, name, progressV, size,
          title, titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
