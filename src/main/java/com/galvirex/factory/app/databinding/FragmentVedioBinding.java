/*
 * Binds fragment_vedio to a ScrollView root and eleven required children. These are the TextViews
 * mian1 and mian2, the RelativeLayouts vedioIv1 and vedioIv2, and the TextViews vedioIv3 to
 * vedioIv9. Either inflate overload builds the tree and delegates to bind, so every instance
 * passes the same checks. bind resolves the children in declaration order and returns a holder
 * only when each one was found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing ID.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class FragmentVedioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mian1;

  @NonNull
  public final TextView mian2;

  /**
   * vedioIv1 and vedioIv2 are RelativeLayouts, while vedioIv3 to vedioIv9 are TextViews; bind
   * types each lookup to match its field.
   */
  @NonNull
  public final RelativeLayout vedioIv1;

  @NonNull
  public final RelativeLayout vedioIv2;

  @NonNull
  public final TextView vedioIv3;

  @NonNull
  public final TextView vedioIv4;

  @NonNull
  public final TextView vedioIv5;

  @NonNull
  public final TextView vedioIv6;

  @NonNull
  public final TextView vedioIv7;

  @NonNull
  public final TextView vedioIv8;

  @NonNull
  public final TextView vedioIv9;

  private FragmentVedioBinding(@NonNull ScrollView rootView, @NonNull TextView mian1,
      @NonNull TextView mian2, @NonNull RelativeLayout vedioIv1, @NonNull RelativeLayout vedioIv2,
      @NonNull TextView vedioIv3, @NonNull TextView vedioIv4, @NonNull TextView vedioIv5,
      @NonNull TextView vedioIv6, @NonNull TextView vedioIv7, @NonNull TextView vedioIv8,
      @NonNull TextView vedioIv9) {
    this.rootView = rootView;
    this.mian1 = mian1;
    this.mian2 = mian2;
    this.vedioIv1 = vedioIv1;
    this.vedioIv2 = vedioIv2;
    this.vedioIv3 = vedioIv3;
    this.vedioIv4 = vedioIv4;
    this.vedioIv5 = vedioIv5;
    this.vedioIv6 = vedioIv6;
    this.vedioIv7 = vedioIv7;
    this.vedioIv8 = vedioIv8;
    this.vedioIv9 = vedioIv9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, since attachToRoot is false, with layout parameters taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_vedio, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVedioBinding bind(@NonNull View rootView) {
    int id;
    // The eleven checks stop at the first null. With mian1, mian2 and vedio_iv1 found but
    // vedio_iv2 missing, three checks pass and id is R.id.vedio_iv2 on exit.
    missingId: {
      id = R.id.mian1;
      TextView mian1 = ViewBindings.findChildViewById(rootView, id);
      if (mian1 == null) {
        break missingId;
      }

      id = R.id.mian2;
      TextView mian2 = ViewBindings.findChildViewById(rootView, id);
      if (mian2 == null) {
        break missingId;
      }

      id = R.id.vedio_iv1;
      RelativeLayout vedioIv1 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv1 == null) {
        break missingId;
      }

      id = R.id.vedio_iv2;
      RelativeLayout vedioIv2 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv2 == null) {
        break missingId;
      }

      id = R.id.vedio_iv3;
      TextView vedioIv3 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv3 == null) {
        break missingId;
      }

      id = R.id.vedio_iv4;
      TextView vedioIv4 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv4 == null) {
        break missingId;
      }

      id = R.id.vedio_iv5;
      TextView vedioIv5 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv5 == null) {
        break missingId;
      }

      id = R.id.vedio_iv6;
      TextView vedioIv6 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv6 == null) {
        break missingId;
      }

      id = R.id.vedio_iv7;
      TextView vedioIv7 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv7 == null) {
        break missingId;
      }

      id = R.id.vedio_iv8;
      TextView vedioIv8 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv8 == null) {
        break missingId;
      }

      id = R.id.vedio_iv9;
      TextView vedioIv9 = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv9 == null) {
        break missingId;
      }

      // Every child was found. The cast needs fragment_vedio's top element to be a ScrollView.
      return new FragmentVedioBinding((ScrollView) rootView, mian1, mian2, vedioIv1, vedioIv2,
          vedioIv3, vedioIv4, vedioIv5, vedioIv6, vedioIv7, vedioIv8, vedioIv9);
    }
    // id still names the view whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
