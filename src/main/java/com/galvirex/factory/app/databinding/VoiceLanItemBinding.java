/*
 * Binds the voice_lan_item layout: inflate builds the view tree and passes its root to bind, which
 * finds gou_iv, then tv_title, under the root and constructs the binding only if both exist. The
 * RelativeLayout root is also exposed as the layout field. Lookups stop at the first failure, so
 * when both views are missing the error names gou_iv.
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

public final class VoiceLanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gouIv;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvTitle;

  private VoiceLanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gouIv,
      @NonNull RelativeLayout layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gouIv = gouIv;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only lets the inflater build layout params, and
    // attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_lan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gou_iv;
      ImageView gouIv = ViewBindings.findChildViewById(rootView, id);
      if (gouIv == null) {
        break missingId;
      }

      // The root is reused as this field without a lookup; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VoiceLanItemBinding((RelativeLayout) rootView, gouIv, layout, tvTitle);
    }
    // id holds whichever lookup broke out, gou_iv or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
