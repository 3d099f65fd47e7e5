/*
 * Gives callers typed references to the views of the local_item layout so they need no repeated id
 * lookups. Either inflate overload builds the tree from R.layout.local_item and passes its root to
 * bind. bind resolves ten child views by id in a fixed order and stops at the first one that is
 * absent. A binding is only constructed once every lookup has succeeded, its fields never change
 * afterwards, and getRoot returns the RelativeLayout at the top of the tree.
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
 * A view binding class for the layout file {@code local_item.xml}.
 */
public final class LocalItemBinding implements ViewBinding {
	/**
	 * Top of the inflated tree; bind also stores this same object in the public layout field.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView audioEnd;

	@NonNull
	public final ImageView docEnd;

	@NonNull
	public final RelativeLayout headLo;

	@NonNull
	public final ImageView jxIv;

	/**
	 * Not found by id: bind casts the root itself into this field, so layout and getRoot() are one
	 * view.
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final RelativeLayout loAudio;

	@NonNull
	public final ImageView loIv;

	/**
	 * Typed only as View, so callers must cast it before using any widget-specific methods.
	 */
	@NonNull
	public final View loPlay;

	@NonNull
	public final ImageView localMore;

	@NonNull
	public final TextView tvSize;

	@NonNull
	public final TextView tvTitle;

	private LocalItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioEnd,
			@NonNull ImageView docEnd, @NonNull RelativeLayout headLo, @NonNull ImageView jxIv,
			@NonNull RelativeLayout layout, @NonNull RelativeLayout loAudio, @NonNull ImageView loIv,
			@NonNull View loPlay, @NonNull ImageView localMore, @NonNull TextView tvSize,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.audioEnd = audioEnd;
		this.docEnd = docEnd;
		this.headLo = headLo;
		this.jxIv = jxIv;
		this.layout = layout;
		this.loAudio = loAudio;
		this.loIv = loIv;
		this.loPlay = loPlay;
		this.localMore = localMore;
		this.tvSize = tvSize;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LocalItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root gets no layout params from a container and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LocalItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With false the inflater returns the layout's own root rather than parent, which is what
		// bind needs; a given parent only supplies layout params, and attaching through addView
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.local_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LocalItemBinding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.audio_end;
			TextView audioEnd = ViewBindings.findChildViewById(rootView, id);
			if (audioEnd == null) {
				break missingId;
			}

			id = R.id.doc_end;
			ImageView docEnd = ViewBindings.findChildViewById(rootView, id);
			if (docEnd == null) {
				break missingId;
			}

			id = R.id.head_lo;
			RelativeLayout headLo = ViewBindings.findChildViewById(rootView, id);
			if (headLo == null) {
				break missingId;
			}

			id = R.id.jx_iv;
			ImageView jxIv = ViewBindings.findChildViewById(rootView, id);
			if (jxIv == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout throws ClassCastException here, and the lookups
			// that follow never run.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.lo_audio;
			RelativeLayout loAudio = ViewBindings.findChildViewById(rootView, id);
			if (loAudio == null) {
				break missingId;
			}

			id = R.id.lo_iv;
			ImageView loIv = ViewBindings.findChildViewById(rootView, id);
			if (loIv == null) {
				break missingId;
			}

			id = R.id.lo_play;
			View loPlay = ViewBindings.findChildViewById(rootView, id);
			if (loPlay == null) {
				break missingId;
			}

			id = R.id.local_more;
			ImageView localMore = ViewBindings.findChildViewById(rootView, id);
			if (localMore == null) {
				break missingId;
			}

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

			// Reached only when all ten lookups returned views; the root is cast again for the
			// private constructor.
			return new LocalItemBinding((RelativeLayout) rootView, audioEnd, docEnd, headLo, jxIv,
					layout, loAudio, loIv, loPlay, localMore, tvSize, tvTitle);
		}
		// Suppose audio_end is found but doc_end is not: id still holds R.id.doc_end, the message
		// names it in package:type/name form, and the remaining ids go unchecked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
