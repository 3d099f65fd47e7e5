/*
 * Binds the dialog_lan_select layout: six child views, one of them the app's own LanRecyclerView,
 * are held in final fields next to the RelativeLayout root. The inflate overloads create the view
 * tree and hand it to bind. bind finds each child by id and throws with the resource name of the
 * first one that is absent, so a returned instance always has every field set.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.LanRecyclerView;

public final class DialogLanSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lanType1;

  @NonNull
  public final TextView lanType2;

  /**
   * Typed as the app's LanRecyclerView, not a plain view class, so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final LanRecyclerView lanView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout typeLay;

  private DialogLanSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView lanType1,
      @NonNull TextView lanType2, @NonNull LanRecyclerView lanView, @NonNull TextView okBtn,
      @NonNull TextView title, @NonNull LinearLayout typeLay) {
    this.rootView = rootView;
    this.lanType1 = lanType1;
    this.lanType2 = lanType2;
    this.lanView = lanView;
    this.okBtn = okBtn;
    this.title = title;
    this.typeLay = typeLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; when attachToParent is set, it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    missingId: {
      id = R.id.lan_type1;
      TextView lanType1 = ViewBindings.findChildViewById(rootView, id);
      if (lanType1 == null) {
        break missingId;
      }

      id = R.id.lan_type2;
      TextView lanType2 = ViewBindings.findChildViewById(rootView, id);
      if (lanType2 == null) {
        break missingId;
      }

      id = R.id.lan_view;
      // The generic lookup result is cast to LanRecyclerView on assignment. A lan_view of another
      // class fails here with ClassCastException, not with the missing-view message.
      LanRecyclerView lanView = ViewBindings.findChildViewById(rootView, id);
      if (lanView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_lay;
      LinearLayout typeLay = ViewBindings.findChildViewById(rootView, id);
      if (typeLay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, and that happens only after all six
      // lookups succeed.
      return new DialogLanSelectBinding((RelativeLayout) rootView, lanType1, lanType2, lanView,
          okBtn, title, typeLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
