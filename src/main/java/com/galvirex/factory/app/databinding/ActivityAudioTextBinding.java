/*
 * Binds the activity_audio_text layout: 22 of its descendants, including a ScrollTextView, an
 * X3AudioView and an EditText, are looked up once by id and exposed as public final fields.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind resolves
 * each view in order, throws naming the first id it cannot find, and otherwise builds the instance
 * through the private constructor. getRoot returns the same RelativeLayout that bind received.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.ScrollTextView;
import com.galvirex.factory.app.view.X3AudioView;

/**
 * Binding class for the R.layout.activity_audio_text layout.
 */
public final class ActivityAudioTextBinding implements ViewBinding {

  /**
   * Private and reachable only through getRoot; it is the very object bind was called with, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * <b>Original ID:</b> {@code at_1}
   */
  @NonNull
  public final TextView at1;

  /**
   * <b>Original ID:</b> {@code at_2}
   */
  @NonNull
  public final TextView at2;

  /**
   * <b>Original ID:</b> {@code at_3}
   */
  @NonNull
  public final TextView at3;

  /**
   * <b>Original ID:</b> {@code at_4}
   */
  @NonNull
  public final TextView at4;

  /**
   * <b>Original ID:</b> {@code back_btn}
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * <b>Original ID:</b> {@code bot_iv}
   */
  @NonNull
  public final ImageView botIv;

  /**
   * <b>Original ID:</b> {@code bot_lay}
   */
  @NonNull
  public final LinearLayout botLay;

  /**
   * <b>Original ID:</b> {@code cha_iv}
   */
  @NonNull
  public final ImageView chaIv;

  /**
   * <b>Original ID:</b> {@code content_lay}
   */
  @NonNull
  public final RelativeLayout contentLay;

  /**
   * <b>Original ID:</b> {@code content_tv}
   */
  @NonNull
  public final ScrollTextView contentTv;

  /**
   * <b>Original ID:</b> {@code home_btn}
   */
  @NonNull
  public final ImageView homeBtn;

  /**
   * <b>Original ID:</b> {@code name}
   */
  @NonNull
  public final TextView name;

  /**
   * <b>Original ID:</b> {@code num_lay}
   */
  @NonNull
  public final LinearLayout numLay;

  /**
   * <b>Original ID:</b> {@code num_tv}
   */
  @NonNull
  public final TextView numTv;

  /**
   * <b>Original ID:</b> {@code play_view}
   */
  @NonNull
  public final X3AudioView playView;

  /**
   * <b>Original ID:</b> {@code search_edit}
   */
  @NonNull
  public final EditText searchEdit;

  /**
   * <b>Original ID:</b> {@code search_lay}
   */
  @NonNull
  public final RelativeLayout searchLay;

  /**
   * <b>Original ID:</b> {@code seek_lay}
   */
  @NonNull
  public final RelativeLayout seekLay;

  /**
   * <b>Original ID:</b> {@code title}
   */
  @NonNull
  public final TextView title;

  /**
   * <b>Original ID:</b> {@code title_lay}
   */
  @NonNull
  public final RelativeLayout titleLay;

  /**
   * <b>Original ID:</b> {@code top_iv}
   */
  @NonNull
  public final ImageView topIv;

  /**
   * <b>Original ID:</b> {@code tv_num}
   */
  @NonNull
  public final TextView tvNum;

  private ActivityAudioTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView at1,
      @NonNull TextView at2, @NonNull TextView at3, @NonNull TextView at4,
      @NonNull ImageView backBtn, @NonNull ImageView botIv, @NonNull LinearLayout botLay,
      @NonNull ImageView chaIv, @NonNull RelativeLayout contentLay,
      @NonNull ScrollTextView contentTv, @NonNull ImageView homeBtn, @NonNull TextView name,
      @NonNull LinearLayout numLay, @NonNull TextView numTv, @NonNull X3AudioView playView,
      @NonNull EditText searchEdit, @NonNull RelativeLayout searchLay,
      @NonNull RelativeLayout seekLay, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull ImageView topIv, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.at1 = at1;
    this.at2 = at2;
    this.at3 = at3;
    this.at4 = at4;
    this.backBtn = backBtn;
    this.botIv = botIv;
    this.botLay = botLay;
    this.chaIv = chaIv;
    this.contentLay = contentLay;
    this.contentTv = contentTv;
    this.homeBtn = homeBtn;
    this.name = name;
    this.numLay = numLay;
    this.numTv = numTv;
    this.playView = playView;
    this.searchEdit = searchEdit;
    this.searchLay = searchLay;
    this.seekLay = seekLay;
    this.title = title;
    this.titleLay = titleLay;
    this.topIv = topIv;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout attributes are not converted into
   * LayoutParams at this point.
   */
  @NonNull
  public static ActivityAudioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityAudioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: attaching here would make LayoutInflater return parent instead
    // of the layout root that bind needs, while passing parent still gives the root matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_audio_text, parent, false);
    if (attachToParent) {
      // addView places the root after parent's existing children.
      parent.addView(root);
    }
    // A layout lacking any required id fails here with an exception instead of producing a
    // binding.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere; lookups search beneath rootView, and the final cast
   * needs rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityAudioTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.at_1;
      TextView at1 = ViewBindings.findChildViewById(rootView, id);
      if (at1 == null) {
        break missingId;
      }

      id = R.id.at_2;
      TextView at2 = ViewBindings.findChildViewById(rootView, id);
      if (at2 == null) {
        break missingId;
      }

      id = R.id.at_3;
      TextView at3 = ViewBindings.findChildViewById(rootView, id);
      if (at3 == null) {
        break missingId;
      }

      id = R.id.at_4;
      TextView at4 = ViewBindings.findChildViewById(rootView, id);
      if (at4 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bot_iv;
      ImageView botIv = ViewBindings.findChildViewById(rootView, id);
      if (botIv == null) {
        break missingId;
      }

      id = R.id.bot_lay;
      LinearLayout botLay = ViewBindings.findChildViewById(rootView, id);
      if (botLay == null) {
        break missingId;
      }

      id = R.id.cha_iv;
      ImageView chaIv = ViewBindings.findChildViewById(rootView, id);
      if (chaIv == null) {
        break missingId;
      }

      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment declares, so a view of another
      // class under content_tv would throw ClassCastException on this line rather than yield null;
      // the same holds for play_view and X3AudioView.
      id = R.id.content_tv;
      ScrollTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num_lay;
      LinearLayout numLay = ViewBindings.findChildViewById(rootView, id);
      if (numLay == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.play_view;
      X3AudioView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_lay;
      RelativeLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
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

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the arguments must stay in the constructor's
      // parameter order, because many are TextView and a swap would still compile.
      return new ActivityAudioTextBinding((RelativeLayout) rootView, at1, at2, at3, at4, backBtn,
          botIv, botLay, chaIv, contentLay, contentTv, homeBtn, name, numLay, numTv, playView,
          searchEdit, searchLay, seekLay, title, titleLay, topIv, tvNum);
    }
    // Example: with every view present except top_iv, the lookups at_1 through title_lay succeed
    // and the top_iv lookup breaks, so id equals R.id.top_iv and the message ends with that id's
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
