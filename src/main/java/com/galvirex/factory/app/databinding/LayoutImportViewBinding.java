/*
 * Binds the layout_import_view resource, whose root is a ScrollView, and exposes its one required
 * child, the custom_btn TextView. inflate inflates the resource and delegates to bind, which
 * throws if custom_btn is absent.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

public final class LayoutImportViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView customBtn;

  private LayoutImportViewBinding(@NonNull ScrollView rootView, @NonNull TextView customBtn) {
    this.rootView = rootView;
    this.customBtn = customBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent has to be non-null, because the root is then added to it.
    View root = inflater.inflate(R.layout.layout_import_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message names custom_btn.
      id = R.id.custom_btn;
      TextView customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView, which getRoot() then
      // returns with that type.
      return new LayoutImportViewBinding((ScrollView) rootView, customBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
