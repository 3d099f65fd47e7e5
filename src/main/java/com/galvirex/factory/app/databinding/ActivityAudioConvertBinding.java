/*
 * Binds the views of the activity_audio_convert layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child id in a fixed order. If every view is found, it builds
 * the instance through the private constructor; otherwise it throws on the first id with no view.
 * Because only bind calls the constructor, every public field of an instance refers to a view
 * found under that instance's root, which must be a RelativeLayout.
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
import com.galvirex.factory.app.view.VoiceBatchRecyclerView;
import com.galvirex.factory.app.view.XAudioView;

/**
 * Holds the root plus 35 child views of one inflated layout; all fields are final, so the
 * references never change after construction.
 */
public final class ActivityAudioConvertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches one R.id lookup in bind with the same declared type. If the layout
   * has a different view class under that id, the assignment to the typed local in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView aacTv;

  @NonNull
  public final TextView ac3Tv;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView aiffTv;

  @NonNull
  public final TextView amrTv;

  @NonNull
  public final XAudioView audioView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final VoiceBatchRecyclerView batchView;

  @NonNull
  public final RelativeLayout bitrateLay;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final LinearLayout bottom2;

  @NonNull
  public final LinearLayout bottom3;

  @NonNull
  public final LinearLayout bottom4;

  @NonNull
  public final LinearLayout bottom5;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final RelativeLayout fenLay;

  @NonNull
  public final TextView flacTv;

  @NonNull
  public final RelativeLayout frameLay;

  @NonNull
  public final TextView m4aTv;

  @NonNull
  public final TextView mp2Tv;

  @NonNull
  public final TextView mp3Tv;

  @NonNull
  public final RelativeLayout nameLay;

  @NonNull
  public final TextView oggTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView opusTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  /**
   * Despite the Lay suffix, typeLay1 and typeLay2 are TextViews, and bind assigns them as such.
   */
  @NonNull
  public final TextView typeLay1;

  @NonNull
  public final TextView typeLay2;

  @NonNull
  public final TextView wavTv;

  @NonNull
  public final TextView wmaTv;

  /**
   * Private so instances come only from bind, after every argument has been checked for null. The
   * parameter order must match the argument order in bind's constructor call, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private ActivityAudioConvertBinding(@NonNull RelativeLayout rootView, @NonNull TextView aacTv,
      @NonNull TextView ac3Tv, @NonNull TextView addBtn, @NonNull TextView aiffTv,
      @NonNull TextView amrTv, @NonNull XAudioView audioView, @NonNull ImageView backBtn,
      @NonNull VoiceBatchRecyclerView batchView, @NonNull RelativeLayout bitrateLay,
      @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull LinearLayout bottom3,
      @NonNull LinearLayout bottom4, @NonNull LinearLayout bottom5,
      @NonNull RelativeLayout bottomLay, @NonNull RelativeLayout fenLay, @NonNull TextView flacTv,
      @NonNull RelativeLayout frameLay, @NonNull TextView m4aTv, @NonNull TextView mp2Tv,
      @NonNull TextView mp3Tv, @NonNull RelativeLayout nameLay, @NonNull TextView oggTv,
      @NonNull TextView okBtn, @NonNull TextView opusTv, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull TextView tvName, @NonNull TextView tvP1,
      @NonNull TextView tvP2, @NonNull TextView tvP3, @NonNull TextView typeLay1,
      @NonNull TextView typeLay2, @NonNull TextView wavTv, @NonNull TextView wmaTv) {
    this.rootView = rootView;
    this.aacTv = aacTv;
    this.ac3Tv = ac3Tv;
    this.addBtn = addBtn;
    this.aiffTv = aiffTv;
    this.amrTv = amrTv;
    this.audioView = audioView;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.bitrateLay = bitrateLay;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottom4 = bottom4;
    this.bottom5 = bottom5;
    this.bottomLay = bottomLay;
    this.fenLay = fenLay;
    this.flacTv = flacTv;
    this.frameLay = frameLay;
    this.m4aTv = m4aTv;
    this.mp2Tv = mp2Tv;
    this.mp3Tv = mp3Tv;
    this.nameLay = nameLay;
    this.oggTv = oggTv;
    this.okBtn = okBtn;
    this.opusTv = opusTv;
    this.title = title;
    this.titleLay = titleLay;
    this.tvName = tvName;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.typeLay1 = typeLay1;
    this.typeLay2 = typeLay2;
    this.wavTv = wavTv;
    this.wmaTv = wmaTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; this holds because bind casts the
   * root before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no parent to build
   * LayoutParams from until the root is added somewhere.
   */
  @NonNull
  public static ActivityAudioConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the call returns the inflated root rather than the
    // parent. When a parent is given, it still supplies LayoutParams for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_audio_convert, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true,
    // and it stays there.
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated root. It throws NullPointerException naming
   * the first missing id. It throws ClassCastException if rootView is not a RelativeLayout or a
   * found view has a different class than its field.
   */
  @NonNull
  public static ActivityAudioConvertBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first is reported;
      // for example, aac_tv is reported before ac3_tv.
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

      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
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

      id = R.id.audio_view;
      XAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VoiceBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.bitrate_lay;
      RelativeLayout bitrateLay = ViewBindings.findChildViewById(rootView, id);
      if (bitrateLay == null) {
        break missingId;
      }

      id = R.id.bottom_1;
      LinearLayout bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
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

      id = R.id.bottom_5;
      LinearLayout bottom5 = ViewBindings.findChildViewById(rootView, id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.fen_lay;
      RelativeLayout fenLay = ViewBindings.findChildViewById(rootView, id);
      if (fenLay == null) {
        break missingId;
      }

      id = R.id.flac_tv;
      TextView flacTv = ViewBindings.findChildViewById(rootView, id);
      if (flacTv == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      RelativeLayout frameLay = ViewBindings.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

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

      id = R.id.name_lay;
      RelativeLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_p1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.type_lay1;
      TextView typeLay1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay1 == null) {
        break missingId;
      }

      id = R.id.type_lay2;
      TextView typeLay2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay2 == null) {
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

      // Reached only when all 35 lookups returned a view. The RelativeLayout cast comes last, so a
      // wrong root type surfaces only after every child was found.
      return new ActivityAudioConvertBinding((RelativeLayout) rootView, aacTv, ac3Tv, addBtn,
          aiffTv, amrTv, audioView, backBtn, batchView, bitrateLay, bottom1, bottom2, bottom3,
          bottom4, bottom5, bottomLay, fenLay, flacTv, frameLay, m4aTv, mp2Tv, mp3Tv, nameLay,
          oggTv, okBtn, opusTv, title, titleLay, tvName, tvP1, tvP2, tvP3, typeLay1, typeLay2,
          wavTv, wmaTv);
    }
    // getResourceName gives the full resource name, in the form package:id/aac_tv, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: bind either returns a complete instance or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
