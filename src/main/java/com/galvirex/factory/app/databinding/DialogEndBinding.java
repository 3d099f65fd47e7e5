/*
 * Binds the dialog_end layout: it holds seventeen child views found by id, plus its RelativeLayout
 * root, which is stored twice, as rootView and as layout. Both inflate overloads inflate the
 * layout and defer to bind. bind checks each id in a fixed order, and at the first missing one it
 * stops and throws with that id's resource name. Only a complete set of views reaches the private
 * constructor, so the public fields are never null once an instance exists.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class DialogEndBinding implements ViewBinding {
  /**
   * The root given to bind; layout below refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aacTv;

  @NonNull
  public final TextView ac3Tv;

  @NonNull
  public final TextView aiffTv;

  @NonNull
  public final TextView amrTv;

  /**
   * One of the three LinearLayouts bound here, alongside bottom3 and bottom4; the other children
   * are TextViews.
   */
  @NonNull
  public final LinearLayout bottom2;

  @NonNull
  public final LinearLayout bottom3;

  @NonNull
  public final LinearLayout bottom4;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView flacTv;

  /**
   * Not looked up by id. bind fills it with the root view itself, so layout and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView m4aTv;

  @NonNull
  public final TextView mp2Tv;

  @NonNull
  public final TextView mp3Tv;

  @NonNull
  public final TextView oggTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView opusTv;

  @NonNull
  public final TextView wavTv;

  @NonNull
  public final TextView wmaTv;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after every view
   * has been found.
   */
  private DialogEndBinding(@NonNull RelativeLayout rootView, @NonNull TextView aacTv,
      @NonNull TextView ac3Tv, @NonNull TextView aiffTv, @NonNull TextView amrTv,
      @NonNull LinearLayout bottom2, @NonNull LinearLayout bottom3, @NonNull LinearLayout bottom4,
      @NonNull TextView cancelBtn, @NonNull TextView flacTv, @NonNull RelativeLayout layout,
      @NonNull TextView m4aTv, @NonNull TextView mp2Tv, @NonNull TextView mp3Tv,
      @NonNull TextView oggTv, @NonNull TextView okBtn, @NonNull TextView opusTv,
      @NonNull TextView wavTv, @NonNull TextView wmaTv) {
    this.rootView = rootView;
    this.aacTv = aacTv;
    this.ac3Tv = ac3Tv;
    this.aiffTv = aiffTv;
    this.amrTv = amrTv;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottom4 = bottom4;
    this.cancelBtn = cancelBtn;
    this.flacTv = flacTv;
    this.layout = layout;
    this.m4aTv = m4aTv;
    this.mp2Tv = mp2Tv;
    this.mp3Tv = mp3Tv;
    this.oggTv = oggTv;
    this.okBtn = okBtn;
    this.opusTv = opusTv;
    this.wavTv = wavTv;
    this.wmaTv = wmaTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's XML layout params are not
   * applied to any container.
   */
  @NonNull
  public static DialogEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; attaching
    // manually afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.dialog_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in the listed order. If aac_tv and wma_tv are both absent, the exception
   * names aac_tv.
   */
  @NonNull
  public static DialogEndBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    missingId: {
      id = R.id.aac_tv;
      TextView aacTv = ViewBindings.findChildViewById(rootView, id);
      if (aacTv == null) {
        break missingId;
      }

      id = R.id.ac3_tv;
      TextView ac3Tv = ViewBindings.findChildViewById(rootView, id);
      if (ac3Tv == null) {
        break missingId;
      }

      id = R.id.aiff_tv;
      TextView aiffTv = ViewBindings.findChildViewById(rootView, id);
      if (aiffTv == null) {
        break missingId;
      }

      id = R.id.amr_tv;
      TextView amrTv = ViewBindings.findChildViewById(rootView, id);
      if (amrTv == null) {
        break missingId;
      }

      id = R.id.bottom_2;
      LinearLayout bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom_3;
      LinearLayout bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom_4;
      LinearLayout bottom4 = ViewBindings.findChildViewById(rootView, id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.flac_tv;
      TextView flacTv = ViewBindings.findChildViewById(rootView, id);
      if (flacTv == null) {
        break missingId;
      }

      // The cast happens here, between the flac_tv and m4a_tv lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point, even if some later id is
      // also missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.m4a_tv;
      TextView m4aTv = ViewBindings.findChildViewById(rootView, id);
      if (m4aTv == null) {
        break missingId;
      }

      id = R.id.mp2_tv;
      TextView mp2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mp2Tv == null) {
        break missingId;
      }

      id = R.id.mp3_tv;
      TextView mp3Tv = ViewBindings.findChildViewById(rootView, id);
      if (mp3Tv == null) {
        break missingId;
      }

      id = R.id.ogg_tv;
      TextView oggTv = ViewBindings.findChildViewById(rootView, id);
      if (oggTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.opus_tv;
      TextView opusTv = ViewBindings.findChildViewById(rootView, id);
      if (opusTv == null) {
        break missingId;
      }

      id = R.id.wav_tv;
      TextView wavTv = ViewBindings.findChildViewById(rootView, id);
      if (wavTv == null) {
        break missingId;
      }

      id = R.id.wma_tv;
      TextView wmaTv = ViewBindings.findChildViewById(rootView, id);
      if (wmaTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the object already
      // held in layout.
      return new DialogEndBinding((RelativeLayout) rootView, aacTv, ac3Tv, aiffTv, amrTv, bottom2,
          bottom3, bottom4, cancelBtn, flacTv, layout, m4aTv, mp2Tv, mp3Tv, oggTv, okBtn, opusTv,
          wavTv, wmaTv);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // layout id instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
