/*
 * Holds typed references to the views of the activity_doc_select layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds twenty required children by id and passes them, with the root, to
 * the private constructor. Because bind throws rather than returning a partly filled binding,
 * every public field is non-null once an instance exists.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.galvirex.factory.app.view.DoRecyclerView;
import com.galvirex.factory.app.view.ImportView;

public final class ActivityDocSelectBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept with its LinearLayout type so getRoot can return it
   * without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final ImportView importView;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DoRecyclerView scanView;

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

  @NonNull
  public final View xian;

  /**
   * Private, so bind is the only way to get an instance; it stores the references unchecked, since
   * bind has already rejected any null child.
   */
  private ActivityDocSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView allBtn,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLay,
      @NonNull ImportView importView, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull LinearLayout lay3, @NonNull LinearLayout lay4, @NonNull LinearLayout loadingView,
      @NonNull TextView nextBtn, @NonNull TextView nullTv, @NonNull ProgressBar progressBar,
      @NonNull DoRecyclerView scanView, @NonNull EditText searchEdit, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout, @NonNull TextView snumTv, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull View xian) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.importView = importView;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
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

  /**
   * Narrows ViewBinding.getRoot to LinearLayout and returns the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is inflated with no container to
   * resolve its layout parameters against and is attached nowhere.
   */
  @NonNull
  public static ActivityDocSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then attaches with addView, because
   * LayoutInflater.inflate returns the parent instead of the new view when it attaches itself, and
   * bind needs the layout's own root. The parent is still passed so the root gets layout
   * parameters for that container. A true attachToParent therefore needs a non-null parent, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDocSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order decides which id is reported: if both back_btn and title are absent, the
    // break happens while id still holds back_btn, so the message names back_btn.
    missingId: {
      id = R.id.all_btn;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this id but of another class throws ClassCastException instead of yielding
      // null.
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
      DoRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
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

      // Declared as plain View, so a child of any widget class with this id is accepted.
      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // after all lookups succeed.
      return new ActivityDocSelectBinding((LinearLayout) rootView, allBtn, backBtn, bottomLay,
          importView, lay1, lay2, lay3, lay4, loadingView, nextBtn, nullTv, progressBar, scanView,
          searchEdit, searchIv, searchLayout, snumTv, title, titleBar, xian);
    }
    // Only reached through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
