/*
 * Binds the layout_main_bottom resource: a LinearLayout root holding four TextViews with the IDs
 * bendi, home, me and wen. Both inflate overloads end in bind. bind resolves the four IDs in that
 * order and throws a NullPointerException naming the first missing one, so a returned binding has
 * all four fields set.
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

public final class LayoutMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bendi;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView me;

  @NonNull
  public final TextView wen;

  private LayoutMainBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView bendi,
      @NonNull TextView home, @NonNull TextView me, @NonNull TextView wen) {
    this.rootView = rootView;
    this.bendi = bendi;
    this.home = home;
    this.me = me;
    this.wen = wen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it right after
    // inflation.
    View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: with bendi and wen both absent, the exception
      // reports bendi.
      id = R.id.bendi;
      TextView bendi = ViewBindings.findChildViewById(rootView, id);
      if (bendi == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.me;
      TextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.wen;
      TextView wen = ViewBindings.findChildViewById(rootView, id);
      if (wen == null) {
        break missingId;
      }

      // Cast to LinearLayout: the layout's outermost element must stay a LinearLayout, matching
      // the return type of getRoot().
      return new LayoutMainBottomBinding((LinearLayout) rootView, bendi, home, me, wen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
