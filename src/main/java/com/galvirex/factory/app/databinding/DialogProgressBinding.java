/*
 * Binds dialog_progress under a LinearLayout root: two TextViews, msgDsc and title, plus
 * progressV, an instance of the app's LoadingView. Either inflate overload hands the new tree to
 * bind, which builds the instance only once all three ids are found.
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

import com.galvirex.factory.app.view.LoadingView;
import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_progress.xml}, used by LoadingDialog.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgDsc;

  /**
   * Typed as LoadingView, so the view under progress_v must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LoadingView progressV;

  @NonNull
  public final TextView title;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView msgDsc,
      @NonNull LoadingView progressV, @NonNull TextView title) {
    this.rootView = rootView;
    this.msgDsc = msgDsc;
    this.progressV = progressV;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without LayoutParams taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Order is msg_dsc, progress_v, title; the first absent one ends the block and is named in the
    // exception.
    missingId: {
      id = R.id.msg_dsc;
      TextView msgDsc = ViewBindings.findChildViewById(rootView, id);
      if (msgDsc == null) {
        break missingId;
      }

      id = R.id.progress_v;
      LoadingView progressV = ViewBindings.findChildViewById(rootView, id);
      if (progressV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views exist here; the root must be a LinearLayout for the cast.
      return new DialogProgressBinding((LinearLayout) rootView, msgDsc, progressV, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
