/*
 * Binds the fifteen child views of the activity_pdf_split layout, among them the two EditText
 * fields page and page2, to final fields beside the RelativeLayout root. The inflate overloads
 * inflate that layout and pass its root to bind, which finds every child by id in a fixed order.
 * Only when all fifteen are found does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same root that
 * bind received.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class ActivityPdfSplitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView ft1;

  @NonNull
  public final TextView gou2Tv;

  @NonNull
  public final TextView gouTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final EditText page;

  @NonNull
  public final EditText page2;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final RelativeLayout typeLay1;

  @NonNull
  public final RelativeLayout typeLay2;

  /**
   * Takes references in the same order bind finds them and stores each unchanged; being private,
   * it is reached only through bind.
   */
  private ActivityPdfSplitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView ft1, @NonNull TextView gou2Tv, @NonNull TextView gouTv,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView numTv,
      @NonNull TextView okBtn, @NonNull EditText page, @NonNull EditText page2,
      @NonNull TextView size, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull RelativeLayout typeLay1, @NonNull RelativeLayout typeLay2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ft1 = ft1;
    this.gou2Tv = gou2Tv;
    this.gouTv = gouTv;
    this.image = image;
    this.name = name;
    this.numTv = numTv;
    this.okBtn = okBtn;
    this.page = page;
    this.page2 = page2;
    this.size = size;
    this.title = title;
    this.titleLay = titleLay;
    this.typeLay1 = typeLay1;
    this.typeLay2 = typeLay2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent is used only for layout params unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in 'id'.
    int id;
    // Ids such as back_btn, name, size, title and title_lay are also looked up by the other
    // bindings here, but each search is confined to the rootView given. A root from a different
    // layout can therefore pass those checks and stop at the first id it lacks, such as ft_1.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ft_1;
      TextView ft1 = ViewBindings.findChildViewById(rootView, id);
      if (ft1 == null) {
        break missingId;
      }

      // gou2_tv is searched before gou_tv, so if both are missing the exception names gou2_tv.
      id = R.id.gou2_tv;
      TextView gou2Tv = ViewBindings.findChildViewById(rootView, id);
      if (gou2Tv == null) {
        break missingId;
      }

      id = R.id.gou_tv;
      TextView gouTv = ViewBindings.findChildViewById(rootView, id);
      if (gouTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.page;
      // page and page2 must be EditText or a subclass; another class under either id throws
      // ClassCastException at assignment instead of breaking out.
      EditText page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.page2;
      EditText page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      id = R.id.type_lay1;
      RelativeLayout typeLay1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay1 == null) {
        break missingId;
      }

      id = R.id.type_lay2;
      RelativeLayout typeLay2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay2 == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; the cast to RelativeLayout fails with
      // ClassCastException for a ViewGroup root of another type.
      return new ActivityPdfSplitBinding((RelativeLayout) rootView, backBtn, ft1, gou2Tv, gouTv,
          image, name, numTv, okBtn, page, page2, size, title, titleLay, typeLay1, typeLay2);
    }
    // The resource name, in package:type/entry form, is what follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
