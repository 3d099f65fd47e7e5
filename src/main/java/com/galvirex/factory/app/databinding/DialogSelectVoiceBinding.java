/*
 * Binds a dialog layout whose only looked-up child is a VoiceDialogRecyclerView with id scan_view.
 * inflate loads the layout detached and attaches it only on request, and bind fails with
 * NullPointerException naming the id when that view is absent.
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

import com.galvirex.factory.app.view.VoiceDialogRecyclerView;
import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code dialog_select_voice.xml}, used by VoiceSelDialog.
 */
public final class DialogSelectVoiceBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoiceDialogRecyclerView scanView;

  private DialogSelectVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceDialogRecyclerView scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    missingId: {
      id = R.id.scan_view;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id of another type would fail with ClassCastException.
      VoiceDialogRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      return new DialogSelectVoiceBinding((LinearLayout) rootView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
