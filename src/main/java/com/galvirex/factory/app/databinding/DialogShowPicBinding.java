/*
 * Binds a dialog layout with a RelativeLayout root that holds an ImageView with id image_iv.
 * inflate loads the layout detached and attaches it only on request, and bind looks up the image,
 * failing with NullPointerException naming the id if it is absent.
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

/**
 * A view binding class for the layout file {@code dialog_show_pic.xml}, used by ShowPicDialog.
 */
public final class DialogShowPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIv;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than searching
   * the children.
   */
  @NonNull
  public final RelativeLayout lay;

  private DialogShowPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIv,
      @NonNull RelativeLayout lay) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.lay = lay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // There is no lookup here, so lay cannot be missing; this cast, like the one on the next
      // line, requires the root to be a RelativeLayout.
      RelativeLayout lay = (RelativeLayout) rootView;

      return new DialogShowPicBinding((RelativeLayout) rootView, imageIv, lay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
