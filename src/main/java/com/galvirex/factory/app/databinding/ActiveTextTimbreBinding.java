/*
 * Holds typed references to the views of the active_text_timbre layout: a LinearLayout root, a
 * ViewPager, a back ImageView, a HorizontalScrollView and twelve numbered sets of TextView,
 * LinearLayout and View. inflate creates the layout and hands it to bind. bind looks up every id
 * under the root and builds the binding only when all thirty-nine are found; the first missing one
 * ends the lookup with a NullPointerException that names it. The root passed to bind must itself
 * be a LinearLayout, since it is cast without a lookup.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code active_text_timbre.xml}, used by
 * TextTimbreActivity.
 */
public final class ActiveTextTimbreBinding implements ViewBinding {
  /**
   * Root of the layout, not looked up by id; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager Vpager;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HorizontalScrollView horScroll;

  /**
   * The horTv, lay and line fields form twelve sets numbered 1 to 12, one of each type per number.
   * They are declared in the string order of their names (1, 10, 11, 12, 2, ... 9), and the
   * constructor arguments and the lookups in bind follow that same order.
   */
  @NonNull
  public final TextView horTv1;

  @NonNull
  public final TextView horTv10;

  @NonNull
  public final TextView horTv11;

  @NonNull
  public final TextView horTv12;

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

  @NonNull
  public final TextView horTv9;

  /**
   * LinearLayout for each number 1 to 12, looked up by the ids lay1 to lay12.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay10;

  @NonNull
  public final LinearLayout lay11;

  @NonNull
  public final LinearLayout lay12;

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

  @NonNull
  public final LinearLayout lay9;

  /**
   * Plain View for each number, looked up by the ids line1 to line12; because the type is only
   * View, any view class under these ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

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
  public final View line9;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the arguments come in the same order as the fields.
   */
  private ActiveTextTimbreBinding(@NonNull LinearLayout rootView, @NonNull ViewPager Vpager,
      @NonNull ImageView backBtn, @NonNull HorizontalScrollView horScroll, @NonNull TextView horTv1,
      @NonNull TextView horTv10, @NonNull TextView horTv11, @NonNull TextView horTv12,
      @NonNull TextView horTv2, @NonNull TextView horTv3, @NonNull TextView horTv4,
      @NonNull TextView horTv5, @NonNull TextView horTv6, @NonNull TextView horTv7,
      @NonNull TextView horTv8, @NonNull TextView horTv9, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay10, @NonNull LinearLayout lay11, @NonNull LinearLayout lay12,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay3, @NonNull LinearLayout lay4,
      @NonNull LinearLayout lay5, @NonNull LinearLayout lay6, @NonNull LinearLayout lay7,
      @NonNull LinearLayout lay8, @NonNull LinearLayout lay9, @NonNull View line1,
      @NonNull View line10, @NonNull View line11, @NonNull View line12, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9) {
    this.rootView = rootView;
    this.Vpager = Vpager;
    this.backBtn = backBtn;
    this.horScroll = horScroll;
    this.horTv1 = horTv1;
    this.horTv10 = horTv10;
    this.horTv11 = horTv11;
    this.horTv12 = horTv12;
    this.horTv2 = horTv2;
    this.horTv3 = horTv3;
    this.horTv4 = horTv4;
    this.horTv5 = horTv5;
    this.horTv6 = horTv6;
    this.horTv7 = horTv7;
    this.horTv8 = horTv8;
    this.horTv9 = horTv9;
    this.lay1 = lay1;
    this.lay10 = lay10;
    this.lay11 = lay11;
    this.lay12 = lay12;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.lay7 = lay7;
    this.lay8 = lay8;
    this.lay9 = lay9;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout given to bind, which for inflate is the newly inflated root.
    return rootView;
  }

  @NonNull
  public static ActiveTextTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveTextTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the root itself only when asked, so bind
    // sees the inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.active_text_timbre, parent, false);
    // With attachToParent true the parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order; if several are missing, the first id in that order is
   * the one reported.
   */
  @NonNull
  public static ActiveTextTimbreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error below, with id still
    // holding the id that failed. The success path returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      id = R.id.Vpager;
      // Assigning the result to a ViewPager means a view of another class under this id fails with
      // a ClassCastException rather than coming back null.
      ViewPager Vpager = ViewBindings.findChildViewById(rootView, id);
      if (Vpager == null) {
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

      id = R.id.hor_tv1;
      TextView horTv1 = ViewBindings.findChildViewById(rootView, id);
      if (horTv1 == null) {
        break missingId;
      }

      id = R.id.hor_tv10;
      TextView horTv10 = ViewBindings.findChildViewById(rootView, id);
      if (horTv10 == null) {
        break missingId;
      }

      id = R.id.hor_tv11;
      TextView horTv11 = ViewBindings.findChildViewById(rootView, id);
      if (horTv11 == null) {
        break missingId;
      }

      id = R.id.hor_tv12;
      TextView horTv12 = ViewBindings.findChildViewById(rootView, id);
      if (horTv12 == null) {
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

      id = R.id.hor_tv9;
      TextView horTv9 = ViewBindings.findChildViewById(rootView, id);
      if (horTv9 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay10;
      LinearLayout lay10 = ViewBindings.findChildViewById(rootView, id);
      if (lay10 == null) {
        break missingId;
      }

      id = R.id.lay11;
      LinearLayout lay11 = ViewBindings.findChildViewById(rootView, id);
      if (lay11 == null) {
        break missingId;
      }

      id = R.id.lay12;
      LinearLayout lay12 = ViewBindings.findChildViewById(rootView, id);
      if (lay12 == null) {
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

      id = R.id.lay9;
      LinearLayout lay9 = ViewBindings.findChildViewById(rootView, id);
      if (lay9 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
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

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException after every child was found.
      return new ActiveTextTimbreBinding((LinearLayout) rootView, Vpager, backBtn, horScroll,
          horTv1, horTv10, horTv11, horTv12, horTv2, horTv3, horTv4, horTv5, horTv6, horTv7, horTv8,
          horTv9, lay1, lay10, lay11, lay12, lay2, lay3, lay4, lay5, lay6, lay7, lay8, lay9, line1,
          line10, line11, line12, line2, line3, line4, line5, line6, line7, line8, line9);
    }
    // Turns the numeric id back into its resource name for the message, of the form
    // package:id/entry, so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
