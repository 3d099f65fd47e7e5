/*
 * Binds the activity_pic_ya layout to twelve typed final fields, one per required child view,
 * including a PicBatchRecyclerView that is found like any other view. Both inflate overloads
 * inflate the layout and hand its root to bind. bind resolves each child by ID in a fixed order
 * and either builds a complete instance or throws. A returned binding has no null field and never
 * changes which views it refers to.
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
import com.galvirex.factory.app.view.PicBatchRecyclerView;

public final class ActivityPicYaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView backBtn;

  /**
   * The assignment in bind checks the type, so a view with this ID that is not a
   * PicBatchRecyclerView fails with ClassCastException instead of being stored.
   */
  @NonNull
  public final PicBatchRecyclerView batchView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomLay1;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final LinearLayout type2;

  @NonNull
  public final LinearLayout type3;

  /**
   * Only bind calls this, after checking each of the twelve children for null.
   */
  private ActivityPicYaBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView backBtn, @NonNull PicBatchRecyclerView batchView,
      @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1, @NonNull ImageView imageIv,
      @NonNull TextView okBtn, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull LinearLayout type1, @NonNull LinearLayout type2, @NonNull LinearLayout type3) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
    this.imageIv = imageIv;
    this.okBtn = okBtn;
    this.title = title;
    this.titleLay = titleLay;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached and without a parent's layout params.
   */
  @NonNull
  public static ActivityPicYaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards still lets the parent supply
   * layout params. A non-null parent is needed whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPicYaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added stays in the parent.
    return bind(root);
  }

  /**
   * Lookups run from add_btn to type3. For example, if both type1 and type2 are absent, the error
   * names type1 because it is checked first.
   */
  @NonNull
  public static ActivityPicYaBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      PicBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.botttom_lay1;
      TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (botttomLay1 == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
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

      id = R.id.type1;
      LinearLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      LinearLayout type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      // Every local here is non-null; only the cast of the root can still fail.
      return new ActivityPicYaBinding((RelativeLayout) rootView, addBtn, backBtn, batchView,
          bottomLay, botttomLay1, imageIv, okBtn, title, titleLay, type1, type2, type3);
    }
    // Converts the last attempted ID into its package:id/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
