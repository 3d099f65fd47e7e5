/*
 * Wraps an inflated fragment_audio layout whose top view is a ScrollView and exposes ten required
 * children as public final fields: audioIv1 and audioIv2 are RelativeLayouts, and the other eight
 * are TextViews. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up the ten IDs in a fixed order and constructs the binding only if each one is found. A missing
 * view ends bind with a NullPointerException naming its ID.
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

public final class FragmentAudioBinding implements ViewBinding {
@NonNull
private final ScrollView rootView;

/**
 * Although it shares a naming pattern with the TextView fields, this field and audioIv2 are
 * RelativeLayouts. The typed lookup in bind requires that, so changing the view class in the
 * layout means changing this field type too.
 */
@NonNull
public final RelativeLayout audioIv1;

/**
 * Declared right after audioIv1 because fields follow the text order of the IDs, in which
 * audio_iv10 sorts before audio_iv2; the constructor arguments and bind's lookups use the same
 * order.
 */
@NonNull
public final TextView audioIv10;

@NonNull
public final RelativeLayout audioIv2;

@NonNull
public final TextView audioIv3;

@NonNull
public final TextView audioIv4;

@NonNull
public final TextView audioIv5;

@NonNull
public final TextView audioIv6;

@NonNull
public final TextView audioIv7;

@NonNull
public final TextView audioIv8;

@NonNull
public final TextView audioIv9;

/**
 * Private, so bind is the only caller. Eight of the arguments are TextViews, so a reordering here
 * or in bind's final call would compile but wire the wrong views to fields.
 */
private FragmentAudioBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout audioIv1,
    @NonNull TextView audioIv10, @NonNull RelativeLayout audioIv2, @NonNull TextView audioIv3,
    @NonNull TextView audioIv4, @NonNull TextView audioIv5, @NonNull TextView audioIv6,
    @NonNull TextView audioIv7, @NonNull TextView audioIv8, @NonNull TextView audioIv9) {
  this.rootView = rootView;
  this.audioIv1 = audioIv1;
  this.audioIv10 = audioIv10;
  this.audioIv2 = audioIv2;
  this.audioIv3 = audioIv3;
  this.audioIv4 = audioIv4;
  this.audioIv5 = audioIv5;
  this.audioIv6 = audioIv6;
  this.audioIv7 = audioIv7;
  this.audioIv8 = audioIv8;
  this.audioIv9 = audioIv9;
}

@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent, which may be null, only shapes the root's layout params. The root is added to it
  // below, and only when attachToParent is true, which then requires a non-null parent.
  View root = inflater.inflate(R.layout.fragment_audio, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentAudioBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
  int id;
  missingId: {
    id = R.id.audio_iv1;
    // The typed result means a view found at audio_iv1 that is not a RelativeLayout throws
    // ClassCastException at this assignment instead of breaking out.
    RelativeLayout audioIv1 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv1 == null) {
      break missingId;
    }

    id = R.id.audio_iv10;
    TextView audioIv10 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv10 == null) {
      break missingId;
    }

    id = R.id.audio_iv2;
    RelativeLayout audioIv2 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv2 == null) {
      break missingId;
    }

    id = R.id.audio_iv3;
    TextView audioIv3 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv3 == null) {
      break missingId;
    }

    id = R.id.audio_iv4;
    TextView audioIv4 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv4 == null) {
      break missingId;
    }

    id = R.id.audio_iv5;
    TextView audioIv5 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv5 == null) {
      break missingId;
    }

    id = R.id.audio_iv6;
    TextView audioIv6 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv6 == null) {
      break missingId;
    }

    id = R.id.audio_iv7;
    TextView audioIv7 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv7 == null) {
      break missingId;
    }

    id = R.id.audio_iv8;
    TextView audioIv8 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv8 == null) {
      break missingId;
    }

    id = R.id.audio_iv9;
    TextView audioIv9 = ViewBindings.findChildViewById(rootView, id);
    if (audioIv9 == null) {
      break missingId;
    }

    // The cast requires the top view to be a ScrollView; it runs only after all ten lookups
    // succeed.
    return new FragmentAudioBinding((ScrollView) rootView, audioIv1, audioIv10, audioIv2, audioIv3,
        audioIv4, audioIv5, audioIv6, audioIv7, audioIv8, audioIv9);
  }
  // For example, if audio_iv2 is absent, audio_iv1 and audio_iv10 are found first, id is left at
  // R.id.audio_iv2, and the message ends with that ID's full resource name in package:id/audio_iv2
  // form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
