/*
 * Binds fragment_local_all. inflate creates the view tree from that layout, and bind resolves two
 * required children, a LoacalAllView and the TextView nullTv, into a holder rooted at a
 * RelativeLayout. Lookups run in field order, and the first one that returns null aborts with a
 * NullPointerException carrying that view's resource name.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.LoacalAllView;

public final class FragmentLocalAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoacalAllView localRecycleView;

  @NonNull
  public final TextView nullTv;

  private FragmentLocalAllBinding(@NonNull RelativeLayout rootView,
      @NonNull LoacalAllView localRecycleView, @NonNull TextView nullTv) {
    this.rootView = rootView;
    this.localRecycleView = localRecycleView;
    this.nullTv = nullTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. Attaching, when requested,
    // happens afterwards through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_local_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalAllBinding bind(@NonNull View rootView) {
    int id;
    // If local_recycle_view is present but null_tv is not, id holds R.id.null_tv when the block is
    // left, and that name appears in the exception.
    missingId: {
      id = R.id.local_recycle_view;
      LoacalAllView localRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (localRecycleView == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = ViewBindings.findChildViewById(rootView, id);
      if (nullTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new FragmentLocalAllBinding((RelativeLayout) rootView, localRecycleView, nullTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
