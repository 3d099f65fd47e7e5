/*
 * Gives typed access to the views of scan_dir_item. inflate builds the tree from
 * R.layout.scan_dir_item and hands its root to bind. bind looks up the four children gou, image,
 * name and num by id and wraps them together with the root. The lookups run in that order and stop
 * at the first missing id, which is reported by name in a NullPointerException.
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
 * A view binding class for the layout file {@code scan_dir_item.xml}.
 */
public final class ScanDirItemBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView gou;

	@NonNull
	public final ImageView image;

	/**
	 * Set from the root view itself, so layout and getRoot() return the same RelativeLayout.
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final TextView name;

	@NonNull
	public final TextView num;

	private ScanDirItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gou,
			@NonNull ImageView image, @NonNull RelativeLayout layout, @NonNull TextView name,
			@NonNull TextView num) {
		this.rootView = rootView;
		this.gou = gou;
		this.image = image;
		this.layout = layout;
		this.name = name;
		this.num = num;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ScanDirItemBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is passed, so the root gets no container layout params and remains detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ScanDirItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the inflater returning the layout root instead of parent, as bind requires;
		// attaching is left to addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.scan_dir_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ScanDirItemBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.gou;
			ImageView gou = ViewBindings.findChildViewById(rootView, id);
			if (gou == null) {
				break missingId;
			}

			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// This casts the root rather than searching for it; a root of another type throws
			// ClassCastException here.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.num;
			TextView num = ViewBindings.findChildViewById(rootView, id);
			if (num == null) {
				break missingId;
			}

			return new ScanDirItemBinding((RelativeLayout) rootView, gou, image, layout, name, num
					);
		}
		// For example, with gou and image present but name absent, id is R.id.name and num is
		// never checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
