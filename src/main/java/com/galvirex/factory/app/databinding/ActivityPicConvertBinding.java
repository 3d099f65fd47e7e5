/*
 * Gives typed access to the 27 child views of the activity_pic_convert layout and to its root.
 * Both inflate methods build the view tree and hand it to bind. A caller that already has an
 * inflated tree can call bind directly. bind looks up every child by id in a fixed order and
 * passes them to the private constructor. Each lookup result ends up in a final field, so the
 * class keeps no other state. If any view is missing, bind throws before a binding exists, so a
 * caller never gets one with unset fields.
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
import com.galvirex.factory.app.view.PicBatchRecyclerView;

public final class ActivityPicConvertBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the exact view given to bind, cast to
     * RelativeLayout there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view that bind found under the root for the matching id. They
     * are set once in the constructor and never reassigned, so they stay tied to this one inflated
     * tree.
     */
    @NonNull
    public final TextView addBtn;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final PicBatchRecyclerView batchView;

    @NonNull
    public final TextView bmpTv;

    @NonNull
    public final LinearLayout bottom1;

    @NonNull
    public final LinearLayout bottom2;

    @NonNull
    public final LinearLayout bottom3;

    @NonNull
    public final LinearLayout bottom4;

    @NonNull
    public final RelativeLayout bottomLay;

    @NonNull
    public final TextView endTv;

    @NonNull
    public final TextView gifTv;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView jepgTv;

    @NonNull
    public final TextView jp2Tv;

    @NonNull
    public final TextView jpgTv;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView pbmTv;

    @NonNull
    public final TextView pngTv;

    @NonNull
    public final TextView pxcTv;

    @NonNull
    public final TextView tgaTv;

    @NonNull
    public final TextView tifTv;

    @NonNull
    public final TextView tiffTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLay;

    @NonNull
    public final TextView typeLay1;

    @NonNull
    public final TextView typeLay2;

    @NonNull
    public final TextView webpTv;

    /**
     * Private so that bind is the only path to an instance, which guarantees every field is
     * non-null. Arguments are positional and match the call in bind one for one, so adding or
     * reordering a view means changing both places together.
     */
    private ActivityPicConvertBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
            @NonNull ImageView backBtn, @NonNull PicBatchRecyclerView batchView, @NonNull TextView bmpTv,
            @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull LinearLayout bottom3,
            @NonNull LinearLayout bottom4, @NonNull RelativeLayout bottomLay, @NonNull TextView endTv,
            @NonNull TextView gifTv, @NonNull ImageView imageIv, @NonNull TextView jepgTv, @NonNull TextView jp2Tv,
            @NonNull TextView jpgTv, @NonNull TextView okBtn, @NonNull TextView pbmTv, @NonNull TextView pngTv,
            @NonNull TextView pxcTv, @NonNull TextView tgaTv, @NonNull TextView tifTv, @NonNull TextView tiffTv,
            @NonNull TextView title, @NonNull RelativeLayout titleLay, @NonNull TextView typeLay1,
            @NonNull TextView typeLay2, @NonNull TextView webpTv) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.batchView = batchView;
        this.bmpTv = bmpTv;
        this.bottom1 = bottom1;
        this.bottom2 = bottom2;
        this.bottom3 = bottom3;
        this.bottom4 = bottom4;
        this.bottomLay = bottomLay;
        this.endTv = endTv;
        this.gifTv = gifTv;
        this.imageIv = imageIv;
        this.jepgTv = jepgTv;
        this.jp2Tv = jp2Tv;
        this.jpgTv = jpgTv;
        this.okBtn = okBtn;
        this.pbmTv = pbmTv;
        this.pngTv = pngTv;
        this.pxcTv = pxcTv;
        this.tgaTv = tgaTv;
        this.tifTv = tifTv;
        this.tiffTv = tiffTv;
        this.title = title;
        this.titleLay = titleLay;
        this.typeLay1 = typeLay1;
        this.typeLay2 = typeLay2;
        this.webpTv = webpTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the inflated layout root, not the parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static ActivityPicConvertBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The root is then inflated without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned View is the layout's own root,
        // which bind needs. With true, LayoutInflater would return the parent instead. A non-null
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_pic_convert, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicConvertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order written here, so when several views are absent only the
        // earliest one is reported. For example, if both bmp_tv and webp_tv are missing, the
        // message names bmp_tv.
        missingId: {
            id = R.id.add_btn;
            // findChildViewById searches the views beneath the root and returns null when none
            // carries the id. Its generic result is cast to the local's declared type, so a view
            // of another class under this id fails with ClassCastException rather than a null.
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
            // Same rule applies to the app's own view class: the view found under batch_view must
            // be a PicBatchRecyclerView.
            PicBatchRecyclerView batchView = ViewBindings.findChildViewById(rootView, id);
            if (batchView == null) {
                break missingId;
            }

            id = R.id.bmp_tv;
            TextView bmpTv = ViewBindings.findChildViewById(rootView, id);
            if (bmpTv == null) {
                break missingId;
            }

            id = R.id.bottom_1;
            LinearLayout bottom1 = ViewBindings.findChildViewById(rootView, id);
            if (bottom1 == null) {
                break missingId;
            }

            id = R.id.bottom_2;
            LinearLayout bottom2 = ViewBindings.findChildViewById(rootView, id);
            if (bottom2 == null) {
                break missingId;
            }

            id = R.id.bottom_3;
            LinearLayout bottom3 = ViewBindings.findChildViewById(rootView, id);
            if (bottom3 == null) {
                break missingId;
            }

            id = R.id.bottom_4;
            LinearLayout bottom4 = ViewBindings.findChildViewById(rootView, id);
            if (bottom4 == null) {
                break missingId;
            }

            id = R.id.bottom_lay;
            RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
            if (bottomLay == null) {
                break missingId;
            }

            id = R.id.end_tv;
            TextView endTv = ViewBindings.findChildViewById(rootView, id);
            if (endTv == null) {
                break missingId;
            }

            id = R.id.gif_tv;
            TextView gifTv = ViewBindings.findChildViewById(rootView, id);
            if (gifTv == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.jepg_tv;
            TextView jepgTv = ViewBindings.findChildViewById(rootView, id);
            if (jepgTv == null) {
                break missingId;
            }

            id = R.id.jp2_tv;
            TextView jp2Tv = ViewBindings.findChildViewById(rootView, id);
            if (jp2Tv == null) {
                break missingId;
            }

            id = R.id.jpg_tv;
            TextView jpgTv = ViewBindings.findChildViewById(rootView, id);
            if (jpgTv == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.pbm_tv;
            TextView pbmTv = ViewBindings.findChildViewById(rootView, id);
            if (pbmTv == null) {
                break missingId;
            }

            id = R.id.png_tv;
            TextView pngTv = ViewBindings.findChildViewById(rootView, id);
            if (pngTv == null) {
                break missingId;
            }

            id = R.id.pxc_tv;
            TextView pxcTv = ViewBindings.findChildViewById(rootView, id);
            if (pxcTv == null) {
                break missingId;
            }

            id = R.id.tga_tv;
            TextView tgaTv = ViewBindings.findChildViewById(rootView, id);
            if (tgaTv == null) {
                break missingId;
            }

            id = R.id.tif_tv;
            TextView tifTv = ViewBindings.findChildViewById(rootView, id);
            if (tifTv == null) {
                break missingId;
            }

            id = R.id.tiff_tv;
            TextView tiffTv = ViewBindings.findChildViewById(rootView, id);
            if (tiffTv == null) {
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

            id = R.id.webp_tv;
            TextView webpTv = ViewBindings.findChildViewById(rootView, id);
            if (webpTv == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded. The root is cast to RelativeLayout here,
            // so a layout whose root is another type throws ClassCastException even though every
            // child was found.
            return new ActivityPicConvertBinding((RelativeLayout) rootView, addBtn, backBtn, batchView, bmpTv,
                    bottom1, bottom2, bottom3, bottom4, bottomLay, endTv, gifTv, imageIv, jepgTv, jp2Tv, jpgTv, okBtn,
                    pbmTv, pngTv, pxcTv, tgaTv, tifTv, tiffTv, title, titleLay, typeLay1, typeLay2, webpTv);
        }
        // Only reached through a break, so id still holds the id of the view that was not found.
        // getResourceName turns that int into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Propagates out of inflate as well, so a layout lacking any required view fails as soon
        // as it is bound rather than later at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
