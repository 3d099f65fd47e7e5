/*
 * Binds the voice_sn_item layout's views to typed fields: inflate creates the tree and hands its
 * root to bind, which resolves six children by id and builds the binding only when all are found.
 * The root must be a RelativeLayout and also serves as the layout field. Lookups run in the order
 * audio_end, image_dian, lo_audio, right_gou, tv_size, tv_title and stop at the first absent one,
 * so a layout missing both right_gou and tv_title throws a NullPointerException naming right_gou.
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

public final class VoiceSnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final ImageView imageDian;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout loAudio;

  @NonNull
  public final ImageView rightGou;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private VoiceSnItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioEnd,
      @NonNull ImageView imageDian, @NonNull RelativeLayout layout, @NonNull RelativeLayout loAudio,
      @NonNull ImageView rightGou, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioEnd = audioEnd;
    this.imageDian = imageDian;
    this.layout = layout;
    this.loAudio = loAudio;
    this.rightGou = rightGou;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_sn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_end;
      TextView audioEnd = ViewBindings.findChildViewById(rootView, id);
      if (audioEnd == null) {
        break missingId;
      }

      id = R.id.image_dian;
      ImageView imageDian = ViewBindings.findChildViewById(rootView, id);
      if (imageDian == null) {
        break missingId;
      }

      // No lookup: the root becomes the layout field, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.lo_audio;
      // The generic lookup takes this variable's type, so an id set on a view that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout loAudio = ViewBindings.findChildViewById(rootView, id);
      if (loAudio == null) {
        break missingId;
      }

      id = R.id.right_gou;
      ImageView rightGou = ViewBindings.findChildViewById(rootView, id);
      if (rightGou == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VoiceSnItemBinding((RelativeLayout) rootView, audioEnd, imageDian, layout, loAudio,
          rightGou, tvSize, tvTitle);
    }
    // Reached only by a break; id names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
