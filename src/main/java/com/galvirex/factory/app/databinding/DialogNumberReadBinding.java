/*
 * Binds the three TextViews read1, read2 and read3 of dialog_number_read under a LinearLayout
 * root; inflate feeds bind, and bind returns an instance only once all three are found.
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
 * A view binding class for the layout file {@code dialog_number_read.xml}, used by NumberDialog.
 */
public final class DialogNumberReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView read1;

  @NonNull
  public final TextView read2;

  @NonNull
  public final TextView read3;

  private DialogNumberReadBinding(@NonNull LinearLayout rootView, @NonNull TextView read1,
      @NonNull TextView read2, @NonNull TextView read3) {
    this.rootView = rootView;
    this.read1 = read1;
    this.read2 = read2;
    this.read3 = read3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied as LayoutParams
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself, which bind needs; attachment,
    // if asked, is done by addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_number_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberReadBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Checks run read1, read2, read3 in turn; if read2 and read3 are both absent, the message
    // names read2.
    missingId: {
      id = R.id.read1;
      TextView read1 = ViewBindings.findChildViewById(rootView, id);
      if (read1 == null) {
        break missingId;
      }

      id = R.id.read2;
      TextView read2 = ViewBindings.findChildViewById(rootView, id);
      if (read2 == null) {
        break missingId;
      }

      id = R.id.read3;
      TextView read3 = ViewBindings.findChildViewById(rootView, id);
      if (read3 == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new DialogNumberReadBinding((LinearLayout) rootView, read1, read2, read3);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
