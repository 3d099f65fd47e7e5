/*
 * Holds direct references to the widgets of the activity_voice_dub layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_voice_dub and pass its root to bind. bind looks up thirty-eight child views by
 * id in a fixed order and hands them, together with the root, to the private constructor. Every
 * reference is final and set once, so one binding always describes exactly one inflated tree. If
 * any required id is absent, bind throws instead of returning a partly filled binding.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.galvirex.factory.app.view.BqRecyclerView;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing the
 * concrete widget fields.
 */
public final class ActivityVoiceDubBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null by construction, because bind calls the constructor only after
   * every lookup has returned a view.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout botLay;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView ntCancal;

  @NonNull
  public final RelativeLayout ntLay;

  @NonNull
  public final TextView ntMsg;

  @NonNull
  public final TextView ntT1;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView pauseIv;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final LinearLayout preBtn;

  @NonNull
  public final RelativeLayout preLay;

  @NonNull
  public final TextView rightTime;

  /**
   * BqRecyclerView is an app view class. Its lookup works like the others, and the result is cast
   * to that type when bind assigns it.
   */
  @NonNull
  public final BqRecyclerView scanView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final LinearLayout textTypeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDsc0;

  @NonNull
  public final TextView tvDsc1;

  @NonNull
  public final TextView tvDsc2;

  @NonNull
  public final TextView tvDsc3;

  @NonNull
  public final LinearLayout tvTyp1Lay;

  @NonNull
  public final TextView tvTyp2;

  @NonNull
  public final LinearLayout tvTyp2Lay;

  @NonNull
  public final TextView tvTyp3;

  @NonNull
  public final LinearLayout tvTyp3Lay;

  @NonNull
  public final TextView tvTyp4;

  @NonNull
  public final LinearLayout voiceTypeLayout;

  @NonNull
  public final TextView zbBtn;

  @NonNull
  public final TextView zbDsc;

  @NonNull
  public final ImageView zbIcon;

  @NonNull
  public final TextView zbName;

  @NonNull
  public final RelativeLayout zhuboLay;

  /**
   * Private, so bind is the only way to create an instance, and every instance passes bind's null
   * checks first.
   */
  private ActivityVoiceDubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout botLay, @NonNull LinearLayout bottomLayout,
      @NonNull EditText contentEdit, @NonNull RelativeLayout contentLay,
      @NonNull TextView leftTime, @NonNull ImageView ntCancal, @NonNull RelativeLayout ntLay,
      @NonNull TextView ntMsg, @NonNull TextView ntT1, @NonNull TextView okBtn,
      @NonNull ImageView pauseIv, @NonNull TextView playTv, @NonNull LinearLayout preBtn,
      @NonNull RelativeLayout preLay, @NonNull TextView rightTime,
      @NonNull BqRecyclerView scanView, @NonNull SeekBar seekBar, @NonNull TextView textNum,
      @NonNull LinearLayout textTypeLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvDsc0, @NonNull TextView tvDsc1,
      @NonNull TextView tvDsc2, @NonNull TextView tvDsc3, @NonNull LinearLayout tvTyp1Lay,
      @NonNull TextView tvTyp2, @NonNull LinearLayout tvTyp2Lay, @NonNull TextView tvTyp3,
      @NonNull LinearLayout tvTyp3Lay, @NonNull TextView tvTyp4,
      @NonNull LinearLayout voiceTypeLayout, @NonNull TextView zbBtn, @NonNull TextView zbDsc,
      @NonNull ImageView zbIcon, @NonNull TextView zbName, @NonNull RelativeLayout zhuboLay) {
    // Plain assignments with no checks of their own. Non-nullness rests entirely on bind having
    // tested each argument.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.botLay = botLay;
    this.bottomLayout = bottomLayout;
    this.contentEdit = contentEdit;
    this.contentLay = contentLay;
    this.leftTime = leftTime;
    this.ntCancal = ntCancal;
    this.ntLay = ntLay;
    this.ntMsg = ntMsg;
    this.ntT1 = ntT1;
    this.okBtn = okBtn;
    this.pauseIv = pauseIv;
    this.playTv = playTv;
    this.preBtn = preBtn;
    this.preLay = preLay;
    this.rightTime = rightTime;
    this.scanView = scanView;
    this.seekBar = seekBar;
    this.textNum = textNum;
    this.textTypeLayout = textTypeLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.tvDsc0 = tvDsc0;
    this.tvDsc1 = tvDsc1;
    this.tvDsc2 = tvDsc2;
    this.tvDsc3 = tvDsc3;
    this.tvTyp1Lay = tvTyp1Lay;
    this.tvTyp2 = tvTyp2;
    this.tvTyp2Lay = tvTyp2Lay;
    this.tvTyp3 = tvTyp3;
    this.tvTyp3Lay = tvTyp3Lay;
    this.tvTyp4 = tvTyp4;
    this.voiceTypeLayout = voiceTypeLayout;
    this.zbBtn = zbBtn;
    this.zbDsc = zbDsc;
    this.zbIcon = zbIcon;
    this.zbName = zbName;
    this.zhuboLay = zhuboLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at construction. Repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static ActivityVoiceDubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere. It also gets no
    // LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. LayoutInflater then uses the parent only to
    // build layout params for the root and returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_voice_dub, parent, false);
    // The root is attached here, after inflation, instead of letting inflate do it. Either way,
    // the value handed to bind is the inflated root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built from the freshly inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceDubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block. Any break jumps straight past the return to the error path, and id then
    // still holds the id whose lookup failed.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView for the id. Its generic result is cast to the
      // declared local type at this assignment, so a view of a different class under this id would
      // fail with ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if bot_lay were absent, backBtn would be
      // found, id would be left at R.id.bot_lay, and the loop would break before bottom_layout and
      // the rest are ever checked. The error therefore names only one missing id.
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bot_lay;
      LinearLayout botLay = ViewBindings.findChildViewById(rootView, id);
      if (botLay == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.nt_cancal;
      ImageView ntCancal = ViewBindings.findChildViewById(rootView, id);
      if (ntCancal == null) {
        break missingId;
      }

      id = R.id.nt_lay;
      RelativeLayout ntLay = ViewBindings.findChildViewById(rootView, id);
      if (ntLay == null) {
        break missingId;
      }

      id = R.id.nt_msg;
      TextView ntMsg = ViewBindings.findChildViewById(rootView, id);
      if (ntMsg == null) {
        break missingId;
      }

      id = R.id.nt_t1;
      TextView ntT1 = ViewBindings.findChildViewById(rootView, id);
      if (ntT1 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pause_iv;
      ImageView pauseIv = ViewBindings.findChildViewById(rootView, id);
      if (pauseIv == null) {
        break missingId;
      }

      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      LinearLayout preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.pre_lay;
      RelativeLayout preLay = ViewBindings.findChildViewById(rootView, id);
      if (preLay == null) {
        break missingId;
      }

      id = R.id.right_time;
      TextView rightTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.scan_view;
      BqRecyclerView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // This id is written in camel case in the resources, unlike the snake_case ids around it.
      // The R constant must match that spelling exactly.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_type_layout;
      LinearLayout textTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textTypeLayout == null) {
        break missingId;
      }

      // The local named title is a TextView found by id. It is separate from titleBar, which is
      // looked up next as its own RelativeLayout.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dsc0;
      TextView tvDsc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc0 == null) {
        break missingId;
      }

      id = R.id.tv_dsc1;
      TextView tvDsc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc1 == null) {
        break missingId;
      }

      id = R.id.tv_dsc2;
      TextView tvDsc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc2 == null) {
        break missingId;
      }

      id = R.id.tv_dsc3;
      TextView tvDsc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc3 == null) {
        break missingId;
      }

      id = R.id.tv_typ1_lay;
      LinearLayout tvTyp1Lay = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp1Lay == null) {
        break missingId;
      }

      id = R.id.tv_typ2;
      TextView tvTyp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp2 == null) {
        break missingId;
      }

      id = R.id.tv_typ2_lay;
      LinearLayout tvTyp2Lay = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp2Lay == null) {
        break missingId;
      }

      id = R.id.tv_typ3;
      TextView tvTyp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp3 == null) {
        break missingId;
      }

      id = R.id.tv_typ3_lay;
      LinearLayout tvTyp3Lay = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp3Lay == null) {
        break missingId;
      }

      id = R.id.tv_typ4;
      TextView tvTyp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTyp4 == null) {
        break missingId;
      }

      // Each layout container is checked on its own like any leaf view. Finding it does not imply
      // its children exist, so their lookups remain required.
      id = R.id.voice_type_layout;
      LinearLayout voiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.zb_btn;
      TextView zbBtn = ViewBindings.findChildViewById(rootView, id);
      if (zbBtn == null) {
        break missingId;
      }

      id = R.id.zb_dsc;
      TextView zbDsc = ViewBindings.findChildViewById(rootView, id);
      if (zbDsc == null) {
        break missingId;
      }

      id = R.id.zb_icon;
      ImageView zbIcon = ViewBindings.findChildViewById(rootView, id);
      if (zbIcon == null) {
        break missingId;
      }

      id = R.id.zb_name;
      TextView zbName = ViewBindings.findChildViewById(rootView, id);
      if (zbName == null) {
        break missingId;
      }

      id = R.id.zhubo_lay;
      RelativeLayout zhuboLay = ViewBindings.findChildViewById(rootView, id);
      if (zhuboLay == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, because this cast throws ClassCastException otherwise.
      // That happens only after all thirty-eight child lookups have succeeded.
      return new ActivityVoiceDubBinding((RelativeLayout) rootView, backBtn, botLay, bottomLayout,
          contentEdit, contentLay, leftTime, ntCancal, ntLay, ntMsg, ntT1, okBtn, pauseIv, playTv,
          preBtn, preLay, rightTime, scanView, seekBar, textNum, textTypeLayout, title, titleBar,
          tvDsc0, tvDsc1, tvDsc2, tvDsc3, tvTyp1Lay, tvTyp2, tvTyp2Lay, tvTyp3, tvTyp3Lay, tvTyp4,
          voiceTypeLayout, zbBtn, zbDsc, zbIcon, zbName, zhuboLay);
    }
    // Reached only through a break above. The id comes from R, so it is expected to resolve to a
    // full name such as "com.galvirex.factory.app:id/back_btn". That name goes into the message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than a resource exception. Callers that
    // catch around bind or inflate see a missing layout view this way, with the resolved resource
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
