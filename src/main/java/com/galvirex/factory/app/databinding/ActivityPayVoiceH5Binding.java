/*
 * Binds the views of the activity_pay_voice_h5 layout to typed final fields so callers reach them
 * without looking each one up. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds thirteen child views by resource id in a fixed order and hands them, with the
 * root, to the private constructor. It either returns an instance whose every field is set or
 * throws, so a returned binding holds no null view. The root is cast to RelativeLayout, which is
 * also the type getRoot returns.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.AutoPollRecyclerView;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.banner.BannerView;

public final class ActivityPayVoiceH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView RestoreBtn;

  @NonNull
  public final AutoPollRecyclerView autoPoll;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout botLay;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tv2Content;

  @NonNull
  public final TextView tv3Content;

  @NonNull
  public final TextView tv4Content;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded; it stores
   * the references without checking them.
   */
  private ActivityPayVoiceH5Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView RestoreBtn, @NonNull AutoPollRecyclerView autoPoll,
      @NonNull ImageView backBtn, @NonNull BannerView bannerView, @NonNull LinearLayout botLay,
      @NonNull FufeiCommonPayView payView, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout titleLay, @NonNull TextView tv2Content, @NonNull TextView tv3Content,
      @NonNull TextView tv4Content, @NonNull TextView tvContent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.RestoreBtn = RestoreBtn;
    this.autoPoll = autoPoll;
    this.backBtn = backBtn;
    this.bannerView = bannerView;
    this.botLay = botLay;
    this.payView = payView;
    this.scrollView = scrollView;
    this.titleLay = titleLay;
    this.tv2Content = tv2Content;
    this.tv3Content = tv3Content;
    this.tv4Content = tv4Content;
    this.tvContent = tvContent;
    this.webview = webview;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVoiceH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVoiceH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies that root's layout params; attachToParent
    // true therefore requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_voice_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVoiceH5Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in 'id'.
    int id;
    // Every step assigns id before searching, so the value left at a break names the missing view;
    // when several are missing, the earliest in this order is reported. Example: Restore_btn found
    // but autoPoll absent exits at the autoPoll check with id equal to R.id.autoPoll, and back_btn
    // onward are never searched.
    missingId: {
      id = R.id.Restore_btn;
      // findChildViewById searches only below rootView, so the root's own id never matches and a
      // root that is not a ViewGroup fails here. A view of another class under this id throws
      // ClassCastException at the assignment instead of breaking out.
      TextView RestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (RestoreBtn == null) {
        break missingId;
      }

      id = R.id.autoPoll;
      AutoPollRecyclerView autoPoll = ViewBindings.findChildViewById(rootView, id);
      if (autoPoll == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bot_lay;
      LinearLayout botLay = ViewBindings.findChildViewById(rootView, id);
      if (botLay == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tv2_content;
      TextView tv2Content = ViewBindings.findChildViewById(rootView, id);
      if (tv2Content == null) {
        break missingId;
      }

      id = R.id.tv3_content;
      TextView tv3Content = ViewBindings.findChildViewById(rootView, id);
      if (tv3Content == null) {
        break missingId;
      }

      id = R.id.tv4_content;
      TextView tv4Content = ViewBindings.findChildViewById(rootView, id);
      if (tv4Content == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; a ViewGroup root of a type other than
      // RelativeLayout throws ClassCastException here.
      return new ActivityPayVoiceH5Binding((RelativeLayout) rootView, RestoreBtn, autoPoll, backBtn,
          bannerView, botLay, payView, scrollView, titleLay, tv2Content, tv3Content, tv4Content,
          tvContent, webview);
    }
    // getResourceName yields the package:type/entry form, so the case above reports a name ending
    // in id/autoPoll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
