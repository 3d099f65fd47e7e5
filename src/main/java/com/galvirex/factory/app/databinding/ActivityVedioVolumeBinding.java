/*
 * Binds the activity_vedio_volume layout to typed, non-null references to its root RelativeLayout
 * and 16 child views, among them a SeekBar and an XVideoView. It works like
 * ActivityVedioTiquBinding: the inflate overloads inflate the layout and hand the root to bind,
 * and bind finds each child by id in alphabetical field order. On the first absent id it throws,
 * so any instance it returns has every field filled.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.XVideoView;

/**
 * Created only through bind, since the constructor is private; its public final fields are read
 * directly by callers.
 */
public final class ActivityVedioVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomLay1;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekDsc1;

  @NonNull
  public final TextView seekDsc2;

  @NonNull
  public final TextView seekDsc3;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView typeBtn1;

  @NonNull
  public final TextView typeBtn2;

  @NonNull
  public final TextView valueMsg;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final XVideoView vedioView;

  /**
   * Assigns views that bind has already checked and relies on bind for the non-null guarantee.
   */
  private ActivityVedioVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLay,
      @NonNull TextView botttomLay1, @NonNull TextView okBtn, @NonNull SeekBar seekBar,
      @NonNull TextView seekDsc1, @NonNull TextView seekDsc2, @NonNull TextView seekDsc3,
      @NonNull RelativeLayout seekLay, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull TextView typeBtn1, @NonNull TextView typeBtn2, @NonNull TextView valueMsg,
      @NonNull TextView valueTv, @NonNull XVideoView vedioView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLay = bottomLay;
    this.botttomLay1 = botttomLay1;
    this.okBtn = okBtn;
    this.seekBar = seekBar;
    this.seekDsc1 = seekDsc1;
    this.seekDsc2 = seekDsc2;
    this.seekDsc3 = seekDsc3;
    this.seekLay = seekLay;
    this.title = title;
    this.titleLay = titleLay;
    this.typeBtn1 = typeBtn1;
    this.typeBtn2 = typeBtn2;
    this.valueMsg = valueMsg;
    this.valueTv = valueTv;
    this.vedioView = vedioView;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVedioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent by hand, so the parent's layout
   * params still apply. parent must be non-null when attachToParent is true, and the view stays
   * attached if bind then throws.
   */
  @NonNull
  public static ActivityVedioVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vedio_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException if a
   * found view has an unexpected type or rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityVedioVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the failed lookup and skips the return.
    // Example: if seek_dsc2 is missing, the lookups from back_btn through seek_dsc1 succeed and
    // the exception names the seek_dsc2 entry.
    missingId: {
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

      // Looked up under the id name botttom_lay1, which is separate from bottom_lay just above;
      // this spelling must match the id the layout declares.
      id = R.id.botttom_lay1;
      TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (botttomLay1 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // This id name is seekBar, unlike the underscore names around it; renaming it in the layout
      // needs the same change here.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_dsc1;
      TextView seekDsc1 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc1 == null) {
        break missingId;
      }

      id = R.id.seek_dsc2;
      TextView seekDsc2 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc2 == null) {
        break missingId;
      }

      id = R.id.seek_dsc3;
      TextView seekDsc3 = ViewBindings.findChildViewById(rootView, id);
      if (seekDsc3 == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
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

      id = R.id.value_msg;
      TextView valueMsg = ViewBindings.findChildViewById(rootView, id);
      if (valueMsg == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.vedio_view;
      XVideoView vedioView = ViewBindings.findChildViewById(rootView, id);
      if (vedioView == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeeded, so every constructor argument is non-null.
      return new ActivityVedioVolumeBinding((RelativeLayout) rootView, backBtn, bottomLay,
          botttomLay1, okBtn, seekBar, seekDsc1, seekDsc2, seekDsc3, seekLay, title, titleLay,
          typeBtn1, typeBtn2, valueMsg, valueTv, vedioView);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/seek_dsc2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
