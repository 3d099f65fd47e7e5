/*
 * Binds four TextViews of dialog_parameterv3 (cancelBtn, okBtn, tv and tv1) under a LinearLayout
 * root; inflate passes the new tree to bind, which builds an instance only when all four are
 * found.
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
 * A view binding class for the layout file {@code dialog_parameterv3.xml}, used by
 * ParameterV3Dialog.
 */
public final class DialogParameterv3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Called only from bind, so each argument has passed a null check; order matters because all
   * four view parameters are TextViews.
   */
  private DialogParameterv3Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull TextView tv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParameterv3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the layout root is returned detached and without LayoutParams from
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParameterv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; when attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_parameterv3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParameterv3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Four lookups in order; e.g. with ok_btn missing, tv and tv1 are never looked up.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout, throwing ClassCastException
      // otherwise.
      return new DialogParameterv3Binding((LinearLayout) rootView, cancelBtn, okBtn, tv, tv1);
    }
    // Turns the failed id into its resource name so the exception names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
