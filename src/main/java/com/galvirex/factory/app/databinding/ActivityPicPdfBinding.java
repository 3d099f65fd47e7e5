/*
 * Binds the activity_pic_pdf layout to eight typed view fields plus its root. Both inflate paths
 * end in bind, which finds each child by id and passes them to the private constructor. A missing
 * view makes bind throw, so every binding it returns has non-null fields.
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
import com.galvirex.factory.app.view.LoadDView;

public final class ActivityPicPdfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView loadingTv;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final LoadDView progressV;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLay;

    /**
     * Private so that only bind builds instances. Arguments are positional and must stay in the
     * order used by the call in bind.
     */
    private ActivityPicPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView image, @NonNull TextView loadingTv, @NonNull TextView name1, @NonNull TextView name2,
            @NonNull LoadDView progressV, @NonNull TextView title, @NonNull RelativeLayout titleLay) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.image = image;
        this.loadingTv = loadingTv;
        this.name1 = name1;
        this.name2 = name2;
        this.progressV = progressV;
        this.title = title;
        this.titleLay = titleLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout root, not the
        // parent. The parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_pic_pdf, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicPdfBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in this order, so if both image and title are absent, the message names
        // image.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.progress_v;
            // Must be a LoadDView, or the cast at this assignment throws ClassCastException.
            LoadDView progressV = ViewBindings.findChildViewById(rootView, id);
            if (progressV == null) {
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

            // Runs only when every lookup succeeded. The root must be a RelativeLayout or this
            // cast throws.
            return new ActivityPicPdfBinding((RelativeLayout) rootView, backBtn, image, loadingTv, name1, name2,
                    progressV, title, titleLay);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
