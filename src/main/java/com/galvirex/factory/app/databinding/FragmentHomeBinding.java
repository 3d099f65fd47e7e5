/*
 * Binds the fragment_home layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up seven child views by ID and wraps them, with the root, in one
 * holder whose fields are final. Both inflate overloads end in bind, so the same lookups and error
 * rules apply whether the tree was inflated here or by the caller. A missing child stops
 * construction with a NullPointerException naming the first absent ID, so callers get either a
 * fully populated binding or none.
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
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.WImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioType;

  @NonNull
  public final WImageView bannerIv;

  @NonNull
  public final TextView docType;

  @NonNull
  public final TextView pciType;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final TextView vedioType;

  @NonNull
  public final ViewPager viewpager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView audioType,
      @NonNull WImageView bannerIv, @NonNull TextView docType, @NonNull TextView pciType,
      @NonNull LinearLayout titleLay, @NonNull TextView vedioType, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.audioType = audioType;
    this.bannerIv = bannerIv;
    this.docType = docType;
    this.pciType = pciType;
    this.titleLay = titleLay;
    this.vedioType = vedioType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree, so it returns the new root itself
    // rather than the parent, which is what bind needs. The parent is still passed so the root's
    // layout attributes can be resolved against it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the first missing view.
    // For example, with audio_type and banner_iv present and doc_type absent, two checks pass and
    // id ends as R.id.doc_type.
    missingId: {
      id = R.id.audio_type;
      TextView audioType = ViewBindings.findChildViewById(rootView, id);
      if (audioType == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      WImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.doc_type;
      TextView docType = ViewBindings.findChildViewById(rootView, id);
      if (docType == null) {
        break missingId;
      }

      id = R.id.pci_type;
      TextView pciType = ViewBindings.findChildViewById(rootView, id);
      if (pciType == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.vedio_type;
      TextView vedioType = ViewBindings.findChildViewById(rootView, id);
      if (vedioType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, audioType, bannerIv, docType, pciType,
          titleLay, vedioType, viewpager);
    }
    // getResourceName returns the form package:type/entry, for example
    // "com.galvirex.factory.app:id/audio_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
