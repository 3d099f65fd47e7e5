/*
 * Gives typed access to the 19 child views of the activity_pic_cut layout and to its root. The
 * inflate methods create the tree and pass it to bind. bind finds each child by id in a fixed
 * order and hands them to the private constructor. Any missing view makes bind throw, so every
 * binding it returns has all fields set.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.view.CropImageView;

public final class ActivityPicCutBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to RelativeLayout there and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is the view bind found under the root for its id. All are final and set
     * only by the constructor.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RelativeLayout bottomLay;

    @NonNull
    public final TextView botttomLay1;

    @NonNull
    public final CropImageView cropPanel;

    @NonNull
    public final TextView cutIv1;

    @NonNull
    public final TextView cutIv10;

    @NonNull
    public final TextView cutIv11;

    @NonNull
    public final TextView cutIv2;

    @NonNull
    public final TextView cutIv3;

    @NonNull
    public final TextView cutIv4;

    @NonNull
    public final TextView cutIv5;

    @NonNull
    public final TextView cutIv6;

    @NonNull
    public final TextView cutIv7;

    @NonNull
    public final TextView cutIv8;

    @NonNull
    public final TextView cutIv9;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLay;

    /**
     * Parameters follow string order of the ids, so cutIv10 and cutIv11 come before cutIv2.
     * Because the arguments are positional and eleven of them are TextViews, a swapped pair would
     * still compile, so this list and the call in bind must be kept in step by hand.
     */
    private ActivityPicCutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull RelativeLayout bottomLay, @NonNull TextView botttomLay1, @NonNull CropImageView cropPanel,
            @NonNull TextView cutIv1, @NonNull TextView cutIv10, @NonNull TextView cutIv11, @NonNull TextView cutIv2,
            @NonNull TextView cutIv3, @NonNull TextView cutIv4, @NonNull TextView cutIv5, @NonNull TextView cutIv6,
            @NonNull TextView cutIv7, @NonNull TextView cutIv8, @NonNull TextView cutIv9, @NonNull ImageView imageIv,
            @NonNull TextView okBtn, @NonNull TextView title, @NonNull RelativeLayout titleLay) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomLay = bottomLay;
        this.botttomLay1 = botttomLay1;
        this.cropPanel = cropPanel;
        this.cutIv1 = cutIv1;
        this.cutIv10 = cutIv10;
        this.cutIv11 = cutIv11;
        this.cutIv2 = cutIv2;
        this.cutIv3 = cutIv3;
        this.cutIv4 = cutIv4;
        this.cutIv5 = cutIv5;
        this.cutIv6 = cutIv6;
        this.cutIv7 = cutIv7;
        this.cutIv8 = cutIv8;
        this.cutIv9 = cutIv9;
        this.imageIv = imageIv;
        this.okBtn = okBtn;
        this.title = title;
        this.titleLay = titleLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the returned View is the layout root bind expects,
        // while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_pic_cut, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicCutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The first view missing in this order is the one reported. If cut_iv1 and cut_iv9 are
        // both absent, the message names cut_iv1.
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

            id = R.id.botttom_lay1;
            // botttomLay1 is looked up as a TextView. A view of another class under this id throws
            // ClassCastException at this assignment.
            TextView botttomLay1 = ViewBindings.findChildViewById(rootView, id);
            if (botttomLay1 == null) {
                break missingId;
            }

            id = R.id.crop_panel;
            // The view under crop_panel must be the app's CropImageView, by the same cast rule.
            CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
            if (cropPanel == null) {
                break missingId;
            }

            id = R.id.cut_iv1;
            TextView cutIv1 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv1 == null) {
                break missingId;
            }

            id = R.id.cut_iv10;
            TextView cutIv10 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv10 == null) {
                break missingId;
            }

            id = R.id.cut_iv11;
            TextView cutIv11 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv11 == null) {
                break missingId;
            }

            id = R.id.cut_iv2;
            TextView cutIv2 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv2 == null) {
                break missingId;
            }

            id = R.id.cut_iv3;
            TextView cutIv3 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv3 == null) {
                break missingId;
            }

            id = R.id.cut_iv4;
            TextView cutIv4 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv4 == null) {
                break missingId;
            }

            id = R.id.cut_iv5;
            TextView cutIv5 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv5 == null) {
                break missingId;
            }

            id = R.id.cut_iv6;
            TextView cutIv6 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv6 == null) {
                break missingId;
            }

            id = R.id.cut_iv7;
            TextView cutIv7 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv7 == null) {
                break missingId;
            }

            id = R.id.cut_iv8;
            TextView cutIv8 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv8 == null) {
                break missingId;
            }

            id = R.id.cut_iv9;
            TextView cutIv9 = ViewBindings.findChildViewById(rootView, id);
            if (cutIv9 == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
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

            // Reached only after all 19 lookups succeed. The cast means a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ActivityPicCutBinding((RelativeLayout) rootView, backBtn, bottomLay, botttomLay1, cropPanel,
                    cutIv1, cutIv10, cutIv11, cutIv2, cutIv3, cutIv4, cutIv5, cutIv6, cutIv7, cutIv8, cutIv9, imageIv,
                    okBtn, title, titleLay);
        }
        // id still holds the id whose lookup returned null, and getResourceName turns it into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
