/*
 * Binds the layout_audio_cut_view resource: a RelativeLayout root holding an ImageView and a
 * SeekTimePressure bar from the app's own view package. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up image_iv and then seek_bar beneath that root and throws
 * a NullPointerException naming the first ID it cannot find.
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
import com.galvirex.factory.app.view.SeekTimePressure;

public final class LayoutAudioCutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final SeekTimePressure seekBar;

  private LayoutAudioCutViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIv,
      @NonNull SeekTimePressure seekBar) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioCutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioCutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_audio_cut_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCutViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out with id still set,
    // so the message names exactly that view.
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekTimePressure seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast requires the layout's outermost
      // element to stay a RelativeLayout.
      return new LayoutAudioCutViewBinding((RelativeLayout) rootView, imageIv, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
