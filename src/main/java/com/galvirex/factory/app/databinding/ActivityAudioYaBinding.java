/*
 * Gives typed access to the thirteen child views of the activity_audio_ya layout and to its
 * RelativeLayout root. The inflate overloads produce the root and pass it to bind. bind resolves
 * each ID in turn and constructs the binding only if all are found, so every public field is
 * non-null afterwards. A layout that lacks any of the IDs, or a root of another type, makes bind
 * throw instead.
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
import com.galvirex.factory.app.view.VoiceBatchRecyclerView;
import com.galvirex.factory.app.view.XAudioView;

public final class ActivityAudioYaBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to pass to setContentView or to add to a container when
   * inflate was called without attaching.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * The element with ID audio_view must be an XAudioView or a subclass; any other view type makes
   * bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final XAudioView audioView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The same type rule holds for batch_view, which must be a VoiceBatchRecyclerView.
   */
  @NonNull
  public final VoiceBatchRecyclerView batchView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView botttomTitle;

  @NonNull
  public final TextView okBtn;

  /**
   * The ID resource is R.id.seekBar, in camel case unlike the other IDs here, so the layout must
   * keep exactly that name for the lookup to find it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekLay;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView timeTv1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private so that bind is the only way to build a binding, and then only after every lookup has
   * succeeded.
   */
  private ActivityAudioYaBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull XAudioView audioView, @NonNull ImageView backBtn,
      @NonNull VoiceBatchRecyclerView batchView, @NonNull RelativeLayout bottomLay,
      @NonNull TextView botttomTitle, @NonNull TextView okBtn, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekLay, @NonNull TextView sizeTv, @NonNull TextView timeTv1,
      @NonNull TextView title, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.audioView = audioView;
    this.backBtn = backBtn;
    this.batchView = batchView;
    this.bottomLay = bottomLay;
    this.botttomTitle = botttomTitle;
    this.okBtn = okBtn;
    this.seekBar = seekBar;
    this.seekLay = seekLay;
    this.sizeTv = sizeTv;
    this.timeTv1 = timeTv1;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioYaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioYaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_audio_ya, parent, false);
    // With attachToParent true and a null parent, addView throws; the root is added only after
    // inflation, and bind then runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioYaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      // The first failed lookup ends the block: with add_btn present and audio_view missing, id
      // equals R.id.audio_view when control reaches the error path, and the lookups after it never
      // run.
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.audio_view;
      XAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batch_view;
      VoiceBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.botttom_title;
      TextView botttomTitle = ViewBindings.findChildViewById(rootView, id);
      if (botttomTitle == null) {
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

      id = R.id.seek_lay;
      RelativeLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.time_tv1;
      TextView timeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTv1 == null) {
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

      // The cast needs the layout's root element to be a RelativeLayout; the argument order must
      // match the constructor's parameters.
      return new ActivityAudioYaBinding((RelativeLayout) rootView, addBtn, audioView, backBtn,
          batchView, bottomLay, botttomTitle, okBtn, seekBar, seekLay, sizeTv, timeTv1, title,
          titleLay);
    }
    // The message reads, for example, Missing required view with ID:
    // com.galvirex.factory.app:id/audio_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
