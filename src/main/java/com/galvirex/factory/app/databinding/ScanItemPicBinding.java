/*
 * Binds the scan_item_pic layout. inflate creates it from R.layout.scan_item_pic, and bind
 * resolves image, select_iv and show_iv beneath the root. The resolved views are kept in final
 * fields alongside the root. The first id that is not found ends the search and is named in a
 * NullPointerException, so a partly bound instance is never returned.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code scan_item_pic.xml}.
 */
public final class ScanItemPicBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView image;

	/**
	 * Alias of the root: bind assigns the cast root view here instead of searching for a child.
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final ImageView selectIv;

	@NonNull
	public final ImageView showIv;

	private ScanItemPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
			@NonNull RelativeLayout layout, @NonNull ImageView selectIv, @NonNull ImageView showIv) {
		this.rootView = rootView;
		this.image = image;
		this.layout = layout;
		this.selectIv = selectIv;
		this.showIv = showIv;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ScanItemPicBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no container; the caller must attach the returned root itself if needed.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ScanItemPicBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the inflater returns the layout's own root, which bind needs;
		// parent, when given, only supplies layout params until addView attaches the root.
		View root = inflater.inflate(R.layout.scan_item_pic, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ScanItemPicBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// Only a cast of the root, so no id is checked here; a root of another type throws
			// ClassCastException.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.select_iv;
			ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
			if (selectIv == null) {
				break missingId;
			}

			id = R.id.show_iv;
			ImageView showIv = ViewBindings.findChildViewById(rootView, id);
			if (showIv == null) {
				break missingId;
			}

			return new ScanItemPicBinding((RelativeLayout) rootView, image, layout, selectIv, showIv
					);
		}
		// If image and select_iv resolve but show_iv does not, id is R.id.show_iv and its resource
		// name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
