/*
 * Binds the activity_text_music layout, with a LinearLayout root, to thirty-four typed final
 * fields. These are four ImageViews, three RelativeLayouts, nine TextViews (eight numbered plus
 * title), eight numbered LinearLayouts, eight numbered plain Views, one HorizontalScrollView and
 * one ViewPager. inflate builds the tree and passes it to bind, which looks up every id in a fixed
 * order and stops at the first one missing. Only when all thirty-four lookups succeed does bind
 * call the private constructor, so a returned binding holds no null field.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;

public final class ActivityTextMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts its argument to that class, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HorizontalScrollView horScroll;

  /**
   * horTv1 to horTv8 map to ids hor_tv1 to hor_tv8, with the field's number matching the id's
   * digit, and bind checks them from 1 to 8.
   */
  @NonNull
  public final TextView horTv1;

  @NonNull
  public final TextView horTv2;

  @NonNull
  public final TextView horTv3;

  @NonNull
  public final TextView horTv4;

  @NonNull
  public final TextView horTv5;

  @NonNull
  public final TextView horTv6;

  @NonNull
  public final TextView horTv7;

  @NonNull
  public final TextView horTv8;

  /**
   * lay1 to lay8 keep exactly the names of their ids.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout lay5;

  @NonNull
  public final LinearLayout lay6;

  @NonNull
  public final LinearLayout lay7;

  @NonNull
  public final LinearLayout lay8;

  /**
   * line1 to line8 are typed as plain View, so any view class under those ids passes the lookup.
   * Callers get only View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final ImageView noIcSelect;

  @NonNull
  public final ImageView noIv;

  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * This is the androidx ViewPager, so the layout must use that class under v_pager; a different
   * class under that id fails at the assignment in bind.
   */
  @NonNull
  public final ViewPager vPager;

  /**
   * The argument order must match the new expression at the end of bind. Many parameters share a
   * type (nine TextViews, eight LinearLayouts, eight Views), so swapping two of them would still
   * compile and bind views to the wrong fields.
   */
  private ActivityTextMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull RelativeLayout addLayout, @NonNull ImageView backBtn,
      @NonNull HorizontalScrollView horScroll, @NonNull TextView horTv1, @NonNull TextView horTv2,
      @NonNull TextView horTv3, @NonNull TextView horTv4, @NonNull TextView horTv5,
      @NonNull TextView horTv6, @NonNull TextView horTv7, @NonNull TextView horTv8,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull LinearLayout lay3,
      @NonNull LinearLayout lay4, @NonNull LinearLayout lay5, @NonNull LinearLayout lay6,
      @NonNull LinearLayout lay7, @NonNull LinearLayout lay8, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull ImageView noIcSelect,
      @NonNull ImageView noIv, @NonNull RelativeLayout noLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addLayout = addLayout;
    this.backBtn = backBtn;
    this.horScroll = horScroll;
    this.horTv1 = horTv1;
    this.horTv2 = horTv2;
    this.horTv3 = horTv3;
    this.horTv4 = horTv4;
    this.horTv5 = horTv5;
    this.horTv6 = horTv6;
    this.horTv7 = horTv7;
    this.horTv8 = horTv8;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.lay7 = lay7;
    this.lay8 = lay8;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.noIcSelect = noIcSelect;
    this.noIv = noIv;
    this.noLayout = noLayout;
    this.title = title;
    this.titleLay = titleLay;
    this.vPager = vPager;
  }

  /**
   * Returns the same root instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, because the inflater is always told not to
    // attach.
    View root = inflater.inflate(R.layout.activity_text_music, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run from add_iv to v_pager in the order written, so the earliest absent id wins
    // the message. For example, with hor_tv3 and line5 both missing, only hor_tv3 is reported.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.hor_scroll;
      HorizontalScrollView horScroll = ViewBindings.findChildViewById(rootView, id);
      if (horScroll == null) {
        break missingId;
      }

      // Each numbered step sets id before searching, so a break carries the id just tried. A
      // missing hor_tv5 leaves id equal to R.id.hor_tv5 when control reaches the throw.
      id = R.id.hor_tv1;
      TextView horTv1 = ViewBindings.findChildViewById(rootView, id);
      if (horTv1 == null) {
        break missingId;
      }

      id = R.id.hor_tv2;
      TextView horTv2 = ViewBindings.findChildViewById(rootView, id);
      if (horTv2 == null) {
        break missingId;
      }

      id = R.id.hor_tv3;
      TextView horTv3 = ViewBindings.findChildViewById(rootView, id);
      if (horTv3 == null) {
        break missingId;
      }

      id = R.id.hor_tv4;
      TextView horTv4 = ViewBindings.findChildViewById(rootView, id);
      if (horTv4 == null) {
        break missingId;
      }

      id = R.id.hor_tv5;
      TextView horTv5 = ViewBindings.findChildViewById(rootView, id);
      if (horTv5 == null) {
        break missingId;
      }

      id = R.id.hor_tv6;
      TextView horTv6 = ViewBindings.findChildViewById(rootView, id);
      if (horTv6 == null) {
        break missingId;
      }

      id = R.id.hor_tv7;
      TextView horTv7 = ViewBindings.findChildViewById(rootView, id);
      if (horTv7 == null) {
        break missingId;
      }

      id = R.id.hor_tv8;
      TextView horTv8 = ViewBindings.findChildViewById(rootView, id);
      if (horTv8 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay5;
      LinearLayout lay5 = ViewBindings.findChildViewById(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.lay6;
      LinearLayout lay6 = ViewBindings.findChildViewById(rootView, id);
      if (lay6 == null) {
        break missingId;
      }

      id = R.id.lay7;
      LinearLayout lay7 = ViewBindings.findChildViewById(rootView, id);
      if (lay7 == null) {
        break missingId;
      }

      id = R.id.lay8;
      LinearLayout lay8 = ViewBindings.findChildViewById(rootView, id);
      if (lay8 == null) {
        break missingId;
      }

      // A line view only has to exist, since its type is View, so this check can fail only when
      // the id is absent.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.no_ic_select;
      ImageView noIcSelect = ViewBindings.findChildViewById(rootView, id);
      if (noIcSelect == null) {
        break missingId;
      }

      id = R.id.no_iv;
      ImageView noIv = ViewBindings.findChildViewById(rootView, id);
      if (noIv == null) {
        break missingId;
      }

      id = R.id.no_layout;
      RelativeLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      // R.id.title and R.id.back_btn are also looked up by ActivitySelectVedioBinding. Each lookup
      // searches only under the rootView given to bind, so the same id in other layouts does not
      // interfere.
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

      // This is the last check: reaching the return below means every one of the thirty-four views
      // was found.
      id = R.id.v_pager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The cast happens only here, so a wrong root class is reported only after all lookups have
      // succeeded.
      return new ActivityTextMusicBinding((LinearLayout) rootView, addIv, addLayout, backBtn,
          horScroll, horTv1, horTv2, horTv3, horTv4, horTv5, horTv6, horTv7, horTv8, lay1, lay2,
          lay3, lay4, lay5, lay6, lay7, lay8, line1, line2, line3, line4, line5, line6, line7,
          line8, noIcSelect, noIv, noLayout, title, titleLay, vPager);
    }
    // getResourceName turns the failing id into its package:type/entry name, e.g.
    // "com.galvirex.factory.app:id/hor_tv5", which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
