/*
 * Binds fragment_voice_item4, a RelativeLayout holding one required TextTimbreRecyclerView2 with
 * ID scan_view. inflate builds the tree and passes its root to bind, which returns the holder or
 * throws a NullPointerException naming scan_view when that child is absent.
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

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.TextTimbreRecyclerView2;

public final class FragmentVoiceItem4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextTimbreRecyclerView2 scanView;

  private FragmentVoiceItem4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextTimbreRecyclerView2 scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root rather than the parent; attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceItem4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scan_view;
      // Searches only under this rootView, and the found view is cast to TextTimbreRecyclerView2.
      TextTimbreRecyclerView2 scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentVoiceItem4Binding((RelativeLayout) rootView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
