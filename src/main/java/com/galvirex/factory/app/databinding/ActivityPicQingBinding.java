/*
 * Wraps the activity_pic_qing layout so callers reach its sixteen required child views through
 * typed final fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and then pass its root to bind. bind finds every child by ID, in a fixed order, and either
 * returns a fully populated instance or throws. A returned binding therefore never holds a null
 * field, and its fields are set once in the private constructor and never reassigned.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class ActivityPicQingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the given root to RelativeLayout
   * only after every child lookup has succeeded, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView oldIv;

  @NonNull
  public final FrameLayout oldLay;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final SeekBar seek2;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument before
   * calling this.
   */
  private ActivityPicQingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLay, @NonNull TextView endTv, @NonNull ImageView imageIv,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout lay2, @NonNull ImageView newIv,
      @NonNull TextView okBtn, @NonNull ImageView oldIv, @NonNull FrameLayout oldLay,
      @NonNull TextView saveBtn, @NonNull SeekBar seek1, @NonNull SeekBar seek2,
      @NonNull LinearLayout shareBtn, @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.endTv = endTv;
    this.imageIv = imageIv;
    this.lay = lay;
    this.lay2 = lay2;
    this.newIv = newIv;
    this.okBtn = okBtn;
    this.oldIv = oldIv;
    this.oldLay = oldLay;
    this.saveBtn = saveBtn;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.shareBtn = shareBtn;
    this.title = title;
    this.titleLay = titleLay;
  }

  /**
   * Returns exactly the view handed to bind, which is the ancestor of every child field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container-specific layout
   * params, and placing it in a window or view is left to the caller.
   */
  @NonNull
  public static ActivityPicQingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false and then added separately. This
   * lets the parent supply matching layout params while attachment stays under this method's
   * control. With attachToParent true a parent is required, because a null parent fails at addView
   * with NullPointerException.
   */
  @NonNull
  public static ActivityPicQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; the root is not yet a child of it.
    View root = inflater.inflate(R.layout.activity_pic_qing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the root stays attached to the parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. The checks run from back_btn to
   * title_lay, so when several views are missing only the first in that order is reported. For
   * example, a layout lacking both end_tv and seek2 throws naming end_tv.
   */
  @NonNull
  public static ActivityPicQingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.new_iv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.old_iv;
      ImageView oldIv = ViewBindings.findChildViewById(rootView, id);
      if (oldIv == null) {
        break missingId;
      }

      id = R.id.old_lay;
      FrameLayout oldLay = ViewBindings.findChildViewById(rootView, id);
      if (oldLay == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seek1;
      SeekBar seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek2;
      SeekBar seek2 = ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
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

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityPicQingBinding((RelativeLayout) rootView, backBtn, bottomLay, endTv,
          imageIv, lay, lay2, newIv, okBtn, oldIv, oldLay, saveBtn, seek1, seek2, shareBtn, title,
          titleLay);
    }
    // The id variable still holds the ID whose lookup failed, and getResourceName turns it into
    // its full package:id/entry name, so the message can end in id/back_btn rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive no partial binding; a layout without any one required view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
