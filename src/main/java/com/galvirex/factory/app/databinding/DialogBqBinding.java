/*
 * Binds the dialog_bq layout: a LinearLayout root, seven LinearLayouts iv1Lay to iv7Lay and seven
 * TextViews tv1 to tv7. inflate creates the layout and passes it to bind. bind looks up the
 * fourteen children in order and stops with a NullPointerException naming the first one it cannot
 * find. The root also serves as layout1, so it is held twice under two names.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_bq.xml}, used by BqDialog.
 */
public final class DialogBqBinding implements ViewBinding {
  /**
   * Same object as layout1; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iv1Lay;

  @NonNull
  public final LinearLayout iv2Lay;

  @NonNull
  public final LinearLayout iv3Lay;

  @NonNull
  public final LinearLayout iv4Lay;

  @NonNull
  public final LinearLayout iv5Lay;

  @NonNull
  public final LinearLayout iv6Lay;

  @NonNull
  public final LinearLayout iv7Lay;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Takes the root twice, as rootView and as layout1; bind passes the same object for both.
   */
  private DialogBqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iv1Lay,
      @NonNull LinearLayout iv2Lay, @NonNull LinearLayout iv3Lay, @NonNull LinearLayout iv4Lay,
      @NonNull LinearLayout iv5Lay, @NonNull LinearLayout iv6Lay, @NonNull LinearLayout iv7Lay,
      @NonNull LinearLayout layout1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7) {
    this.rootView = rootView;
    this.iv1Lay = iv1Lay;
    this.iv2Lay = iv2Lay;
    this.iv3Lay = iv3Lay;
    this.iv4Lay = iv4Lay;
    this.iv5Lay = iv5Lay;
    this.iv6Lay = iv6Lay;
    this.iv7Lay = iv7Lay;
    this.layout1 = layout1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so bind gets the layout root and
    // not the parent; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBqBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Each miss breaks out of the labelled block with id still set to the failed lookup. Success
    // returns from inside the block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.iv1_lay;
      LinearLayout iv1Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv1Lay == null) {
        break missingId;
      }

      id = R.id.iv2_lay;
      LinearLayout iv2Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv2Lay == null) {
        break missingId;
      }

      id = R.id.iv3_lay;
      LinearLayout iv3Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv3Lay == null) {
        break missingId;
      }

      id = R.id.iv4_lay;
      LinearLayout iv4Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv4Lay == null) {
        break missingId;
      }

      id = R.id.iv5_lay;
      LinearLayout iv5Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv5Lay == null) {
        break missingId;
      }

      id = R.id.iv6_lay;
      LinearLayout iv6Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv6Lay == null) {
        break missingId;
      }

      id = R.id.iv7_lay;
      LinearLayout iv7Lay = ViewBindings.findChildViewById(rootView, id);
      if (iv7Lay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so if the layout's top view is not a LinearLayout,
      // bind throws ClassCastException here, after the seven iv lookups have passed.
      LinearLayout layout1 = (LinearLayout) rootView;

      // TextViews tv1 to tv7 are checked in number order after the layouts, so a missing iv layout
      // is reported before any missing text.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      return new DialogBqBinding((LinearLayout) rootView, iv1Lay, iv2Lay, iv3Lay, iv4Lay, iv5Lay,
          iv6Lay, iv7Lay, layout1, tv1, tv2, tv3, tv4, tv5, tv6, tv7);
    }
    // getResourceName gives the id's resource name for the message, so the error names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
