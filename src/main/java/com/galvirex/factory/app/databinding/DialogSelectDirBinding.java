/*
 * Binds dialog_select_dir under a RelativeLayout root: contentLay, a RelativeLayout; scanView, the
 * app's DirRecyclerView; and topV, a plain View. Both inflate overloads end in bind, which looks
 * up the three ids in order and builds the instance only when all are found.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.view.DirRecyclerView;
import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_select_dir.xml}, used by SelectDirDialog.
 */
public final class DialogSelectDirBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching getRoot's narrowed return type and the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final DirRecyclerView scanView;

  /**
   * Plain View type, so any widget class under top_v passes bind.
   */
  @NonNull
  public final View topV;

  private DialogSelectDirBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLay, @NonNull DirRecyclerView scanView, @NonNull View topV) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.scanView = scanView;
    this.topV = topV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root comes back detached, without LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater return the layout root; an attach request then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDirBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    missingId: {
      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.scan_view;
      // The view under scan_view must be a DirRecyclerView or subclass, or this assignment throws
      // ClassCastException.
      DirRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.top_v;
      View topV = ViewBindings.findChildViewById(rootView, id);
      if (topV == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new DialogSelectDirBinding((RelativeLayout) rootView, contentLay, scanView, topV);
    }
    // id holds the first id not found, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
