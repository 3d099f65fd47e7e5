/*
 * Holds typed references to the 34 child views of the activity_vedio_convert layout and its
 * RelativeLayout root, so screen code reaches each view through a final field. inflate builds the
 * hierarchy from the layout resource and passes its root to bind, and bind can also be called on
 * an existing root. bind looks up each child by ID in a fixed order. It then either constructs the
 * binding with all of them or throws a NullPointerException naming the first ID it could not find.
 * Nothing here changes view state; the class only collects references.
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
import com.galvirex.factory.app.view.VedioBatchRecyclerView;
import com.galvirex.factory.app.view.XVideoView;

public final class ActivityVedioConvertBinding implements ViewBinding {
  /**
   * Private field behind getRoot; bind casts the passed view to RelativeLayout before storing it
   * here, so the layout root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor; because bind rejects any
   * absent ID, none of them is ever null and callers need no null checks.
   */
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView aviTv;

  @NonNull
  public final ImageView backBtn;

  /**
   * batchView and vedioView use the app's own view classes; bind assigns whatever
   * findChildViewById returns to these types, so the layout must declare those classes or
   * subclasses under these IDs.
   */
  @NonNull
  public final VedioBatchRecyclerView batchView;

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
  public final TextView dvTv;

  @NonNull
  public final RelativeLayout fenLay;

  @NonNull
  public final TextView flvTv;

  @NonNull
  public final RelativeLayout frameLay;

  @NonNull
  public final TextView m4vTv;

  @NonNull
  public final TextView mkvTv;

  @NonNull
  public final TextView movTv;

  @NonNull
  public final TextView mp4Tv;

  @NonNull
  public final TextView mpegTv;

  @NonNull
  public final RelativeLayout nameLay;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tsTv;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResolving;

  @NonNull
  public final TextView typeLay1;

  @NonNull
  public final TextView typeLay2;

  @NonNull
  public final XVideoView vedioView;

  @NonNull
  public final TextView webmTv;

  @NonNull
  public final TextView wmvTv;

  /**
   * Private, so the only route to an instance is bind; the parameter order matches the field order
   * and bind's final new expression, so adding a view means adding it in all three places.
   */
  private ActivityVedioConvertBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView aviTv, @NonNull ImageView backBtn,
      @NonNull VedioBatchRecyclerView batchView, @NonNull RelativeLayout bitrateLay,
      @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull LinearLayout bottom3,
      @NonNull LinearLayout bottom4, @NonNull LinearLayout bottom5,
      @NonNull RelativeLayout bottomLay, @NonNull TextView dvTv, @NonNull RelativeLayout fenLay,
      @NonNull TextView flvTv, @NonNull RelativeLayout frameLay, @NonNull TextView m4vTv,
      @NonNull TextView mkvTv, @NonNull TextView movTv, @NonNull TextView mp4Tv,
      @NonNull TextView mpegTv, @NonNull RelativeLayout nameLay, @NonNull TextView okBtn,
      @NonNull TextView title, @NonNull RelativeLayout titleLay, @NonNull TextView tsTv,
      @NonNull TextView tvBitrate, @NonNull TextView tvFrame, @NonNull TextView tvName,
      @NonNull TextView tvResolving, @NonNull TextView typeLay1, @NonNull TextView typeLay2,
      @NonNull XVideoView vedioView, @NonNull TextView webmTv, @NonNull TextView wmvTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.aviTv = aviTv;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.bitrateLay = bitrateLay;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottom4 = bottom4;
    this.bottom5 = bottom5;
    this.bottomLay = bottomLay;
    this.dvTv = dvTv;
    this.fenLay = fenLay;
    this.flvTv = flvTv;
    this.frameLay = frameLay;
    this.m4vTv = m4vTv;
    this.mkvTv = mkvTv;
    this.movTv = movTv;
    this.mp4Tv = mp4Tv;
    this.mpegTv = mpegTv;
    this.nameLay = nameLay;
    this.okBtn = okBtn;
    this.title = title;
    this.titleLay = titleLay;
    this.tsTv = tsTv;
    this.tvBitrate = tvBitrate;
    this.tvFrame = tvFrame;
    this.tvName = tvName;
    this.tvResolving = tvResolving;
    this.typeLay1 = typeLay1;
    this.typeLay2 = typeLay2;
    this.vedioView = vedioView;
    this.webmTv = webmTv;
    this.wmvTv = wmvTv;
  }

  /**
   * Returns the field that bind filled with the layout root, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned hierarchy is detached and carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityVedioConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below limits the parent to supplying layout
    // params; bind then runs on the layout root itself rather than on the parent, which
    // LayoutInflater returns when attach is true.
    View root = inflater.inflate(R.layout.activity_vedio_convert, parent, false);
    // attachToParent true with a null parent calls addView on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout whose descendants include every listed ID with a
   * compatible class; a wrong class under a present ID surfaces as a ClassCastException at that
   * assignment, not as the missing-view message below.
   */
  @NonNull
  public static ActivityVedioConvertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The 34 lookups follow alphabetical order of the ID names, and id is overwritten before each
    // one, so an early exit leaves it holding exactly the ID that failed; later IDs go unchecked,
    // so a layout missing both avi_tv and wmv_tv reports only avi_tv.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.avi_tv;
      TextView aviTv = ViewBindings.findChildViewById(rootView, id);
      if (aviTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VedioBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.bitrate_lay;
      RelativeLayout bitrateLay = ViewBindings.findChildViewById(rootView, id);
      if (bitrateLay == null) {
        break missingId;
      }

      // bottom_1 through bottom_5 are checked one at a time in sequence; if bottom_3 is absent,
      // bottom_1 and bottom_2 are found, id is set to bottom_3, and the break leaves bottom_4,
      // bottom_5 and everything after them unexamined.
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

      id = R.id.dv_tv;
      TextView dvTv = ViewBindings.findChildViewById(rootView, id);
      if (dvTv == null) {
        break missingId;
      }

      id = R.id.fen_lay;
      RelativeLayout fenLay = ViewBindings.findChildViewById(rootView, id);
      if (fenLay == null) {
        break missingId;
      }

      id = R.id.flv_tv;
      TextView flvTv = ViewBindings.findChildViewById(rootView, id);
      if (flvTv == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      RelativeLayout frameLay = ViewBindings.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.m4v_tv;
      TextView m4vTv = ViewBindings.findChildViewById(rootView, id);
      if (m4vTv == null) {
        break missingId;
      }

      id = R.id.mkv_tv;
      TextView mkvTv = ViewBindings.findChildViewById(rootView, id);
      if (mkvTv == null) {
        break missingId;
      }

      id = R.id.mov_tv;
      TextView movTv = ViewBindings.findChildViewById(rootView, id);
      if (movTv == null) {
        break missingId;
      }

      id = R.id.mp4_tv;
      TextView mp4Tv = ViewBindings.findChildViewById(rootView, id);
      if (mp4Tv == null) {
        break missingId;
      }

      id = R.id.mpeg_tv;
      TextView mpegTv = ViewBindings.findChildViewById(rootView, id);
      if (mpegTv == null) {
        break missingId;
      }

      id = R.id.name_lay;
      RelativeLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      id = R.id.ts_tv;
      TextView tsTv = ViewBindings.findChildViewById(rootView, id);
      if (tsTv == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      TextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolving;
      TextView tvResolving = ViewBindings.findChildViewById(rootView, id);
      if (tvResolving == null) {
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

      id = R.id.vedio_view;
      XVideoView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      id = R.id.webm_tv;
      TextView webmTv = ViewBindings.findChildViewById(rootView, id);
      if (webmTv == null) {
        break missingId;
      }

      id = R.id.wmv_tv;
      TextView wmvTv = ViewBindings.findChildViewById(rootView, id);
      if (wmvTv == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null; the cast to RelativeLayout happens
      // here, after the lookups, so a root of another type is detected only once every child has
      // been found.
      return new ActivityVedioConvertBinding((RelativeLayout) rootView, addBtn, aviTv, backBtn,
          batchView, bitrateLay, bottom1, bottom2, bottom3, bottom4, bottom5, bottomLay, dvTv,
          fenLay, flvTv, frameLay, m4vTv, mkvTv, movTv, mp4Tv, mpegTv, nameLay, okBtn, title,
          titleLay, tsTv, tvBitrate, tvFrame, tvName, tvResolving, typeLay1, typeLay2, vedioView,
          webmTv, wmvTv);
    }
    // Runs only on the early-exit path; getResourceName gives the package:type/entry form, so a
    // missing tv_frame yields a message ending in :id/tv_frame.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads, which return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
