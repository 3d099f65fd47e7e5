/*
 * Binds fragment_local into one holder: a LinearLayout root plus nine required children. These are
 * shouquan, tipsLay and titleLay, the ViewPager viewpager2, and the five TextViews zType1 to
 * zType5. Both inflate overloads feed the inflated root into bind. bind checks the children in
 * declaration order and either returns a binding whose fields are all non-null or throws for the
 * first missing ID. Nothing is cached between calls: each bind does fresh lookups and returns a
 * new object.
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

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shouquan;

  @NonNull
  public final LinearLayout tipsLay;

  @NonNull
  public final LinearLayout titleLay;

  /**
   * Typed as androidx.viewpager.widget.ViewPager; bind casts the view found under R.id.viewpager2
   * to that class.
   */
  @NonNull
  public final ViewPager viewpager2;

  @NonNull
  public final TextView zType1;

  @NonNull
  public final TextView zType2;

  @NonNull
  public final TextView zType3;

  @NonNull
  public final TextView zType4;

  @NonNull
  public final TextView zType5;

  private FragmentLocalBinding(@NonNull LinearLayout rootView, @NonNull TextView shouquan,
      @NonNull LinearLayout tipsLay, @NonNull LinearLayout titleLay,
      @NonNull ViewPager viewpager2, @NonNull TextView zType1, @NonNull TextView zType2,
      @NonNull TextView zType3, @NonNull TextView zType4, @NonNull TextView zType5) {
    this.rootView = rootView;
    this.shouquan = shouquan;
    this.tipsLay = tipsLay;
    this.titleLay = titleLay;
    this.viewpager2 = viewpager2;
    this.zType1 = zType1;
    this.zType2 = zType2;
    this.zType3 = zType3;
    this.zType4 = zType4;
    this.zType5 = zType5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // then searches.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in order, and id is assigned before each one, so a break leaves it on
    // the failing ID. With shouquan through viewpager2 found and z_type1 absent, four checks pass
    // and the fifth breaks with id equal to R.id.z_type1.
    missingId: {
      id = R.id.shouquan;
      TextView shouquan = ViewBindings.findChildViewById(rootView, id);
      if (shouquan == null) {
        break missingId;
      }

      id = R.id.tips_lay;
      LinearLayout tipsLay = ViewBindings.findChildViewById(rootView, id);
      if (tipsLay == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.z_type1;
      TextView zType1 = ViewBindings.findChildViewById(rootView, id);
      if (zType1 == null) {
        break missingId;
      }

      id = R.id.z_type2;
      TextView zType2 = ViewBindings.findChildViewById(rootView, id);
      if (zType2 == null) {
        break missingId;
      }

      id = R.id.z_type3;
      TextView zType3 = ViewBindings.findChildViewById(rootView, id);
      if (zType3 == null) {
        break missingId;
      }

      id = R.id.z_type4;
      TextView zType4 = ViewBindings.findChildViewById(rootView, id);
      if (zType4 == null) {
        break missingId;
      }

      id = R.id.z_type5;
      TextView zType5 = ViewBindings.findChildViewById(rootView, id);
      if (zType5 == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout, so the layout's top element must
      // be one.
      return new FragmentLocalBinding((LinearLayout) rootView, shouquan, tipsLay, titleLay,
          viewpager2, zType1, zType2, zType3, zType4, zType5);
    }
    // Reached only through a break. getResourceName turns the numeric id into the readable name
    // that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
