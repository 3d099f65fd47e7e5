/*
 * Binds item_music_settting, a LinearLayout root with one required child, scan_view, typed here as
 * TextMusicRecyclerView. inflate creates the tree and hands the root to bind, which returns the
 * holder or throws a NullPointerException naming the missing ID.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.TextMusicRecyclerView;

public final class ItemMusicSetttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextMusicRecyclerView scanView;

  private ItemMusicSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextMusicRecyclerView scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachToRoot is false. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_music_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicSetttingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only this rootView, so scan_view resolves here to a
      // TextMusicRecyclerView even though FragmentVoiceItem4Binding looks up the same ID as a
      // different type.
      id = R.id.scan_view;
      TextMusicRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemMusicSetttingBinding((LinearLayout) rootView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
