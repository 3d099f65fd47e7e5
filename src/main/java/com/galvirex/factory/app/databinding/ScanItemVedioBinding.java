/*
 * Caches the views of scan_item_vedio for a caller. inflate builds R.layout.scan_item_vedio and
 * passes the root to bind. bind finds image, play_layout, select_iv and time_tv by id, in that
 * order, and then constructs the immutable binding. Any missing id aborts with a
 * NullPointerException naming that id, and the root must be a RelativeLayout or the cast in bind
 * throws.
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
 * A view binding class for the layout file {@code scan_item_vedio.xml}.
 */
public final class ScanItemVedioBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView image;

	/**
	 * Same object as rootView; bind fills it by casting the root, not by an id lookup.
	 */
	@NonNull
	public final RelativeLayout layout;

	/**
	 * A child RelativeLayout found by R.id.play_layout, separate from the root-backed layout
	 * field.
	 */
	@NonNull
	public final RelativeLayout playLayout;

	@NonNull
	public final ImageView selectIv;

	@NonNull
	public final TextView timeTv;

	private ScanItemVedioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
			@NonNull RelativeLayout layout, @NonNull RelativeLayout playLayout,
			@NonNull ImageView selectIv, @NonNull TextView timeTv) {
		this.rootView = rootView;
		this.image = image;
		this.layout = layout;
		this.playLayout = playLayout;
		this.selectIv = selectIv;
		this.timeTv = timeTv;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ScanItemVedioBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent, so nothing is attached and no container layout params
		// apply.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ScanItemVedioBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false makes inflate return the layout root instead of parent; addView then attaches it,
		// which requires a non-null parent.
		View root = inflater.inflate(R.layout.scan_item_vedio, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ScanItemVedioBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// Casting the root happens between lookups, so a wrong root type fails before
			// play_layout is searched.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.play_layout;
			RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
			if (playLayout == null) {
				break missingId;
			}

			id = R.id.select_iv;
			ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
			if (selectIv == null) {
				break missingId;
			}

			id = R.id.time_tv;
			TextView timeTv = ViewBindings.findChildViewById(rootView, id);
			if (timeTv == null) {
				break missingId;
			}

			return new ScanItemVedioBinding((RelativeLayout) rootView, image, layout, playLayout,
					selectIv, timeTv);
		}
		// Names the first id that failed; a missing play_layout is reported even when select_iv
		// and time_tv are missing too.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
