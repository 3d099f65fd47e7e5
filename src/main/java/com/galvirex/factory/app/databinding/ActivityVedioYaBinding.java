/*
 * Binds the views of the activity_vedio_ya layout, whose root is a RelativeLayout, to typed final
 * fields. These include an XVideoView, a VedioBatchRecyclerView, three SeekBar controls and many
 * labels and buttons. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves each of the twenty-six children by id in a fixed order and constructs the
 * binding only when all are found, so every public field is non-null once an instance exists. A
 * missing id stops the lookups and raises an exception naming that id.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.VedioBatchRecyclerView;
import com.galvirex.factory.app.view.XVideoView;

/**
 * Holds one reference per bound view; nothing is looked up again after bind, so the fields stay
 * valid only while the same inflated tree is in use.
 */
public final class ActivityVedioYaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as the app's VedioBatchRecyclerView, so the layout element with id batch_view must be
   * that class or a subclass for the lookup's result to fit this field.
   */
  @NonNull
  public final VedioBatchRecyclerView batchView;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final RelativeLayout bottomLay2;

  /**
   * Held as a plain View, so any view type with id center_flag satisfies the lookup.
   */
  @NonNull
  public final View centerFlag;

  @NonNull
  public final TextView crfTv;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView okBtn;

  /**
   * The three seek bars are separate fields filled from the distinct ids seekBar, seekBar2 and
   * seekBar3; each one is checked for presence on its own.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final RelativeLayout seekLay2;

  @NonNull
  public final RelativeLayout seekLay3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView typeLay1;

  @NonNull
  public final TextView typeLay2;

  @NonNull
  public final TextView valueMsg;

  @NonNull
  public final TextView valueMsg2;

  @NonNull
  public final TextView valueMsg3;

  @NonNull
  public final TextView valueTv;

  /**
   * Typed as the app's XVideoView; the element with id vedio_view must be that type for the
   * binding to be usable.
   */
  @NonNull
  public final XVideoView vedioView;

  /**
   * Private: bind is the only caller, and it passes the root plus the twenty-six children in the
   * same order as the fields.
   */
  private ActivityVedioYaBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView backBtn, @NonNull VedioBatchRecyclerView batchView,
      @NonNull LinearLayout bottom1, @NonNull RelativeLayout bottomLay,
      @NonNull RelativeLayout bottomLay2, @NonNull View centerFlag, @NonNull TextView crfTv,
      @NonNull TextView flagTv, @NonNull TextView msg, @NonNull TextView okBtn,
      @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3,
      @NonNull RelativeLayout seekLay, @NonNull RelativeLayout seekLay2,
      @NonNull RelativeLayout seekLay3, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull TextView typeLay1, @NonNull TextView typeLay2, @NonNull TextView valueMsg,
      @NonNull TextView valueMsg2, @NonNull TextView valueMsg3, @NonNull TextView valueTv,
      @NonNull XVideoView vedioView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.bottom1 = bottom1;
    this.bottomLay = bottomLay;
    this.bottomLay2 = bottomLay2;
    this.centerFlag = centerFlag;
    this.crfTv = crfTv;
    this.flagTv = flagTv;
    this.msg = msg;
    this.okBtn = okBtn;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekLay = seekLay;
    this.seekLay2 = seekLay2;
    this.seekLay3 = seekLay3;
    this.title = title;
    this.titleLay = titleLay;
    this.typeLay1 = typeLay1;
    this.typeLay2 = typeLay2;
    this.valueMsg = valueMsg;
    this.valueMsg2 = valueMsg2;
    this.valueMsg3 = valueMsg3;
    this.valueTv = valueTv;
    this.vedioView = vedioView;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container at this point.
   */
  @NonNull
  public static ActivityVedioYaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVedioYaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the returned view is always the layout's own root;
    // attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_vedio_ya, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVedioYaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: id always holds the resource
    // id being searched, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.add_btn;
      // ViewBindings.findChildViewById searches the descendants of the root for the id and yields
      // null when no view has it; the result is assigned to the declared type, so an element of
      // another type with this id fails with a ClassCastException instead.
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VedioBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.bottom_1;
      LinearLayout bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.bottom_lay2;
      RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay2 == null) {
        break missingId;
      }

      id = R.id.center_flag;
      View centerFlag = ViewBindings.findChildViewById(rootView, id);
      if (centerFlag == null) {
        break missingId;
      }

      id = R.id.crf_tv;
      TextView crfTv = ViewBindings.findChildViewById(rootView, id);
      if (crfTv == null) {
        break missingId;
      }

      // The resource id is spelled flag_Tv in the layout, with a capital T, and must keep that
      // exact spelling for this lookup to find it.
      id = R.id.flag_Tv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      id = R.id.seek_lay2;
      RelativeLayout seekLay2 = ViewBindings.findChildViewById(rootView, id);
      if (seekLay2 == null) {
        break missingId;
      }

      id = R.id.seek_lay3;
      RelativeLayout seekLay3 = ViewBindings.findChildViewById(rootView, id);
      if (seekLay3 == null) {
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

      id = R.id.type_lay1;
      TextView typeLay1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay1 == null) {
        break missingId;
      }

      id = R.id.type_lay2;
      TextView typeLay2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLay2 == null) {
        break missingId;
      }

      id = R.id.value_msg;
      TextView valueMsg = ViewBindings.findChildViewById(rootView, id);
      if (valueMsg == null) {
        break missingId;
      }

      id = R.id.value_msg2;
      TextView valueMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (valueMsg2 == null) {
        break missingId;
      }

      id = R.id.value_msg3;
      TextView valueMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (valueMsg3 == null) {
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

      // Casts the root to RelativeLayout; a tree whose root is another type fails here with a
      // ClassCastException even after all children were found.
      return new ActivityVedioYaBinding((RelativeLayout) rootView, addBtn, backBtn, batchView,
          bottom1, bottomLay, bottomLay2, centerFlag, crfTv, flagTv, msg, okBtn, seekBar, seekBar2,
          seekBar3, seekLay, seekLay2, seekLay3, title, titleLay, typeLay1, typeLay2, valueMsg,
          valueMsg2, valueMsg3, valueTv, vedioView);
    }
    // Looks up the resource name of the id that broke out of the block, so the message carries a
    // readable identifier. Lookups run in a fixed order, so when several views are missing only
    // the earliest one in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
