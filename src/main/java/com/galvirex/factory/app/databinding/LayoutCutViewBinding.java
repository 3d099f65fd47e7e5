/*
 * Binds the layout_cut_view resource: a RelativeLayout root with a LinearLayout named image_layout
 * and a SeekTimePressure bar. Compared with the audio cut binding, it holds a LinearLayout where
 * that one holds an ImageView. Both look up the same seek_bar ID, each within its own root.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.SeekTimePressure;

public final class LayoutCutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final SeekTimePressure seekBar;

  private LayoutCutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull SeekTimePressure seekBar) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while keeping attachToRoot false lets the root's layout attributes
    // resolve against that parent. Adding the root to parent still depends on attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cut_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // seek_bar is looked up second, so if both views are missing the error names image_layout.
      id = R.id.seek_bar;
      SeekTimePressure seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching the type
      // getRoot() returns.
      return new LayoutCutViewBinding((RelativeLayout) rootView, imageLayout, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
