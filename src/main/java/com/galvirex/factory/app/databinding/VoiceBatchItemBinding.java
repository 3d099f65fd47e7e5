/*
 * Binds the voice_batch_item layout. inflate builds R.layout.voice_batch_item and passes the root
 * to bind. bind resolves delete_btn, image_dian, tv_size and tv_title in that order and keeps them
 * with the RelativeLayout root, which also fills the layout field. The first id not found aborts
 * with a NullPointerException carrying its resource name, so a returned binding has every field
 * set.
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
 * A view binding class for the layout file {@code voice_batch_item.xml}.
 */
public final class VoiceBatchItemBinding implements ViewBinding {
	/**
	 * The inflated root, shared with the layout field.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView deleteBtn;

	@NonNull
	public final ImageView imageDian;

	/**
	 * Set to the cast root in bind, so layout and getRoot() are the same view.
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final TextView tvSize;

	@NonNull
	public final TextView tvTitle;

	private VoiceBatchItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBtn,
			@NonNull ImageView imageDian, @NonNull RelativeLayout layout, @NonNull TextView tvSize,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.deleteBtn = deleteBtn;
		this.imageDian = imageDian;
		this.layout = layout;
		this.tvSize = tvSize;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VoiceBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached, with no parent supplying layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VoiceBatchItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false makes the inflater return the layout's own root, which bind needs; attaching
		// through addView requires a non-null parent.
		View root = inflater.inflate(R.layout.voice_batch_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VoiceBatchItemBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.delete_btn;
			ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
			if (deleteBtn == null) {
				break missingId;
			}

			id = R.id.image_dian;
			ImageView imageDian = ViewBindings.findChildViewById(rootView, id);
			if (imageDian == null) {
				break missingId;
			}

			// The cast runs after delete_btn and image_dian are found; a non-RelativeLayout root
			// throws ClassCastException here.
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

			// Reached only after all four lookups succeed; the root is passed both as rootView and
			// as layout.
			return new VoiceBatchItemBinding((RelativeLayout) rootView, deleteBtn, imageDian, layout,
					tvSize, tvTitle);
		}
		// If image_dian is absent, id is R.id.image_dian and neither tv_size nor tv_title is
		// checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
