/*
 * Provides typed access to the text_zb_item views. inflate builds R.layout.text_zb_item and passes
 * the root to bind. bind looks up seven children in order: head_iv, image_dian, qx_tv, sy_btn,
 * tv_size, tv_title and xq_btn. The root RelativeLayout is reused as the layout field. A missing
 * id stops the search and is named in a NullPointerException, so the binding is built only when
 * every view exists.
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
 * A view binding class for the layout file {@code text_zb_item.xml}.
 */
public final class TextZbItemBinding implements ViewBinding {
	/**
	 * Root of the tree, also exposed through the public layout field.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView headIv;

	@NonNull
	public final ImageView imageDian;

	/**
	 * Holds the cast root, not a child found by id.
	 */
	@NonNull
	public final RelativeLayout layout;

	@NonNull
	public final TextView qxTv;

	@NonNull
	public final TextView syBtn;

	@NonNull
	public final TextView tvSize;

	@NonNull
	public final TextView tvTitle;

	/**
	 * The last id bind checks, so its absence is reported only if all six earlier lookups
	 * succeeded.
	 */
	@NonNull
	public final TextView xqBtn;

	private TextZbItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headIv,
			@NonNull ImageView imageDian, @NonNull RelativeLayout layout, @NonNull TextView qxTv,
			@NonNull TextView syBtn, @NonNull TextView tvSize, @NonNull TextView tvTitle,
			@NonNull TextView xqBtn) {
		this.rootView = rootView;
		this.headIv = headIv;
		this.imageDian = imageDian;
		this.layout = layout;
		this.qxTv = qxTv;
		this.syBtn = syBtn;
		this.tvSize = tvSize;
		this.tvTitle = tvTitle;
		this.xqBtn = xqBtn;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextZbItemBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root is neither attached nor given container layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextZbItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With false the inflater hands back the layout root instead of parent; attaching then
		// happens through addView, which requires a non-null parent.
		View root = inflater.inflate(R.layout.text_zb_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextZbItemBinding bind(@NonNull View rootView) {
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

			// Casting the root here means a wrong root type throws ClassCastException before qx_tv
			// is searched.
			RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.qx_tv;
			TextView qxTv = ViewBindings.findChildViewById(rootView, id);
			if (qxTv == null) {
				break missingId;
			}

			id = R.id.sy_btn;
			TextView syBtn = ViewBindings.findChildViewById(rootView, id);
			if (syBtn == null) {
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

			id = R.id.xq_btn;
			TextView xqBtn = ViewBindings.findChildViewById(rootView, id);
			if (xqBtn == null) {
				break missingId;
			}

			// The root is passed twice, as rootView and as layout, so both fields refer to one
			// view.
			return new TextZbItemBinding((RelativeLayout) rootView, headIv, imageDian, layout,
					qxTv, syBtn, tvSize, tvTitle, xqBtn);
		}
		// For example, with qx_tv missing, id is R.id.qx_tv and sy_btn through xq_btn are never
		// looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
