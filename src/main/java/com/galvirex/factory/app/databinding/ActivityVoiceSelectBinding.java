/*
 * Holds typed references to the views of the activity_voice_select layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order and hands the results to the private constructor. The first absent
 * ID stops the lookups and raises a NullPointerException naming that ID. Construction goes only
 * through bind, so every returned instance has all public fields set and a RelativeLayout as its
 * root. All fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.ImportView;
import com.galvirex.factory.app.view.SnRecyclerView;
import com.galvirex.factory.app.view.VoiceDialogRecyclerView;

/**
 * Implements ViewBinding, whose only required method is getRoot, so code that knows just the
 * interface can still reach the root view.
 */
public final class ActivityVoiceSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed RelativeLayout because bind casts the bound view to that
   * type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final VoiceDialogRecyclerView dialogView;

  @NonNull
  public final HorizontalScrollView horScroll;

  @NonNull
  public final ImportView importView;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay10;

  @NonNull
  public final LinearLayout lay11;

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

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SnRecyclerView scanView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView snumTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View xian;

  /**
   * Private so that instances come only from bind, which has already rejected any null view; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityVoiceSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView allBtn,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLay,
      @NonNull RelativeLayout dialogLayout, @NonNull VoiceDialogRecyclerView dialogView,
      @NonNull HorizontalScrollView horScroll, @NonNull ImportView importView,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay10, @NonNull LinearLayout lay11,
      @NonNull LinearLayout lay3, @NonNull LinearLayout lay4, @NonNull LinearLayout lay5,
      @NonNull LinearLayout lay6, @NonNull LinearLayout lay7, @NonNull LinearLayout lay8,
      @NonNull LinearLayout lay9, @NonNull LinearLayout loadingView, @NonNull TextView nextBtn,
      @NonNull TextView nullTv, @NonNull ProgressBar progressBar, @NonNull SnRecyclerView scanView,
      @NonNull EditText searchEdit, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout, @NonNull TextView snumTv, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull View xian) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.dialogLayout = dialogLayout;
    this.dialogView = dialogView;
    this.horScroll = horScroll;
    this.importView = importView;
    this.lay1 = lay1;
    this.lay10 = lay10;
    this.lay11 = lay11;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.lay7 = lay7;
    this.lay8 = lay8;
    this.lay9 = lay9;
    this.loadingView = loadingView;
    this.nextBtn = nextBtn;
    this.nullTv = nullTv;
    this.progressBar = progressBar;
    this.scanView = scanView;
    this.searchEdit = searchEdit;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.snumTv = snumTv;
    this.title = title;
    this.titleBar = titleBar;
    this.xian = xian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is attached to nothing and the inflater has no parent from
   * which to build layout parameters for it.
   */
  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; passing parent still lets the inflater build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_voice_select, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a RelativeLayout containing every ID
   * below; otherwise it throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityVoiceSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path, so
    // one flat sequence replaces a deep nest of ifs.
    missingId: {
      id = R.id.all_btn;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; its generic result is cast to the declared type, so a view with this ID but
      // another class throws ClassCastException here instead of yielding null.
      TextView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      VoiceDialogRecyclerView dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.hor_scroll;
      HorizontalScrollView horScroll = ViewBindings.findChildViewById(rootView, id);
      if (horScroll == null) {
        break missingId;
      }

      id = R.id.import_view;
      ImportView importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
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

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = ViewBindings.findChildViewById(rootView, id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan_view;
      SnRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.snum_tv;
      TextView snumTv = ViewBindings.findChildViewById(rootView, id);
      if (snumTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the bound view to be a
      // RelativeLayout, matching getRoot's return type.
      return new ActivityVoiceSelectBinding((RelativeLayout) rootView, allBtn, backBtn, bottomLay,
          dialogLayout, dialogView, horScroll, importView, lay1, lay10, lay11, lay3, lay4, lay5,
          lay6, lay7, lay8, lay9, loadingView, nextBtn, nullTv, progressBar, scanView, searchEdit,
          searchIv, searchLayout, snumTv, title, titleBar, xian);
    }
    // For example, if all_btn and back_btn are found but bottom_lay is not, id still holds
    // R.id.bottom_lay and the message names it by its resource name; the IDs after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
