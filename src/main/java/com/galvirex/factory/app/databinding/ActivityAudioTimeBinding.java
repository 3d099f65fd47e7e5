/*
 * Binds the views of the activity_audio_time layout to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up all twenty child IDs in a fixed order and only then calls the
 * private constructor. bind can also be called directly on a root that was inflated elsewhere. The
 * root must be a RelativeLayout and every listed ID must be present under it; otherwise bind
 * throws rather than returning a partly filled binding.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.AudioCutView;
import com.galvirex.factory.app.view.X2AudioView;

public final class ActivityAudioTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomLay1;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final TextView btDsc;

  /**
   * Typed as AudioCutView, so the layout element with ID cutView must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AudioCutView cutView;

  @NonNull
  public final TextView leftT1;

  @NonNull
  public final TextView leftT2;

  @NonNull
  public final TextView leftT3;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rightT1;

  @NonNull
  public final TextView rightT2;

  @NonNull
  public final TextView rightT3;

  /**
   * Declared as a plain View, so the layout may use any view type for seek_line without breaking
   * bind.
   */
  @NonNull
  public final View seekLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView typeBtn1;

  @NonNull
  public final TextView typeBtn2;

  /**
   * Same rule as cutView: the element with ID vedio_view must be an X2AudioView, or bind fails at
   * the assignment.
   */
  @NonNull
  public final X2AudioView vedioView;

  private ActivityAudioTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1, @NonNull TextView bt1,
      @NonNull LinearLayout bt2, @NonNull TextView btDsc, @NonNull AudioCutView cutView,
      @NonNull TextView leftT1, @NonNull TextView leftT2, @NonNull TextView leftT3,
      @NonNull TextView okBtn, @NonNull TextView rightT1, @NonNull TextView rightT2,
      @NonNull TextView rightT3, @NonNull View seekLine, @NonNull TextView title,
      @NonNull RelativeLayout titleLay, @NonNull TextView typeBtn1, @NonNull TextView typeBtn2,
      @NonNull X2AudioView vedioView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.btDsc = btDsc;
    this.cutView = cutView;
    this.leftT1 = leftT1;
    this.leftT2 = leftT2;
    this.leftT3 = leftT3;
    this.okBtn = okBtn;
    this.rightT1 = rightT1;
    this.rightT2 = rightT2;
    this.rightT3 = rightT3;
    this.seekLine = seekLine;
    this.title = title;
    this.titleLay = titleLay;
    this.typeBtn1 = typeBtn1;
    this.typeBtn2 = typeBtn2;
    this.vedioView = vedioView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the inflater has no parent to build the root's layout params
    // from, so the XML layout_ attributes of the root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the layout root when it attaches; passing parent still lets the root take
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_audio_time, parent, false);
    // Attaching is done by hand afterwards, so a call with true needs a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated root, such as a view from setContentView; rootView must be a
   * RelativeLayout for the cast at the end.
   */
  @NonNull
  public static ActivityAudioTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported: if both cutView and ok_btn were missing, only
      // cutView would be named, since the break comes at the first failure.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.botttom_lay1;
      TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (botttomLay1 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      LinearLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_dsc;
      TextView btDsc = ViewBindings.findChildViewById(rootView, id);
      if (btDsc == null) {
        break missingId;
      }

      id = R.id.cutView;
      AudioCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.left_t1;
      TextView leftT1 = ViewBindings.findChildViewById(rootView, id);
      if (leftT1 == null) {
        break missingId;
      }

      id = R.id.left_t2;
      TextView leftT2 = ViewBindings.findChildViewById(rootView, id);
      if (leftT2 == null) {
        break missingId;
      }

      id = R.id.left_t3;
      TextView leftT3 = ViewBindings.findChildViewById(rootView, id);
      if (leftT3 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.right_t1;
      TextView rightT1 = ViewBindings.findChildViewById(rootView, id);
      if (rightT1 == null) {
        break missingId;
      }

      id = R.id.right_t2;
      TextView rightT2 = ViewBindings.findChildViewById(rootView, id);
      if (rightT2 == null) {
        break missingId;
      }

      id = R.id.right_t3;
      TextView rightT3 = ViewBindings.findChildViewById(rootView, id);
      if (rightT3 == null) {
        break missingId;
      }

      id = R.id.seek_line;
      View seekLine = ViewBindings.findChildViewById(rootView, id);
      if (seekLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.type_btn1;
      TextView typeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn1 == null) {
        break missingId;
      }

      id = R.id.type_btn2;
      TextView typeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn2 == null) {
        break missingId;
      }

      id = R.id.vedio_view;
      X2AudioView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if the
      // root is some other ViewGroup type.
      return new ActivityAudioTimeBinding((RelativeLayout) rootView, backBtn, bottomLay,
          botttomLay1, bt1, bt2, btDsc, cutView, leftT1, leftT2, leftT3, okBtn, rightT1, rightT2,
          rightT3, seekLine, title, titleLay, typeBtn1, typeBtn2, vedioView);
    }
    // id still holds the ID of the failed lookup here, and getResourceName turns it into
    // package:type/entry form, for example com.galvirex.factory.app:id/back_btn. The local
    // missingId does not clash with the label of the same name, because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
