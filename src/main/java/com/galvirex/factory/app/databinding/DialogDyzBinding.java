/*
 * Gives typed access to the seventeen child views of the dialog_dyz layout and to its
 * RelativeLayout root, so callers reach each view through a final field instead of repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * child by id in a fixed order and either returns a fully populated instance or throws. The fields
 * are set once in the private constructor, so any instance that exists holds all of its views.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class DialogDyzBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a1Tv;

  @NonNull
  public final TextView a2Tv;

  @NonNull
  public final TextView a3Tv;

  @NonNull
  public final TextView a4Tv;

  @NonNull
  public final TextView a5Tv;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final TextView allBtn2;

  @NonNull
  public final TextView calLay;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The only editable view in the binding; every other field is a TextView, a LinearLayout or a
   * RelativeLayout.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView okLay;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView zdyBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDyzBinding(@NonNull RelativeLayout rootView, @NonNull TextView a1Tv,
      @NonNull TextView a2Tv, @NonNull TextView a3Tv, @NonNull TextView a4Tv,
      @NonNull TextView a5Tv, @NonNull TextView allBtn, @NonNull TextView allBtn2,
      @NonNull TextView calLay, @NonNull TextView cancelBtn, @NonNull EditText contentEdit,
      @NonNull TextView doneBtn, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull TextView msgTv, @NonNull TextView okLay, @NonNull RelativeLayout titleBar,
      @NonNull TextView zdyBtn) {
    this.rootView = rootView;
    this.a1Tv = a1Tv;
    this.a2Tv = a2Tv;
    this.a3Tv = a3Tv;
    this.a4Tv = a4Tv;
    this.a5Tv = a5Tv;
    this.allBtn = allBtn;
    this.allBtn2 = allBtn2;
    this.calLay = calLay;
    this.cancelBtn = cancelBtn;
    this.contentEdit = contentEdit;
    this.doneBtn = doneBtn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.msgTv = msgTv;
    this.okLay = okLay;
    this.titleBar = titleBar;
    this.zdyBtn = zdyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DialogDyzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static DialogDyzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets the inflater use parent for layout
    // params, while bind still receives the inflated root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_dyz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Otherwise the cast in the return throws ClassCastException,
   * but only after all seventeen lookups succeed.
   */
  @NonNull
  public static DialogDyzBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Lookups run in this order, so if both a1_tv and zdy_btn are absent, the message names a1_tv;
    // reordering them changes which id is reported.
    missingId: {
      id = R.id.a1_tv;
      TextView a1Tv = ViewBindings.findChildViewById(rootView, id);
      if (a1Tv == null) {
        break missingId;
      }

      id = R.id.a2_tv;
      TextView a2Tv = ViewBindings.findChildViewById(rootView, id);
      if (a2Tv == null) {
        break missingId;
      }

      id = R.id.a3_tv;
      TextView a3Tv = ViewBindings.findChildViewById(rootView, id);
      if (a3Tv == null) {
        break missingId;
      }

      id = R.id.a4_tv;
      TextView a4Tv = ViewBindings.findChildViewById(rootView, id);
      if (a4Tv == null) {
        break missingId;
      }

      id = R.id.a5_tv;
      TextView a5Tv = ViewBindings.findChildViewById(rootView, id);
      if (a5Tv == null) {
        break missingId;
      }

      id = R.id.all_btn;
      TextView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.all_btn2;
      TextView allBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (allBtn2 == null) {
        break missingId;
      }

      id = R.id.cal_lay;
      TextView calLay = ViewBindings.findChildViewById(rootView, id);
      if (calLay == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.ok_lay;
      TextView okLay = ViewBindings.findChildViewById(rootView, id);
      if (okLay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zdy_btn;
      TextView zdyBtn = ViewBindings.findChildViewById(rootView, id);
      if (zdyBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new DialogDyzBinding((RelativeLayout) rootView, a1Tv, a2Tv, a3Tv, a4Tv, a5Tv, allBtn,
          allBtn2, calLay, cancelBtn, contentEdit, doneBtn, layout1, layout2, msgTv, okLay,
          titleBar, zdyBtn);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // done_btn is reported by a name ending in id/done_btn, not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
