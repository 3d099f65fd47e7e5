/*
 * Binds the text_music_item layout to typed fields. inflate builds R.layout.text_music_item and
 * passes the root to bind. bind resolves six children in order: head_iv, image_dian, jx_iv,
 * tv_size, tv_title and zb_btn. The root RelativeLayout doubles as the layout field. The first id
 * that cannot be found ends binding with a NullPointerException naming it, so every field of a
 * returned instance is set.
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

/**
 * A view binding class for the layout file {@code text_music_item.xml}.
 */
public final class TextMusicItemBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView headIv;

	@NonNull
	public final ImageView imageDian;

	@NonNull
	public final ImageView jxIv;

	/**
	 * Not a child: bind stores the cast root here, so it is the same view as getRoot().
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final TextView tvSize;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Declared as a TextView, so only TextView methods apply without a cast.
	 */
	@NonNull
	public final TextView zbBtn;

	private TextMusicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headIv,
			@NonNull ImageView imageDian, @NonNull ImageView jxIv, @NonNull RelativeLayout layout,
			@NonNull TextView tvSize, @NonNull TextView tvTitle, @NonNull TextView zbBtn) {
		this.rootView = rootView;
		this.headIv = headIv;
		this.imageDian = imageDian;
		this.jxIv = jxIv;
		this.layout = layout;
		this.tvSize = tvSize;
		this.tvTitle = tvTitle;
		this.zbBtn = zbBtn;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, leaving the root detached and without container layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextMusicItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the returned view as the layout root, which bind expects; with
		// attachToParent true, addView attaches it and needs a non-null parent.
		View root = inflater.inflate(R.layout.text_music_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextMusicItemBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.head_iv;
			ImageView headIv = ViewBindings.findChildViewById(rootView, id);
			if (headIv == null) {
				break missingId;
			}

			id = R.id.image_dian;
			ImageView imageDian = ViewBindings.findChildViewById(rootView, id);
			if (imageDian == null) {
				break missingId;
			}

			id = R.id.jx_iv;
			ImageView jxIv = ViewBindings.findChildViewById(rootView, id);
			if (jxIv == null) {
				break missingId;
			}

			// Placed before the tv_size lookup, so a non-RelativeLayout root throws
			// ClassCastException once head_iv, image_dian and jx_iv were found.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.tv_size;
			TextView tvSize = ViewBindings.findChildViewById(rootView, id);
			if (tvSize == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.zb_btn;
			TextView zbBtn = ViewBindings.findChildViewById(rootView, id);
			if (zbBtn == null) {
				break missingId;
			}

			// Runs only after all six lookups returned views; the root is passed both as rootView
			// and as layout.
			return new TextMusicItemBinding((RelativeLayout) rootView, headIv, imageDian, jxIv,
					layout, tvSize, tvTitle, zbBtn);
		}
		// For instance, if tv_title is absent, id is R.id.tv_title and zb_btn goes unchecked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
