/*
 * Binds the dialog_common_jian layout: a LinearLayout root holding the TextViews cancelBt, leftYs
 * and okBtn and a SeekBar, seekBar2. bind looks the four up in alphabetical id order and builds
 * the binding only when all are found; otherwise it throws NullPointerException with the missing
 * id's name.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_common_jian.xml}, used by JainDialog.
 */
public final class DialogCommonJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final TextView leftYs;

  @NonNull
  public final TextView okBtn;

  /**
   * Typed SeekBar, so a view of another class under seekBar2 fails at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekBar2;

  private DialogCommonJianBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBt,
      @NonNull TextView leftYs, @NonNull TextView okBtn, @NonNull SeekBar seekBar2) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.leftYs = leftYs;
    this.okBtn = okBtn;
    this.seekBar2 = seekBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added by hand when attachToParent is true, which
    // needs a non-null parent; bind then receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_common_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonJianBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // A failed lookup breaks out with id still naming it; the lines after the block run only then.
    missingId: {
      id = R.id.cancel_bt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.left_ys;
      TextView leftYs = ViewBindings.findChildViewById(rootView, id);
      if (leftYs == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new DialogCommonJianBinding((LinearLayout) rootView, cancelBt, leftYs, okBtn,
          seekBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
