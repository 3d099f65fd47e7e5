/*
 * Holds direct references to the thirteen id-bearing views of the dialog_local_more layout under a
 * LinearLayout root, so callers avoid repeated findViewById lookups. Both inflate overloads end in
 * bind, which resolves every id before the constructor runs. An instance therefore exists only
 * when all thirteen views were found with the expected types, and no public field is ever null.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_local_more.xml}, used by LocalMoreDialog.
 */
public final class DialogLocalMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the
   * ViewBinding contract so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final TextView docEnd;

  @NonNull
  public final RelativeLayout loAudio;

  @NonNull
  public final RelativeLayout loDoc;

  @NonNull
  public final ImageView loIv;

  /**
   * Typed as a plain View, so the layout may use any widget class under lo_play without bind
   * failing on a type mismatch.
   */
  @NonNull
  public final View loPlay;

  @NonNull
  public final LinearLayout openLay;

  @NonNull
  public final LinearLayout renameLay;

  @NonNull
  public final TextView sharCancel;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private DialogLocalMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView audioEnd,
      @NonNull LinearLayout deleteLay, @NonNull TextView docEnd, @NonNull RelativeLayout loAudio,
      @NonNull RelativeLayout loDoc, @NonNull ImageView loIv, @NonNull View loPlay,
      @NonNull LinearLayout openLay, @NonNull LinearLayout renameLay, @NonNull TextView sharCancel,
      @NonNull LinearLayout shareLay, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioEnd = audioEnd;
    this.deleteLay = deleteLay;
    this.docEnd = docEnd;
    this.loAudio = loAudio;
    this.loDoc = loDoc;
    this.loIv = loIv;
    this.loPlay = loPlay;
    this.openLay = openLay;
    this.renameLay = renameLay;
    this.sharCancel = sharCancel;
    this.shareLay = shareLay;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes have no parent to turn into
    // LayoutParams; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater uses parent only to build
    // LayoutParams and returns the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_local_more, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Lookups run in field order, so when several ids are missing only the first is reported, e.g.
    // audio_end before tv_title.
    missingId: {
      id = R.id.audio_end;
      // The result type is inferred from the assignment, so a view under audio_end that is not a
      // TextView fails here with ClassCastException rather than the missing-view error.
      TextView audioEnd = ViewBindings.findChildViewById(rootView, id);
      if (audioEnd == null) {
        break missingId;
      }

      id = R.id.delete_lay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.doc_end;
      TextView docEnd = ViewBindings.findChildViewById(rootView, id);
      if (docEnd == null) {
        break missingId;
      }

      id = R.id.lo_audio;
      RelativeLayout loAudio = ViewBindings.findChildViewById(rootView, id);
      if (loAudio == null) {
        break missingId;
      }

      id = R.id.lo_doc;
      RelativeLayout loDoc = ViewBindings.findChildViewById(rootView, id);
      if (loDoc == null) {
        break missingId;
      }

      id = R.id.lo_iv;
      ImageView loIv = ViewBindings.findChildViewById(rootView, id);
      if (loIv == null) {
        break missingId;
      }

      id = R.id.lo_play;
      View loPlay = ViewBindings.findChildViewById(rootView, id);
      if (loPlay == null) {
        break missingId;
      }

      id = R.id.open_lay;
      LinearLayout openLay = ViewBindings.findChildViewById(rootView, id);
      if (openLay == null) {
        break missingId;
      }

      id = R.id.rename_lay;
      LinearLayout renameLay = ViewBindings.findChildViewById(rootView, id);
      if (renameLay == null) {
        break missingId;
      }

      id = R.id.shar_cancel;
      TextView sharCancel = ViewBindings.findChildViewById(rootView, id);
      if (sharCancel == null) {
        break missingId;
      }

      id = R.id.share_lay;
      LinearLayout shareLay = ViewBindings.findChildViewById(rootView, id);
      if (shareLay == null) {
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

      // The root cast runs only after all thirteen lookups succeed; a root of another class throws
      // ClassCastException here.
      return new DialogLocalMoreBinding((LinearLayout) rootView, audioEnd, deleteLay, docEnd,
          loAudio, loDoc, loIv, loPlay, openLay, renameLay, sharCancel, shareLay, tvSize, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
