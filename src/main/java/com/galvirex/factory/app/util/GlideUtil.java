package com.galvirex.factory.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loads into an ImageView through Glide. The path may be a local image or video (Glide
 * shows a video's frame) or a URL.
 */
public class GlideUtil {
    /** Corner radius of the list thumbnails, in dp. */
    private static final int ROUND_DP = 8;

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Decoded at size x size pixels and centre-cropped, which keeps grids of many pictures light.
     */
    public static void loadImageSize(Context context, String path, int size, ImageView imageView) {
        Glide.with(context).load(path).override(size).centerCrop().into(imageView);
    }

    /**
     * Centre-cropped with rounded corners (a video shows its frame).
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView) {
        loadRoundImage3(context, path, UIUtils.dp2px(context, ROUND_DP), imageView);
    }

    /**
     * Like loadRoundImage, but always as a still picture, so a GIF in a list shows its first frame
     * instead of playing.
     */
    public static void loadRoundImage2(Context context, String path, ImageView imageView) {
        Glide.with(context).asBitmap().load(path)
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(context, ROUND_DP)))
                .into(imageView);
    }

    /**
     * Rounded corners with a radius of 30 pixels.
     */
    public static void loadRoundImage30(Context context, String path, ImageView imageView) {
        loadRoundImage3(context, path, 30, imageView);
    }

    /**
     * Rounded corners with the given radius in pixels (above 0).
     */
    public static void loadRoundImage3(Context context, String path, int radius, ImageView imageView) {
        Glide.with(context).load(path)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    /**
     * Decoded at size x size pixels, with rounded corners.
     */
    public static void loadRoundImageSize(Context context, String path, int size, ImageView imageView) {
        Glide.with(context).load(path).override(size)
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(context, ROUND_DP)))
                .into(imageView);
    }

    /**
     * Cropped to a circle, as for a cover or avatar.
     */
    public static void loadAvatarImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }
}
